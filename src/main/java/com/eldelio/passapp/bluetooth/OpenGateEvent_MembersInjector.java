/*
 * Gives an OpenGateEvent its DBCacheManager. On each call, injectMembers takes one instance from
 * the provider and assigns it through injectCacheManager to the package-visible cacheManager
 * field, which the OpenGateEvent constructor reads after its component injection.
 */
package com.eldelio.passapp.bluetooth;

import com.eldelio.passapp.data.cache.DBCacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenGateEvent_MembersInjector implements MembersInjector<OpenGateEvent> {
  private final Provider<DBCacheManager> cacheManagerProvider;

  public OpenGateEvent_MembersInjector(Provider<DBCacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<OpenGateEvent> create(
      Provider<DBCacheManager> cacheManagerProvider) {
    return new OpenGateEvent_MembersInjector(cacheManagerProvider);
  }

  @Override
  public void injectMembers(OpenGateEvent instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(OpenGateEvent instance, DBCacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
