package app.shared.ui.util;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.selrarex.todomanager.App;

public class DrawableUtils {

    public static Typeface typeface;

    /** A copy of the drawable tinted with the colour resource. */
    public static Drawable getTintedDrawable(Context context, int drawableRes, int colorRes) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        return drawable;
    }

    /** The app's font, fonts/ThEx.otf in its assets, loaded once. */
    public static Typeface getTypeface() {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(App.instance.getAssets(), "fonts/ThEx.otf");
        }
        return typeface;
    }

    /** The trimmed text of the field. */
    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
