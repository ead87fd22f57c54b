package ui.category;

import android.content.DialogInterface;
import android.widget.Toast;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.data.local.Category;

import app.event.ExportEvent;
import app.view.InputView;

public class RenameCategoryDialogListener implements DialogInterface.OnClickListener {

    public final CategoryListFragment fragment;
    public final InputView input;
    public final Category category;

    public RenameCategoryDialogListener(CategoryListFragment fragment, InputView input, Category category) {
        this.fragment = fragment;
        this.input = input;
        this.category = category;
    }



    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = input.getContent();
        // the default category may be left without a name
        if (l.a.a.a.c_2.b(name) && !l.a.a.a.c_2.a(category.getUuid(), "default")) {
            Toast.makeText(fragment.h(), R.string.cb, Toast.LENGTH_SHORT).show();
            return;
        }
        category.setName(name);
        category.setUpdateTime(System.currentTimeMillis());
        App.instance.daoSession.saveCategory(category);
        fragment.loadCategories();
        l.b.a.c_2.b().f(new ExportEvent());

    }
}
