/*
 * Builds the navigation action from the invoice screen to the invoice details screen, carrying one
 * integer, invoiceDetailsID. The static factory creates the action and the setter can replace the
 * ID. The navigation library reads getActionId and getArguments to move to the destination and
 * pass the Bundle. Equality and hashing use both the ID and the action ID.
 */
package com.eldelio.passapp.fragments.bills_flow.invoice;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.eldelio.passapp.R;

import java.util.HashMap;

public class PayInvoiceFragmentDirections {
  private PayInvoiceFragmentDirections() {
  }

  @NonNull
  public static ActionInvoiceFragmentToInvoiceDetailsFragment actionInvoiceFragmentToInvoiceDetailsFragment(
      int invoiceDetailsID) {
    // This is the only public way to create the action, so every instance starts with
    // invoiceDetailsID set.
    return new ActionInvoiceFragmentToInvoiceDetailsFragment(invoiceDetailsID);
  }

  public static class ActionInvoiceFragmentToInvoiceDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionInvoiceFragmentToInvoiceDetailsFragment(int invoiceDetailsID) {
      this.arguments.put("invoiceDetailsID", invoiceDetailsID);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionInvoiceFragmentToInvoiceDetailsFragment setInvoiceDetailsID(int invoiceDetailsID) {
      this.arguments.put("invoiceDetailsID", invoiceDetailsID);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public int getInvoiceDetailsID() {
      return (int) arguments.get("invoiceDetailsID");
    }

    @Override
    public int getActionId() {
      // Resource ID of the navigation graph action; it is the same for every instance.
      return R.id.action_invoiceFragment_to_invoiceDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is set in the constructor, so the Bundle always holds invoiceDetailsID as an int.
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
      ActionInvoiceFragmentToInvoiceDetailsFragment that = (ActionInvoiceFragmentToInvoiceDetailsFragment) object;
      if (arguments.containsKey("invoiceDetailsID") != that.arguments.containsKey("invoiceDetailsID")) {
        return false;
      }
      if (getInvoiceDetailsID() != that.getInvoiceDetailsID()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With invoiceDetailsID 7 the first step gives 31 * 1 + 7 = 38, and the second gives 31 * 38
      // + actionId = 1178 + actionId.
      result = 31 * result + getInvoiceDetailsID();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionInvoiceFragmentToInvoiceDetailsFragment(actionId=" + getActionId() + "){"
          + "invoiceDetailsID=" + getInvoiceDetailsID()
          + "}";
    }
  }
}
