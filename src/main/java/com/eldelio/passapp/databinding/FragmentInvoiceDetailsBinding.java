/*
 * Declares the binding type for the fragment_invoice_details layout. It holds final references to
 * the layout's named views and the bindable invoice variable. Its static inflate and bind
 * factories delegate to ViewDataBinding, using the default component when none is given. A
 * subclass supplies setInvoice, which must store the value and schedule a rebind.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.eldelio.passapp.data.model.payment.TotalBillsModel;

public abstract class FragmentInvoiceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView billDetailsRv;

  @NonNull
  public final RecyclerView billMetaDataRv;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final RecyclerView installmentDetailsRv;

  @NonNull
  public final TextView installmentHeaderTv;

  @NonNull
  public final TextView invoiceDetailsLabelTv;

  @NonNull
  public final TextView invoiceNumTv;

  @NonNull
  public final MaterialCardView invoiceOwnerDetailsCrd;

  @NonNull
  public final TextView notesHeaderTv;

  @NonNull
  public final TextView remainingAmountTv;

  @NonNull
  public final TextView remainingHeaderTv;

  @NonNull
  public final View sprBillDetailsView;

  @NonNull
  public final View sprInstallmentDetailsView;

  @NonNull
  public final TextView titleItemNameTv;

  @NonNull
  public final TextView titlePriceTv;

  @NonNull
  public final TextView titleQuantityTv;

  @NonNull
  public final TextView titleTotalTv;

  @NonNull
  public final TextView totalAmountTv;

  @NonNull
  public final TextView totalDiscount;

  @NonNull
  public final TextView totalDiscountTv;

  @NonNull
  public final TextView totalHeader;

  /**
   * Read by getInvoice and by the implementation during executeBindings. It is protected so the
   * implementation's setInvoice can assign it.
   */
  @Bindable
  protected TotalBillsModel mInvoice;

  /**
   * The views arrive already resolved by the subclass. Many parameters share a type, so a
   * reordered argument list would still compile but would wire the wrong views.
   */
  protected FragmentInvoiceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView billDetailsRv, RecyclerView billMetaDataRv, Button closeBtn,
      RecyclerView installmentDetailsRv, TextView installmentHeaderTv,
      TextView invoiceDetailsLabelTv, TextView invoiceNumTv,
      MaterialCardView invoiceOwnerDetailsCrd, TextView notesHeaderTv, TextView remainingAmountTv,
      TextView remainingHeaderTv, View sprBillDetailsView, View sprInstallmentDetailsView,
      TextView titleItemNameTv, TextView titlePriceTv, TextView titleQuantityTv,
      TextView titleTotalTv, TextView totalAmountTv, TextView totalDiscount,
      TextView totalDiscountTv, TextView totalHeader) {
    // _localFieldCount tells the base class how many observable fields to track. The
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.billDetailsRv = billDetailsRv;
    this.billMetaDataRv = billMetaDataRv;
    this.closeBtn = closeBtn;
    this.installmentDetailsRv = installmentDetailsRv;
    this.installmentHeaderTv = installmentHeaderTv;
    this.invoiceDetailsLabelTv = invoiceDetailsLabelTv;
    this.invoiceNumTv = invoiceNumTv;
    this.invoiceOwnerDetailsCrd = invoiceOwnerDetailsCrd;
    this.notesHeaderTv = notesHeaderTv;
    this.remainingAmountTv = remainingAmountTv;
    this.remainingHeaderTv = remainingHeaderTv;
    this.sprBillDetailsView = sprBillDetailsView;
    this.sprInstallmentDetailsView = sprInstallmentDetailsView;
    this.titleItemNameTv = titleItemNameTv;
    this.titlePriceTv = titlePriceTv;
    this.titleQuantityTv = titleQuantityTv;
    this.titleTotalTv = titleTotalTv;
    this.totalAmountTv = totalAmountTv;
    this.totalDiscount = totalDiscount;
    this.totalDiscountTv = totalDiscountTv;
    this.totalHeader = totalHeader;
  }

  @NonNull
  public static FragmentInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns whatever component was set globally, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout params are not built from any
    // parent.
    return ViewDataBinding.inflateInternal(inflater, com.eldelio.passapp.R.layout.fragment_invoice_details, null, false, component);
  }

  @NonNull
  public static FragmentInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This method inflates the layout into root and only adds it to root when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, com.eldelio.passapp.R.layout.fragment_invoice_details, root, attachToRoot, component);
  }

  public static FragmentInvoiceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvoiceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_invoice_details.
    return (FragmentInvoiceDetailsBinding) ViewDataBinding.bind(component, view, com.eldelio.passapp.R.layout.fragment_invoice_details);
  }

  @Nullable
  public TotalBillsModel getInvoice() {
    return mInvoice;
  }

  /**
   * The implementation sets its invoice bit and requests a rebind, so the views update on the next
   * binding pass rather than immediately.
   */
  public abstract void setInvoice(@Nullable TotalBillsModel invoice);
}
