package com.eldelio.passapp.utils;

import android.view.View;

/**
 * Has a single method, so it can be implemented with a lambda.
 */
public interface OnItemClickListener
{
   /**
    * Notifies listener that an item in a RecyclerView
    * was tapped.
    *
    * @param itemView view inside RecyclerView
    * @param position position of the tapped item
    */
   void onItemClick(View itemView, int position);
}
