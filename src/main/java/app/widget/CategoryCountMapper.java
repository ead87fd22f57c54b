package app.widget;

import c.q.b.n_2;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.data.local.Todo;

import ui.category.CategoryItem;

import app.ui.adapter.ItemData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import n.p.e_2;

public class CategoryCountMapper implements e_2 {

    public final WidgetConfigFragment fragment;

    @Override
    public Object a(Object o) {
        List<Category> categories = (List<Category>) o;

        Map<String, Integer> categoryCounts = new HashMap<>();
        List<Todo> allPending = App.instance.daoSession.loadPendingTodos();

        for (Todo todo : allPending) {
            int count = (Integer) l.a.a.a.b.a(categoryCounts.get(todo.getCategory()), 0);
            categoryCounts.put(todo.getCategory(), count + 1);
        }

        List<ItemData> itemDatas = new ArrayList<>();

        for (Category category : categories) {
            ItemData<Category> itemData = new ItemData<>(category);
            itemData.holderClass = CategoryItem.class;
            itemData.todoCount = (Integer) l.a.a.a.b.a(categoryCounts.get(category.getUuid()), 0);
            // Every load attaches the same listener instance, so attrs compare equal and item
            // equality turns on category and count.
            itemData.putAttr("callback", fragment.categoryListener);
            itemDatas.add(itemData);
        }

        // This is computed before CategoryLoadSubscriber replaces adapter.items, so the old side
        // is the list currently shown.
        fragment.diffResult =
                n_2.a(new WidgetConfigFragment.DiffCallback(fragment.adapter.items, itemDatas, null), false);

        return itemDatas;
    }

    public CategoryCountMapper(WidgetConfigFragment fragment) {
        this.fragment = fragment;
    }
}
