/*
 * Builds PassValidatorHandler instances for Dagger in two stages: it calls the constructor with a
 * context and an activity, then sets the presenter, preferences helper and security helper on the
 * new object through PassValidatorHandler_MembersInjector. Each call to get asks every provider
 * for a value, so whether handlers share these dependencies depends on how those providers are
 * scoped. Field injection can only run after the constructor has returned, because the injector
 * writes into an existing instance.
 */
package com.eldelio.passapp.utils;

import android.content.Context;

import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.presenter.PassValidatorPresenter;
import com.eldelio.passapp.security.SecurityHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassValidatorHandler_Factory implements Factory<PassValidatorHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<BaseActivity> activityProvider;

  private final Provider<PassValidatorPresenter> passValidatorPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<SecurityHelper> securityHelperProvider;

  public PassValidatorHandler_Factory(Provider<Context> contextProvider,
      Provider<BaseActivity> activityProvider,
      Provider<PassValidatorPresenter> passValidatorPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<SecurityHelper> securityHelperProvider) {
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.passValidatorPresenterProvider = passValidatorPresenterProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.securityHelperProvider = securityHelperProvider;
  }

  /**
   * Only stores the five providers in a new factory; no provider is called until get runs.
   */
  public static PassValidatorHandler_Factory create(Provider<Context> contextProvider,
      Provider<BaseActivity> activityProvider,
      Provider<PassValidatorPresenter> passValidatorPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<SecurityHelper> securityHelperProvider) {
    return new PassValidatorHandler_Factory(contextProvider, activityProvider, passValidatorPresenterProvider, sharedPrefManagerProvider, securityHelperProvider);
  }

  /**
   * Takes just the two constructor arguments, so a handler made here has null presenter,
   * preferences and security fields until the injector methods set them.
   */
  public static PassValidatorHandler newInstance(Context context, BaseActivity activity) {
    return new PassValidatorHandler(context, activity);
  }

  @Override
  public PassValidatorHandler get() {
    // Context and activity are resolved first because the constructor needs them. The three field
    // injections then follow in a fixed order, each calling its provider exactly once.
    PassValidatorHandler instance = newInstance(contextProvider.get(), activityProvider.get());
    PassValidatorHandler_MembersInjector.injectPassValidatorPresenter(instance, passValidatorPresenterProvider.get());
    PassValidatorHandler_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    PassValidatorHandler_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    return instance;
  }
}
