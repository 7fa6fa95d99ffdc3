/*
 * Fills the four row-view fields of a ScanHistoryViewHolder from its item view and nulls them
 * again on unbind. ButterKnife.bind in the holder's constructor creates this binding, so the
 * fields are set before onBindViewHolder uses them.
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

public class ScanHistoryAdapter$ScanHistoryViewHolder_ViewBinding implements Unbinder {
  private ScanHistoryAdapter.ScanHistoryViewHolder target;

  @UiThread
  public ScanHistoryAdapter$ScanHistoryViewHolder_ViewBinding(
      ScanHistoryAdapter.ScanHistoryViewHolder target, View source) {
    // The stored target is the only state; unbind uses it both to reach the fields and to detect a
    // repeated call.
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'nameTextView'", TextView.class);
    target.multiplierTextView = Utils.findRequiredViewAsType(source, R.id.text_view_multiplier, "field 'multiplierTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'dateTextView'", TextView.class);
    target.successImageView = Utils.findRequiredViewAsType(source, R.id.image_view_success, "field 'successImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanHistoryAdapter.ScanHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a second unbind throws IllegalStateException.
    this.target = null;

    target.nameTextView = null;
    target.multiplierTextView = null;
    target.dateTextView = null;
    target.successImageView = null;
  }
}
