/*
 * Gives typed access to the views of the fragment_invoice layout and holds three bindable values:
 * a TotalBillsModel, a PayInvoicePresenter and a color int. All the static inflate and bind
 * factories pass through ViewDataBinding with the layout id, which builds the concrete binding.
 * The constructor stores the twenty-five view references once. The setters are abstract, so
 * storing a value and refreshing the views is left to a subclass, while the getters only read the
 * fields back.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.eldelio.passapp.R;
import com.eldelio.passapp.data.model.payment.TotalBillsModel;
import com.eldelio.passapp.fragments.bills_flow.invoice.PayInvoicePresenter;

public abstract class FragmentInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountEt;

  /**
   * Neither RecyclerView gets an adapter or a layout manager here, so whoever holds the binding
   * must attach them before rows appear.
   */
  @NonNull
  public final RecyclerView billDetailsRv;

  @NonNull
  public final TextView blanceTv;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final RecyclerView installmentDetailsRv;

  @NonNull
  public final TextView installmentHeaderTv;

  @NonNull
  public final MaterialCardView methodPay;

  @NonNull
  public final TextView notesHeaderTv;

  /**
   * The binding keeps no state for which RadioButton is checked; read the choice from the views
   * themselves.
   */
  @NonNull
  public final RadioButton payAll;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final RadioButton payPartial;

  @NonNull
  public final RadioGroup paymentMethodsRdiog;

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
  public final TextView titleTv;

  @NonNull
  public final TextView totalAmountTv;

  @NonNull
  public final TextView totalDiscount;

  @NonNull
  public final TextView totalDiscountTv;

  @NonNull
  public final TextView totalHeader;

  @Bindable
  protected TotalBillsModel mInvoice;

  @Bindable
  protected PayInvoicePresenter mPresenter;

  /**
   * Primitive int, so it starts at 0 and its getter never returns null, unlike the two object
   * values.
   */
  @Bindable
  protected int mCustomColor;

  /**
   * The view arguments must come from the inflated fragment_invoice layout; the final fields are
   * set once here and never reassigned.
   */
  protected FragmentInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amountEt, RecyclerView billDetailsRv, TextView blanceTv, TextView headerTv,
      RecyclerView installmentDetailsRv, TextView installmentHeaderTv, MaterialCardView methodPay,
      TextView notesHeaderTv, RadioButton payAll, Button payBtn, RadioButton payPartial,
      RadioGroup paymentMethodsRdiog, TextView remainingAmountTv, TextView remainingHeaderTv,
      View sprBillDetailsView, View sprInstallmentDetailsView, TextView titleItemNameTv,
      TextView titlePriceTv, TextView titleQuantityTv, TextView titleTotalTv, TextView titleTv,
      TextView totalAmountTv, TextView totalDiscount, TextView totalDiscountTv,
      TextView totalHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEt = amountEt;
    this.billDetailsRv = billDetailsRv;
    this.blanceTv = blanceTv;
    this.headerTv = headerTv;
    this.installmentDetailsRv = installmentDetailsRv;
    this.installmentHeaderTv = installmentHeaderTv;
    this.methodPay = methodPay;
    this.notesHeaderTv = notesHeaderTv;
    this.payAll = payAll;
    this.payBtn = payBtn;
    this.payPartial = payPartial;
    this.paymentMethodsRdiog = paymentMethodsRdiog;
    this.remainingAmountTv = remainingAmountTv;
    this.remainingHeaderTv = remainingHeaderTv;
    this.sprBillDetailsView = sprBillDetailsView;
    this.sprInstallmentDetailsView = sprInstallmentDetailsView;
    this.titleItemNameTv = titleItemNameTv;
    this.titlePriceTv = titlePriceTv;
    this.titleQuantityTv = titleQuantityTv;
    this.titleTotalTv = titleTotalTv;
    this.titleTv = titleTv;
    this.totalAmountTv = totalAmountTv;
    this.totalDiscount = totalDiscount;
    this.totalDiscountTv = totalDiscountTv;
    this.totalHeader = totalHeader;
  }

  /**
   * Nullable, so a caller may clear the invoice; getInvoice returns null until a value is stored.
   */
  public abstract void setInvoice(@Nullable TotalBillsModel invoice);

  @Nullable
  public TotalBillsModel getInvoice() {
    return mInvoice;
  }

  public abstract void setPresenter(@Nullable PayInvoicePresenter presenter);

  @Nullable
  public PayInvoicePresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setCustomColor(int customColor);

  public int getCustomColor() {
    return mCustomColor;
  }

  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default DataBindingComponent. With attachToRoot true, the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_invoice and returns the binding typed as this
    // class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invoice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_* attributes on the layout's root are not resolved against
    // a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invoice, null, false, component);
  }

  /**
   * For a view already inflated from fragment_invoice; the cast in the overload below assumes that
   * layout.
   */
  public static FragmentInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInvoiceBinding)bind(component, view, R.layout.fragment_invoice);
  }
}
