/*
 * Creates invoice view models that need no dependencies, so one shared factory instance serves
 * every caller.
 */
package com.eldelio.passapp.fragments.bills_flow.invoice;

import dagger.internal.Factory;

public final class PyMentInvoiceViewModel_Factory implements Factory<PyMentInvoiceViewModel> {
  /**
   * The factory holds no state, so create always returns this single instance.
   */
  private static final PyMentInvoiceViewModel_Factory INSTANCE = new PyMentInvoiceViewModel_Factory();

  @Override
  public PyMentInvoiceViewModel get() {
    return newInstance();
  }

  public static PyMentInvoiceViewModel_Factory create() {
    return INSTANCE;
  }

  public static PyMentInvoiceViewModel newInstance() {
    return new PyMentInvoiceViewModel();
  }
}
