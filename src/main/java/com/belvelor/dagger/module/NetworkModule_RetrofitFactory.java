/*
 * Supplies a Retrofit instance to Dagger. get resolves an OkHttpClient, a CallAdapter.Factory and
 * a Converter.Factory from its three providers, then passes them to NetworkModule.retrofit. Each
 * provider is queried on every get, so an exception raised while building the client or either
 * factory comes out of this call. A null Retrofit from the module throws NullPointerException.
 */
package com.belvelor.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<CallAdapter.Factory> callFactoryProvider;
  private final Provider<Converter.Factory> converterFactoryProvider;

  public NetworkModule_RetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<CallAdapter.Factory> callFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.callFactoryProvider = callFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client is resolved before the call adapter
    // factory, and that before the converter factory.
    return retrofit(module, okHttpClientProvider.get(), callFactoryProvider.get(), converterFactoryProvider.get());
  }

  public static NetworkModule_RetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<CallAdapter.Factory> callFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new NetworkModule_RetrofitFactory(module, okHttpClientProvider, callFactoryProvider, converterFactoryProvider);
  }

  public static Retrofit retrofit(NetworkModule instance, OkHttpClient okHttpClient,
      CallAdapter.Factory callFactory, Converter.Factory converterFactory) {
    // The null check applies only to the built Retrofit; the three inputs are passed through as
    // the providers returned them.
    return Preconditions.checkNotNull(instance.retrofit(okHttpClient, callFactory, converterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
