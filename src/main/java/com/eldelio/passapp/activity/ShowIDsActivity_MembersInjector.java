/*
 * Fills the two injectable fields that ShowIDsActivity inherits from BaseActivity, the
 * shared-preferences helper and the cache manager. The activity declares no injected field of its
 * own, so injectMembers has no further step.
 */
package com.eldelio.passapp.activity;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowIDsActivity_MembersInjector implements MembersInjector<ShowIDsActivity> {
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  public ShowIDsActivity_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor. The providers are stored and asked for values
   * only in injectMembers.
   */
  public static MembersInjector<ShowIDsActivity> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider) {
    return new ShowIDsActivity_MembersInjector(sharedPrefManagerProvider, cacheManagerProvider);
  }

  @Override
  public void injectMembers(ShowIDsActivity instance) {
    // Each call takes one value from each provider, so whether instances are shared depends on the
    // providers passed in.
    BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
  }
}
