/*
 * Looks up the title and description text views of a SelectTypePage holder by id in source and
 * assigns them to its fields, and unbind sets both back to null. Both ids are required, so a
 * layout lacking either makes the constructor throw.
 */
package com.eldelio.passapp.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class CloneInviteFragment$SelectTypePage_ViewBinding implements Unbinder {
  private CloneInviteFragment.SelectTypePage target;

  @UiThread
  public CloneInviteFragment$SelectTypePage_ViewBinding(CloneInviteFragment.SelectTypePage target,
      View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloneInviteFragment.SelectTypePage target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.descriptionTV = null;
  }
}
