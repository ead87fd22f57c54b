/*
 * Shows categories in a two-column grid so the user can pick what a home-screen widget displays.
 * Tapping a category saves an AppWidget record that links the hosting activity's widget id to the
 * category's UUID, then closes the activity with RESULT_OK. onCreateView inflates the binding, and
 * onActivityCreated then builds the adapter and starts an Rx load. CategoryCountMapper turns the
 * categories into counted rows and computes a diff. CategoryLoadSubscriber applies the rows and
 * diff on the main thread. DiffCallback compares the old and new row lists so that only changed
 * rows refresh.
 */
package app.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.data.local.AppWidget;
import com.selrarex.todomanager.data.local.AppWidgetDao;
import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.widget.ListConfigActivity;

import app.data.greendao.AppRepository;
import app.databinding.AbstractRecyclerBinding;
import app.ui.adapter.ItemAdapter;
import app.ui.adapter.ItemData;
import app.ui.adapter.ViewTypeRegistry;
import app.util.AppUtil;

import ui.category.AddCategoryItem;
import ui.category.CategoryItem;

import java.util.List;
import rx.android.schedulers.AndroidSchedulers;

/**
 * WidgetConfigFragment
 */

public class WidgetConfigFragment extends Fragment {

    public AbstractRecyclerBinding binding;

    public ItemAdapter adapter;

    /**
     * Shared between the two steps of one load: CategoryCountMapper writes it and
     * CategoryLoadSubscriber reads it.
     */
    public DiffUtil.DiffResult diffResult;

    /**
     * Stored in each category row's attrs under "callback" so the rows can report clicks here.
     */
    public final CategoryItem.CategoryItemCallback categoryListener = new CategoryItem.CategoryItemCallback() {
        @Override
        public void onCategoryClick(View v, Category category) {
            // The result of getActivity() must be a ListConfigActivity, or this cast throws.
            ListConfigActivity activity = (ListConfigActivity) getActivity();
            String uuid = category.getUuid();
            AppRepository repository = App.instance.repository;
            AppWidget widget = new AppWidget();
            widget.setUuid(uuid);
            // The widget id comes from the hosting activity, so this record ties that widget to
            // the chosen category.
            widget.setAppWidgetId(activity.widgetId);
            widget.setType(0);
            AppWidgetDao appWidgetDao = repository.session.appWidgetDao;
            // update the existing row, otherwise insert it
            appWidgetDao.save(widget);
            Intent intent = new Intent();
            // A widget configuration activity returns the widget id in its result so the widget
            // host can finish adding the widget.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, activity.widgetId);
            activity.setResult(Activity.RESULT_OK, intent);
            AppUtil.hideSoftInput(activity);
            activity.finish();
        }

        @Override
        public void onCategoryLongClick(View v, Category category) {
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ViewTypeRegistry registry = new ViewTypeRegistry();
        // Registration order fixes the view types: AddCategoryItem becomes 0 and CategoryItem
        // becomes 1.
        registry.register(AddCategoryItem.class);
        registry.register(CategoryItem.class);

        adapter = new ItemAdapter(registry);
        // With load-more off, no trailing loading row is added, so the row count equals the list
        // size.
        adapter.loadMore = false; //禁上加载更多

        // binding is assigned in onCreateView, so onCreateView must have run before this point.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

        App.instance.repository.loadCategories()
                .map(new CategoryCountMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CategoryLoadSubscriber(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.au, container, false);
        return binding.getRoot();
    }

    public static final int DEFAULT_ID = 0;

    // 维护两个List对象差异

    public static class DiffCallback extends DiffUtil.Callback {

        public List<ItemData> oldItems;
        public List<ItemData> newItems;

        public DiffCallback(List<ItemData> oldItems, List<ItemData> newItems, CategoryLoadSubscriber categoryLoadSubscriber) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            // The old list is the adapter's items at mapping time, and the new list is the freshly
            // mapped rows.
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            if (oldItems.get(oldItemPosition).holderClass.equals(CategoryItem.class) && newItems.get(newItemPosition).holderClass.equals(CategoryItem.class)) {
                return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
            } else if (oldItems.get(oldItemPosition).holderClass.equals(AddCategoryItem.class) && newItems.get(newItemPosition).holderClass.equals(AddCategoryItem.class)) {
                return true;
            }
            return false;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            if (oldItems.get(oldItemPosition).holderClass.equals(CategoryItem.class) && newItems.get(newItemPosition).holderClass.equals(CategoryItem.class)) {
                // A category row's identity is its content under Category.equals, and any two add
                // rows count as the same item, so a category can be moved instead of removed and
                // reinserted.
                return oldItems.get(oldItemPosition).content.equals(newItems.get(newItemPosition).content);
            } else if (oldItems.get(oldItemPosition).holderClass.equals(AddCategoryItem.class) && newItems.get(newItemPosition).holderClass.equals(AddCategoryItem.class)) {
                return true;
            }
            return false;
        }
    }
}
