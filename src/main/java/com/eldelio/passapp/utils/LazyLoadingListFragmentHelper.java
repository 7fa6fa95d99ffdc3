/*
 * Decides when a list fragment may load everything. tryLoadingAll calls the delegate only when the
 * fragment is visible, the last activity event is START, RESUME or PAUSE, no load is running and
 * not everything has loaded yet. The caller reports back through setDoneLoading and
 * setHasLoadedAllSuccessfully.
 */
package com.eldelio.passapp.utils;

import com.trello.rxlifecycle.android.ActivityEvent;

public class LazyLoadingListFragmentHelper {
    ActivityEvent currentState;
    boolean loading = false;
    boolean hasLoadedAll = false;
    boolean visible = false;

    private boolean checkState() {
        return (currentState == ActivityEvent.RESUME || currentState == ActivityEvent.PAUSE || currentState == ActivityEvent.START);
    }

    public void changedToVisible(boolean show) {
        visible = show;
    }

    /**
     * hasLoadedAll is kept across reset, so a finished list stays blocked until it is cleared
     * through setHasLoadedAllSuccessfully(false).
     */
    public void reset() {
        currentState = null;
        visible = false;
        loading = false;
    }

    public void setCurrentState(ActivityEvent state) {
        currentState = state;
    }

    public void setDoneLoading() {
        loading = false;
    }

    public void setHasLoadedAllSuccessfully(boolean hasLoadedAll) {
        this.hasLoadedAll = hasLoadedAll;
    }

    public void setIsLoading() {
        loading = true;
    }

    public boolean tryLoadingAll(LoadCallBack loaddelegate) {
        if (visible && checkState() && !loading && !hasLoadedAll) {
            loading = true;
            loaddelegate.load();
        }
        return false;
    }

    public interface LoadCallBack {
        void load();
    }
}
