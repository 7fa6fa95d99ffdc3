/*
 * Declares the binding for the bills layout: two titled lists, one for totals and one for bill
 * history, exposed as public final view fields. The layout has no bindable variables, so the
 * binding only gives typed access to its views. Static inflate and bind methods create the binding
 * for R.layout.fragment_bills; the shorter forms delegate with the default DataBindingComponent.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldelio.passapp.R;

public abstract class FragmentBillsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView billsHistoryRv;

  @NonNull
  public final TextView billsHistoryTitleTv;

  @NonNull
  public final RecyclerView totalBillsRv;

  @NonNull
  public final TextView totalBillsTitleTv;

  /**
   * Stores views the subclass has already located. Nothing here sets adapters or text.
   */
  protected FragmentBillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView billsHistoryRv, TextView billsHistoryTitleTv, RecyclerView totalBillsRv,
      TextView totalBillsTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billsHistoryRv = billsHistoryRv;
    this.billsHistoryTitleTv = billsHistoryTitleTv;
    this.totalBillsRv = totalBillsRv;
    this.totalBillsTitleTv = totalBillsTitleTv;
  }

  /**
   * Inflates without a parent container.
   */
  @NonNull
  public static FragmentBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_bills and returns the binding created for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bills, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bills, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_bills instead of inflating a new one.
   */
  public static FragmentBillsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBillsBinding)bind(component, view, R.layout.fragment_bills);
  }
}
