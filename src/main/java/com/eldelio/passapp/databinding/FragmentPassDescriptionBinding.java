/*
 * Declares the typed view references and the pass variable for the pass description layout, with
 * factory methods that inflate or bind that layout. The inflate and bind overloads without a
 * component pass the default component from DataBindingUtil to the deprecated overloads, or repeat
 * their call inline. The layout id and binding type are then handed to ViewDataBinding. The
 * concrete subclass supplies setPass and does the actual view updates.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.viewmodel.PassViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentPassDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView passSecondPageLink;

  @NonNull
  public final ImageView passSecondPageLink2;

  @NonNull
  public final ImageView passSecondPageLink3;

  @NonNull
  public final ImageView passSecondPageLink4;

  /**
   * Holds the view model last given to setPass. Subclasses write it and getPass reads it back; it
   * is null until a pass is set.
   */
  @Bindable
  protected PassViewModel pass;

  /**
   * Stores the five view references the subclass extracts from the inflated layout; the local
   * field count is forwarded to ViewDataBinding unchanged.
   */
  protected FragmentPassDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ImageView passSecondPageLink,
      ImageView passSecondPageLink2, ImageView passSecondPageLink3, ImageView passSecondPageLink4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.passSecondPageLink = passSecondPageLink;
    this.passSecondPageLink2 = passSecondPageLink2;
    this.passSecondPageLink3 = passSecondPageLink3;
    this.passSecondPageLink4 = passSecondPageLink4;
  }

  /**
   * Subclasses must store the value in pass and schedule a rebind so the views follow the new
   * model.
   */
  public abstract void setPass(@Nullable PassViewModel pass);

  @Nullable
  public PassViewModel getPass() {
    return pass;
  }

  @NonNull
  public static FragmentPassDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one; with attachToRoot true, the root
    // gets the inflated view as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is deprecated
   */
  @Deprecated
  @NonNull
  public static FragmentPassDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_pass_description and casts the result to this binding
    // type.
    return ViewDataBinding.<FragmentPassDescriptionBinding>inflateInternal(inflater, R.layout.fragment_pass_description, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPassDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is deprecated
   */
  @Deprecated
  @NonNull
  public static FragmentPassDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new view comes back detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<FragmentPassDescriptionBinding>inflateInternal(inflater, R.layout.fragment_pass_description, null, false, component);
  }

  public static FragmentPassDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is deprecated
   */
  @Deprecated
  public static FragmentPassDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from fragment_pass_description. The cast assumes that view
    // came from this layout.
    return (FragmentPassDescriptionBinding) ViewDataBinding.bind(component, view, R.layout.fragment_pass_description);
  }
}
