/*
 * Confirms a rename. It takes the dialog's text and rejects a blank name with a toast unless the
 * category is "default". It then stores the name and update time through repository.saveCategory,
 * reloads the fragment's grid and posts a CategoryRefreshEvent.
 */
package ui.category;

import android.content.DialogInterface;
import android.widget.Toast;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.data.local.Category;

import app.event.CategoryRefreshEvent;
import app.view.InputView;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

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
        if (StringUtils.isBlank(name) && !StringUtils.equals(category.getUuid(), "default")) {
            Toast.makeText(fragment.getActivity(), R.string.cb, Toast.LENGTH_SHORT).show();
            return;
        }
        // A blank name on "default" is stored as it is, and CategoryItem then shows its fixed
        // fallback title.
        category.setName(name);
        category.setUpdateTime(System.currentTimeMillis());
        // The category here is the clone from the popup, so nothing on screen changes until
        // loadCategories reads it back.
        App.instance.repository.saveCategory(category);
        fragment.loadCategories();
        EventBus.getDefault().post(new CategoryRefreshEvent());

    }
}
