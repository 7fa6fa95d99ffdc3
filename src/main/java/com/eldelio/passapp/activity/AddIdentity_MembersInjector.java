/*
 * Injects an AddIdentity with the two dependencies its base activity declares: the
 * shared-preferences helper and the database cache manager. Each comes from its own Provider when
 * injectMembers runs, and AddIdentity adds no injected fields of its own.
 */
package com.eldelio.passapp.activity;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddIdentity_MembersInjector implements MembersInjector<AddIdentity> {
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  public AddIdentity_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<AddIdentity> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider) {
    return new AddIdentity_MembersInjector(sharedPrefManagerProvider, cacheManagerProvider);
  }

  /**
   * Each call reads both Providers again and overwrites both base-activity fields.
   */
  @Override
  public void injectMembers(AddIdentity instance) {
    BaseActivity_MembersInjector.injectSharedPrefManager(
        instance, sharedPrefManagerProvider.get());
    BaseActivity_MembersInjector.injectCacheManager(
        instance, cacheManagerProvider.get());
  }
}
