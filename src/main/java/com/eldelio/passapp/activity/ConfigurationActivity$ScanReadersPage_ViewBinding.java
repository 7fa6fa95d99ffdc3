/*
 * Finds the scanning page's pulsing animation layout, its search layout and its device list under
 * the source view, stores them in the page, and clears them in unbind.
 */
package com.eldelio.passapp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class ConfigurationActivity$ScanReadersPage_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; until then it keeps the page reachable from this binder.
   */
  private ConfigurationActivity.ScanReadersPage target;

  @UiThread
  public ConfigurationActivity$ScanReadersPage_ViewBinding(
      ConfigurationActivity.ScanReadersPage target, View source) {
    this.target = target;

    // The view at this id must be a PulsatorLayout from the pulsator library, or a subclass of it,
    // or the lookup throws.
    target.pulsator = Utils.findRequiredViewAsType(source, R.id.pulsator_searching, "field 'pulsator'", PulsatorLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.rvDevicesList = Utils.findRequiredViewAsType(source, R.id.devices_list, "field 'rvDevicesList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigurationActivity.ScanReadersPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pulsator = null;
    target.searchLayout = null;
    target.rvDevicesList = null;
  }
}
