/*
 * Reports night mode by masking the context's uiMode to its night bits and comparing with
 * UI_MODE_NIGHT_YES.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;

public class ThemeUtil {

    public static boolean isDark;

    public static boolean isDarkMode(Context context) {
        int currentNightMode = context.getResources().getConfiguration().uiMode
                                       & Configuration.UI_MODE_NIGHT_MASK;
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES;
    }

}
