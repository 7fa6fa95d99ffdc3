/*
 * Supplies an RxJava CompositeDisposable to Dagger from NetworkModule.compositeDisposable. This
 * factory does not cache, so each get returns whatever that module call returns; whether it is a
 * fresh container depends on the module.
 */
package com.belvelor.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class NetworkModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final NetworkModule module;

  public NetworkModule_CompositeDisposableFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return compositeDisposable(module);
  }

  public static NetworkModule_CompositeDisposableFactory create(NetworkModule module) {
    return new NetworkModule_CompositeDisposableFactory(module);
  }

  public static CompositeDisposable compositeDisposable(NetworkModule instance) {
    // A null container throws NullPointerException instead of being injected.
    return Preconditions.checkNotNull(instance.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
