/*
 * Holds the bottom sheet's single required argument, an array of Venue objects under the key
 * routesItems, and converts it to and from a Bundle. fromBundle checks and reads the array,
 * toBundle writes it back under the same key, and the nested Builder assembles or edits an
 * argument set before build copies it into a new instance. All values sit in a raw HashMap keyed
 * by argument name, and equals, hashCode and toString read it through getRoutesItems.
 */
package com.eldelio.passapp.fragments.reservation_flow.routes;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Venue;

import java.util.Arrays;
import java.util.HashMap;

public class ChoseRoutBottomSheetFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; only routesItems is ever stored, and an instance from the no-arg
   * constructor stays empty until fromBundle fills it.
   */
  private final HashMap arguments = new HashMap();

  private ChoseRoutBottomSheetFragmentArgs() {
  }

  private ChoseRoutBottomSheetFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later Builder setters do not change an instance that was already
    // built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChoseRoutBottomSheetFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChoseRoutBottomSheetFragmentArgs __result = new ChoseRoutBottomSheetFragmentArgs();
    // Sets the class loader so the Venue parcelables in the bundle can be unmarshalled with this
    // app's classes.
    bundle.setClassLoader(ChoseRoutBottomSheetFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("routesItems")) {
      Venue[] routesItems;
      Parcelable[] __array = bundle.getParcelableArray("routesItems");
      if (__array != null) {
        routesItems = new Venue[__array.length];
        // Element-by-element copy into a Venue array; an element that is not a Venue makes
        // arraycopy throw ArrayStoreException. An empty array passes and yields zero routes.
        System.arraycopy(__array, 0, routesItems, 0, __array.length);
      } else {
        routesItems = null;
      }
      if (routesItems == null) {
        throw new IllegalArgumentException("Argument \"routesItems\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("routesItems", routesItems);
    } else {
      throw new IllegalArgumentException("Required argument \"routesItems\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Venue[] getRoutesItems() {
    return (Venue[]) arguments.get("routesItems");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("routesItems")) {
      Venue[] routesItems = (Venue[]) arguments.get("routesItems");
      __result.putParcelableArray("routesItems", (Parcelable[]) routesItems);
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
    ChoseRoutBottomSheetFragmentArgs that = (ChoseRoutBottomSheetFragmentArgs) object;
    if (arguments.containsKey("routesItems") != that.arguments.containsKey("routesItems")) {
      return false;
    }
    if (getRoutesItems() != null ? !getRoutesItems().equals(that.getRoutesItems()) : that.getRoutesItems() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and mixes in the array's content hash: an empty array gives 31 * 1 + 1 = 32, and
    // a null one gives 31 * 1 + 0 = 31.
    result = 31 * result + Arrays.hashCode(getRoutesItems());
    return result;
  }

  @Override
  public String toString() {
    return "ChoseRoutBottomSheetFragmentArgs{"
        + "routesItems=" + getRoutesItems()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ChoseRoutBottomSheetFragmentArgs original) {
      // Shares the same Venue array reference with the original, because only the map entries are
      // copied.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull Venue[] routesItems) {
      if (routesItems == null) {
        throw new IllegalArgumentException("Argument \"routesItems\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("routesItems", routesItems);
    }

    @NonNull
    public ChoseRoutBottomSheetFragmentArgs build() {
      ChoseRoutBottomSheetFragmentArgs result = new ChoseRoutBottomSheetFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRoutesItems(@NonNull Venue[] routesItems) {
      if (routesItems == null) {
        throw new IllegalArgumentException("Argument \"routesItems\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("routesItems", routesItems);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Venue[] getRoutesItems() {
      return (Venue[]) arguments.get("routesItems");
    }
  }
}
