package app.sort;

import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.sort.SortActivity;

import rx.functions.Func2;

public class TodoComparator implements Func2<Todo, Todo, Integer> {

    public TodoComparator(SortActivity activity) {
    }

    @Override public Integer call(Todo lhs, Todo rhs) {
        if(lhs.getOrder() == 0 && rhs.getOrder() == 0) {
            // Newer first: lhs created at 200 and rhs at 100 gives -1, so lhs sorts ahead.
            return lhs.getCreateTime() < rhs.getCreateTime() ? 1 : -1;
        } else {
            return lhs.getOrder() - rhs.getOrder();
        }
    }
}
