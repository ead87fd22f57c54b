/*
 * Converts a dp length to pixels by multiplying it by the display's density factor.
 */
package app.util;

import android.content.Context;

public class DensityUtil {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
