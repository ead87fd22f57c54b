/*
 * Declares a single lookup that returns a Bitmap for an arbitrary source object.
 */
package app.util;

import android.graphics.Bitmap;

/**
 * 获取位图资源
 */

public interface BitmapProvider {
    Bitmap getBitmap(Object source);
}
