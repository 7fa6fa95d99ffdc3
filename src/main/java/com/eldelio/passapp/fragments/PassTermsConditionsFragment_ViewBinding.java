/*
 * Copies the fragment's three views out of an inflated layout into its package-visible fields, and
 * clears them again on unbind. Each lookup is required, so a layout missing one of the ids fails
 * here instead of leaving a null field. unbind may run only once; a second call throws.
 */
package com.eldelio.passapp.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class PassTermsConditionsFragment_ViewBinding implements Unbinder {
  private PassTermsConditionsFragment target;

  @UiThread
  public PassTermsConditionsFragment_ViewBinding(PassTermsConditionsFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_third_page_terms_and_condition, "field 'webView'", WebView.class);
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMsg'", TextView.class);
    target.progressView = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PassTermsConditionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.webView = null;
    target.errorMsg = null;
    target.progressView = null;
  }
}
