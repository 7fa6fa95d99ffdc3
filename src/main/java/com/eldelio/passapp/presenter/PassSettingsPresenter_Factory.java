/*
 * Creates wired PassSettingsPresenter instances for Dagger. get() builds a presenter with the
 * no-argument constructor and sets the four base collaborators through
 * BasePresenter_MembersInjector. It then sets the pass validator through the presenter's own
 * injector, so every dependency arrives after construction. The five providers are held for the
 * factory's lifetime and queried on every get(). Each call therefore yields a new presenter, and
 * whether dependencies are shared depends on the providers.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.PassValidator;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassSettingsPresenter_Factory implements Factory<PassSettingsPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<PassValidator> passValidatorProvider;

  public PassSettingsPresenter_Factory(Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider, Provider<Connectivity> connectivityProvider,
      Provider<PassValidator> passValidatorProvider) {
    this.securityHelperProvider = securityHelperProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.connectivityProvider = connectivityProvider;
    this.passValidatorProvider = passValidatorProvider;
  }

  @Override
  public PassSettingsPresenter get() {
    // The constructor does no work and receives nothing, so every dependency is null until the
    // setters below run.
    PassSettingsPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    // Goes through the presenter's own injector because passValidator is not a BasePresenter
    // field.
    PassSettingsPresenter_MembersInjector.injectPassValidator(instance, passValidatorProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static PassSettingsPresenter_Factory create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider, Provider<Connectivity> connectivityProvider,
      Provider<PassValidator> passValidatorProvider) {
    return new PassSettingsPresenter_Factory(securityHelperProvider, sharedPrefManagerProvider,
        cacheManagerProvider, connectivityProvider, passValidatorProvider);
  }

  /**
   * Returns a presenter with every injected field still null; it is unusable until members are
   * injected.
   */
  public static PassSettingsPresenter newInstance() {
    return new PassSettingsPresenter();
  }
}
