/*
 * Gives a CloneInviteFragment its DBCacheManager. The provider is kept from construction or
 * create, and injectMembers passes one get() result to the static setter, which assigns the
 * fragment's cacheManager field.
 */
package com.eldelio.passapp.fragments;

import com.eldelio.passapp.data.cache.DBCacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloneInviteFragment_MembersInjector implements MembersInjector<CloneInviteFragment> {
  private final Provider<DBCacheManager> cacheManagerProvider;

  public CloneInviteFragment_MembersInjector(Provider<DBCacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<CloneInviteFragment> create(
      Provider<DBCacheManager> cacheManagerProvider) {
    return new CloneInviteFragment_MembersInjector(cacheManagerProvider);
  }

  /**
   * Fills only the cache manager; no base fragment members are injected for this fragment here.
   */
  @Override
  public void injectMembers(CloneInviteFragment instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(CloneInviteFragment instance, DBCacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
