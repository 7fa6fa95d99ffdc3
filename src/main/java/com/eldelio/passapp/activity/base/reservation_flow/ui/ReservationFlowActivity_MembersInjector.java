/*
 * Sets the viewModelFactory field of a ReservationFlowActivity from a provider. injectMembers
 * fetches one ReservationRestViewModelFactory per call and stores it through the static
 * injectViewModelFactory, which a component can also call directly with a ready value.
 */
package com.eldelio.passapp.activity.base.reservation_flow.ui;

import com.eldelio.passapp.activity.base.reservation_flow.utils.ReservationRestViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationFlowActivity_MembersInjector implements MembersInjector<ReservationFlowActivity> {
  private final Provider<ReservationRestViewModelFactory> viewModelFactoryProvider;

  public ReservationFlowActivity_MembersInjector(Provider<ReservationRestViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReservationFlowActivity> create(Provider<ReservationRestViewModelFactory> viewModelFactoryProvider) {
    return new ReservationFlowActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReservationFlowActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ReservationFlowActivity instance, ReservationRestViewModelFactory viewModelFactory) {
    // The field is written directly, so viewModelFactory must not be private in
    // ReservationFlowActivity.
    instance.viewModelFactory = viewModelFactory;
  }
}
