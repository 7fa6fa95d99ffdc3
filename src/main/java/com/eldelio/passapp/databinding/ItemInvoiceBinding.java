/*
 * Abstract binding for the item_invoice layout, exposing four TextViews (name, price, quantity and
 * total) and two bindable values: an InvoiceItemModel item and an int colour. The subclass
 * implements the setters and the view updates. This class stores the fields, returns them from the
 * getters and creates instances. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, using
 * DataBindingUtil's default component when the caller supplies none.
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
import com.eldelio.passapp.data.model.payment.InvoiceItemModel;

public abstract class ItemInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView quantityTv;

  @NonNull
  public final TextView totalTv;

  /**
   * The subclass applies this text colour to totalTv. It is 0 until setCustomColor runs.
   */
  @Bindable
  protected int mCustomColor;

  /**
   * Holds the last InvoiceItemModel passed to setItem, or null.
   */
  @Bindable
  protected InvoiceItemModel mItem;

  /**
   * Views arrive in the order named here, and the subclass picks them out of its own bindings
   * array.
   */
  protected ItemInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemNameTv, TextView priceTv, TextView quantityTv, TextView totalTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemNameTv = itemNameTv;
    this.priceTv = priceTv;
    this.quantityTv = quantityTv;
    this.totalTv = totalTv;
  }

  public abstract void setCustomColor(int CustomColor);

  public int getCustomColor() {
    return mCustomColor;
  }

  public abstract void setItem(@Nullable InvoiceItemModel Item);

  @Nullable
  public InvoiceItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root and attachToRoot mean the same as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInvoiceBinding>inflateInternal(inflater, R.layout.item_invoice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInvoiceBinding>inflateInternal(inflater, R.layout.item_invoice, null, false, component);
  }

  @Deprecated
  public static ItemInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from item_invoice.
    return (ItemInvoiceBinding) ViewDataBinding.bind(component, view, R.layout.item_invoice);
  }
}
