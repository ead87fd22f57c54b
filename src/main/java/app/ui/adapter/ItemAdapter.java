/*
 * Turns a list of ItemData into RecyclerView rows. Each item's holderClass is mapped through a
 * ViewTypeRegistry to an integer view type, and that type is mapped back to a class that is built
 * by reflection. When loadMore is true and the list is not empty, one extra trailing row shows the
 * shared loadingHolder with the current loadStatus. Every created ItemHolder gets a context and an
 * inflated view, binds its views once, and is wrapped in an ItemViewHolder; each bind then gives
 * it the item and any payloads. items, loadStatus and loadMore are read on every call, so callers
 * change them and then notify the adapter.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * ItemAdapter
 */

public class ItemAdapter extends RecyclerView.Adapter {

    /**
     * Must contain every holderClass found in items: the lookup result is unboxed, so an
     * unregistered class throws NullPointerException in getItemViewType.
     */
    public ViewTypeRegistry typeRegistry;

    public LoadingViewHolder loadingHolder = new LoadingViewHolder();

    public List<ItemData> items = new ArrayList<>();

    public LoadingViewHolder.LoadStatus loadStatus = LoadingViewHolder.LoadStatus.LOADING;

    public boolean loadMore = true;

    public ItemAdapter(ViewTypeRegistry typeRegistry) {
        this.typeRegistry = typeRegistry;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (loadMore) {
            // The position one past the last item is the loading row and gets -1, which never
            // clashes with registry indexes because they start at 0; with 3 items, position 3
            // yields -1.
            viewType = position == items.size() ? -1 : typeRegistry.typeIndexes.get(items.get(position).holderClass);
        } else {
            viewType = typeRegistry.typeIndexes.get(items.get(position).holderClass);
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHolder baseVH = null;
        if (viewType == -1) {
            baseVH = loadingHolder;
        } else {
            Class<?> clz= typeRegistry.viewTypes.get(viewType);
            try {
                // The registered class needs a public no-argument constructor; every reflection
                // failure is rethrown as an unchecked exception.
                baseVH = (ItemHolder)clz.getConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                throw new RuntimeException("baseVH init fail");
            } catch (InstantiationException e) {
                e.printStackTrace();
                throw new RuntimeException("baseVH init fail");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                throw new RuntimeException("baseVH init fail");
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                throw new RuntimeException("baseVH init fail");
            }
        }
        // context and itemView must be set before bindViews, because holders such as
        // LoadingViewHolder read both there.
        baseVH.context = parent.getContext();
        baseVH.itemView = LayoutInflater.from(parent.getContext()).inflate(baseVH.getLayoutId(), parent, false);
        baseVH.bindViews();
        return new ItemViewHolder(baseVH);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder baseVH = ((ItemViewHolder) holder).holder;

        if (baseVH == loadingHolder) {
            // A new ItemData wrapping loadStatus is built on every bind, so a changed loadStatus
            // only shows once the loading row is rebound.
            baseVH.item = new ItemData(loadStatus);
            baseVH.bind(baseVH.item);
        } else {
            ItemData item = items.get(position);
            baseVH.item = item;
            baseVH.bind(item);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        ItemHolder baseVH = ((ItemViewHolder) holder).holder;

        if (baseVH == loadingHolder) {
            baseVH.item = new ItemData(loadStatus);
            baseVH.payloads = payloads;
            baseVH.bind(baseVH.item);
        } else {
            ItemData item = items.get(position);
            baseVH.item = item;
            baseVH.payloads = payloads;
            baseVH.bind(item);
        }
    }

    @Override
    public int getItemCount() {
        if (loadMore) {
            // An empty list shows no loading row at all: 0 items give 0 rows, 5 items give 6.
            return items.size() == 0 ? 0 : items.size() + 1;
        } else {
            return items.size();
        }
    }
}
