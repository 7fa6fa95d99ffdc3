/*
 * Binds list rows through BaseSimpleViewHolder. RecyclerView's create call is routed to the
 * subclass's createItemViewHolder, and binding fetches the item at the position and hands it to
 * that holder's bind.
 */
package com.belvelor.adapter.base;

import android.view.ViewGroup;

import com.belvelor.adapter.viewholder.BaseSimpleViewHolder;

import java.util.List;

public abstract class BaseSimpleRecyclerViewAdapter<T, VH extends BaseSimpleViewHolder<T>>
        extends BaseRecyclerViewAdapter<T, VH> {

    public BaseSimpleRecyclerViewAdapter(List<T> itemList) {
        super(itemList);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // getItem reads the list directly, so a position outside the list throws
        // IndexOutOfBoundsException.
        holder.bind(getItem(position));
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    protected abstract VH createItemViewHolder(ViewGroup parent, int viewType);
}
