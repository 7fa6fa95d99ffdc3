/*
 * Dagger factory for PassValidator, which has no dependencies. create always returns the one
 * shared factory, while each get builds a new PassValidator.
 */
package com.eldelio.passapp.utils;

import dagger.internal.Factory;

public final class PassValidator_Factory implements Factory<PassValidator> {
  private static final PassValidator_Factory INSTANCE = new PassValidator_Factory();

  public static PassValidator_Factory create() {
    return INSTANCE;
  }

  public static PassValidator newInstance() {
    return new PassValidator();
  }

  @Override
  public PassValidator get() {
    return newInstance();
  }
}
