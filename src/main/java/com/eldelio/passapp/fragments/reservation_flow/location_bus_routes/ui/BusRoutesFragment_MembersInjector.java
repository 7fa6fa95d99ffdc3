/*
 * Fills the bus routes fragment's viewModelFactory from a held provider; injectMembers is the
 * entry point, and the static injectViewModelFactory can also be called alone with a ready
 * factory.
 */
package com.eldelio.passapp.fragments.reservation_flow.location_bus_routes.ui;

import com.eldelio.passapp.activity.base.reservation_flow.utils.ReservationRestViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusRoutesFragment_MembersInjector implements MembersInjector<BusRoutesFragment> {
  private final Provider<ReservationRestViewModelFactory> viewModelFactoryProvider;

  public BusRoutesFragment_MembersInjector(
      Provider<ReservationRestViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BusRoutesFragment> create(
      Provider<ReservationRestViewModelFactory> viewModelFactoryProvider) {
    return new BusRoutesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BusRoutesFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BusRoutesFragment instance,
      ReservationRestViewModelFactory viewModelFactory) {
    // Plain assignment with no null check, so a null from the provider leaves the field null; the
    // field must stay non-private for this package-level write.
    instance.viewModelFactory = viewModelFactory;
  }
}
