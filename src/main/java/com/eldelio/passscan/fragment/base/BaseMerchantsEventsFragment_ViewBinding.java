/*
 * Wires the fab in a BaseMerchantsEventsFragment's view to its onScanButtonClick through a
 * debouncing listener, and removes that listener on unbind.
 */
package com.eldelio.passscan.fragment.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilor.R;

public class BaseMerchantsEventsFragment_ViewBinding implements Unbinder {
  private BaseMerchantsEventsFragment target;

  private View fabView;

  @UiThread
  public BaseMerchantsEventsFragment_ViewBinding(final BaseMerchantsEventsFragment fragment, View source) {
    this.target = fragment;

    View view;
    // This throws if the layout has no fab, so every layout given to this binding must contain
    // one.
    view = Utils.findRequiredView(source, R.id.fab, "method 'onScanButtonClick'");
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onScanButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws. Subclass bindings clear their own fields before calling this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    fabView.setOnClickListener(null);
    fabView = null;
  }
}
