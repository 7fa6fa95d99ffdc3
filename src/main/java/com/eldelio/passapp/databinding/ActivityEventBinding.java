/*
 * Holds the view references and the two bindable variables of the activity_event layout, together
 * with static factories that inflate or bind that layout. A concrete subclass finds the views and
 * passes them to the protected constructor, which stores each one in a final field. Callers set
 * mode and pass through the abstract setters and read them back through the getters. Every factory
 * ends in inflateInternal or bind with R.layout.activity_event, using the default binding
 * component unless the caller gives one.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.viewmodel.PassViewModel;

public abstract class ActivityEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView endTimeTV;

  @NonNull
  public final RelativeLayout eventBackContainer;

  @NonNull
  public final RelativeLayout eventFrontContainer;

  @NonNull
  public final FrameLayout flCenterCircle;

  @NonNull
  public final AppCompatImageView ibSetting;

  @NonNull
  public final ImageView ivToolbar;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llDivider;

  @NonNull
  public final LinearLayout llLocationDivider;

  @NonNull
  public final AppCompatTextView mapNavigatorBtn;

  @NonNull
  public final TextView navToBackBtn;

  @NonNull
  public final RelativeLayout rlToolbarBackground;

  @NonNull
  public final TextView startTimeTV;

  @NonNull
  public final TextView tvEndDateNumber;

  @NonNull
  public final TextView tvEndMonth;

  @NonNull
  public final TextView tvEndYear;

  @NonNull
  public final TextView tvEnds;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvStartDateNumber;

  @NonNull
  public final TextView tvStartMonth;

  @NonNull
  public final TextView tvStartYear;

  @NonNull
  public final TextView tvStarts;

  /**
   * Written only by a subclass's setMode, because this class never assigns it; getMode returns 0
   * until a value is set.
   */
  @Bindable
  protected int mode;

  /**
   * Stays null until setPass stores a model, so getPass can return null.
   */
  @Bindable
  protected PassViewModel pass;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the subclass must pass the
   * views in exactly this order, because each argument goes to the field of the same position and
   * a wrong order would put a view in the wrong field or fail the subclass's cast.
   */
  protected ActivityEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backBtn, TextView endTimeTV, RelativeLayout eventBackContainer,
      RelativeLayout eventFrontContainer, FrameLayout flCenterCircle, AppCompatImageView ibSetting,
      ImageView ivToolbar, LinearLayout llBackground, LinearLayout llDivider,
      LinearLayout llLocationDivider, AppCompatTextView mapNavigatorBtn, TextView navToBackBtn,
      RelativeLayout rlToolbarBackground, TextView startTimeTV, TextView tvEndDateNumber,
      TextView tvEndMonth, TextView tvEndYear, TextView tvEnds, TextView tvOpen,
      TextView tvStartDateNumber, TextView tvStartMonth, TextView tvStartYear, TextView tvStarts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.endTimeTV = endTimeTV;
    this.eventBackContainer = eventBackContainer;
    this.eventFrontContainer = eventFrontContainer;
    this.flCenterCircle = flCenterCircle;
    this.ibSetting = ibSetting;
    this.ivToolbar = ivToolbar;
    this.llBackground = llBackground;
    this.llDivider = llDivider;
    this.llLocationDivider = llLocationDivider;
    this.mapNavigatorBtn = mapNavigatorBtn;
    this.navToBackBtn = navToBackBtn;
    this.rlToolbarBackground = rlToolbarBackground;
    this.startTimeTV = startTimeTV;
    this.tvEndDateNumber = tvEndDateNumber;
    this.tvEndMonth = tvEndMonth;
    this.tvEndYear = tvEndYear;
    this.tvEnds = tvEnds;
    this.tvOpen = tvOpen;
    this.tvStartDateNumber = tvStartDateNumber;
    this.tvStartMonth = tvStartMonth;
    this.tvStartYear = tvStartYear;
    this.tvStarts = tvStarts;
  }

  /**
   * The subclass implements this and decides whether storing the value also marks it dirty or
   * requests a rebind.
   */
  public abstract void setMode(int mode);

  public int getMode() {
    return mode;
  }

  /**
   * The subclass implements this; null is allowed and getPass then returns null.
   */
  public abstract void setPass(@Nullable PassViewModel pass);

  @Nullable
  public PassViewModel getPass() {
    return pass;
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and delegates to the four-argument form, which attaches
    // the new views to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, by way of the two-argument component form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_event through the data binding library and
    // returns the binding typed as ActivityEventBinding.
    return ViewDataBinding.<ActivityEventBinding>inflateInternal(inflater, R.layout.activity_event, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEventBinding>inflateInternal(inflater, R.layout.activity_event, null, false, component);
  }

  public static ActivityEventBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated activity_event layout; the default
    // component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // cast to this type.
    return (ActivityEventBinding)bind(component, view, R.layout.activity_event);
  }
}
