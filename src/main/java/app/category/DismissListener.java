/*
 * Closes the background picker; fragment.dialog is set by MenuClickListener before this listener
 * is attached.
 */
package app.category;

import android.view.View;

public class DismissListener implements View.OnClickListener {
    public final CategoryFragment fragment;

    public DismissListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
    }
}
