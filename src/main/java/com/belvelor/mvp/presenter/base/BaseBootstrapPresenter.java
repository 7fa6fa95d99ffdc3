/*
 * Holds a view reference and turns each lifecycle call into an ActivityEvent on a BehaviorSubject,
 * which subclasses pass to their requests through getLifecycle. It also forwards connectivity
 * callbacks to the view, checks the network on resume, and decodes HTTP error bodies into a
 * message for the view. destroy emits its event before dropping the view, so the view is null from
 * then until setView is called again.
 */
package com.belvelor.mvp.presenter.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.belvelor.data.rxBus.BootstrapIsOnline;
import com.belvelor.mvp.view.base.IView;
import com.belvelor.util.BootstrapLogr;
import com.belvelor.util.connectivity.Connectivity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.lang.annotation.Annotation;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public abstract class BaseBootstrapPresenter<T extends IView> implements Presenter, BootstrapIsOnline.CallBack {

    /**
     * A BehaviorSubject keeps the latest event, so a subscriber that joins mid-lifecycle
     * immediately receives the current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    protected T view;

    public BaseBootstrapPresenter(T view) {
        this.view = view;
    }

    protected void showHttpError(HttpException exception) {
        // Any exception thrown while decoding the error body is logged, and the view falls back to
        // the unknown-error notice.
        Converter converter = getRetrofit().responseBodyConverter(com.belvelor.data.api.response.Error.class, new Annotation[0]);
        try {
            com.belvelor.data.api.response.Error error = (com.belvelor.data.api.response.Error) converter.convert(exception.response().errorBody());
            getView().onShowError(error.getErrorDescription());
        } catch (Exception e) {
            BootstrapLogr.stackTrack(e);
            getView().onShowUnknownError();
        }
    }

    protected abstract Retrofit getRetrofit();

    public abstract void loadCurrentUserInfo();

    @Override
    public void onRestoreInstanceState(@NonNull Bundle bundle) {
    }

    protected Observable<ActivityEvent> getLifecycle() {
        // asObservable hides the subject, so callers can observe events but cannot emit them.
        return lifecycleSubject.asObservable();
    }

    @CallSuper
    @Override
    public void create(Bundle bundle) {
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @CallSuper
    @Override
    public void destroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        view = null;
    }

    public T getView() {
        return view;
    }

    @Override
    public void onIsOffline() {
        getView().onChangedToOffline();
    }

    @Override
    public void onIsOnline() {
        getView().onChangedToOnline();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
    }

    @CallSuper
    @Override
    public void pause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
    }

    @Override
    public void resume() {
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        // Each resume reports connectivity to the view again, since it may have changed while the
        // screen was paused.
        if (Connectivity.haveActiveNetwork(view.getContext())) {
            view.onChangedToOnline();
        } else {
            view.onChangedToOffline();
        }
    }

    /**
     * Attaches a view again, for example after destroy has cleared it.
     */
    public void setView(@NonNull T view) {
        this.view = view;
    }


    @CallSuper
    @Override
    public void start() {
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @CallSuper
    @Override
    public void stop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
    }
}
