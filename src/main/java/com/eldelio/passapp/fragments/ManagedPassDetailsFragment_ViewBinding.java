/*
 * Links the fragment's avatar, list and button fields to views found by id under a source view,
 * and clears those fields again on unbind.
 */
package com.eldelio.passapp.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class ManagedPassDetailsFragment_ViewBinding implements Unbinder {
  private ManagedPassDetailsFragment target;

  @UiThread
  public ManagedPassDetailsFragment_ViewBinding(ManagedPassDetailsFragment target, View source) {
    this.target = target;

    // Each lookup is required, and the quoted field name is used in the error raised when the id
    // is absent or has another type.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.single_invitation_avatar_iv, "field 'avatarIV'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.revokeButton = Utils.findRequiredViewAsType(source, R.id.revoke_button, "field 'revokeButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagedPassDetailsFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.recyclerView = null;
    target.revokeButton = null;
  }
}
