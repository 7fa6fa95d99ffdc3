package com.eldelio.passapp.ui.RecyclerView;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView never reports clicks of its own. Set as its touch listener, this turns a tap that
 * no row consumed into a click on the RecyclerView, so its OnClickListener runs; scrolls and
 * flings are left to the RecyclerView.
 */
public class RVClickHandler implements View.OnTouchListener {

    private final RecyclerView recyclerView;
    private final GestureDetector tapDetector;

    public RVClickHandler(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.tapDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (tapDetector.onTouchEvent(event)) {
            recyclerView.performClick();
        }
        // Not consumed, so the RecyclerView still scrolls.
        return false;
    }
}
