package app.sort;

import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.sort.SortActivity;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class TodoListToObservable implements Func1<List<Todo>, Observable<Todo>> {

    /**
     * The activity is not kept; the result depends only on the input list.
     */
    public TodoListToObservable(SortActivity activity) {
    }

    @Override public Observable<Todo> call(List<Todo> todos) {
        return Observable.from(todos);
    }
}
