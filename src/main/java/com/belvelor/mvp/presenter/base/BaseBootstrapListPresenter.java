/*
 * Drives a paged list screen: it fetches the first page or the next page through observables that
 * subclasses supply, maps each response to its records while deciding whether another page can
 * exist, and hands the records to the view. The page number and the short-page flag are the shared
 * state, saved to and restored from the instance-state bundle. Each load path first checks
 * connectivity and shows its own progress state. On failure it routes through a matching error
 * handler that also records which kind of load ran, so retry can repeat it.
 */
package com.belvelor.mvp.presenter.base;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belvelor.data.api.observable.ObservablesUtil;
import com.belvelor.data.api.response.ListResponse;
import com.belvelor.mvp.view.base.IBaseListView;
import com.belvelor.util.BootstrapLogr;
import com.belvelor.util.BootstrapRetrofitUtils;
import com.belvelor.util.connectivity.Connectivity;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.List;

import retrofit2.Converter;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Func1;

/**
 * T is the item type and V the list view that receives each page.
 */
public abstract class BaseBootstrapListPresenter<T, V extends IBaseListView<T>> extends BaseBootstrapPresenter<V> {
    private static final String KEY_CURRENT_PAGE = "key_current_page";
    private static final String KEY_LESS_THAN_FULL_PAGE_LOADED = "key_less_than_full_page_loaded";


    /**
     * The 1-based number of the last page merged into the view. loadMore asks for currentPage + 1
     * and advances this only on success, so a failed page is requested again.
     */
    protected int currentPage = 1;
    /**
     * True when the latest response held fewer records than its page size, meaning no further page
     * is expected.
     */
    protected boolean lessThanFullPageLoaded = false;
    /**
     * Which load retry should repeat: -1 before any recorded attempt, 0 for from scratch, 1 for
     * more. It is written by the error handlers' final handling and by setLastTrial.
     */
    protected int lastTrial = -1;
    protected Func1<ListResponse<T>, List<T>> responseMapper;
    protected BootstrapRetrofitUtils.RetrofitError scratchErrorHandler;
    protected BootstrapRetrofitUtils.RetrofitError moreErrorHandler;

    public BaseBootstrapListPresenter(V view) {
        super(view);
        // This runs on every response of both load paths before the subscriber. For example, 7
        // records with 20 per page sets the flag and disables loading more, while 20 of 20 enables
        // it. Only the records are passed on, so subscribers never see the paging fields.
        responseMapper = response -> {
            lessThanFullPageLoaded = response.getRecords().size() < response.getRecordsPerPage();

            if (lessThanFullPageLoaded)
                getView().disableLoadingMore();
            else
                getView().enableLoadingMore();

            return response.getRecords();
        };
        // Error routing for first-page loads; HTTP errors reuse the base class's error-body
        // decoding.
        scratchErrorHandler = new BootstrapRetrofitUtils.RetrofitError() {
            @Override
            public void handleCommonFinalHandling() {
                // Closes the scratch progress state and records 0, so retry reloads from scratch.
                getView().onDoneLoadingFromScratch();
                lastTrial = 0;
            }

            @Override
            public void handleHttpError(HttpException exception) {
                showHttpError(exception);
            }

            @Override
            public void handleIOError(IOException exception) {
                getView().onErrorConnecting();
            }

            @Override
            public void handleUnAuthorizedError(HttpException exception) {
                getView().onForceLogout();
            }

            @Override
            public void handleUnKnownError(Throwable throwable) {
                getView().onShowUnknownError();
            }
        };
        // Error routing for next-page loads. It closes the more-progress state instead and records
        // 1, so retry asks for the next page again.
        moreErrorHandler = new BootstrapRetrofitUtils.RetrofitError() {
            @Override
            public void handleCommonFinalHandling() {
                getView().onDoneLoadingMore();
                lastTrial = 1;
            }

            @Override
            public void handleHttpError(HttpException exception) {
                // Decodes the HTTP error body into the API Error type with Retrofit's converter.
                // If decoding throws an IOException, the view gets the unknown-error notice
                // instead.
                Converter converter = getRetrofit().responseBodyConverter(com.belvelor.data.api.response.Error.class, new Annotation[0]);
                try {
                    com.belvelor.data.api.response.Error error = (com.belvelor.data.api.response.Error) converter.convert(exception.response().errorBody());
                    getView().onShowError(error.getErrorDescription());
                } catch (IOException e) {
                    BootstrapLogr.stackTrack(e);
                    getView().onShowUnknownError();
                }
            }

            @Override
            public void handleIOError(IOException exception) {
                getView().onErrorConnecting();
            }

            @Override
            public void handleUnAuthorizedError(HttpException exception) {
                getView().onForceLogout();
            }

            @Override
            public void handleUnKnownError(Throwable throwable) {
                getView().onShowUnknownError();
            }
        };
    }

