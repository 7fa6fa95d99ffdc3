/*
 * Butter Knife binding that looks up the RecyclerView in PassSettingsActivity's layout and stores
 * it in the activity's recyclerView field. unbind() clears that field, and may be called once.
 */
package com.eldelio.passapp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class PassSettingsActivity_ViewBinding implements Unbinder {
  private PassSettingsActivity target;

  @UiThread
  public PassSettingsActivity_ViewBinding(PassSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassSettingsActivity_ViewBinding(PassSettingsActivity target, View source) {
    this.target = target;

    // A required lookup, so a layout without recycler_view throws here rather than leaving the
    // field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassSettingsActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
