/*
 * Fills each of the contact holder's six view fields from the given item view, and unbind clears
 * them all.
 */
package com.eldelio.passapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class CloneInviteContactViewHolder_ViewBinding implements Unbinder {
  private CloneInviteContactViewHolder target;

  @UiThread
  public CloneInviteContactViewHolder_ViewBinding(CloneInviteContactViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the view or has the wrong type, and
    // the quoted field name appears in its message.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.img_view_user_img, "field 'userImage'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.text_view_user_name, "field 'userNameTv'", TextView.class);
    target.invitationsLayout = Utils.findRequiredViewAsType(source, R.id.invitations_layout, "field 'invitationsLayout'", LinearLayout.class);
    target.decrementIV = Utils.findRequiredViewAsType(source, R.id.decrement_invitations, "field 'decrementIV'", ImageView.class);
    target.invitationsCountTV = Utils.findRequiredViewAsType(source, R.id.contact_invitation_count, "field 'invitationsCountTV'", TextView.class);
    target.incrementIV = Utils.findRequiredViewAsType(source, R.id.increment_invitations, "field 'incrementIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloneInviteContactViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.userNameTv = null;
    target.invitationsLayout = null;
    target.decrementIV = null;
    target.invitationsCountTV = null;
    target.incrementIV = null;
  }
}
