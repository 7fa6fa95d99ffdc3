/*
 * Declares the two text view references and the pass variable for the pass location layout, plus
 * factories that inflate or bind fragment_pass_location. The overloads without a component supply
 * DataBindingUtil's default component and then reach inflateInternal or ViewDataBinding.bind. The
 * concrete subclass implements setPass and writes the text.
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

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.viewmodel.PassViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentPassLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewSecondPagePlace;

  @NonNull
  public final TextView textViewSecondPagePlaceAddress;

  /**
   * Holds the view model last stored by the subclass's setPass; getPass returns it, or null before
   * any pass is set.
   */
  @Bindable
  protected PassViewModel pass;

  /**
   * Stores the two TextViews the subclass pulls from the inflated layout and forwards the local
   * field count to ViewDataBinding.
   */
  protected FragmentPassLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textViewSecondPagePlace,
      TextView textViewSecondPagePlaceAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewSecondPagePlace = textViewSecondPagePlace;
    this.textViewSecondPagePlaceAddress = textViewSecondPagePlaceAddress;
  }

  /**
   * Implementations must store the value and schedule a rebind so the place name and address
   * follow the new model.
   */
  public abstract void setPass(@Nullable PassViewModel pass);

  @Nullable
  public PassViewModel getPass() {
    return pass;
  }

  @NonNull
  public static FragmentPassLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is deprecated
   */
  @Deprecated
  @NonNull
  public static FragmentPassLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPassLocationBinding>inflateInternal(inflater, R.layout.fragment_pass_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPassLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is deprecated
   */
  @Deprecated
  @NonNull
  public static FragmentPassLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false return the view detached, so the caller is responsible
    // for adding it.
    return ViewDataBinding.<FragmentPassLocationBinding>inflateInternal(inflater, R.layout.fragment_pass_location, null, false, component);
  }

  public static FragmentPassLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is deprecated
   */
  @Deprecated
  public static FragmentPassLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_pass_location.
    return (FragmentPassLocationBinding) ViewDataBinding.bind(component, view, R.layout.fragment_pass_location);
  }
}
