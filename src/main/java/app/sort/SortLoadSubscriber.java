/*
 * Hands the mapped rows for the sort screen straight to the activity's ItemAdapter and redraws
 * them; errors and completion do nothing here.
 */
package app.sort;

import app.ui.adapter.ItemAdapter;
import app.ui.adapter.ItemData;

import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.sort.SortActivity;

import java.util.List;

import rx.Subscriber;

public class SortLoadSubscriber extends Subscriber<List<ItemData<Todo>>> {

    public final SortActivity activity;

    public SortLoadSubscriber(SortActivity activity) {
        this.activity = activity;
    }

    @Override public void onNext(List<ItemData<Todo>> t) {
        ItemAdapter adapter = activity.adapter;
        adapter.items = (List) t;
        adapter.notifyDataSetChanged();
    }

    @Override public void onError(Throwable e) {

    }

    @Override public void onCompleted() {

    }
}
