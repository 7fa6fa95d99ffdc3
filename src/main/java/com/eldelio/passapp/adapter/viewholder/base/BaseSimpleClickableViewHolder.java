/*
 * Base for RecyclerView rows that inflate their own layout and report a tap anywhere on the row to
 * an optional listener as an adapter position.
 */
package com.eldelio.passapp.adapter.viewholder.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public abstract class BaseSimpleClickableViewHolder<T> extends BaseSimpleViewHolder<T> {

    protected ItemClickListener itemClickListener;

    public BaseSimpleClickableViewHolder(ViewGroup parent, @LayoutRes int layout,
                                         ItemClickListener listener) {
        super(parent, layout);
        itemClickListener = listener;

        itemView.setOnClickListener(view -> notifyItemClicked());
    }

    /**
     * Sends getAdapterPosition(), which is RecyclerView.NO_POSITION (-1) while the row is being
     * removed or rebound; a null listener turns the tap into a no-op.
     */
    protected void notifyItemClicked() {
        if (itemClickListener != null) {
            itemClickListener.onItemClicked(getAdapterPosition());
        }
    }

    public interface ItemClickListener {
        void onItemClicked(int position);
    }

}
