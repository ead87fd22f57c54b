/*
 * Wraps an inflated ItemHolder as a RecyclerView row and gives the holder a reference back to its
 * wrapper.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemViewHolder
 */

public class ItemViewHolder<T> extends RecyclerView.ViewHolder {

    public ItemHolder holder;

    public ItemViewHolder(ItemHolder holder) {
        super(holder.itemView);
        this.holder = holder;
        holder.holder = this;
    }
}
