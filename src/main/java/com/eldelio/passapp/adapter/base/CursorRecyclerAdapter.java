package com.eldelio.passapp.adapter.base;

import android.content.Context;
import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelor.adapter.base.CursorRecyclerViewAdapter;

/**
 * The cursor adapter of com.belvelor under the name and calls the passapp adapters use: a Context
 * in the constructor and onBindViewHolderCursor for each row.
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends CursorRecyclerViewAdapter<VH> {

    public CursorRecyclerAdapter(Context context, Cursor cursor) {
        super(cursor);
    }

    public abstract void onBindViewHolderCursor(VH holder, Cursor cursor);

    @Override
    public void onBindViewHolder(VH holder, Cursor cursor) {
        onBindViewHolderCursor(holder, cursor);
    }
}
