package d.a.a;

import android.graphics.Bitmap;

/**
 * 获取位图资源
 */

public interface b {
    /**
     * Produces a bitmap from the given source. Implementations decide how it is obtained.
     */
    Bitmap a(Object source);
}
