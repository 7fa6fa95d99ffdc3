/*
 * Supplies the Retrofit Converter.Factory to Dagger. get first resolves a Gson instance through
 * gsonProvider, then passes it to NetworkModule.converterFactory. A null converter factory from
 * the module throws NullPointerException.
 */
package com.belvelor.dagger.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class NetworkModule_ConverterFactoryFactory implements Factory<Converter.Factory> {
  private final NetworkModule module;
  private final Provider<Gson> gsonProvider;

  public NetworkModule_ConverterFactoryFactory(NetworkModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    // Gson is obtained on each call, so the converter uses whatever instance the Gson binding
    // yields at that moment.
    return converterFactory(module, gsonProvider.get());
  }

  public static NetworkModule_ConverterFactoryFactory create(NetworkModule module,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ConverterFactoryFactory(module, gsonProvider);
  }

  public static Converter.Factory converterFactory(NetworkModule instance, Gson gson) {
    return Preconditions.checkNotNull(instance.converterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
