/*
 * Keeps adapter rows in a java.util.List and pairs each mutation with the matching RecyclerView
 * notification. This lets inserts and removals be announced by position instead of as a full data
 * change. Subclasses supply view holder creation and binding.
 */
package com.belvelor.adapter.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T, VH extends RecyclerView.ViewHolder>
                extends RecyclerView.Adapter<VH> {

    /**
     * Never null after construction or swapItems. It is the caller's list itself, not a copy, so
     * changes made outside this class send no notification.
     */
    protected List<T> items;


    public RecyclerArrayAdapter() {
        this(new ArrayList<T>());
    }

    public RecyclerArrayAdapter(T[] array) {
        // Copies into an ArrayList because Arrays.asList is fixed-size, and add or remove on it
        // would throw.
        this(array != null ? new ArrayList<>(Arrays.asList(array)) : new ArrayList<T>());
    }

    public RecyclerArrayAdapter(List<T> itemsList) {
        this.items = itemsList == null ? new ArrayList<>() : itemsList;
    }


    public void add(T item) {
        if (item != null) {
            items.add(item);
            // The item was appended, so its position is the new size minus one.
            notifyItemInserted(items.size() - 1);
        }
    }

    public void addAll(Collection<T> itemCollection) {
        if (itemCollection != null && !itemCollection.isEmpty()) {
            int startIndex = items.size();
            items.addAll(itemCollection);
            // With 3 items and 2 added, startIndex is 3, and positions 3 and 4 are reported as
            // inserted.
            notifyItemRangeInserted(startIndex, items.size() - startIndex);
        }
    }

    public void addFront(T item) {
        if (item != null) {
            items.add(0, item);
            notifyItemInserted(0);
        }
    }

    public void clear() {
        // The size is read before clearing; afterwards it would be 0 and the removal notice would
        // cover nothing.
        final int itemCount = items.size();
        items.clear();
        notifyItemRangeRemoved(0, itemCount);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live list; edits made through it are not announced to RecyclerView.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Unlike add, this accepts null, and it throws IndexOutOfBoundsException for a position past
     * the end.
     */
    public void insert(int position, T item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    @Override
    public abstract void onBindViewHolder(VH holder, int position);

    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public void remove(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public List<T> swapItems(List<T> newItems) {
        List<T> oldItems = items;
        // For the same list nothing changes, and null is returned.
        if (oldItems == newItems) {
            return null;
        }
        if (newItems != null) {
            this.items = newItems;
            notifyDataSetChanged();
        } else {
            // Null is replaced by an empty list so that items stays non-null.
            this.items = new ArrayList<>();
            notifyDataSetChanged();
        }
        return oldItems;
    }
}
