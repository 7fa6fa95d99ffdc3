/*
 * Finds the fab in a HistoryFragment's layout, forwards its clicks to onScanButtonClick, and
 * removes that listener on unbind. DebouncingOnClickListener drops clicks that come in quick
 * succession, so rapid taps lead to one call.
 */
package com.eldelio.passscan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilor.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  private View fabView;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fab, "method 'onScanButtonClick'");
    // Kept so that unbind can detach the listener, which holds a reference to the fragment.
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    target = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
