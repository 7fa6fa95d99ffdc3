/*
 * Assigns the event name, total passes, checked-in passes and logo views of a ScannableViewHolder
 * from its row view, and nulls them on unbind. The holder's ButterKnife.bind call creates this
 * binding, so all four fields are ready before the adapter binds data.
 */
package com.eldelio.passscan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilor.R;

public class ScannableItemsAdapter$ScannableViewHolder_ViewBinding implements Unbinder {
  private ScannableItemsAdapter.ScannableViewHolder target;

  @UiThread
  public ScannableItemsAdapter$ScannableViewHolder_ViewBinding(
      ScannableItemsAdapter.ScannableViewHolder target, View source) {
    // The stored target is the only state; unbind reads it to reach the fields and to spot a
    // repeated call.
    this.target = target;

    target.eventName = Utils.findRequiredViewAsType(source, R.id.text_view_event_name, "field 'eventName'", TextView.class);
    target.totalPassesTextView = Utils.findRequiredViewAsType(source, R.id.text_view_total_passes, "field 'totalPassesTextView'", TextView.class);
    target.checkedInPasses = Utils.findRequiredViewAsType(source, R.id.text_view_checkedin_passes, "field 'checkedInPasses'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.image_view_event, "field 'ivLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannableItemsAdapter.ScannableViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws IllegalStateException rather than clearing
    // the fields twice.
    this.target = null;

    target.eventName = null;
    target.totalPassesTextView = null;
    target.checkedInPasses = null;
    target.ivLogo = null;
  }
}
