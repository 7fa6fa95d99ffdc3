/*
 * Binds the configuration screen's six views, namely the view flipper, the installing message, the
 * next, cancel and confirm buttons and the navigation button layout, onto the activity's fields,
 * and clears them on unbind.
 */
package com.eldelio.passapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class ConfigurationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a repeated unbind is detected.
   */
  private ConfigurationActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set; before that, the required lookups find nothing and throw.
   */
  @UiThread
  public ConfigurationActivity_ViewBinding(ConfigurationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigurationActivity_ViewBinding(ConfigurationActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view is not of the given class,
    // which stops construction partway.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.installingMsg = Utils.findRequiredViewAsType(source, R.id.installing_msg, "field 'installingMsg'", TextView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", Button.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    target.navigationBtnsLayout = Utils.findRequiredViewAsType(source, R.id.navigation_btns_layout, "field 'navigationBtnsLayout'", LinearLayout.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigurationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detaching first means a second unbind fails fast with an IllegalStateException instead of
    // clearing the fields twice.
    this.target = null;

    target.viewFlipper = null;
    target.installingMsg = null;
    target.nextBtn = null;
    target.cancelBtn = null;
    target.navigationBtnsLayout = null;
    target.confirmBtn = null;
  }
}
