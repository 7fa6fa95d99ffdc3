/*
 * Gives RecyclerArrayAdapter's list handling to subclasses whose items are Parcelable, passing
 * each constructor straight through.
 */
package com.eldelio.passapp.adapter.base;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T extends Parcelable, VH extends RecyclerView.ViewHolder>
        extends RecyclerArrayAdapter<T, VH> {
    public BaseRecyclerViewAdapter() {
    }

    public BaseRecyclerViewAdapter(T[] items) {
        super(items);
    }

    public BaseRecyclerViewAdapter(List<T> items) {
        super(items);
    }
}
