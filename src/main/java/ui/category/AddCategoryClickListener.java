package ui.category;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.selrarex.todomanager.R;

import app.view.InputView;

public class AddCategoryClickListener implements AddCategoryItem.OnClickCallback {
    public final CategoryListFragment owner;

    public AddCategoryClickListener( CategoryListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        final InputView input = new InputView(owner.h());
        input.getEditText().setHint(R.string.a4);
        input.getEditText().setMaxLines(10);
        input.getEditText().requestFocus();
        d.d.a.b.n.b builder = new d.d.a.b.n.b(owner.h());
        // dialog content view
        builder.a_3.o = input;
        builder.k(R.string.a3);
        builder.j(R.string.d6, new CreateCategoryDialogListener(owner, input));
        builder.i(R.string.a8, null);
        Dialog dialog = builder.a();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        d.d.a.b.a.E0(input);
        dialog.show();
    }
}
