/*
 * Binds a LifeTimeKeys holder: the clone count text and infinity image are found by id in source,
 * and the tile root gets a DebouncingOnClickListener whose doClick calls LifeTimeKeysClick on the
 * holder. All three ids are required, so a layout lacking any of them makes the constructor throw.
 * Unbind clears the fields, detaches the listener and throws if called a second time.
 */
package com.eldelio.passapp.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class CloneInviteFragment$SelectTypePage$LifeTimeKeys_ViewBinding implements Unbinder {
  private CloneInviteFragment.SelectTypePage.LifeTimeKeys target;

  private View view2131362433;

  @UiThread
  public CloneInviteFragment$SelectTypePage$LifeTimeKeys_ViewBinding(
      final CloneInviteFragment.SelectTypePage.LifeTimeKeys target, View source) {
    this.target = target;

    View view;
    target.count = Utils.findRequiredViewAsType(source, R.id.clone_count, "field 'count'", TextView.class);
    target.infinity = Utils.findRequiredViewAsType(source, R.id.clone_infinity, "field 'infinity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.life_time_keys_root, "method 'LifeTimeKeysClick'");
    view2131362433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LifeTimeKeysClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloneInviteFragment.SelectTypePage.LifeTimeKeys target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count = null;
    target.infinity = null;

    // The root view must drop its listener, since the holder's fields are already null at this
    // point.
    view2131362433.setOnClickListener(null);
    view2131362433 = null;
  }
}
