/*
 * Shared base for paged list presenters, which feeds each lifecycle step and each visibility
 * change into a LazyLoadingListFragmentHelper. After create, pause, resume and
 * setVisibleToUserHint, the helper is asked through tryLoadingAll whether to run
 * reloadFromScratch. Subclasses implement reloadFromScratch and loadMore and route their page
 * results through createPageAction and their failures through handleLoadError. lastLoadedPage
 * survives state saving under the key "current_items_key".
 */
package com.eldelio.passapp.presenter.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldelio.passapp.data.api.response.PagedResponse;
import com.eldelio.passapp.utils.LazyLoadingListFragmentHelper;
import com.eldelio.passapp.utils.Logr;
import com.eldelio.passscan.view.LoadListView;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.functions.Action1;

/**
 * Base presenter that holds some code that is common for List presenters.
 */

public abstract class BaseListPresenter<T, V extends LoadListView<T>> extends BasePresenter<V> {

    /**
     * Holds the loading state that the lifecycle methods update before every tryLoadingAll call,
     * so the helper decides with the newest state.
     */
    protected LazyLoadingListFragmentHelper loadingHelper = new LazyLoadingListFragmentHelper();

    /**
     * Maintained only by subclasses; this class just saves and restores it.
     */
    protected long lastLoadedPage;

    /**
     * With more false the page replaces the list and the helper is marked done and successful;
     * with more true the page is appended and the helper is left alone. Either way, the page size
     * then decides whether the view may ask for the next page.
     */
    protected Action1<PagedResponse<T>> createPageAction(boolean more) {
        return new Action1<PagedResponse<T>>() {
            @Override
            public void call(PagedResponse<T> response) {
                if (!more) {
                    getView().hideLoading();
                    loadingHelper.setDoneLoading();
                    loadingHelper.setHasLoadedAllSuccessfully(true);
                    getView().renderCollection(response.getRecords());
                } else {
                    getView().renderMore(response.getRecords());
                }

                // A short page ends paging: with 20 records per page, 15 returned records call
                // stopLoadingMore and 20 call enableLoadingMore. getRecords() must be non-null
                // here.
                if (response.getRecordsPerPage() > response.getRecords().size()) {
                    getView().stopLoadingMore();
                } else {
                    getView().enableLoadingMore();
                }
            }
        };
    }

    /**
     * Only a failed first load clears the helper's loading flag, because a failed load-more never
     * set it. The return value is whatever handleError decides.
     */
    protected boolean handleLoadError(Throwable e, boolean more) {
        Logr.stackTrack(e);
        if (!more)
            loadingHelper.setDoneLoading();
        return handleError(e);
    }


    @Override
    @CallSuper
    public void create() {
        super.create();
        // The state is recorded before tryLoadingAll so the helper judges with CREATE already set.
        loadingHelper.setCurrentState(ActivityEvent.CREATE);
        loadingHelper.tryLoadingAll(new LazyLoadingListFragmentHelper.LoadCallBack() {
            @Override
            public void load() {
                reloadFromScratch(shouldReloadFromScratch());
            }
        });
    }

    /**
     * Default passed as forceLoadFromWeb on every automatic reload; subclasses override it to
     * force the web.
     */
    protected boolean shouldReloadFromScratch() {
        return false;
    }
    @CallSuper
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    }


    abstract public void loadMore();

    @Override
    @CallSuper
    public void destroy() {
        super.destroy();
        loadingHelper.setCurrentState(ActivityEvent.DESTROY);
    }

    abstract public void reloadFromScratch(boolean forceLoadFromWeb);

    @Override
    public void onRestoreInstanceState(@NonNull Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Bundle.getLong yields 0 when the key is absent.
        lastLoadedPage = bundle.getLong("current_items_key");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putLong("current_items_key", lastLoadedPage);
    }

    @Override
    @CallSuper
    public void pause() {
        super.pause();
        // Pause records PAUSE and then gives the helper another chance to start the initial load.
        loadingHelper.setCurrentState(ActivityEvent.PAUSE);
        loadingHelper.tryLoadingAll(new LazyLoadingListFragmentHelper.LoadCallBack() {
            @Override
            public void load() {
                reloadFromScratch(shouldReloadFromScratch());
            }
        });

    }


    @Override
    @CallSuper
    public void resume() {
        super.resume();
        loadingHelper.setCurrentState(ActivityEvent.RESUME);
        loadingHelper.tryLoadingAll(new LazyLoadingListFragmentHelper.LoadCallBack() {
            @Override
            public void load() {
                reloadFromScratch(shouldReloadFromScratch());
            }

        });
    }

    @CallSuper
    public void setVisibleToUserHint(boolean isVisible) {
        // Visibility is fed to the helper first so tryLoadingAll sees the new value.
        loadingHelper.changedToVisible(isVisible);
        loadingHelper.tryLoadingAll(new LazyLoadingListFragmentHelper.LoadCallBack() {
            @Override
            public void load() {
                reloadFromScratch(shouldReloadFromScratch());
            }

        });
    }



    @Override
    @CallSuper
    public void start() {
        super.start();
        // Start and stop only record state and never trigger a load.
        loadingHelper.setCurrentState(ActivityEvent.START);
    }

    @Override
    @CallSuper
    public void stop() {
        super.stop();
        loadingHelper.setCurrentState(ActivityEvent.STOP);
    }


}
