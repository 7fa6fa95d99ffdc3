/*
 * Supplies a Retrofit CallAdapter.Factory to Dagger from NetworkModule.callFactory, which needs no
 * dependencies. The module is called on every get, with no caching here.
 */
package com.belvelor.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class NetworkModule_CallFactoryFactory implements Factory<CallAdapter.Factory> {
  private final NetworkModule module;

  public NetworkModule_CallFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return callFactory(module);
  }

  public static NetworkModule_CallFactoryFactory create(NetworkModule module) {
    return new NetworkModule_CallFactoryFactory(module);
  }

  public static CallAdapter.Factory callFactory(NetworkModule instance) {
    // A null adapter factory from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.callFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
