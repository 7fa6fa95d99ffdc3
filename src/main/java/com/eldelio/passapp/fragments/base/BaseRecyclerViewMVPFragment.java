/*
 * Adds a presenter-driven list with endless loading on top of BaseRecyclerViewFragment. Each
 * lifecycle callback is forwarded to the BaseListPresenter from getListPresenter, so that method
 * must return non-null from onActivityCreated onward. Reaching the end of the list calls
 * loadMoreItems unless stopLoadMore is set. The flag survives recreation through the
 * "stop_loading_more" key, written in onSaveInstanceState and read in onActivityCreated.
 */
package com.eldelio.passapp.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.eldelio.passapp.presenter.base.BaseListPresenter;
import com.eldelio.passapp.utils.Logr;

/**
 * This class provides base functionalities to fragments containing a list which should be filled
 * through MVP
 */
public abstract class BaseRecyclerViewMVPFragment extends BaseRecyclerViewFragment {

    /**
     * Item threshold passed to setupMoreListener for triggering more loading.
     */
    private static final int MAX_MORE_ITEMS = 2;

    /**
     * Flag which we set if there is nothing more to be loaded to stop loadMore
     */
    private boolean stopLoadMore = false;

    protected abstract BaseListPresenter getListPresenter();

    public void enableLoadingMore() {
        //enable loading more items
        setStopLoadMore(false);
    }

    @Override
    public Context getContext() {
        // Returns the host activity, so the toast in showError uses the activity as its context.
        return getActivity();
    }

    @UiThread
    @Override
    public void hideLoading() {
        // Hides both the full progress view and, through a post to the view's queue, the refresh
        // spinner, so it ends either kind of loading started by showLoading.
        getSuperRecyclerView().hideProgress();
        getSuperRecyclerView().getSwipeToRefresh().post(() -> getSuperRecyclerView().getSwipeToRefresh().setRefreshing(false));
    }

    public void hideLoadingMore() {
        getSuperRecyclerView().hideMoreProgress();
    }

    public boolean isStopLoadMore() {
        return stopLoadMore;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //recreation data if available
        if (savedInstanceState != null) {
            // Restored before presenter.onActivityCreated and before the listener is attached, so
            // both see the saved state.
            getListPresenter().onRestoreInstanceState(savedInstanceState);
            stopLoadMore = savedInstanceState.getBoolean("stop_loading_more");
        }

        // notify presenter
        getListPresenter().onActivityCreated(savedInstanceState);

        getSuperRecyclerView().setupMoreListener((numberOfItems, numberBeforeMore, currentItemPos) -> {

            // When stopped, the footer progress is hidden instead of loading;
            // setStopLoadMore(true) switches to this path and enableLoadingMore switches back.
            if (!stopLoadMore) {
                Logr.v(getClass().getName(), "onActivityCreated!stopLoadMore");
                loadMoreItems(numberOfItems, numberBeforeMore, currentItemPos);
            } else {
                getSuperRecyclerView().hideMoreProgress();
            }
        }, MAX_MORE_ITEMS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so BaseFragment has already closed its dialogs.
        getListPresenter().destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        getListPresenter().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getListPresenter().resume();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // save data
        getListPresenter().onSaveInstanceState(outState);
        // Uses the same key that onActivityCreated reads, and is written before super so the
        // bundle is complete.
        outState.putBoolean("stop_loading_more", stopLoadMore);

        super.onSaveInstanceState(outState);
    }

    /**
     * Called when you reach end of list to trigger loading of new pages
     */
    protected void loadMoreItems(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // The three list positions are ignored here; subclasses that override this method can use
        // them.
        getListPresenter().loadMore();
        getSuperRecyclerView().showMoreProgress();
    }

    public void setStopLoadMore(boolean stopLoadMore) {
        this.stopLoadMore = stopLoadMore;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only this callback checks for a null presenter; the other lifecycle callbacks call it
        // unguarded.
        if (getListPresenter() != null) {
            getListPresenter().setVisibleToUserHint(isVisibleToUser);
        }
    }

    @UiThread
    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @UiThread
    @Override
    public void showLoading(boolean refreshing) {
        // An empty or adapter-less list always gets the full progress view, whatever refreshing
        // is; for example, 0 items with refreshing=true shows the progress view and turns the
        // spinner off. With items, refreshing keeps the list visible under the spinner, while
        // false switches to the full progress view.
        if (getSuperRecyclerView().getAdapter() == null || getSuperRecyclerView().getAdapter().getItemCount() == 0) {
            getSuperRecyclerView().getSwipeToRefresh().setRefreshing(false);
            getSuperRecyclerView().showProgress();
        } else {
            if (refreshing) {
                getSuperRecyclerView().getSwipeToRefresh().setRefreshing(true);
                getSuperRecyclerView().showRecycler();
                getSuperRecyclerView().hideProgress();
            } else {
                getSuperRecyclerView().getSwipeToRefresh().setRefreshing(false);
                getSuperRecyclerView().showProgress();
            }
        }
    }

    public void showLoadingMore() {
        getSuperRecyclerView().showMoreProgress();
    }

}
