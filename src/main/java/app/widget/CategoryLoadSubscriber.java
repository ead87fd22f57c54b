/*
 * Receives the mapped rows, makes them the adapter's items, and applies the diff that
 * CategoryCountMapper stored on the fragment.
 */
package app.widget;

import java.util.List;

import app.ui.adapter.ItemData;

import rx.Subscriber;

public class CategoryLoadSubscriber extends Subscriber {

    public final WidgetConfigFragment fragment;

    @Override
    public void onNext(Object o) {
        List<ItemData> itemDatas = (List<ItemData>) o;
        fragment.adapter.items = itemDatas;
        // An empty result skips the stored diff and refreshes the whole list instead.
        if (itemDatas.size() > 0) {
            fragment.diffResult.dispatchUpdatesTo(fragment.adapter);
        } else {
            // notify the adapter's observers that the whole data set changed
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onCompleted() {

    }

    public CategoryLoadSubscriber(WidgetConfigFragment fragment) {
        this.fragment = fragment;
    }
}
