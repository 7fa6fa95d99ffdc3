/*
 * Looks up PassesFragment's views in an inflated layout, assigns them to its fields, and sets them
 * to null again on unbind. Each lookup is required and typed. A missing id, or a view of a
 * different class, therefore fails at bind time rather than leaving a bad field.
 */
package com.eldelio.passapp.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

/**
 * Assigns PassesFragment's five views from the inflated layout. The progress bar id comes from
 * com.privilor.R, not the app's own R, so the layout must use that id.
 */
public class PassesFragment_ViewBinding implements Unbinder {
  private PassesFragment target;

  /**
   * source is the view whose subtree is searched; here it is the root passed to ButterKnife.bind
   * in onViewCreated.
   */
  @UiThread
  public PassesFragment_ViewBinding(PassesFragment target, View source) {
    this.target = target;

    target.emptyPassesLayout = Utils.findRequiredViewAsType(source, R.id.empty_passes_layout, "field 'emptyPassesLayout'", LinearLayout.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.text_view_empty, "field 'emptyTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.privilor.R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.emptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_view_passes_type_icon, "field 'emptyIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws instead of clearing them
    // twice.
    this.target = null;

    target.emptyPassesLayout = null;
    target.emptyTextView = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.emptyIcon = null;
  }
}
