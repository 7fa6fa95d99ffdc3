/*
 * Dagger factory for DBCacheManager: get asks the provider for a CacheDatabase on every call and
 * builds a fresh DBCacheManager with it, while newInstance builds one from a database the caller
 * already holds.
 */
package com.eldelio.passapp.data.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBCacheManager_Factory implements Factory<DBCacheManager> {
  private final Provider<CacheDatabase> cacheDatabaseProvider;

  public DBCacheManager_Factory(Provider<CacheDatabase> cacheDatabaseProvider) {
    this.cacheDatabaseProvider = cacheDatabaseProvider;
  }

  @Override
  public DBCacheManager get() {
    return newInstance(cacheDatabaseProvider.get());
  }

  public static DBCacheManager_Factory create(Provider<CacheDatabase> cacheDatabaseProvider) {
    return new DBCacheManager_Factory(cacheDatabaseProvider);
  }

  public static DBCacheManager newInstance(CacheDatabase cacheDatabase) {
    return new DBCacheManager(cacheDatabase);
  }
}
