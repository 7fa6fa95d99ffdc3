/*
 * Inflates the given layout for one row and binds ButterKnife views on it; subclasses fill those
 * views in bind.
 */
package com.belvelor.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseSimpleViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseSimpleViewHolder(ViewGroup parent, @LayoutRes int layout) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        // This runs after super has set itemView, which is the view ButterKnife searches for
        // annotated fields.
        ButterKnife.bind(this, itemView);
    }

    public abstract void bind(T item);
}
