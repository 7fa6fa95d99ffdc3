/*
 * Binds MultipleGatePopupDialog's gate list and message view by id, and clears them on unbind,
 * which can run only once.
 */
package com.eldelio.passapp.bluetooth.nok_nok.multipleGate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class MultipleGatePopupDialog_ViewBinding implements Unbinder {
  private MultipleGatePopupDialog target;

  @UiThread
  public MultipleGatePopupDialog_ViewBinding(MultipleGatePopupDialog target) {
    // Uses the window's decor view as the root, so the views are found only after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultipleGatePopupDialog_ViewBinding(MultipleGatePopupDialog target, View source) {
    this.target = target;

    // A missing id throws, naming the field in the message.
    target.gateList = Utils.findRequiredViewAsType(source, R.id.dialog_multiple_gate_recycler_view, "field 'gateList'", RecyclerView.class);
    target.detectedGateMessage = Utils.findRequiredViewAsType(source, R.id.detected_gates_message, "field 'detectedGateMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleGatePopupDialog target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gateList = null;
    target.detectedGateMessage = null;
  }
}
