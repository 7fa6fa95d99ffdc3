/*
 * Abstract binding for the item_invoic_recent_payment layout, holding priceTv, totalTv and two
 * bindable values: an InvoicePayHistory item and an int colour. The concrete subclass implements
 * both setters and writes the values into the views, while the getters here return the stored
 * fields. The static inflate and bind overloads pass this layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, filling in DataBindingUtil's default
 * component when none is given.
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
import com.eldelio.passapp.data.model.payment.InvoicePayHistory;

public abstract class ItemInvoicRecentPaymentBinding extends ViewDataBinding {
  /**
   * The subclass applies this colour to totalTv. It is 0 until setCustomColor is called.
   */
  @Bindable
  protected int mCustomColor;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView totalTv;

  /**
   * Holds the last InvoicePayHistory given to setItem, which may be null.
   */
  @Bindable
  protected InvoicePayHistory mItem;

  protected ItemInvoicRecentPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView priceTv, TextView totalTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceTv = priceTv;
    this.totalTv = totalTv;
  }

  /**
   * The subclass implements this: it stores the colour, marks it dirty and schedules a rebind.
   */
  public abstract void setCustomColor(int CustomColor);

  public int getCustomColor() {
    return mCustomColor;
  }

  public abstract void setItem(@Nullable InvoicePayHistory Item);

  @Nullable
  public InvoicePayHistory getItem() {
    return mItem;
  }

  @NonNull
  public static ItemInvoicRecentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInvoicRecentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemInvoicRecentPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInvoicRecentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInvoicRecentPaymentBinding>inflateInternal(inflater, R.layout.item_invoic_recent_payment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemInvoicRecentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInvoicRecentPaymentBinding>inflateInternal(inflater, R.layout.item_invoic_recent_payment, null, false, component);
  }

  @Deprecated
  public static ItemInvoicRecentPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return (ItemInvoicRecentPaymentBinding) ViewDataBinding.bind(component, view, R.layout.item_invoic_recent_payment);
  }
}
