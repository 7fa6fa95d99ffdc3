/*
 * Supplies the gatt-callback ExecutorService to Dagger by delegating to
 * ClientComponent.ClientModule.provideGattCallbackExecutorService. get() throws with the @Provides
 * message if that returns null, while the static proxy returns its result unchecked.
 */
package com.polidea.rxandroidble;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class ClientComponent_ClientModule_ProvideGattCallbackExecutorServiceFactory
    implements Factory<ExecutorService> {
  /**
   * The factory holds no fields, so one shared instance is enough and create() always returns it.
   */
  private static final ClientComponent_ClientModule_ProvideGattCallbackExecutorServiceFactory
      INSTANCE = new ClientComponent_ClientModule_ProvideGattCallbackExecutorServiceFactory();

  @Override
  public ExecutorService get() {
    return Preconditions.checkNotNull(
        ClientComponent.ClientModule.provideGattCallbackExecutorService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExecutorService> create() {
    return INSTANCE;
  }

  public static ExecutorService proxyProvideGattCallbackExecutorService() {
    return ClientComponent.ClientModule.provideGattCallbackExecutorService();
  }
}
