/*
 * Adds no behaviour of its own to RecyclerArrayAdapter: each constructor passes its argument
 * straight up, where a null array or list becomes an empty list.
 */
package com.belvelor.adapter.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerArrayAdapter<T, VH> {

    public BaseRecyclerViewAdapter() {
        super();
    }

    public BaseRecyclerViewAdapter(T[] array) {
        super(array);
    }

    public BaseRecyclerViewAdapter(List<T> itemsList) {
        super(itemsList);
    }
}
