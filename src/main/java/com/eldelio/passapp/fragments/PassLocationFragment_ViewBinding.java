/*
 * Finds the place-name and address TextViews in the inflated layout and assigns them to
 * PassLocationFragment. unbind nulls both fields and rejects a second call.
 */
package com.eldelio.passapp.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class PassLocationFragment_ViewBinding implements Unbinder {
  private PassLocationFragment target;

  @UiThread
  public PassLocationFragment_ViewBinding(PassLocationFragment target, View source) {
    this.target = target;

    // Both lookups are required. A missing id or a view that is not a TextView throws, with the
    // quoted field name in the message.
    target.textViewSecondPagePlace = Utils.findRequiredViewAsType(source, R.id.text_view_second_page_place, "field 'textViewSecondPagePlace'", TextView.class);
    target.textViewSecondPagePlaceAddress = Utils.findRequiredViewAsType(source, R.id.text_view_second_page_place_address, "field 'textViewSecondPagePlaceAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassLocationFragment target = this.target;
    // target is cleared right after this check, so calling unbind again always throws here instead
    // of nulling fields on an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSecondPagePlace = null;
    target.textViewSecondPagePlaceAddress = null;
  }
}
