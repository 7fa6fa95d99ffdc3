/*
 * Callback for reporting that the holder at a given position was selected.
 */
package com.eldelio.passapp.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;

public interface HandleSelectableViewHolder
{
    void onViewHolderSelected(RecyclerView.ViewHolder holder, int position);
}
