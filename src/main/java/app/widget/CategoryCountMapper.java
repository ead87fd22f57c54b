package app.widget;

import androidx.recyclerview.widget.DiffUtil;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.data.local.Todo;

import ui.category.CategoryItem;

import app.ui.adapter.ItemData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;

import rx.functions.Func1;

public class CategoryCountMapper implements Func1 {

    public final WidgetConfigFragment fragment;

    @Override
    public Object call(Object o) {
        List<Category> categories = (List<Category>) o;

        Map<String, Integer> categoryCounts = new HashMap<>();
        List<Todo> allPending = App.instance.repository.loadPendingTodos();

        for (Todo todo : allPending) {
            int count = ObjectUtils.defaultIfNull(categoryCounts.get(todo.getCategory()), 0);
            categoryCounts.put(todo.getCategory(), count + 1);
        }

        List<ItemData> itemDatas = new ArrayList<>();

        for (Category category : categories) {
            ItemData<Category> itemData = new ItemData<>(category);
            itemData.holderClass = CategoryItem.class;
            itemData.todoCount = ObjectUtils.defaultIfNull(categoryCounts.get(category.getUuid()), 0);
            itemData.putAttr("callback", fragment.categoryListener);
            itemDatas.add(itemData);
        }

        // The diff must be taken against adapter.items before CategoryLoadSubscriber replaces that
        // list.
        fragment.diffResult =
                DiffUtil.calculateDiff(new WidgetConfigFragment.DiffCallback(fragment.adapter.items, itemDatas, null), false);

        return itemDatas;
    }

    public CategoryCountMapper(WidgetConfigFragment fragment) {
        this.fragment = fragment;
    }
}
