/*
 * Opens the naming dialog for a new category when the add card is tapped. It puts an InputView
 * into a Material alert dialog whose positive button hands the fragment and the input to
 * CreateCategoryDialogListener. It asks for the soft keyboard before showing the dialog.
 */
package ui.category;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.selrarex.todomanager.R;

import app.view.InputView;
import app.util.AppUtil;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class AddCategoryClickListener implements AddCategoryItem.OnClickCallback {
    public final CategoryListFragment owner;

    public AddCategoryClickListener( CategoryListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        final InputView input = new InputView(owner.getActivity());
        input.getEditText().setHint(R.string.a4);
        input.getEditText().setMaxLines(10);
        input.getEditText().requestFocus();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(owner.getActivity());
        // dialog content view
        builder.setView(input);
        builder.setTitle(R.string.a3);
        builder.setPositiveButton(R.string.d6, new CreateCategoryDialogListener(owner, input));
        // A null listener just lets the button dismiss the dialog.
        builder.setNegativeButton(R.string.a8, null);
        Dialog dialog = builder.create();
        // The window is checked for null before the keyboard mode is set, and ALWAYS_VISIBLE opens
        // the keyboard together with the dialog.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        AppUtil.showSoftInput(input);
        dialog.show();
    }
}
