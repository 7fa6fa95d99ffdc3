/*
 * Butter Knife binding for PassDetailsActivity: the constructor finds each view in the given root,
 * stores it in the activity's field, and attaches debouncing click listeners that call the
 * activity's handler methods. unbind() reverses this by nulling the activity's fields and
 * detaching every listener. A binding instance can be unbound only once.
 */
package com.eldelio.passapp.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public final class PassDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). A null value means the binding was already
   * cleared, and a second unbind() throws.
   */
  private PassDetailsActivity target;

  /**
   * The clicked views are kept here so that unbind() can still detach their listeners after the
   * activity's own fields have been nulled.
   */
  private View getButtonView;

  private View locationButtonView;

  private View settingButtonView;


  private View statusButtonView;
  @UiThread
  public PassDetailsActivity_ViewBinding(PassDetailsActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassDetailsActivity_ViewBinding(final PassDetailsActivity target, View source) {
    this.target = target;

    View view;
    // An optional lookup returns null when the layout has no view with this id. No listener is
    // attached here, so a missing view does not fail.
    target.tvEndDate = Utils.findOptionalViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    // A required lookup throws if the id is absent. The description string names the member in
    // that error message.
    view = Utils.findRequiredView(source, R.id.getBT, "method 'onGetStorePassClicked'");
    target.getB = Utils.castView(view, R.id.getBT, "field 'getB'", TextView.class);
    getButtonView = view;
    // Butter Knife's debouncing listener ignores a click that comes right after another one, so a
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetStorePassClicked();
      }
    });
    // This id and the cast below come from com.privilor.R rather than this package's R; both
    // lookups must use the same class.
    view = Utils.findRequiredView(source, com.privilor.R.id.locationBT, "method 'showLocationOnMap'");
    target.locationBT = Utils.castView(view, com.privilor.R.id.locationBT, "field 'locationBT'", ImageButton.class);
    locationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLocationOnMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.btSetting, "method 'openSettings'");
    target.ivSetting = Utils.castView(view, R.id.btSetting, "field 'ivSetting'", ImageButton.class);
    settingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSettings();
      }
    });
    target.crRental = Utils.findOptionalViewAsType(source, R.id.crRental, "field 'crRental'", CardView.class);
    // This view gets a listener but is not stored in any activity field. Only statusButtonView
    // keeps a reference to it, for unbind().
    view = Utils.findRequiredView(source, R.id.btStatuesRental, "method 'btStatuseRental'");
    statusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btStatuseRental();
      }
    });
  }

  @Override
  public void unbind() {
    PassDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps it from using views once the binding is released.
    target.tvEndDate = null;
    target.getB = null;
    target.locationBT = null;
    target.ivSetting = null;
    target.crRental=null;

    // Removing each listener drops the anonymous listener objects, which hold a reference to the
    // activity.
    getButtonView.setOnClickListener(null);
    getButtonView = null;

    locationButtonView.setOnClickListener(null);
    locationButtonView = null;

    settingButtonView.setOnClickListener(null);
    settingButtonView = null;

    statusButtonView.setOnClickListener(null);
    statusButtonView = null;
  }
}
