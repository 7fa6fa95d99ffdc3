/*
 * Holds the one integer argument, invoiceDetailsID, that the invoice details screen receives
 * through Android Navigation, and converts it between a Bundle and a typed getter. fromBundle
 * reads the value from a Bundle and rejects one that lacks it. toBundle writes it back under the
 * same key, and Builder makes new or modified copies. Values live in a raw HashMap keyed by the
 * argument name, so each getter unboxes with a cast.
 */
package com.eldelio.passapp.fragments.bills_flow.invoice_details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class InvoiceDetailsFragmentArgs implements NavArgs {
  /**
   * Maps argument name to boxed value; the only key ever stored is invoiceDetailsID.
   */
  private final HashMap arguments = new HashMap();

  private InvoiceDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private InvoiceDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InvoiceDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InvoiceDetailsFragmentArgs __result = new InvoiceDetailsFragmentArgs();
    // Gives the Bundle this class's loader for unparcelling its values.
    bundle.setClassLoader(InvoiceDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("invoiceDetailsID")) {
      int invoiceDetailsID;
      invoiceDetailsID = bundle.getInt("invoiceDetailsID");
      __result.arguments.put("invoiceDetailsID", invoiceDetailsID);
    } else {
      // There is no default, so a Bundle without the key fails here rather than yielding an args
      // object with no id.
      throw new IllegalArgumentException("Required argument \"invoiceDetailsID\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getInvoiceDetailsID() {
    // The cast unboxes the stored Integer; fromBundle and both Builder constructors always put the
    // key, so it is present.
    return (int) arguments.get("invoiceDetailsID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("invoiceDetailsID")) {
      int invoiceDetailsID = (int) arguments.get("invoiceDetailsID");
      __result.putInt("invoiceDetailsID", invoiceDetailsID);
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
    InvoiceDetailsFragmentArgs that = (InvoiceDetailsFragmentArgs) object;
    // Equal only when both hold or both lack the key and the ids match.
    if (arguments.containsKey("invoiceDetailsID") != that.arguments.containsKey("invoiceDetailsID")) {
      return false;
    }
    if (getInvoiceDetailsID() != that.getInvoiceDetailsID()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: id 5 gives 31 * 1 + 5 = 36.
    result = 31 * result + getInvoiceDetailsID();
    return result;
  }

  @Override
  public String toString() {
    return "InvoiceDetailsFragmentArgs{"
        + "invoiceDetailsID=" + getInvoiceDetailsID()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(InvoiceDetailsFragmentArgs original) {
      // Copies the original's map, so setters on this Builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(int invoiceDetailsID) {
      this.arguments.put("invoiceDetailsID", invoiceDetailsID);
    }

    @NonNull
    public InvoiceDetailsFragmentArgs build() {
      // The private constructor copies the map again, so later setter calls on the Builder do not
      // change the built object.
      InvoiceDetailsFragmentArgs result = new InvoiceDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setInvoiceDetailsID(int invoiceDetailsID) {
      this.arguments.put("invoiceDetailsID", invoiceDetailsID);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getInvoiceDetailsID() {
      return (int) arguments.get("invoiceDetailsID");
    }
  }
}
