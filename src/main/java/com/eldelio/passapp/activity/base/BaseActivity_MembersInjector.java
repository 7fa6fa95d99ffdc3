/*
 * Fills the two @Inject fields of a BaseActivity from Dagger providers. injectMembers asks each
 * provider for a value in turn, preferences first and then the cache manager, and writes them
 * straight into the protected fields. The static inject methods let a component set a single field
 * on its own.
 */
package com.eldelio.passapp.activity.base;

import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  public BaseActivity_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider) {
    return new BaseActivity_MembersInjector(sharedPrefManagerProvider, cacheManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each get() may return a fresh or a shared instance, depending on how the provider is bound.
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectSharedPrefManager(
      BaseActivity instance, SharedPreferencesUtil sharedPrefUtil) {
    instance.sharedPrefUtil = sharedPrefUtil;
  }

  public static void injectCacheManager(
      BaseActivity instance, DBCacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
