/*
 * Keeps an adapter's rows in a list and pairs each change to that list with the RecyclerView
 * notification for exactly the affected rows. Subclasses supply holder creation and binding. Items
 * can be supplied as an array (copied), a list (used as is) or not at all. A null input always
 * becomes an empty list, so items is never null.
 */
package com.eldelio.passapp.adapter.base;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T extends Parcelable, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    protected List<T> items;

    public RecyclerArrayAdapter() {
        this(new ArrayList<T>());
    }

    public RecyclerArrayAdapter(T[] items) {
        // Arrays.asList gives a fixed-size list; wrapping it in an ArrayList lets add and remove
        // work.
        this(items != null ? new ArrayList<>(Arrays.asList(items)) : new ArrayList<>());
    }

    public RecyclerArrayAdapter(List<T> items) {
        // The list is kept by reference, and getItems returns the same list, so changes made to it
        // elsewhere send no notifications.
        this.items = items != null ? items : new ArrayList<>();
    }

    public void add(T t) {
        // A null item is silently ignored.
        if (t != null) {
            items.add(t);
            notifyItemInserted(items.size() - 1);
        }
    }

    public void addAll(Collection<T> newItems) {
        if (newItems != null && !newItems.isEmpty()) {
            // With 3 existing items and 2 new ones, offset is 3 and the notified range is (3, 2).
            int offset = items.size();
            items.addAll(newItems);
            notifyItemRangeInserted(offset, items.size() - offset);
        }
    }

    public void clear() {
        // The size is read before clearing, because afterwards it would be 0 and no removal would
        // be reported.
        int size = items.size();
        items.clear();
        notifyItemRangeRemoved(0, size);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public abstract void onBindViewHolder(VH holder, int position);

    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public void insert(int position, T t) {
        // position must be between 0 and size inclusive, otherwise the list throws
        // IndexOutOfBoundsException.
        items.add(position, t);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Replaces current items with new ones, notifies data changed.
     * Returns old items list or null if newItems are the same.
     */
    public List<T> swapItems(List<T> newItems) {
        List<T> oldItems = items;
        // Passing the same list returns null and sends no notification.
        if (oldItems == newItems) {
            return null;
        }
        if (newItems != null) {
            items = newItems;
            // The old and new lists are unrelated, so only a full data-set change can be reported.
            notifyDataSetChanged();
        } else {
            items = new ArrayList<>();
            notifyDataSetChanged();
        }
        return oldItems;
    }
}
