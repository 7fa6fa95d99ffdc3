/*
 * Fills the notification holder's six view fields from the item view and clears them on unbind.
 * Each required lookup throws if its id is missing, and the message names the field.
 */
package com.eldelio.passapp.adapter.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationViewHolder target;

  @UiThread
  public NotificationViewHolder_ViewBinding(NotificationViewHolder target, View source) {
    this.target = target;

    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.notificationAvatarIV, "field 'avatarIV'", ImageView.class);
    target.actionTV = Utils.findRequiredViewAsType(source, R.id.notificationActionTV, "field 'actionTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.notificationDateTV, "field 'dateTV'", TextView.class);
    // findRequiredView does no type check, which matches this field's plain View type. The other
    // lookups also check that the view is of the expected widget class.
    target.transactionRequestL = Utils.findRequiredView(source, R.id.transactionRequestL, "field 'transactionRequestL'");
    target.acceptB = Utils.findRequiredViewAsType(source, R.id.acceptBT, "field 'acceptB'", Button.class);
    target.rejectB = Utils.findRequiredViewAsType(source, R.id.rejectBT, "field 'rejectB'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.actionTV = null;
    target.dateTV = null;
    target.transactionRequestL = null;
    target.acceptB = null;
    target.rejectB = null;
  }
}
