/*
 * Fills the icon and success text fields of an OperationSuccessful holder by looking up their ids
 * in source, and unbind sets them back to null. Both lookups throw when an id is missing or the
 * view has another type, so the layout must contain both views.
 */
package com.eldelio.passapp.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class CloneInviteFragment$OperationSuccessful_ViewBinding implements Unbinder {
  private CloneInviteFragment.OperationSuccessful target;

  @UiThread
  public CloneInviteFragment$OperationSuccessful_ViewBinding(
      CloneInviteFragment.OperationSuccessful target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.success_iv, "field 'icon'", ImageView.class);
    target.successText = Utils.findRequiredViewAsType(source, R.id.success_tv, "field 'successText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloneInviteFragment.OperationSuccessful target = this.target;
    // A cleared target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.successText = null;
  }
}
