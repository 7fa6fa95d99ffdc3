/*
 * Injects dependencies into a PassSettingsPresenter that was created elsewhere. It covers the four
 * BasePresenter collaborators plus the PassValidator field the subclass declares. injectMembers
 * resolves each provider on every call and applies the values in a fixed order: base setters
 * first, then the validator. The static injectPassValidator is also called by
 * PassSettingsPresenter_Factory, so both creation paths set that field the same way.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.PassValidator;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassSettingsPresenter_MembersInjector implements MembersInjector<PassSettingsPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<com.belvelor.util.connectivity.Connectivity> connectivityProvider;

  /**
   * Provider for the only dependency not shared with the other presenters.
   */
  private final Provider<PassValidator> passValidatorProvider;

  public PassSettingsPresenter_MembersInjector(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<com.belvelor.util.connectivity.Connectivity> connectivityProvider,
      Provider<PassValidator> passValidatorProvider) {
    this.securityHelperProvider = securityHelperProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.connectivityProvider = connectivityProvider;
    this.passValidatorProvider = passValidatorProvider;
  }

  /**
   * Static equivalent of the constructor, returning the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<PassSettingsPresenter> create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<com.belvelor.util.connectivity.Connectivity> connectivityProvider,
      Provider<PassValidator> passValidatorProvider) {
    return new PassSettingsPresenter_MembersInjector(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider, passValidatorProvider);
  }

  @Override
  public void injectMembers(PassSettingsPresenter instance) {
    // Values are resolved per call. Injecting the same presenter twice replaces its fields with
    // whatever the providers return the second time.
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    // Runs after the base setters, in the same order the factory uses.
    injectPassValidator(instance, passValidatorProvider.get());
  }

  /**
   * Static so the factory can set the validator without building an injector. The direct write
   * requires the presenter field to be at least package-visible, as it is.
   */
  public static void injectPassValidator(PassSettingsPresenter instance,
      PassValidator passValidator) {
    instance.passValidator = passValidator;
  }
}
