/*
 * Fills BarcodeDialog's two view fields by ID from an inflated layout and clears them again on
 * unbind.
 */
package com.eldelio.passapp.fragments.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;
import com.eldelio.passapp.ui.widget.ZXingImageView;

public class BarcodeDialog_ViewBinding implements Unbinder {
  private BarcodeDialog target;

  @UiThread
  public BarcodeDialog_ViewBinding(BarcodeDialog target, View source) {
    this.target = target;

    // Throws if a view is missing, or if the first is not a ZXingImageView, naming the field in
    // the message.
    target.barCodeView = Utils.findRequiredViewAsType(source, R.id.image_view_bar_code, "field 'barCodeView'", ZXingImageView.class);
    target.serialForTypeMessageView = Utils.findRequiredView(source, R.id.text_view_serial_for_type_message, "field 'serialForTypeMessageView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BarcodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call hit the exception above.
    this.target = null;

    target.barCodeView = null;
    target.serialForTypeMessageView = null;
  }
}
