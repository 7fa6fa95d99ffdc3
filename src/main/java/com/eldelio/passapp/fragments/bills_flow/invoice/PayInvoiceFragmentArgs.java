/*
 * Carries the single required integer argument, invoiceID, for the invoice payment screen,
 * converting between a Bundle and a typed object. fromBundle reads the value from a Bundle, the
 * Builder creates or copies it in code, and toBundle writes it back under the same key. Every
 * instance made through these paths holds invoiceID, because fromBundle throws when the key is
 * absent and both Builder constructors set it.
 */
package com.eldelio.passapp.fragments.bills_flow.invoice;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PayInvoiceFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; values are boxed Integers, so each getter unboxes them with a
   * cast.
   */
  private final HashMap arguments = new HashMap();

  private PayInvoiceFragmentArgs() {
  }

  private PayInvoiceFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PayInvoiceFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PayInvoiceFragmentArgs __result = new PayInvoiceFragmentArgs();
    // The class loader is set before any read so the Bundle can unmarshal its contents with this
    // app's classes.
    bundle.setClassLoader(PayInvoiceFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("invoiceID")) {
      int invoiceID;
      invoiceID = bundle.getInt("invoiceID");
      __result.arguments.put("invoiceID", invoiceID);
    } else {
      // No default exists for invoiceID, so a Bundle without the key is rejected instead of
      // yielding a half-filled object.
      throw new IllegalArgumentException("Required argument \"invoiceID\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getInvoiceID() {
    return (int) arguments.get("invoiceID");
  }

  @SuppressWarnings({"unchecked", "unused"})
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("invoiceID")) {
      int invoiceID = (int) arguments.get("invoiceID");
      __result.putInt("invoiceID", invoiceID);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PayInvoiceFragmentArgs that = (PayInvoiceFragmentArgs) object;
    if (arguments.containsKey("invoiceID") != that.arguments.containsKey("invoiceID")) {
      return false;
    }
    if (getInvoiceID() != that.getInvoiceID()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With invoiceID 5 this gives 31 * 1 + 5 = 36, so equal objects hash equally, since equals
    // compares only this value.
    result = 31 * result + getInvoiceID();
    return result;
  }

  @Override
  public String toString() {
    return "PayInvoiceFragmentArgs{"
        + "invoiceID=" + getInvoiceID()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(PayInvoiceFragmentArgs original) {
      // Copies the original's map, so later setters change only the builder and leave the original
      // as it was.
      this.arguments.putAll(original.arguments);
    }

    public Builder(int invoiceID) {
      this.arguments.put("invoiceID", invoiceID);
    }

    @NonNull
    public PayInvoiceFragmentArgs build() {
      PayInvoiceFragmentArgs result = new PayInvoiceFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setInvoiceID(int invoiceID) {
      this.arguments.put("invoiceID", invoiceID);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getInvoiceID() {
      return (int) arguments.get("invoiceID");
    }
  }
}
