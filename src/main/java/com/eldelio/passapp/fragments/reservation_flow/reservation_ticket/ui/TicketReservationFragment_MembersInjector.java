/*
 * Injects a ReservationRestViewModelFactory into the ticket reservation fragment by pairing a
 * stored provider with a static field setter.
 */
package com.eldelio.passapp.fragments.reservation_flow.reservation_ticket.ui;

import com.eldelio.passapp.activity.base.reservation_flow.utils.ReservationRestViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketReservationFragment_MembersInjector implements MembersInjector<TicketReservationFragment> {
  private final Provider<ReservationRestViewModelFactory> viewModelFactoryProvider;

  public TicketReservationFragment_MembersInjector(
      Provider<ReservationRestViewModelFactory> viewModelFactoryProvider) {
    // The provider is kept unresolved here; nothing is fetched until injectMembers runs, so
    // building the injector does not call get.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TicketReservationFragment> create(
      Provider<ReservationRestViewModelFactory> viewModelFactoryProvider) {
    return new TicketReservationFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TicketReservationFragment instance) {
    // Each call fetches from the provider again and overwrites any earlier value in the fragment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TicketReservationFragment instance,
      ReservationRestViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
