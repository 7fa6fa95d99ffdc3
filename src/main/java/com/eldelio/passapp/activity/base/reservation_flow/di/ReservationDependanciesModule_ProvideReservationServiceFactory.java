/*
 * Dagger factory that supplies the ReservationRestService built by ReservationDependanciesModule.
 * Each get() pulls a Retrofit from its provider and passes it to the module's
 * provideReservationService. The static helper turns a null result into a NullPointerException
 * with the message shown, because the module method is not marked nullable.
 */
package com.eldelio.passapp.activity.base.reservation_flow.di;

import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.ReservationRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReservationDependanciesModule_ProvideReservationServiceFactory implements Factory<ReservationRestService> {
  private final ReservationDependanciesModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ReservationDependanciesModule_ProvideReservationServiceFactory(ReservationDependanciesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ReservationDependanciesModule_ProvideReservationServiceFactory create(ReservationDependanciesModule module, Provider<Retrofit> retrofitProvider) {
    return new ReservationDependanciesModule_ProvideReservationServiceFactory(module, retrofitProvider);
  }

  public static ReservationRestService provideReservationService(ReservationDependanciesModule instance, Retrofit retrofit) {
    // checkNotNull returns the value unchanged when it is not null.
    return Preconditions.checkNotNull(instance.provideReservationService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReservationRestService get() {
    return provideReservationService(module, retrofitProvider.get());
  }
}
