/*
 * Sets the two fields NotificationsActivity inherits from BaseActivity, the shared preferences
 * helper and the cache manager. It declares no fields of its own to inject, so injectMembers only
 * delegates to the base injector. Each call asks both providers for one instance.
 */
package com.eldelio.passapp.activity;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsActivity_MembersInjector implements MembersInjector<NotificationsActivity> {
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  /**
   * Keeps the providers, so no instance is created until injectMembers runs.
   */
  public NotificationsActivity_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<NotificationsActivity> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider) {
    return new NotificationsActivity_MembersInjector(sharedPrefManagerProvider, cacheManagerProvider);
  }

  @Override
  public void injectMembers(NotificationsActivity instance) {
    // Order matches the BaseActivity fields: shared preferences first, then the cache manager.
    BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
  }
}
