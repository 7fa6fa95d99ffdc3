/*
 * Looks up the fragment's empty-state TextView in the inflated view, stores it on the fragment,
 * and clears that reference on unbind.
 */
package com.eldelio.passapp.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  @UiThread
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if text_view_empty is missing or is not a TextView. The quoted
    // text names the field in that error.
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.text_view_empty, "field 'emptyTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    // target is nulled right after this check, so a second unbind always fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyTextView = null;
  }
}
