/*
 * Builds ReservationRestViewModelFactory instances for Dagger. get() takes a
 * ReservationRestService from its provider and passes it to the constructor, so each call makes a
 * new factory object. newInstance does the same with a service the caller already has.
 */
package com.eldelio.passapp.activity.base.reservation_flow.utils;

import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.ReservationRestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationRestViewModelFactory_Factory implements Factory<ReservationRestViewModelFactory> {
  private final Provider<ReservationRestService> serviceProvider;

  public ReservationRestViewModelFactory_Factory(Provider<ReservationRestService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ReservationRestViewModelFactory get() {
    // A new object is created on every call; any sharing has to come from a scope around this
    // factory.
    return new ReservationRestViewModelFactory(serviceProvider.get());
  }

  public static ReservationRestViewModelFactory_Factory create(Provider<ReservationRestService> serviceProvider) {
    return new ReservationRestViewModelFactory_Factory(serviceProvider);
  }

  /** Proxies {@link ReservationRestViewModelFactory#ReservationRestViewModelFactory(ReservationRestService)} */
  public static ReservationRestViewModelFactory newInstance(ReservationRestService service) {
    return new ReservationRestViewModelFactory(service);
  }
}
