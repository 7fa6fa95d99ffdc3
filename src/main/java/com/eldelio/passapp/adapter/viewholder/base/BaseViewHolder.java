/*
 * Minimal RecyclerView holder base that only hands an already built row view to the superclass.
 */
package com.eldelio.passapp.adapter.viewholder.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
