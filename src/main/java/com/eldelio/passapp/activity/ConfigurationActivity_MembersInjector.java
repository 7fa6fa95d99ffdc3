/*
 * Fills a ConfigurationActivity's injected fields from three providers: the shared preferences
 * helper and the cache manager go through the base activity's injector helpers, and the presenter
 * is assigned directly. create builds the injector from those providers, and each injectMembers
 * run calls get on every provider, in the order shared preferences, cache, presenter.
 */
package com.eldelio.passapp.activity;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.ConfigurationPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigurationActivity_MembersInjector implements MembersInjector<ConfigurationActivity> {
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<ConfigurationPresenter> presenterProvider;

  public ConfigurationActivity_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<ConfigurationPresenter> presenterProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfigurationActivity> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<ConfigurationPresenter> presenterProvider) {
    return new ConfigurationActivity_MembersInjector(sharedPrefManagerProvider, cacheManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ConfigurationActivity instance) {
    // Nothing here checks the provided values, so whatever each provider's get returns is stored
    // as it is.
    BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static, so the presenter can be set on an existing activity without an injector
   * instance; it writes the field directly, which requires presenter to be non-private.
   */
  public static void injectPresenter(ConfigurationActivity instance,
      ConfigurationPresenter presenter) {
    instance.presenter = presenter;
  }
}
