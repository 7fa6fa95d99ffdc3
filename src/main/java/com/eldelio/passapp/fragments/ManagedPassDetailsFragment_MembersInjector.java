/*
 * Sets the fragment's cacheManager field from a DBCacheManager provider. create and the
 * constructor only keep the provider. Each injectMembers call asks the provider for a value and
 * passes it to injectCacheManager, which can also be called on its own with a ready instance.
 */
package com.eldelio.passapp.fragments;

import com.eldelio.passapp.data.cache.DBCacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagedPassDetailsFragment_MembersInjector implements MembersInjector<ManagedPassDetailsFragment> {
  private final Provider<DBCacheManager> cacheManagerProvider;

  public ManagedPassDetailsFragment_MembersInjector(Provider<DBCacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<ManagedPassDetailsFragment> create(
      Provider<DBCacheManager> cacheManagerProvider) {
    return new ManagedPassDetailsFragment_MembersInjector(cacheManagerProvider);
  }

  @Override
  public void injectMembers(ManagedPassDetailsFragment instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(ManagedPassDetailsFragment instance,
      DBCacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
