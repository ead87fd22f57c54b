package ui.category;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.data.local.Todo;

import app.databinding.AbstractRecyclerBinding;
import app.event.CategoryChangeEvent;
import app.view.InputView;
import app.ui.adapter.ItemAdapter;
import app.ui.adapter.ItemData;
import app.ui.adapter.ViewTypeRegistry;
import app.util.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class CategoryListFragment extends Fragment {
    public static final int DEFAULT_ID = 0;
    public  AbstractRecyclerBinding binding;
    public  ItemAdapter adapter;
    /**
     * Written inside the map step and read by onNext, which relies on the map for the same
     * emission having run first.
     */
    public DiffUtil.DiffResult diffResult;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Items name their holder through holderClass, and both classes that loadCategories uses
        // are registered here.
        ViewTypeRegistry registry = new ViewTypeRegistry();
        registry.register(AddCategoryItem.class);
        registry.register(CategoryItem.class);
        adapter = new ItemAdapter(registry);
        adapter.loadMore = false;

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        // The adapter must already be set, because the map step reads adapter.items and onNext
        // writes to the adapter.
        loadCategories();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept for onActivityCreated, which configures its recycler view.
        binding = DataBindingUtil.inflate(inflater, R.layout.au, container, false);
        return binding.getRoot();
    }


    /**
     * 加载完全部category，再一次性全部显示出来
     */
    public final void loadCategories() {
        App.instance.repository
                .loadCategories()
                .map(new Func1<List<Category>, List<ItemData>>() {
                    @Override
                    public List<ItemData> call(List<Category> categories) {
                        HashMap<String, Integer> uuidCountMap = new HashMap<>();
                        List<Todo> pendingTodos = App.instance.repository
                                .loadPendingTodos();
                        for (Todo pendingTodo : pendingTodos) {
                            int count = ObjectUtils.defaultIfNull(uuidCountMap.get(pendingTodo.getCategory()), 0);
                            uuidCountMap.put(pendingTodo.getCategory(), count + 1);
                        }

                        List<ItemData> items = new ArrayList<>();
                        for (Category category : categories) {
                            ItemData<Category> item = new ItemData<>(category);
                            item.holderClass = CategoryItem.class;
                            item.todoCount = ObjectUtils.defaultIfNull(uuidCountMap.get(category.getUuid()), 0);
                            item.putAttr("callback", itemListener);
                            items.add(item);
                        }
                        // Added after every category, so the add card is the last grid cell.
                        ItemData<String> addItem = new ItemData<>("");
                        addItem.holderClass = AddCategoryItem.class;
                        addItem.putAttr("callback", new AddCategoryClickListener(CategoryListFragment.this));
                        items.add(addItem);
                        // Diffed against the list the adapter shows now; detectMoves is false, so
                        // a reordered category appears as a removal plus an insertion rather than
                        // a move.
                        diffResult = DiffUtil.calculateDiff(new CategoryDiffCallback(adapter.items, items), false);
                        return items;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ItemData>>() {
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(List<ItemData> items) {
                        // The list is swapped before the updates are dispatched, so the adapter
                        // rebinds from the new items.
                        adapter.items = items;
                        if (items.size() > 0) {
                            diffResult.dispatchUpdatesTo(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Compares old and new lists by holder class. Two category cells are the same item when their
     * Category contents are equal, and have the same contents when the whole ItemData is equal.
     * Any two add cards match on both counts, and mixed kinds never match.
     */
    public static class CategoryDiffCallback extends DiffUtil.Callback {

        public List<ItemData> oldItems, newItems;

        public CategoryDiffCallback(List oldItems, List newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            if (oldItems.get(oldItemPosition).holderClass.equals(CategoryItem.class)
                    && newItems.get(newItemPosition).holderClass.equals(CategoryItem.class)) {
                return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
            } else if (oldItems.get(oldItemPosition).holderClass.equals(AddCategoryItem.class)
                    && newItems.get(newItemPosition).holderClass.equals(AddCategoryItem.class)) {
                return true;
            }
            return false;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            if (oldItems.get(oldItemPosition).holderClass.equals(CategoryItem.class)
                    && newItems.get(newItemPosition).holderClass.equals(CategoryItem.class)) {
                return oldItems.get(oldItemPosition).content
                        .equals(newItems.get(newItemPosition).content);
            } else if (oldItems.get(oldItemPosition).holderClass.equals(AddCategoryItem.class)
                    && newItems.get(newItemPosition).holderClass.equals(AddCategoryItem.class)) {
                return true;
            }
            return false;
        }

    }

    /**
     * Set as the "callback" attribute of each category cell. A tap reports the chosen category by
     * event and closes the screen; a long press offers rename for every category and delete for
     * all but "default".
     */
    public final CategoryItem.CategoryItemCallback itemListener =
            new CategoryItem.CategoryItemCallback() {
                @Override
                public void onCategoryClick(View v, Category category) {
                    EventBus
                            .getDefault()
                            .post(new CategoryChangeEvent(category));
                    getActivity().finish();
                }

                @Override
                public void onCategoryLongClick(View v, final Category category) {
                    final PopupMenu popupMenu = new PopupMenu(getActivity(), v);
                    // Ids 99 and 102 are matched in the click listener below.
                    popupMenu
                            .getMenu()
                            .add(0, 99, 0, R.string.d3);
                    // The "default" category gets no delete item, so it cannot be deleted from
                    // this menu.
                    if (!StringUtils.equals(category.getUuid(), "default")) {
                        popupMenu
                                .getMenu()
                                .add(0, 102, 0, R.string.ae);
                    }
                    popupMenu.setOnMenuItemClickListener(
                            new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    // The dialogs work on a clone, so the rename dialog edits the
                                    // clone and not the instance held by the list item until
                                    // loadCategories reads it back.
                                    Category cloned = null;
                                    try {
                                        cloned = category.clone();
                                    } catch (CloneNotSupportedException e) {
                                        e.printStackTrace();
                                        // If cloning fails, the menu click is consumed without
                                        // opening any dialog.
                                        return true;
                                    }
                                    switch (item.getItemId()) {
                                        case 99:
                                            renameCategory(cloned);
                                            break;
                                        case 102:
                                            deleteCategory(cloned);
                                            break;
                                        default:
                                            break;
                                    }
                                    return true;
                                }
                            });
                    popupMenu.show();
                }
            };

    /**
     * Same dialog as for adding, but prefilled with the current name and confirmed through
     * RenameCategoryDialogListener, which writes the new name into the given category.
     */
    private void renameCategory(final Category category) {
        final InputView input = new InputView(getActivity());
        input.getEditText().setText(category.getName());
        input.getEditText().setMaxLines(10);
        input.getEditText().setHint(R.string.a4);
        input.getEditText().requestFocus();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        // dialog content view
        builder.setView(input);
        builder.setTitle(R.string.d3);
        builder.setPositiveButton(R.string.d6, new RenameCategoryDialogListener(this, input, category));
        builder.setNegativeButton(R.string.a8, null);
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        AppUtil.showSoftInput(input);
        dialog.show();
    }

    private void deleteCategory(final Category category) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        builder.setTitle(R.string.dn);
        // dialog message
        builder.setMessage(R.string.af);
        builder.setPositiveButton(R.string.ae, new DeleteCategoryDialogListener(this, category));
        builder.setNegativeButton(R.string.a8, null);
        builder.show();
    }

}
