/*
 * Looks up the five views of the project-creation page under a given root view and stores them in
 * that page's fields, then clears them again in unbind. The constructor does every lookup at once,
 * so the layout passed in must already contain each listed id, and unbind may run only once per
 * binder.
 */
package com.eldelio.passapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class ConfigurationActivity$CreateProjectPage_ViewBinding implements Unbinder {
  /**
   * Holds the page only until unbind; a null value marks this binding as released.
   */
  private ConfigurationActivity.CreateProjectPage target;

  @UiThread
  public ConfigurationActivity$CreateProjectPage_ViewBinding(
      ConfigurationActivity.CreateProjectPage target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name is used in that error message.
    target.homeSquareLayout = Utils.findRequiredViewAsType(source, R.id.home_square, "field 'homeSquareLayout'", RelativeLayout.class);
    target.homeIV = Utils.findRequiredViewAsType(source, R.id.home_iv, "field 'homeIV'", ImageView.class);
    target.businessSquareLayout = Utils.findRequiredViewAsType(source, R.id.business_square, "field 'businessSquareLayout'", RelativeLayout.class);
    target.businessIV = Utils.findRequiredViewAsType(source, R.id.business_iv, "field 'businessIV'", ImageView.class);
    target.projectNameTV = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigurationActivity.CreateProjectPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSquareLayout = null;
    target.homeIV = null;
    target.businessSquareLayout = null;
    target.businessIV = null;
    target.projectNameTV = null;
  }
}
