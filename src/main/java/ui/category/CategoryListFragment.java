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

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import c.q.b.m_2;
import c.q.b.n_2;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import n.l_2;

public class CategoryListFragment extends Fragment {
    public static final int DEFAULT_ID = 0;
    public  AbstractRecyclerBinding binding;
    public  ItemAdapter adapter;
    public n_2.c_2 diffResult;

    @Override
    public void G(Bundle savedInstanceState) {
        D = true;

        ViewTypeRegistry registry = new ViewTypeRegistry();
        registry.register(AddCategoryItem.class);
        registry.register(CategoryItem.class);
        adapter = new ItemAdapter(registry);
        adapter.loadMore = false;

        binding.recyclerView.setLayoutManager(new GridLayoutManager(h(), 2));
        binding.recyclerView.setItemAnimator(new m_2());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        loadCategories();
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (AbstractRecyclerBinding) c.j.d_2.c(inflater, R.layout.au, container, false);
        return binding.c_4;
    }


    /**
     * 加载完全部category，再一次性全部显示出来
     */
    public final void loadCategories() {
        App.instance.daoSession
                .loadCategories()
                .d(new n.p.e_2<List<Category>, List<ItemData>>() {
                    @Override
                    public List<ItemData> a(List<Category> categories) {
                        HashMap<String, Integer> uuidCountMap = new HashMap<>();
                        List<Todo> pendingTodos = App.instance.daoSession
                                .loadPendingTodos();
                        for (Todo pendingTodo : pendingTodos) {
                            int count = (Integer) l.a.a.a.b.a(uuidCountMap.get(pendingTodo.getCategory()), 0);
                            uuidCountMap.put(pendingTodo.getCategory(), count + 1);
                        }

                        List<ItemData> items = new ArrayList<>();
                        for (Category category : categories) {
                            ItemData<Category> item = new ItemData<>(category);
                            item.holderClass = CategoryItem.class;
                            item.todoCount = (Integer) l.a.a.a.b.a(uuidCountMap.get(category.getUuid()), 0);
                            item.putAttr("callback", itemListener);
                            items.add(item);
                        }
                        ItemData<String> addItem = new ItemData<>("");
                        addItem.holderClass = AddCategoryItem.class;
                        addItem.putAttr("callback", new AddCategoryClickListener(CategoryListFragment.this));
                        items.add(addItem);
                        diffResult = n_2.a(new CategoryDiffCallback(adapter.items, items), false);
                        return items;
                    }
                })
                .e(n.n.b.a.a())
                .g(new l_2<List<ItemData>>() {
                    @Override
                    public void a(Throwable throwable) {
                    }

                    @Override
                    public void c() {
                    }

                    @Override
                    public void e(List<ItemData> items) {
                        adapter.items = items;
                        if (items.size() > 0) {
                            diffResult.a(adapter);
                        } else {
                            adapter.a_3.b();
                        }
                    }
                });
    }

    public static class CategoryDiffCallback extends n_2.b {

        public List<ItemData> oldItems, newItems;

        public CategoryDiffCallback(List oldItems, List newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int d() {
            return oldItems.size();
        }

        @Override
        public int c() {
            return newItems.size();
        }

        @Override
        public boolean a(int oldItemPosition, int newItemPosition) {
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
        public boolean b(int oldItemPosition, int newItemPosition) {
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

    public final CategoryItem.CategoryItemCallback itemListener =
            new CategoryItem.CategoryItemCallback() {
                @Override
                public void onCategoryClick(View v, Category category) {
                    l.b.a.c_2
                            .b()
                            .f(new CategoryChangeEvent(category));
                    h().finish();
                }

                @Override
                public void onCategoryLongClick(View v, final Category category) {
                    final PopupMenu popupMenu = new PopupMenu(h(), v);
                    popupMenu
                            .getMenu()
                            .add(0, 99, 0, R.string.d3);
                    if (!l.a.a.a.c_2.a(category.getUuid(), "default")) {
                        popupMenu
                                .getMenu()
                                .add(0, 102, 0, R.string.ae);
                    }
                    popupMenu.setOnMenuItemClickListener(
                            new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    Category cloned = null;
                                    try {
                                        cloned = category.clone();
                                    } catch (CloneNotSupportedException e) {
                                        e.printStackTrace();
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

    private void renameCategory(final Category category) {
        final InputView input = new InputView(h());
        input.getEditText().setText(category.getName());
        input.getEditText().setMaxLines(10);
        input.getEditText().setHint(R.string.a4);
        input.getEditText().requestFocus();
        d.d.a.b.n.b builder = new d.d.a.b.n.b(h());
        // dialog content view
        builder.a_3.o = input;
        builder.k(R.string.d3);
        builder.j(R.string.d6, new RenameCategoryDialogListener(this, input, category));
        builder.i(R.string.a8, null);
        Dialog dialog = builder.a();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        d.d.a.b.a.E0(input);
        dialog.show();
    }

    private void deleteCategory(final Category category) {
        d.d.a.b.n.b builder = new d.d.a.b.n.b(h());
        builder.k(R.string.dn);
        // dialog message
        AlertController.b params = builder.a_3;
        params.f = params.a.getText(R.string.af);
        builder.j(R.string.ae, new DeleteCategoryDialogListener(this, category));
        builder.i(R.string.a8, null);
        builder.h();
    }

}
