/*
 * Wraps Rx observables so they stop when a fragment or activity lifecycle reaches a given event,
 * run their work on a background scheduler and deliver results on the Android main thread. Each
 * public method first composes RxLifecycle.bindUntilEvent and then one of two shared transformers:
 * the IO one for blocking work, or the computation one for CPU work. Both transformers log errors
 * to Crashlytics through doOnError. doOnError reports an error without consuming it, so
 * subscribers still need their own error handler. The transformers are built on first use and
 * cached in static fields.
 */
package com.belvelor.data.api.observable;

import com.crashlytics.android.Crashlytics;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ObservablesUtil {
    /**
     * Raw transformers shared by every element type; the unchecked casts in the apply methods hold
     * because each transformer only changes schedulers and never the element type.
     */
    private static Observable.Transformer schedulersTransformer;
    private static Observable.Transformer computationalTransformer;

    /**
     * Fragment variant: the result completes once the fragment lifecycle emits DESTROY, and its
     * upstream work runs on the IO scheduler.
     */
    public static <T> Observable<T> IOObservable(Observable<FragmentEvent> lifeCycle, Observable<T> observable) {
        return observable
                .compose(RxLifecycle.bindUntilEvent(lifeCycle, FragmentEvent.DESTROY))
                .compose(applySchedulers());

    }

    public static <T> Observable<T> IOObservableActivity(Observable<ActivityEvent> lifeCycle, Observable<T> observable) {
        return observable
                .compose(RxLifecycle.bindUntilEvent(lifeCycle, ActivityEvent.DESTROY))
                .compose(applySchedulers());

    }

    private static <T> Observable.Transformer<T, T> applyComputationalSchedulers() {
        if (computationalTransformer == null) {
            computationalTransformer = new Observable.Transformer<T, T>() {
                @Override
                public Observable<T> call(Observable<T> observable) {
                    // subscribeOn puts upstream work on computation threads, and observeOn moves
                    // everything after it to the main thread, including doOnError and the
                    // subscriber.
                    return observable.subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(Crashlytics::logException)
                            ;

                }
            };
        }

        return (Observable.Transformer<T, T>) computationalTransformer;
    }


    private static <T> Observable.Transformer<T, T> applySchedulers() {
        if (schedulersTransformer == null) {
            schedulersTransformer = new Observable.Transformer<T, T>() {
                @Override
                public Observable<T> call(Observable<T> observable) {
                    return observable.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(Crashlytics::logException)
                            ;

                }
            };
        }

        return (Observable.Transformer<T, T>) schedulersTransformer;
    }

    public static <T> Observable<T> computationObservable(Observable<FragmentEvent> lifeCycle, Observable<T> observable) {
        return observable
                .compose(RxLifecycle.bindUntilEvent(lifeCycle, FragmentEvent.DESTROY))
                .compose(applyComputationalSchedulers());
    }

    public static <T> Observable<T> computationObservableActivity(Observable<ActivityEvent> lifeCycle, Observable<T> observable) {
        return observable.compose(RxLifecycle.bindUntilEvent(lifeCycle, ActivityEvent.DESTROY))
                .compose(applyComputationalSchedulers());
    }

    /**
     * Unlike the two-argument activity variant, the caller picks the ending event, for example
     * PAUSE to stop on pause rather than on destroy.
     */
    public static <T> Observable<T> computationObservableActivity(Observable<ActivityEvent> lifeCycle, ActivityEvent unTilEvent, Observable<T> observable) {
        return observable
                .compose(RxLifecycle.bindUntilEvent(lifeCycle, unTilEvent))
                .compose(applyComputationalSchedulers());
    }

    /**
     * Callback for a cache read, with one branch that receives the cached value and another branch
     * that receives no data.
     */
    public interface ReadFromCacheUICallBack<T> {
        void onFoundInCache(T data);

        void onNotFoundInCache();
    }

}
