/*
 * Maps each failure category reported by the base RetrofitError onto a call on the held view.
 * Final handling hides loading, HTTP errors show a specific or generic message, I/O failures show
 * a connection error, unauthorized responses force a logout, and anything else shows the generic
 * error. Subclasses only decide how an HTTP error body becomes text. The view must be set before
 * any handler runs, because every handler dereferences it.
 */
package com.eldelio.passapp.data.api.error;

import android.text.TextUtils;

import com.belvelor.mvp.view.base.IView;
import com.belvelor.util.BootstrapRetrofitUtils;
import com.eldelio.passapp.presenter.base.BootstrapPresenters.BootsrapPresenter;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

public abstract class BootstrapDefaultRetrofitError extends BootstrapRetrofitUtils.RetrofitError {
    private IView view;
    /**
     * Kept so callers can read it back through getRetryLoadCallBack; none of the handlers here
     * call it.
     */
    private BootsrapPresenter.RetryLoadCallBack retryLoadCallBack;

    public BootstrapDefaultRetrofitError(IView iView) {
        setView(iView);
    }

    public BootstrapDefaultRetrofitError(IView iView, BootsrapPresenter.RetryLoadCallBack retryLoadCallBack) {
        setView(iView);
        setRetryLoadCallBack(retryLoadCallBack);
    }

    public IView getIView() {
        return view;
    }

    public BootsrapPresenter.RetryLoadCallBack getRetryLoadCallBack() {
        return retryLoadCallBack;
    }

    @Override
    public void handleCommonFinalHandling() {
        getIView().hideLoading();
    }

    @Override
    public void handleHttpError(HttpException e) {
        // A null or empty result from the subclass falls back to the generic error. So
        // getHttpErrorMessage can return null when it cannot read the body.
        String httpErrorMessage = getHttpErrorMessage(e);
        if (!TextUtils.isEmpty(httpErrorMessage)) {
            // show specific error
            getIView().onShowError(httpErrorMessage);
        } else {
            // show common error
            getIView().onShowUnknownError();
        }
    }

    @Override
    public void handleIOError(IOException e) {
        getIView().onErrorConnecting();
    }

    @Override
    public void handleUnAuthorizedError(HttpException e) {
        getIView().onForceLogout();
    }

    @Override
    public void handleUnKnownError(Throwable t) {
        getIView().onShowUnknownError();
    }

    public void setRetryLoadCallBack(BootsrapPresenter.RetryLoadCallBack retryLoadCallBack) {
        this.retryLoadCallBack = retryLoadCallBack;
    }

    public void setView(IView view) {
        this.view = view;
    }

    protected abstract String getHttpErrorMessage(HttpException e);
}
