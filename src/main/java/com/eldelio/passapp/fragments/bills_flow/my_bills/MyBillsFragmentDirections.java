/*
 * Builds the navigation actions that leave the bills list: one to the invoice details screen
 * carrying invoiceDetailsID, and one to the invoice screen carrying invoiceID. Each static factory
 * returns an action object. Its getActionId names the navigation-graph action, and its
 * getArguments packs the id into a fresh Bundle for the destination to read. The details Bundle
 * uses the same key that InvoiceDetailsFragmentArgs.fromBundle requires, so an id passed here
 * reaches that screen. Both action classes keep their value in a raw HashMap and compare, hash and
 * print by id and action id.
 */
package com.eldelio.passapp.fragments.bills_flow.my_bills;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.eldelio.passapp.R;

import java.util.HashMap;

public class MyBillsFragmentDirections {
  /**
   * Private, so the class is used only through its static factories.
   */
  private MyBillsFragmentDirections() {
  }

  @NonNull
  public static ActionBillsFragmentToInvoiceDetailsFragment actionBillsFragmentToInvoiceDetailsFragment(
      int invoiceDetailsID) {
    return new ActionBillsFragmentToInvoiceDetailsFragment(invoiceDetailsID);
  }

  @NonNull
  public static ActionBillsFragmentToInvoiceFragment actionBillsFragmentToInvoiceFragment(
      int invoiceID) {
    return new ActionBillsFragmentToInvoiceFragment(invoiceID);
  }

  public static class ActionBillsFragmentToInvoiceDetailsFragment implements NavDirections {
    /**
     * Holds only the key invoiceDetailsID, set by the constructor and by the setter.
     */
    private final HashMap arguments = new HashMap();

    private ActionBillsFragmentToInvoiceDetailsFragment(int invoiceDetailsID) {
      this.arguments.put("invoiceDetailsID", invoiceDetailsID);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionBillsFragmentToInvoiceDetailsFragment setInvoiceDetailsID(int invoiceDetailsID) {
      // Changes this action in place and returns it, so calls can be chained before navigating.
      this.arguments.put("invoiceDetailsID", invoiceDetailsID);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getInvoiceDetailsID() {
      return (int) arguments.get("invoiceDetailsID");
    }

    @Override
    public int getActionId() {
      return R.id.action_billsFragment_to_invoiceDetailsFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call and writes the id as an int under the name that the
      // destination reads.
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
      ActionBillsFragmentToInvoiceDetailsFragment that = (ActionBillsFragmentToInvoiceDetailsFragment) object;
      if (arguments.containsKey("invoiceDetailsID") != that.arguments.containsKey("invoiceDetailsID")) {
        return false;
      }
      if (getInvoiceDetailsID() != that.getInvoiceDetailsID()) {
        return false;
      }
      // Each class returns one constant action id, so two instances of the same class always match
      // here.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: id 7 gives 31 + 7 = 38, and the result is then 38 * 31 plus the action id.
      result = 31 * result + (getInvoiceDetailsID());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBillsFragmentToInvoiceDetailsFragment(actionId=" + getActionId() + "){"
          + "invoiceDetailsID=" + getInvoiceDetailsID()
          + "}";
    }
  }

  public static class ActionBillsFragmentToInvoiceFragment implements NavDirections {
    /**
     * Holds only the key invoiceID.
     */
    private final HashMap arguments = new HashMap();

    private ActionBillsFragmentToInvoiceFragment(int invoiceID) {
      this.arguments.put("invoiceID", invoiceID);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionBillsFragmentToInvoiceFragment setInvoiceID(int invoiceID) {
      this.arguments.put("invoiceID", invoiceID);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getInvoiceID() {
      return (int) arguments.get("invoiceID");
    }

    @Override
    public int getActionId() {
      return R.id.action_billsFragment_to_invoiceFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("invoiceID")) {
        int invoiceID = (int) arguments.get("invoiceID");
        // Stored under invoiceID, a different key from the details action, so the invoice screen
        // reads that name.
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
      ActionBillsFragmentToInvoiceFragment that = (ActionBillsFragmentToInvoiceFragment) object;
      if (arguments.containsKey("invoiceID") != that.arguments.containsKey("invoiceID")) {
        return false;
      }
      if (getInvoiceID() != that.getInvoiceID()) {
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
      result = 31 * result + (getInvoiceID());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBillsFragmentToInvoiceFragment(actionId=" + getActionId() + "){"
          + "invoiceID=" + getInvoiceID()
          + "}";
    }
  }
}
