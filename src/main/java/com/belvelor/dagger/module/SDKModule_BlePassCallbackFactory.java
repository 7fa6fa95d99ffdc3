/*
 * Yields the BlePassCallback built by SDKModule.blePassCallback. That method needs no other
 * dependency, so get only forwards the stored module to the static helper.
 */
package com.belvelor.dagger.module;

import com.privilor.sdk.ble.listener.BlePassCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_BlePassCallbackFactory implements Factory<BlePassCallback> {
  private final SDKModule module;

  public SDKModule_BlePassCallbackFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public BlePassCallback get() {
    return blePassCallback(module);
  }

  public static BlePassCallback blePassCallback(SDKModule instance) {
    // A null from the module raises a NullPointerException with this message instead of being
    // passed on.
    return Preconditions.checkNotNull(instance.blePassCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SDKModule_BlePassCallbackFactory create(SDKModule module) {
    return new SDKModule_BlePassCallbackFactory(module);
  }
}
