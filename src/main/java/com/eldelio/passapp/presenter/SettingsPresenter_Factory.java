/*
 * Creates ready-to-use SettingsPresenter objects for Dagger. The constructor only stores four
 * providers. Each get() call builds a presenter with its no-argument constructor, then sets its
 * four BasePresenter dependencies through BasePresenter_MembersInjector. Every provider is asked
 * again on each get(), so whether two presenters share a SecurityHelper, preferences object, cache
 * manager or Connectivity depends on how those providers are scoped.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  public SettingsPresenter_Factory(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    this.securityHelperProvider = securityHelperProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public SettingsPresenter get() {
    SettingsPresenter instance = new SettingsPresenter();
    // These values are set only after the constructor has returned, so the SettingsPresenter
    // constructor can never see them. The order is always security helper, preferences, cache,
    // then connectivity.
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor. It resolves none of the providers; that waits until
   * get() runs.
   */
  public static SettingsPresenter_Factory create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider) {
    return new SettingsPresenter_Factory(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
  }

  /**
   * Returns a presenter with none of the four BasePresenter dependencies set, so they must be
   * injected before the presenter uses them.
   */
  public static SettingsPresenter newInstance() {
    return new SettingsPresenter();
  }
}
