/*
 * Ties a BasePresenter to the lifecycle of BaseRecyclerViewFragmentNew and shows loading only
 * through the swipe refresh spinner. The presenter from getPresenter is created in onCreate, then
 * paused, resumed and destroyed with the fragment. It saves and restores its state through the
 * fragment's bundle, together with the stopLoadMore flag under "stop_loading_more".
 */
package com.eldelio.passapp.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.eldelio.passapp.presenter.base.BasePresenter;

/**
 * This class provides base functionalities to fragments containing a list which should be filled
 * through MVP
 */
public abstract class BaseRecyclerViewMVPFragmentNew extends BaseRecyclerViewFragmentNew {

    private static final int MAX_MORE_ITEMS = 2;

    /**
     * Flag which we set if there is nothing more to be loaded to stop loadMore
     */
    private boolean stopLoadMore = false;

    protected abstract BasePresenter getPresenter();

    public void enableLoadingMore() {
        //enable loading more items
        setStopLoadMore(false);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @UiThread
    @Override
    public void hideLoading() {
        // Posted, so it takes effect after any spinner change already queued by showLoading.
        swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(false));
    }

    public void hideLoadingMore() {
    }

    public boolean isStopLoadMore() {
        return stopLoadMore;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //recreation data if available
        if (savedInstanceState != null) {
            getPresenter().onRestoreInstanceState(savedInstanceState);
            // Restored together with the presenter state; callers read it through isStopLoadMore.
            stopLoadMore = savedInstanceState.getBoolean("stop_loading_more");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs after super.onCreate, so BaseFragment has injected its fields before the presenter
        // is created. A null presenter skips creation, but destroy, pause and resume call it
        // unguarded.
        super.onCreate(savedInstanceState);

        if (getPresenter() != null) {
            getPresenter().create();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getPresenter().destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().resume();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // save data
        getPresenter().onSaveInstanceState(outState);
        outState.putBoolean("stop_loading_more", stopLoadMore);

        super.onSaveInstanceState(outState);
    }

    public void setStopLoadMore(boolean stopLoadMore) {
        this.stopLoadMore = stopLoadMore;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @UiThread
    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @UiThread
    @Override
    public void showLoading(final boolean refreshing) {

        // The posted call runs after the synchronous branch below, so its value is the one left on
        // the spinner. For example, an empty list with refreshing=true is first set to false, then
        // to true when the post runs.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(refreshing);
            }
        });

        if (getRecyclerView().getAdapter() == null || getRecyclerView().getAdapter().getItemCount() == 0) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if (refreshing) {
                swipeRefreshLayout.setRefreshing(true);
                // Makes the list visible in case it was hidden.
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    public void showLoadingMore() {
    }

}
