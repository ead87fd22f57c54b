package app.sort;

import app.ui.adapter.ItemAdapter;
import app.ui.adapter.ItemData;

import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.sort.SortActivity;

import java.util.List;

import n.l_2;

public class SortLoadSubscriber extends l_2<List<ItemData<Todo>>> {

    public final SortActivity activity;

    public SortLoadSubscriber(SortActivity activity) {
        this.activity = activity;
    }

    @Override public void e(List<ItemData<Todo>> t) {
        ItemAdapter adapter = activity.adapter;
        // The loaded list replaces the adapter's items outright rather than being merged.
        adapter.items = t;
        adapter.a_3.b();
    }

    /**
     * Load errors are ignored, so the adapter keeps whatever items it already had.
     */
    @Override public void a(Throwable e) {

    }

    @Override public void c() {

    }
}
