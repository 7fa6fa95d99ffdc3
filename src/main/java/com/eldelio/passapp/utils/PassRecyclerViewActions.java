package com.eldelio.passapp.utils;

import android.view.View;

/**
 * Has a single method, so adapters can report pass taps through a lambda.
 */
public interface PassRecyclerViewActions {

    /**
     * Notifies listener that the pass on the position was clicked
     *
     * @param view      view inside RecyclerView
     * @param position  position of the tapped pass
     */
    void onPassClick(View view, int position);
}
