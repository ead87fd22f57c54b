/*
 * Base for row renderers driven by ItemAdapter, which sets context and itemView, calls bindViews
 * once, then calls bind for each item shown.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * 基类ViewHolder
 */

public abstract class ItemHolder<T> {

    public View itemView;
    public Context context;

    public List<Object> payloads;
    public ItemViewHolder holder;
    public ItemData<T> item;

    public abstract void bind(ItemData<T> itemData);

    public abstract void bindViews();

    public abstract int getLayoutId();
}
