/*
 * Declares the view references for the pass terms and conditions layout: an error text, a
 * FrameLayout named progressBar and a WebView. It also declares a bindable pass variable and
 * factories that inflate or bind fragment_pass_terms_conditions. Overloads without a component
 * fill in DataBindingUtil's default component before reaching inflateInternal or
 * ViewDataBinding.bind. setPass is abstract and left to a subclass.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.viewmodel.PassViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentPassTermsConditionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final WebView webviewThirdPageTermsAndCondition;

  /**
   * Holds whatever the subclass's setPass stored; getPass returns it, and it stays null until a
   * pass is set.
   */
  @Bindable
  protected PassViewModel pass;

  /**
   * Only stores the three view references and forwards the local field count; it does not touch
   * the views themselves.
   */
  protected FragmentPassTermsConditionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView errorMsg, FrameLayout progressBar,
      WebView webviewThirdPageTermsAndCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMsg = errorMsg;
    this.progressBar = progressBar;
    this.webviewThirdPageTermsAndCondition = webviewThirdPageTermsAndCondition;
  }

  /**
   * Implementations decide how the pass reaches the three views.
   */
  public abstract void setPass(@Nullable PassViewModel pass);

  @Nullable
  public PassViewModel getPass() {
    return pass;
  }

  @NonNull
  public static FragmentPassTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot true, the inflated view is added under
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is deprecated
   */
  @Deprecated
  @NonNull
  public static FragmentPassTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_pass_terms_conditions and returns it typed as this
    // binding.
    return ViewDataBinding.<FragmentPassTermsConditionsBinding>inflateInternal(inflater, R.layout.fragment_pass_terms_conditions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPassTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is deprecated
   */
  @Deprecated
  @NonNull
  public static FragmentPassTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is not attached and the caller must
    // place it.
    return ViewDataBinding.<FragmentPassTermsConditionsBinding>inflateInternal(inflater, R.layout.fragment_pass_terms_conditions, null, false, component);
  }

  public static FragmentPassTermsConditionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is deprecated
   */
  @Deprecated
  public static FragmentPassTermsConditionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_pass_terms_conditions.
    return (FragmentPassTermsConditionsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_pass_terms_conditions);
  }
}
