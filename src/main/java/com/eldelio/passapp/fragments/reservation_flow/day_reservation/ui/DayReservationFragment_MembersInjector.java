/*
 * Injects a ReservationRestViewModelFactory into the day reservation fragment: create wraps a
 * provider, injectMembers pulls one factory from it, and the static setter assigns that factory to
 * the fragment field directly.
 */
package com.eldelio.passapp.fragments.reservation_flow.day_reservation.ui;

import com.eldelio.passapp.activity.base.reservation_flow.utils.ReservationRestViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayReservationFragment_MembersInjector implements MembersInjector<DayReservationFragment> {
  private final Provider<ReservationRestViewModelFactory> viewModelFactoryProvider;

  public DayReservationFragment_MembersInjector(
      Provider<ReservationRestViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DayReservationFragment> create(
      Provider<ReservationRestViewModelFactory> viewModelFactoryProvider) {
    return new DayReservationFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DayReservationFragment instance) {
    // Calls get on every injection, so each fragment receives whatever the provider returns at
    // that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DayReservationFragment instance,
      ReservationRestViewModelFactory viewModelFactory) {
    // Direct field write, which compiles only while the fragment's field is not private.
    instance.viewModelFactory = viewModelFactory;
  }
}
