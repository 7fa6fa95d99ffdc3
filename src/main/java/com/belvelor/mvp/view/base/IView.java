/*
 * Callbacks every presenter-driven screen offers: a Context used for connectivity checks, online
 * and offline changes, error and forced-logout notices, and loading indicators with a default,
 * resource or text message.
 */
package com.belvelor.mvp.view.base;

import android.content.Context;

import androidx.annotation.StringRes;

public interface IView {

    Context getContext();

    void hideLoading();

    void onChangedToOffline();

    void onChangedToOnline();

    void onErrorConnecting();

    void onForceLogout();

    void onShowError(String message);

    void onShowUnknownError();

    void showLoading();

    void showLoading(@StringRes int resId);

    void showLoading(String body);

}
