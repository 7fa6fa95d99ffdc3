/*
 * Binds the bill flow activity layout: five views become final fields, and a nullable
 * BillFlowPresenter variable is read through getPresenter but written only through the abstract
 * setPresenter that a subclass implements. The static inflate and bind overloads supply
 * DataBindingUtil's default component when none is given. Each overload ends in ViewDataBinding's
 * internal inflate or bind with this layout's id.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.bill_flow.presenter.BillFlowPresenter;

public abstract class ActivityBillFlowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btClose;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final FragmentContainerView paymentNavHostFragment;

  @NonNull
  public final TextView textViewToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setPresenter runs; getPresenter returns the last value stored here.
   */
  @Bindable
  protected BillFlowPresenter presenter;

  /**
   * Views arrive in the order a subclass maps them and are assigned once; _localFieldCount goes to
   * the superclass unchanged.
   */
  protected ActivityBillFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btClose, ImageView logoIv, FragmentContainerView paymentNavHostFragment,
      TextView textViewToolbarTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.logoIv = logoIv;
    this.paymentNavHostFragment = paymentNavHostFragment;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.toolbar = toolbar;
  }

  public abstract void setPresenter(@Nullable BillFlowPresenter presenter);

  @Nullable
  public BillFlowPresenter getPresenter() {
    return presenter;
  }

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityBillFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBillFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBillFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBillFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBillFlowBinding>inflateInternal(inflater, R.layout.activity_bill_flow, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBillFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ActivityBillFlowBinding>inflateInternal(inflater, R.layout.activity_bill_flow, null, false, component);
  }

  @Deprecated
  public static ActivityBillFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; a view from another layout maps to
    // a different binding type.
    return (ActivityBillFlowBinding)bind(component, view, R.layout.activity_bill_flow);
  }
}
