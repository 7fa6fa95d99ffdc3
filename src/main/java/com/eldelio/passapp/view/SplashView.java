/*
 * Built on this package's IView: a progress toggle, two exits to home or to verification, and
 * mandatory or optional update dialogs, each given the release configuration.
 */
package com.eldelio.passapp.view;

import com.eldelio.passapp.data.model.AppReleaseConfiguration;

public interface SplashView extends IView {
    void showProgressView();

    void hideProgressView();

    void navigateToHome();

    void navigateToVerification();

    void showMandatoryUpdateDialog(AppReleaseConfiguration configuration);

    void showOptionalUpdateDialog(AppReleaseConfiguration configuration);
}
