/*
 * Base for RecyclerView rows that inflate the given layout with the parent's context and then bind
 * their annotated views with ButterKnife.
 */
package com.eldelio.passapp.adapter.viewholder.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseSimpleViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseSimpleViewHolder(ViewGroup parent, @LayoutRes int layout) {
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        // Binding runs inside the superclass constructor, so bound fields in subclasses must not
        // have initializers, because those run afterwards and would overwrite the bound views.
        bindViews(itemView);
    }

    protected final void bindViews(View itemView) {
        ButterKnife.bind(this, itemView);
    }

}
