package app.sort;

import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.sort.SortActivity;

import app.ui.adapter.ItemData;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class SortItemMapper implements Func1<List<Todo>, List<ItemData<Todo>>> {

    public final SortActivity activity;

    public SortItemMapper(SortActivity activity) {
        this.activity = activity;
    }

    @Override public List<ItemData<Todo>> call(List<Todo> todos) {
        List<ItemData<Todo>> list = new ArrayList<>();
        for(Todo todo : todos) {
            ItemData<Todo> item = new ItemData<>(todo);
            item.holderClass = TodoItemHolder.class;
            item.putAttr("itemTouchHelper", activity.touchHelper);
            list.add(item);
        }
        return list;
    }
}
