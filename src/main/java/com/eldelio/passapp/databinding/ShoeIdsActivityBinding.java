/*
 * Exposes the six views of the shoe_ids_activity layout (two cards, their images and their title
 * labels) as final fields. It also provides static factories that inflate that layout or bind an
 * existing view and return the typed binding. A concrete subclass supplies the views through the
 * protected constructor.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.eldelio.passapp.R;

public abstract class ShoeIdsActivityBinding extends ViewDataBinding {
  @NonNull
  public final CardView crBackId;

  @NonNull
  public final CardView crFrontId;

  @NonNull
  public final ImageView ivBackId;

  @NonNull
  public final ImageView ivFrontID;

  @NonNull
  public final TextView tvTitleNameBackId;

  @NonNull
  public final TextView tvTitleNameFrontId;

  /**
   * Stores the views handed in by the subclass. The local field count goes straight to the base
   * class to size its tracking of observable fields.
   */
  protected ShoeIdsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView crBackId, CardView crFrontId, ImageView ivBackId, ImageView ivFrontID,
      TextView tvTitleNameBackId, TextView tvTitleNameFrontId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crBackId = crBackId;
    this.crFrontId = crFrontId;
    this.ivBackId = ivBackId;
    this.ivFrontID = ivFrontID;
    this.tvTitleNameBackId = tvTitleNameBackId;
    this.tvTitleNameFrontId = tvTitleNameFrontId;
  }

  @NonNull
  public static ShoeIdsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component that DataBindingUtil holds, so callers need not pass one.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShoeIdsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoeIdsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All the inflate overloads end here. The layout id is fixed, so the returned object is always
    // bound to shoe_ids_activity.
    return ViewDataBinding.<ShoeIdsActivityBinding>inflateInternal(inflater, R.layout.shoe_ids_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShoeIdsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ShoeIdsActivityBinding>inflateInternal(inflater, R.layout.shoe_ids_activity, null, false, component);
  }

  public static ShoeIdsActivityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoeIdsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by this layout's id and casts the result
    // to this type.
    return (ShoeIdsActivityBinding)bind(component, view, R.layout.shoe_ids_activity);
  }
}
