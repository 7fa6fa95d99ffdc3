/*
 * Supplies the main-thread rx Scheduler by delegating to
 * ClientComponent.ClientModule.provideMainThreadScheduler. get() throws if that returns null, and
 * the static proxy skips the check.
 */
package com.polidea.rxandroidble;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class ClientComponent_ClientModule_ProvideMainThreadSchedulerFactory
    implements Factory<Scheduler> {
  /**
   * The factory has no state, so this one instance serves every create() call.
   */
  private static final ClientComponent_ClientModule_ProvideMainThreadSchedulerFactory INSTANCE =
      new ClientComponent_ClientModule_ProvideMainThreadSchedulerFactory();

  @Override
  public Scheduler get() {
    return Preconditions.checkNotNull(
        ClientComponent.ClientModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create() {
    return INSTANCE;
  }

  public static Scheduler proxyProvideMainThreadScheduler() {
    return ClientComponent.ClientModule.provideMainThreadScheduler();
  }
}
