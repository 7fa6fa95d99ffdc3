/*
 * Connects the result page object to its six views, namely three circle views, an image, a title
 * and a message, all found under one source view. unbind reverses this by nulling every field
 * after checking that the binder is still attached.
 */
package com.eldelio.passapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class ConfigurationActivity$OperationResultPage_ViewBinding implements Unbinder {
  private ConfigurationActivity.OperationResultPage target;

  @UiThread
  public ConfigurationActivity$OperationResultPage_ViewBinding(
      ConfigurationActivity.OperationResultPage target, View source) {
    this.target = target;

    // The three circles use findRequiredView without a class, so these fields receive plain View
    // references and no type check is made on them.
    target.innerCircle = Utils.findRequiredView(source, R.id.operation_result_inner_circle, "field 'innerCircle'");
    target.middleCircle = Utils.findRequiredView(source, R.id.operation_result_middle_circle, "field 'middleCircle'");
    target.outerCircle = Utils.findRequiredView(source, R.id.operation_result_outer_circle, "field 'outerCircle'");
    target.thumbsIV = Utils.findRequiredViewAsType(source, R.id.thumbs_iv, "field 'thumbsIV'", ImageView.class);
    target.resultTitle = Utils.findRequiredViewAsType(source, R.id.result_title, "field 'resultTitle'", TextView.class);
    target.resultMsg = Utils.findRequiredViewAsType(source, R.id.result_msg, "field 'resultMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigurationActivity.OperationResultPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is detached before its fields are cleared, so the null check above fails on any later
    // call.
    this.target = null;

    target.innerCircle = null;
    target.middleCircle = null;
    target.outerCircle = null;
    target.thumbsIV = null;
    target.resultTitle = null;
    target.resultMsg = null;
  }
}
