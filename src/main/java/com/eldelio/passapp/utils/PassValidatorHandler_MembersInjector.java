/*
 * Sets the three injected fields of a PassValidatorHandler after it has been constructed. The
 * static inject methods set one field each, and injectMembers sets all three using the providers
 * held here. The static methods assign the fields directly, so those fields must be visible from
 * this package. The factory in this package calls them right after it builds an instance.
 */
package com.eldelio.passapp.utils;

import com.eldelio.passapp.presenter.PassValidatorPresenter;
import com.eldelio.passapp.security.SecurityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassValidatorHandler_MembersInjector implements MembersInjector<PassValidatorHandler> {
  private final Provider<PassValidatorPresenter> passValidatorPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<SecurityHelper> securityHelperProvider;

  public PassValidatorHandler_MembersInjector(
      Provider<PassValidatorPresenter> passValidatorPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<SecurityHelper> securityHelperProvider) {
    this.passValidatorPresenterProvider = passValidatorPresenterProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.securityHelperProvider = securityHelperProvider;
  }

  public static MembersInjector<PassValidatorHandler> create(
      Provider<PassValidatorPresenter> passValidatorPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<SecurityHelper> securityHelperProvider) {
    return new PassValidatorHandler_MembersInjector(passValidatorPresenterProvider, sharedPrefManagerProvider, securityHelperProvider);
  }

  /**
   * Assigns the value as given; a null argument leaves the field null.
   */
  public static void injectPassValidatorPresenter(PassValidatorHandler instance,
      PassValidatorPresenter passValidatorPresenter) {
    instance.passValidatorPresenter = passValidatorPresenter;
  }

  public static void injectSharedPrefManager(PassValidatorHandler instance,
      SharedPreferencesUtil sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectSecurityHelper(PassValidatorHandler instance,
      SecurityHelper securityHelper) {
    instance.securityHelper = securityHelper;
  }

  @Override
  public void injectMembers(PassValidatorHandler instance) {
    // Every call asks each provider again, so a handler injected twice can receive different
    // objects unless the providers return shared ones.
    injectPassValidatorPresenter(instance, passValidatorPresenterProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectSecurityHelper(instance, securityHelperProvider.get());
  }
}
