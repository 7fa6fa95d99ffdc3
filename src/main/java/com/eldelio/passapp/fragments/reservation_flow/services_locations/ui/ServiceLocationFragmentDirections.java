/*
 * Provides the two navigation actions that leave the service location screen. The day reservation
 * action carries no arguments. The bottom sheet action is a NavDirections object holding a
 * required Venue array, which getArguments packs into a Bundle under routesItems, the key the
 * bottom sheet's argument parser reads. That action can be adjusted with setRoutesItems before it
 * is handed to navigation, and its equality and hash also include the action id.
 */
package com.eldelio.passapp.fragments.reservation_flow.services_locations.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Venue;

import java.util.Arrays;
import java.util.HashMap;

public class ServiceLocationFragmentDirections {
  private ServiceLocationFragmentDirections() {
  }

  @NonNull
  public static ActionServiceLocationFragmentToChoseRoutBottomSheetFragment actionServiceLocationFragmentToChoseRoutBottomSheetFragment(
      @NonNull Venue[] routesItems) {
    // Rejects a null array at construction, so every instance starts with routesItems present.
    return new ActionServiceLocationFragmentToChoseRoutBottomSheetFragment(routesItems);
  }

  @NonNull
  public static NavDirections actionServiceLocationFragmentToDayReservationFragment() {
    return new ActionOnlyNavDirections(R.id.action_serviceLocationFragment_to_dayReservationFragment);
  }

  public static class ActionServiceLocationFragmentToChoseRoutBottomSheetFragment implements NavDirections {
    /**
     * Stores the argument by name, the same layout the bottom sheet's argument class uses.
     */
    private final HashMap arguments = new HashMap();

    private ActionServiceLocationFragmentToChoseRoutBottomSheetFragment(@NonNull Venue[] routesItems) {
      if (routesItems == null) {
        throw new IllegalArgumentException("Argument \"routesItems\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("routesItems", routesItems);
    }

    @NonNull
    public ActionServiceLocationFragmentToChoseRoutBottomSheetFragment setRoutesItems(
        @NonNull Venue[] routesItems) {
      if (routesItems == null) {
        throw new IllegalArgumentException("Argument \"routesItems\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("routesItems", routesItems);
      // Returns this so calls can be chained; it changes the same object rather than making a
      // copy.
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so edits made through setRoutesItems after one call
      // show up in the next.
      Bundle __result = new Bundle();
      if (arguments.containsKey("routesItems")) {
        Venue[] routesItems = (Venue[]) arguments.get("routesItems");
        __result.putParcelableArray("routesItems", (Parcelable[]) routesItems);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed id of the navigation graph action that targets the bottom sheet.
      return R.id.action_serviceLocationFragment_to_choseRoutBottomSheetFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Venue[] getRoutesItems() {
      return (Venue[]) arguments.get("routesItems");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionServiceLocationFragmentToChoseRoutBottomSheetFragment that = (ActionServiceLocationFragmentToChoseRoutBottomSheetFragment) object;
      if (arguments.containsKey("routesItems") != that.arguments.containsKey("routesItems")) {
        return false;
      }
      if (getRoutesItems() != null ? !getRoutesItems().equals(that.getRoutesItems()) : that.getRoutesItems() != null) {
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
      result = 31 * result + Arrays.hashCode(getRoutesItems());
      // Folds the action id in after the array hash: with an empty array the result is 31 * 32 +
      // actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionServiceLocationFragmentToChoseRoutBottomSheetFragment(actionId=" + getActionId() + "){"
          + "routesItems=" + getRoutesItems()
          + "}";
    }
  }
}
