/*
 * Chooses the first screen after launch. start() calls checkUserToken, which sends the user home
 * when an access token is stored. If only an old token exists, it first migrates old preferences
 * and deletes cache files, then goes home; otherwise it goes to verification.
 * checkAppConfiguration and checkAppUpdate form a release check: they use a fetched or saved
 * configuration, compare it with the installed version code, and either show an update dialog or
 * fall through to checkUserToken. Preferences hold the saved configuration and the time of the
 * last successful fetch.
 */
package com.eldelio.passapp.presenter;

import android.text.TextUtils;

import com.belvelor.dagger.ScopeActivity;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.model.AppReleaseConfiguration;
import com.eldelio.passapp.presenter.base.BasePresenter;
import com.eldelio.passapp.utils.SecurityMigration;
import com.eldelio.passapp.view.SplashView;

import javax.inject.Inject;

/**
 * Presenter for Splash Activity
 * <p>
 * View will navigate to home screen if user is logged in, if not it will navigate to verification screen
 */
@ScopeActivity
public class SplashPresenter extends BasePresenter<SplashView> {
    /**
     * Two days in milliseconds: 1000*60*60*24*2 = 172,800,000, which still fits in int before
     * widening to long.
     */
    private static final long MAX_INTERVAL_BETWEEN_APP_RELEASE_CONFIG_CHECK = 1000 * 60 * 60 * 24 * 2;
    private static final int UPDATE_NOT_FOUND = -1;
    private static final int UPDATE_OPTIONAL = 0;
    private static final int UPDATE_MANDATORY = 1;
    /**
     * Holds the configuration last read from the network or from preferences.
     */
    private AppReleaseConfiguration appReleaseConfiguration;

    @Inject
    public SplashPresenter() {
    }

    @Override
    public void start() {
        super.start();
        checkUserToken();
    }


    /**
     * Check app configurations
     */
    private void checkAppConfiguration(boolean isForceRefresh) {
        // The network is used only when isForceRefresh is false and at least two days have passed
        // since the saved check time. For example, a saved time of 0 with now at 172,800,000
        // triggers a fetch. With isForceRefresh true, the saved copy is used instead.
        if (!isForceRefresh && (System.currentTimeMillis()
                - sharedPrefManager.getLatestAppReleaseConfigurationCheckTime()
                >= MAX_INTERVAL_BETWEEN_APP_RELEASE_CONFIG_CHECK)) {
            view.showProgressView();
            bindLifecycleIo(IOObservables.getAppConfiguration())
                    .subscribe(appReleaseConfiguration -> {
                        // The progress view is hidden in both callbacks, so it does not remain
                        // visible after either outcome.
                        view.hideProgressView();
                        this.appReleaseConfiguration = appReleaseConfiguration;
                        //Update Preference
                        sharedPrefManager.saveAppReleaseConfigurations(appReleaseConfiguration);
                        // The check time is saved only after a successful fetch, so a failure
                        // leaves the old time and the next call tries the network again.
                        sharedPrefManager.setLatestAppReleaseConfigurationCheckTime(System.currentTimeMillis());
                        checkAppUpdate(this.appReleaseConfiguration);
                    }, throwable -> {
                        view.hideProgressView();
                        throwable.printStackTrace();
                        // A failed fetch skips the update check and goes straight to token
                        // routing.
                        checkUserToken();
                    });
        } else {
            appReleaseConfiguration = sharedPrefManager.getAppReleaseConfigurations();
            // A null result means no configuration was saved, which also skips the update check.
            if (appReleaseConfiguration != null) {
                checkAppUpdate(appReleaseConfiguration);
            } else {
                checkUserToken();
            }

        }
    }


    /**
     * Check latest release is already installed, if not prompt user with application update link
     *
     * @param appReleaseConfiguration configuration params
     */
    private void checkAppUpdate(AppReleaseConfiguration appReleaseConfiguration) {
        int appUpdateStatus;
        // 172 is the installed app's version code
        if (172 < appReleaseConfiguration.getMinVersionCode()) {
            appUpdateStatus = UPDATE_MANDATORY;
        } else if (172 < appReleaseConfiguration.getLatestVersionCode()) {
            appUpdateStatus = UPDATE_OPTIONAL;
        } else {
            appUpdateStatus = UPDATE_NOT_FOUND;
        }

        // Only the no-update case continues to routing. After either dialog, this method navigates
        // nowhere.
        switch (appUpdateStatus) {
            case UPDATE_MANDATORY:
                //Mandatory update
                view.showMandatoryUpdateDialog(appReleaseConfiguration);
                break;
            case UPDATE_OPTIONAL:
                //Optional update
                view.showOptionalUpdateDialog(appReleaseConfiguration);
                break;
            case UPDATE_NOT_FOUND:
                checkUserToken();
                break;
        }
    }

    public void checkUserToken() {
        // TextUtils.isEmpty treats a null token and an empty token the same way.
        if (TextUtils.isEmpty(sharedPrefManager.getAccessToken())) {

            // The old token is checked only for null, so an empty old token still leads to
            // migration.
            if (sharedPrefManager.getOldAccessToken() != null) {

                SecurityMigration securityMigration = new SecurityMigration(this.sharedPrefManager, this.securityHelper);

                // Migration runs before the cache files are deleted, and both run before
                // navigating home.
                securityMigration.migrateOldPreferences();

                securityMigration.deleteFiles(securityMigration.getAllCacheFiles(this.view.getContext()));

                view.navigateToHome();
            } else {
                view.navigateToVerification();
            }
        } else {
            view.navigateToHome();
        }
    }

}
