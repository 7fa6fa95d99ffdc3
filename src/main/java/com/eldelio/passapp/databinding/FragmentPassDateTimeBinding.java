/*
 * Declares the binding type for the fragment_pass_date_time layout. It keeps six text views, a
 * day, a time and a year-month for the start and the same three for the end, plus a bindable
 * PassViewModel. Its static factories inflate or bind the layout through ViewDataBinding, and a
 * subclass implements setPass.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldelio.passapp.data.viewmodel.PassViewModel;

public abstract class FragmentPassDateTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView endDayTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView endYearMonthTv;

  @NonNull
  public final TextView startDayTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView startYearMonthTv;

  /**
   * Read by getPass and by the implementation's binding pass. It is protected so setPass in the
   * subclass can assign it.
   */
  @Bindable
  protected PassViewModel mPass;

  /**
   * All six views are TextViews, so a reordered argument list would still compile but would show
   * the values in the wrong places.
   */
  protected FragmentPassDateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endDayTv, TextView endTimeTv, TextView endYearMonthTv, TextView startDayTv,
      TextView startTimeTv, TextView startYearMonthTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endDayTv = endDayTv;
    this.endTimeTv = endTimeTv;
    this.endYearMonthTv = endYearMonthTv;
    this.startDayTv = startDayTv;
    this.startTimeTv = startTimeTv;
    this.startYearMonthTv = startYearMonthTv;
  }

  @NonNull
  public static FragmentPassDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPassDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned unattached.
    return ViewDataBinding.inflateInternal(inflater, com.eldelio.passapp.R.layout.fragment_pass_date_time, null, false, component);
  }

  @NonNull
  public static FragmentPassDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPassDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.eldelio.passapp.R.layout.fragment_pass_date_time, root, attachToRoot, component);
  }

  public static FragmentPassDateTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPassDateTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from fragment_pass_date_time.
    return (FragmentPassDateTimeBinding) ViewDataBinding.bind(component, view, com.eldelio.passapp.R.layout.fragment_pass_date_time);
  }

  @Nullable
  public PassViewModel getPass() {
    return mPass;
  }

  /**
   * The implementation is expected to store the value, mark it dirty and request a rebind.
   */
  public abstract void setPass(@Nullable PassViewModel pass);
}
