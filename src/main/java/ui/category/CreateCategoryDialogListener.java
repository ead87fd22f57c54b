/*
 * Confirms the add-category dialog. A blank name shows a toast and stops. Otherwise a new Category
 * with a random UUID and the current time is stored through the category DAO, the fragment reloads
 * its grid, and a CategoryRefreshEvent tells other subscribers that the set has changed.
 */
package ui.category;

import android.content.DialogInterface;
import android.widget.Toast;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.data.local.Category;

import app.event.CategoryRefreshEvent;
import app.view.InputView;

import java.util.UUID;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class CreateCategoryDialogListener implements DialogInterface.OnClickListener {

    public final CategoryListFragment fragment;
    public final InputView input;

    public CreateCategoryDialogListener(CategoryListFragment fragment, InputView input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = input.getContent();
        // isBlank rejects null, empty and whitespace-only text alike, so "   " is refused.
        if (StringUtils.isBlank(name)) {
            Toast.makeText(fragment.getActivity(), R.string.cb, Toast.LENGTH_SHORT).show();
            return;
        }
        Category category = new Category();
        category.setUuid(UUID.randomUUID().toString());
        category.setName(name);
        category.setCreateTime(System.currentTimeMillis());
        App.instance.repository.session.categoryDao.insertOrReplace(category);
        fragment.loadCategories();
        EventBus.getDefault().post(new CategoryRefreshEvent());
    }

}
