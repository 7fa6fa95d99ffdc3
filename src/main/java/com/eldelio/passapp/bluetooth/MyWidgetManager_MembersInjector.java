/*
 * Gives a MyWidgetManager its DBCacheManager. On each call, injectMembers takes one instance from
 * the provider and hands it to injectCacheManager, which writes the package-visible cacheManager
 * field directly.
 */
package com.eldelio.passapp.bluetooth;

import com.eldelio.passapp.data.cache.DBCacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWidgetManager_MembersInjector implements MembersInjector<MyWidgetManager> {
  private final Provider<DBCacheManager> cacheManagerProvider;

  public MyWidgetManager_MembersInjector(Provider<DBCacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<MyWidgetManager> create(
      Provider<DBCacheManager> cacheManagerProvider) {
    return new MyWidgetManager_MembersInjector(cacheManagerProvider);
  }

  @Override
  public void injectMembers(MyWidgetManager instance) {
    // A fresh get() runs for each injected instance; whether it returns a shared cache depends on
    // how the provider is bound.
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(MyWidgetManager instance, DBCacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
