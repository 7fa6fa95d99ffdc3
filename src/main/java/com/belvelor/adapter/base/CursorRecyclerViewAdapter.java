/*
 * Feeds RecyclerView rows from a database Cursor. The row count is the cursor's count, each item
 * id is read from the "_id" column, and binding moves the cursor to the position before handing it
 * to the subclass's cursor overload. mDataValid gates all three. It goes false when the cursor is
 * invalidated or swapped for null, and true again on a change notice or a new cursor. A
 * DataSetObserver on the current cursor turns that cursor's notices into adapter notifications,
 * and swapCursor moves the observer from the old cursor to the new one.
 */
package com.belvelor.adapter.base;

import android.database.Cursor;
import android.database.DataSetObserver;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CursorRecyclerViewAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private Cursor            mCursor;
    private boolean           mDataValid;
    private DataSetObserver   mDataSetObserver;
    /**
     * Holds -1 when there is no cursor. The constructor's getColumnIndex also gives -1 when "_id"
     * is absent, since it does not throw.
     */
    private int               mRowIdColumn;

    public CursorRecyclerViewAdapter(Cursor cursor) {
        mCursor = cursor;
        mDataValid = cursor != null;
        mRowIdColumn = mDataValid ? mCursor.getColumnIndex("_id") : -1;
        mDataSetObserver = new NotifyingDataSetObserver();
        if (mCursor != null) {
            mCursor.registerDataSetObserver(mDataSetObserver);
        }
    }

    /**
     * Unlike swapCursor, this closes the replaced cursor. Passing the current cursor again closes
     * nothing, because swapCursor then returns null.
     */
    public void changeCursor(Cursor cursor) {
        Cursor oldCursor = swapCursor(cursor);
        if (oldCursor != null) {
            oldCursor.close();
        }
    }

    public Cursor getCursor() {
        return mCursor;
    }

    @Override
    public int getItemCount() {
        if (mDataValid && mCursor != null) {
            return mCursor.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // moveToPosition returns false for a position outside the cursor, and the id then falls
        // back to 0.
        if (mDataValid && mCursor != null && mCursor.moveToPosition(position)) {
            return mCursor.getLong(mRowIdColumn);
        }
        return 0;
    }

    /**
     * Receives the cursor already moved to the row being bound.
     */
    public abstract void onBindViewHolder(VH viewHolder, Cursor cursor);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Binding without a valid cursor is treated as a caller error and throws at once.
        if (!mDataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }

        if (!mCursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }

        onBindViewHolder(holder, mCursor);
    }

    // Stable ids are always enabled, whatever is requested.
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(true);
    }

    public Cursor swapCursor(Cursor newCursor) {

        // For the same cursor there is nothing to unregister or notify, and the null return tells
        // changeCursor not to close it.
        if (newCursor == mCursor) {
            return null;
        }
        Cursor oldCursor = mCursor;
        // The observer must come off the old cursor, or that cursor's later notices would still
        // refresh this adapter.
        if (oldCursor != null && mDataSetObserver != null) {
            oldCursor.unregisterDataSetObserver(mDataSetObserver);
        }

        mCursor = newCursor;

        if (mCursor != null) {
            if (mDataSetObserver != null) {
                mCursor.registerDataSetObserver(mDataSetObserver);
            }
            // Like the constructor, this needs the "_id" column. getColumnIndexOrThrow throws
            // IllegalArgumentException when it is missing; mCursor is already replaced by then,
            // but mDataValid is left unchanged.
            mRowIdColumn = mCursor.getColumnIndexOrThrow("_id");
            mDataValid = true;
            notifyDataSetChanged();
        } else {
            mRowIdColumn = -1;
            mDataValid = false;
            notifyDataSetChanged();
        }

        // Returned still open; the caller decides whether to close it.
        return oldCursor;
    }

    private class NotifyingDataSetObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            super.onChanged();
            mDataValid = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            // The count is read before mDataValid goes false, because getItemCount returns 0 after
            // that. With 5 rows this removes positions 0 to 4 instead of an empty range.
            int count = getItemCount();
            mDataValid = false;
            notifyItemRangeRemoved(0, count);
        }
    }
}
