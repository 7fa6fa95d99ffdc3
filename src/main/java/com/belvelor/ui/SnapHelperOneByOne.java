/*
 * Snap helper for linear lists that picks a fling's target from the currently visible items
 * instead of the default computation, using only the horizontal velocity.
 */
package com.belvelor.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SnapHelperOneByOne extends LinearSnapHelper {

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // Returning NO_POSITION tells the snap helper that there is no fling target, so no snap
        // scroll is started.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return RecyclerView.NO_POSITION;
        }

        View currentView = this.findSnapView(layoutManager);
        if (currentView == null) {
            return RecyclerView.NO_POSITION;
        }

        LinearLayoutManager myLayoutManager = (LinearLayoutManager) layoutManager;


        int firstVisiblePosition = myLayoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = myLayoutManager.findLastVisibleItemPosition();
        int currentPosition = layoutManager.getPosition(currentView);


        int targetPosition;

        // The threshold is 400 on velocityX. For example, 1200 picks the last visible item, while
        // -800 or 0 picks the first visible one; velocityY plays no part.
        if (velocityX > 400) {
            targetPosition = lastVisiblePosition;
        } else if (velocityX < 400) {
            targetPosition = firstVisiblePosition;
        } else {  // velocity exactly 400: keep the current snap view's position
            targetPosition = currentPosition;
        }

        if (targetPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        return targetPosition;
    }

}
