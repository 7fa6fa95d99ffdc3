/*
 * Binds the reader list page: a recycler view, a progress bar, an empty-list text and a scan
 * button are found under the source view and written into the page object, and unbind nulls them
 * again.
 */
package com.eldelio.passapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class ConfigurationActivity$MyReadersPage_ViewBinding implements Unbinder {
  private ConfigurationActivity.MyReadersPage target;

  @UiThread
  public ConfigurationActivity$MyReadersPage_ViewBinding(
      ConfigurationActivity.MyReadersPage target, View source) {
    this.target = target;

    // All four views are required, so a layout lacking any of these ids makes construction fail
    // with an exception rather than leaving a field null.
    target.myReadersRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_devices_list, "field 'myReadersRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.noReadersTV = Utils.findRequiredViewAsType(source, R.id.no_readers_tv, "field 'noReadersTV'", TextView.class);
    target.scanBtn = Utils.findRequiredViewAsType(source, R.id.scan_btn, "field 'scanBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigurationActivity.MyReadersPage target = this.target;
    // A second unbind call lands here and throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myReadersRecyclerView = null;
    target.progressBar = null;
    target.noReadersTV = null;
    target.scanBtn = null;
  }
}