    @Override
    public void create(Bundle bundle) {
        super.create(bundle);
        // A null bundle means a fresh start, so the first page is fetched. Otherwise the state
        // comes from the bundle, and restoring decides whether to fetch again.
        if (bundle == null) {
            loadFromScratch();
        } else {
            onRestoreInstanceState(bundle);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public int getLastTrial() {
        return lastTrial;
    }

    public void loadFromScratch() {

        // With no network, no request is made: the scratch progress is closed, the view is told it
        // is offline, and lastTrial is left unchanged.
        if (Connectivity.haveActiveNetwork(getView().getContext())) {

            getView().onShowLoadingFromScratch();
            // The subclass's first-page observable is passed along with the lifecycle event
            // stream. On success the mapped records replace the view's list and the page is reset
            // to 1.
            ObservablesUtil.IOObservableActivity(getLifecycle(), getScratchObservable())
                    .map(responseMapper)
                    .subscribe(list -> {
                        currentPage = 1;
                        getView().loadListFromScratch(list);
                        getView().onDoneLoadingFromScratch();
                    }, scratchErrorHandler);
        } else {
            getView().onDoneLoadingFromScratch();
            getView().onChangedToOffline();
        }
    }

    public void loadMore() {

        if (Connectivity.haveActiveNetwork(getView().getContext())) {

            getView().onShowLoadingMore();
            // Asks for the page after the current one, e.g. page 3 when 2 pages are shown.
            // currentPage moves only once the records have been appended.
            ObservablesUtil.IOObservableActivity(getLifecycle(), getPageObservable(currentPage + 1))
                    .map(responseMapper)
                    .subscribe(list -> {
                        currentPage++;
                        getView().loadListMore(list);
                        getView().onDoneLoadingMore();
                    }, moreErrorHandler);
        } else {
            getView().onDoneLoadingMore();
            getView().onChangedToOffline();
        }

    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle bundle) {
        super.onRestoreInstanceState(bundle);

        // The defaults of 1 and false match a new presenter when the keys are absent.
        currentPage = bundle.getInt(KEY_CURRENT_PAGE, 1);
        lessThanFullPageLoaded = bundle.getBoolean(KEY_LESS_THAN_FULL_PAGE_LOADED, false);

        // Only a bundle carrying this entry counts as already holding list items. In that case no
        // request is made, the scratch progress is closed, and loading more is disabled again if
        // the last page was short.
        if (!bundle.containsKey("prefix.EXTRA_LIST_ITEMS")) {
            loadFromScratch();
        } else {
            getView().onDoneLoadingFromScratch();
            if (lessThanFullPageLoaded)
                getView().disableLoadingMore();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        // These keys must match the reads in onRestoreInstanceState.
        bundle.putInt(KEY_CURRENT_PAGE, currentPage);
        bundle.putBoolean(KEY_LESS_THAN_FULL_PAGE_LOADED, lessThanFullPageLoaded);
        super.onSaveInstanceState(bundle);
    }

    /**
     * Supplies the first-page request; its records replace the whole list.
     */
    protected abstract Observable<ListResponse<T>> getScratchObservable();

    /**
     * Supplies the request for a 1-based page number; loadMore calls it with currentPage + 1.
     */
    protected abstract Observable<ListResponse<T>> getPageObservable(Integer page);

    public void retry() {
        // Repeats the load last recorded by an error handler; any other value, such as the initial
        // -1, does nothing.
        switch (lastTrial) {
            case 0:
                loadFromScratch();
                break;
            case 1:
                loadMore();
                break;
        }
    }

    public void setLastTrial(int lastTrial) {
        this.lastTrial = lastTrial;
    }


}
