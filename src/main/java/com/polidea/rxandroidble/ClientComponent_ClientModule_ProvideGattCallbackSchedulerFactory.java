/*
 * Builds the gatt-callback rx Scheduler on each get() by taking an ExecutorService from the
 * injected provider and passing it to ClientComponent.ClientModule.provideGattCallbackScheduler. A
 * null scheduler makes get() throw with the @Provides message, while the static proxy takes an
 * executor directly and skips that check.
 */
package com.polidea.rxandroidble;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import rx.Scheduler;

public final class ClientComponent_ClientModule_ProvideGattCallbackSchedulerFactory
    implements Factory<Scheduler> {
  private final Provider<ExecutorService> executorServiceProvider;

  public ClientComponent_ClientModule_ProvideGattCallbackSchedulerFactory(
      Provider<ExecutorService> executorServiceProvider) {
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public Scheduler get() {
    // The provider is queried on every call, so whether the same executor comes back depends on
    // how that provider is scoped.
    return Preconditions.checkNotNull(
        ClientComponent.ClientModule.provideGattCallbackScheduler(executorServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(Provider<ExecutorService> executorServiceProvider) {
    return new ClientComponent_ClientModule_ProvideGattCallbackSchedulerFactory(
        executorServiceProvider);
  }

  public static Scheduler proxyProvideGattCallbackScheduler(ExecutorService executorService) {
    return ClientComponent.ClientModule.provideGattCallbackScheduler(executorService);
  }
}
