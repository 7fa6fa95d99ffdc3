/*
 * Binds the project selection page's single grid view from the source view and nulls it on unbind;
 * a second unbind throws an IllegalStateException.
 */
package com.eldelio.passapp.activity;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class ConfigurationActivity$SelectProjectPage_ViewBinding implements Unbinder {
  private ConfigurationActivity.SelectProjectPage target;

  @UiThread
  public ConfigurationActivity$SelectProjectPage_ViewBinding(
      ConfigurationActivity.SelectProjectPage target, View source) {
    this.target = target;

    // Fails with an exception naming gridView if the projects grid id is missing or is not a
    // GridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.projects_grid, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigurationActivity.SelectProjectPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
