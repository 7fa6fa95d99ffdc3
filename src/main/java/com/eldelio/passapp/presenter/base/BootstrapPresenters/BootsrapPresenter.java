/*
 * Base presenter for single-view screens. It hands the shared Retrofit instance from IOObservables
 * to BaseBootstrapPresenter, and it lets subclasses wrap an observable with the presenter's
 * lifecycle through ObservablesUtil.
 */
package com.eldelio.passapp.presenter.base.BootstrapPresenters;

import com.belvelor.data.api.observable.ObservablesUtil;
import com.belvelor.mvp.presenter.base.BaseBootstrapPresenter;
import com.belvelor.mvp.view.base.IView;
import com.eldelio.passapp.data.api.observables.IOObservables;

import retrofit2.Retrofit;

import rx.Observable;

public abstract class BootsrapPresenter<T extends IView> extends BaseBootstrapPresenter<T> {
    public BootsrapPresenter(T view) {
        super(view);
    }

    @Override
    protected Retrofit getRetrofit() {
        return IOObservables.getRetrofit();
    }


    protected <E> Observable<E> applyIoObservable(Observable<E> fromObservable) {
        return ObservablesUtil.IOObservableActivity(getLifecycle(), fromObservable);
    }

    /**
     * Single-method callback that is invoked when retry is clicked after a load.
     */
    public interface RetryLoadCallBack {
        void onRetryClicked();
    }
}
