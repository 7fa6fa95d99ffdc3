/*
 * Fills the two fields that TransactionsActivity inherits from BaseActivity, the
 * shared-preferences helper and the cache manager. TransactionsActivity reads cacheManager when it
 * builds its adapter, so injection must have run before the first response arrives.
 */
package com.eldelio.passapp.activity;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionsActivity_MembersInjector implements MembersInjector<TransactionsActivity> {
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  public TransactionsActivity_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor. The providers are stored unresolved.
   */
  public static MembersInjector<TransactionsActivity> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider) {
    return new TransactionsActivity_MembersInjector(sharedPrefManagerProvider, cacheManagerProvider);
  }

  @Override
  public void injectMembers(TransactionsActivity instance) {
    // Each call takes one value from each provider and writes it into the instance.
    BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
  }
}
