/*
 * Connects a DetectedGateHolder to its row views: the constructor looks up the title, open button
 * and progress bar by id and routes button clicks to onOpenGate, and unbind later clears those
 * references. Each binding can be unbound only once.
 */
package com.eldelio.passapp.bluetooth.nok_nok.multipleGate;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class DetectedGateHolder_ViewBinding implements Unbinder {
  private DetectedGateHolder target;

  /**
   * Kept so unbind can detach the click listener from the open button.
   */
  private View view2131362445;

  @UiThread
  public DetectedGateHolder_ViewBinding(final DetectedGateHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the row layout, naming the field in
    // the message.
    target.detectedGateTitle = Utils.findRequiredViewAsType(source, R.id.list_item_gates_detected_text, "field 'detectedGateTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list_item_widget_open_button, "field 'openButton' and method 'onOpenGate'");
    target.openButton = Utils.castView(view, R.id.list_item_widget_open_button, "field 'openButton'", Button.class);
    view2131362445 = view;
    // The debouncing listener collapses rapid repeat taps, so one burst of taps calls onOpenGate
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenGate();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.list_item_widget_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectedGateHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detectedGateTitle = null;
    target.openButton = null;
    target.progressBar = null;

    view2131362445.setOnClickListener(null);
    view2131362445 = null;
  }
}
