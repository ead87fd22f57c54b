package app.widget;

import java.util.List;

import app.ui.adapter.ItemData;

import n.l_2;

public class CategoryLoadSubscriber extends l_2 {

    public final WidgetConfigFragment fragment;

    @Override
    public void e(Object o) {
        List<ItemData> itemDatas = (List<ItemData>) o;
        // The list is swapped in before diffResult is applied. CategoryCountMapper built
        // diffResult against the list held before this assignment. An empty result takes the
        // full-refresh path instead.
        fragment.adapter.items = itemDatas;
        if (itemDatas.size() > 0) {
            fragment.diffResult.a(fragment.adapter);
        } else {
            // notify the adapter's observers that the whole data set changed
            fragment.adapter.a_3.b();
        }
    }

    @Override
    public void a(Throwable throwable) {

    }

    @Override
    public void c() {

    }

    public CategoryLoadSubscriber(WidgetConfigFragment fragment) {
        this.fragment = fragment;
    }
}
