/*
 * Supplies a CacheDatabase to Dagger. Each get pulls the pass phrase bytes and a Context from
 * their providers and hands both to DatabaseModule.cacheDatabase. The factory keeps no result, so
 * every get calls the module again, and any reuse of the database depends on scoping outside this
 * class.
 */
package com.belvelor.dagger.module;

import android.content.Context;

import com.eldelio.passapp.data.cache.CacheDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_CacheDatabaseFactory implements Factory<CacheDatabase> {
  private final DatabaseModule module;
  private final Provider<byte[]> passPhraseProvider;
  private final Provider<Context> contextProvider;

  public DatabaseModule_CacheDatabaseFactory(DatabaseModule module,
      Provider<byte[]> passPhraseProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.passPhraseProvider = passPhraseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheDatabase get() {
    // Java evaluates arguments left to right, so the pass phrase provider is asked before the
    // context provider.
    return cacheDatabase(module, passPhraseProvider.get(), contextProvider.get());
  }

  public static DatabaseModule_CacheDatabaseFactory create(DatabaseModule module,
      Provider<byte[]> passPhraseProvider, Provider<Context> contextProvider) {
    return new DatabaseModule_CacheDatabaseFactory(module, passPhraseProvider, contextProvider);
  }

  public static CacheDatabase cacheDatabase(DatabaseModule instance, byte[] passPhrase,
      Context context) {
    // A null database from the module throws NullPointerException instead of reaching injection
    // sites.
    return Preconditions.checkNotNull(instance.cacheDatabase(passPhrase, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
