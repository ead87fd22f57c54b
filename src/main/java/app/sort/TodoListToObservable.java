package app.sort;

import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.sort.SortActivity;

import java.util.List;

import n.f_2;
import n.p.e_2;
import n.q.a.h_2;

public class TodoListToObservable implements e_2<List<Todo>, f_2<Todo>> {

    /**
     * The activity is not kept; the result depends only on the input list.
     */
    public TodoListToObservable(SortActivity activity) {
    }

    @Override public f_2<Todo> a(List<Todo> todos) {
        return n.f_2.i(new h_2<>(todos));
    }
}
