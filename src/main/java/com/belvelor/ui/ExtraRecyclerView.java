/*
 * Control surface for a list widget with swipe refresh, a load-more listener, and separate
 * progress and more-progress indicators.
 */
package com.belvelor.ui;

public interface ExtraRecyclerView {

    void disableSwipeRefreshListener();

    void hideMoreProgress();

    void removeMoreListener();

    void setSwipeRefreshEnabled(boolean enable);

    void setSwipeRefreshListener();

    void setupMoreListener();

    void showMoreProgress();

    void showProgress();

    void showRecycler();
}
