/*
 * Abstract binding for the item_invoic_meta_data layout, holding the label and value TextViews and
 * a bindable Details item. The concrete subclass implements setItem and the view updates. Every
 * static inflate and bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id, using DataBindingUtil's default component when none is given.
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
import com.eldelio.passapp.data.model.payment.Details;

public abstract class ItemInvoicMetaDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView valueTv;

  /**
   * Holds the last Details passed to setItem, which may be null. getItem returns it, and the
   * subclass reads it when it rebinds.
   */
  @Bindable
  protected Details mItem;

  /**
   * The subclass passes in the views it found in the layout. _localFieldCount is the number of
   * observable fields it watches.
   */
  protected ItemInvoicMetaDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelTv, TextView valueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTv = labelTv;
    this.valueTv = valueTv;
  }

  public abstract void setItem(@Nullable Details Item);

  @Nullable
  public Details getItem() {
    return mItem;
  }

  @NonNull
  public static ItemInvoicMetaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. root and attachToRoot
    // mean the same as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInvoicMetaDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemInvoicMetaDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInvoicMetaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInvoicMetaDataBinding>inflateInternal(inflater, R.layout.item_invoic_meta_data, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemInvoicMetaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemInvoicMetaDataBinding>inflateInternal(inflater, R.layout.item_invoic_meta_data, null, false, component);
  }

  @Deprecated
  public static ItemInvoicMetaDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ItemInvoicMetaDataBinding) ViewDataBinding.bind(component, view, R.layout.item_invoic_meta_data);
  }
}
