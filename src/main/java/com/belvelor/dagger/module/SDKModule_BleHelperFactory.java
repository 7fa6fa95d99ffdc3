/*
 * Supplies a BleHelper by calling SDKModule.bleHelper with a Context and a BlePassCallback taken
 * from their providers each time get runs. The static bleHelper method makes the same call for
 * callers that already hold the arguments. Both paths reject a null result.
 */
package com.belvelor.dagger.module;

import android.content.Context;

import com.privilor.sdk.ble.listener.BlePassCallback;
import com.privilor.sdk.ble.util.BleHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_BleHelperFactory implements Factory<BleHelper> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BlePassCallback> blePassCallbackProvider;

  public SDKModule_BleHelperFactory(
      SDKModule module,
      Provider<Context> contextProvider,
      Provider<BlePassCallback> blePassCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.blePassCallbackProvider = blePassCallbackProvider;
  }

  @Override
  public BleHelper get() {
    // The factory keeps no instance of its own, so whether each call sees a new BleHelper depends
    // on the module and on the providers passed in.
    return bleHelper(module, contextProvider.get(), blePassCallbackProvider.get());
  }

  public static BleHelper bleHelper(SDKModule instance, Context context, BlePassCallback callback) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message, so a null never reaches the caller.
    return Preconditions.checkNotNull(instance.bleHelper(context, callback), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SDKModule_BleHelperFactory create(SDKModule module, Provider<Context> contextProvider,
      Provider<BlePassCallback> blePassCallbackProvider) {
    return new SDKModule_BleHelperFactory(module, contextProvider, blePassCallbackProvider);
  }
}
