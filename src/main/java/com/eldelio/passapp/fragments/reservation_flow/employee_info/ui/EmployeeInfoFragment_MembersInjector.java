/*
 * Sets the employee info fragment's viewModelFactory: create or the constructor stores a provider,
 * injectMembers asks it for a factory, and the static helper writes that factory into the field.
 */
package com.eldelio.passapp.fragments.reservation_flow.employee_info.ui;

import com.eldelio.passapp.activity.base.reservation_flow.utils.ReservationRestViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmployeeInfoFragment_MembersInjector implements MembersInjector<EmployeeInfoFragment> {
  private final Provider<ReservationRestViewModelFactory> viewModelFactoryProvider;

  public EmployeeInfoFragment_MembersInjector(
      Provider<ReservationRestViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EmployeeInfoFragment> create(
      Provider<ReservationRestViewModelFactory> viewModelFactoryProvider) {
    return new EmployeeInfoFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EmployeeInfoFragment instance) {
    // The provider is queried once per injectMembers call, so injecting the same fragment twice
    // replaces the field with the newer result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EmployeeInfoFragment instance,
      ReservationRestViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
