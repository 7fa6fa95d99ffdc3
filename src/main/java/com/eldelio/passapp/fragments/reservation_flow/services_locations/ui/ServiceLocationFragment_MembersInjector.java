/*
 * Hands a ReservationRestViewModelFactory to the service location fragment: injectMembers asks the
 * stored provider for a factory, and the static injectViewModelFactory assigns it to the
 * fragment's field.
 */
package com.eldelio.passapp.fragments.reservation_flow.services_locations.ui;

import com.eldelio.passapp.activity.base.reservation_flow.utils.ReservationRestViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceLocationFragment_MembersInjector implements MembersInjector<ServiceLocationFragment> {
  private final Provider<ReservationRestViewModelFactory> viewModelFactoryProvider;

  public ServiceLocationFragment_MembersInjector(
      Provider<ReservationRestViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ServiceLocationFragment> create(
      Provider<ReservationRestViewModelFactory> viewModelFactoryProvider) {
    // Static entry equivalent to calling the constructor; it adds no caching around the provider.
    return new ServiceLocationFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ServiceLocationFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ServiceLocationFragment instance,
      ReservationRestViewModelFactory viewModelFactory) {
    // Overwrites any earlier value; the field must not be private for this same-package write to
    // compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
