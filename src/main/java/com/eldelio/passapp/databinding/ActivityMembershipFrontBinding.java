/*
 * Declares the view references and the two bindable variables of the activity_membership_front
 * layout, with static factories that inflate that layout or bind an existing view. A generated
 * subclass maps the view tree and passes each view to the protected constructor, which keeps it in
 * a final field. mode and pass are stored through the subclass's setters and read back through the
 * getters here. Every factory ends in inflateInternal or bind with
 * R.layout.activity_membership_front, using the default binding component when none is given.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.viewmodel.PassViewModel;

public abstract class ActivityMembershipFrontBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCenterCircle;

  @NonNull
  public final FrameLayout flFirstContainer;

  @NonNull
  public final AppCompatImageView ibSetting;

  @NonNull
  public final ImageView ivMembership;

  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final LinearLayout llDivider;

  @NonNull
  public final TextView navToBackBtn;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvEndDateNumber;

  @NonNull
  public final TextView tvEndMonth;

  @NonNull
  public final TextView tvEndTime;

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
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartYear;

  @NonNull
  public final TextView tvStarts;

  /**
   * This class never assigns it, so getMode returns 0 until a subclass's setMode stores a value.
   */
  @Bindable
  protected int mode;

  /**
   * Null until setPass stores a model, so callers of getPass must allow for null.
   */
  @Bindable
  protected PassViewModel pass;

  /**
   * The view arguments follow the field order declared above, and each goes to the field of the
   * same position; the subclass's slot casts must follow that order, or a view lands in the wrong
   * field or the cast fails.
   */
  protected ActivityMembershipFrontBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flCenterCircle, FrameLayout flFirstContainer,
      AppCompatImageView ibSetting, ImageView ivMembership, RelativeLayout llContainer,
      LinearLayout llDivider, TextView navToBackBtn, TextView tvCustomerName,
      TextView tvEndDateNumber, TextView tvEndMonth, TextView tvEndTime, TextView tvEndYear,
      TextView tvEnds, TextView tvOpen, TextView tvStartDateNumber, TextView tvStartMonth,
      TextView tvStartTime, TextView tvStartYear, TextView tvStarts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCenterCircle = flCenterCircle;
    this.flFirstContainer = flFirstContainer;
    this.ibSetting = ibSetting;
    this.ivMembership = ivMembership;
    this.llContainer = llContainer;
    this.llDivider = llDivider;
    this.navToBackBtn = navToBackBtn;
    this.tvCustomerName = tvCustomerName;
    this.tvEndDateNumber = tvEndDateNumber;
    this.tvEndMonth = tvEndMonth;
    this.tvEndTime = tvEndTime;
    this.tvEndYear = tvEndYear;
    this.tvEnds = tvEnds;
    this.tvOpen = tvOpen;
    this.tvStartDateNumber = tvStartDateNumber;
    this.tvStartMonth = tvStartMonth;
    this.tvStartTime = tvStartTime;
    this.tvStartYear = tvStartYear;
    this.tvStarts = tvStarts;
  }

  /**
   * Implemented by the subclass, which decides whether the new value is also marked dirty or
   * rebound.
   */
  public abstract void setMode(int mode);

  public int getMode() {
    return mode;
  }

  /**
   * Implemented by the subclass; null is allowed and getPass then returns null.
   */
  public abstract void setPass(@Nullable PassViewModel pass);

  @Nullable
  public PassViewModel getPass() {
    return pass;
  }

  @NonNull
  public static ActivityMembershipFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the new views are attached to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMembershipFrontBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; this delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMembershipFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_membership_front and returns its binding typed as
    // this class.
    return ViewDataBinding.<ActivityMembershipFrontBinding>inflateInternal(inflater, R.layout.activity_membership_front, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMembershipFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMembershipFrontBinding>inflateInternal(inflater, R.layout.activity_membership_front, null, false, component);
  }

  public static ActivityMembershipFrontBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated activity_membership_front layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMembershipFrontBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class that the library builds for the view, and the result
    // is cast to this type.
    return (ActivityMembershipFrontBinding)bind(component, view, R.layout.activity_membership_front);
  }
}
