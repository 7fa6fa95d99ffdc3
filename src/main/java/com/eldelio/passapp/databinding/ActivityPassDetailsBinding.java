/*
 * Declares the typed view handles and the two bindable variables, mode and pass, for the
 * activity_pass_details layout, and leaves their setters abstract for a subclass that records each
 * change and rebinds. Callers get an instance from the static inflate overloads, which inflate
 * R.layout.activity_pass_details, or from bind on a view already inflated from that layout. The
 * overloads without a component argument pass DataBindingUtil's default component. getMode and
 * getPass return whatever the setters last stored.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.viewmodel.PassViewModel;

public abstract class ActivityPassDetailsBinding extends ViewDataBinding {
  /**
   * Binding of the included card layout rather than a plain view, so this binding can pass the
   * view model down and run the card's bindings as part of its own.
   */
  @NonNull
  public final NewPassDetailsLayoutCardBinding cardView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView footerPaper;

  @NonNull
  public final TextView getBT;

  @NonNull
  public final TextView infoTV;

  /**
   * Last value given to setMode; the subclass reads it when bindings run to choose the footer text
   * visibility.
   */
  @Bindable
  protected int mode;

  /**
   * Last view model given to setPass; it may be null, and the subclass binds null-safe defaults in
   * that case.
   */
  @Bindable
  protected PassViewModel pass;

  /**
   * Only stores the views that the subclass has located; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityPassDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewPassDetailsLayoutCardBinding cardView, LinearLayout footer, TextView footerPaper,
      TextView getBT, TextView infoTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.footer = footer;
    this.footerPaper = footerPaper;
    this.getBT = getBT;
    this.infoTV = infoTV;
  }

  public abstract void setMode(int mode);

  public int getMode() {
    return mode;
  }

  public abstract void setPass(@Nullable PassViewModel pass);

  @Nullable
  public PassViewModel getPass() {
    return pass;
  }

  /**
   * With attachToRoot false the inflated tree is not added to root, and root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityPassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pass_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pass_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_pass_details; the cast assumes the view came from
   * that layout.
   */
  public static ActivityPassDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPassDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPassDetailsBinding)ViewDataBinding.bind(component, view, R.layout.activity_pass_details);
  }
}
