/*
 * Binds the invoice payment screen to three layout variables: a presenter, an invoice model and a
 * header color. Each setter stores its value, sets its bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and recomputes only the views
 * whose bits are set. The presenter's amount LiveData is observed as local field 0, so a change to
 * it sets bit 0x1. Typing in amountEt flows back into that LiveData through an inverse listener,
 * which gives two-way binding of the amount text. Invoice totals are shown as Double.toString text
 * with an " EGP" suffix.
 */
package com.eldelio.passapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldelio.passapp.R;

public class FragmentInvoiceBindingImpl extends FragmentInvoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 7 to 26 are views found by id
        // only. Slots 0 to 6 are the root and the tagged views that executeBindings writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 7);
        sViewsWithIds.put(R.id.title_price_tv, 8);
        sViewsWithIds.put(R.id.title_quantity_tv, 9);
        sViewsWithIds.put(R.id.title_item_name_tv, 10);
        sViewsWithIds.put(R.id.title_total_tv, 11);
        sViewsWithIds.put(R.id.bill_details_rv, 12);
        sViewsWithIds.put(R.id.spr_bill_details_view, 13);
        sViewsWithIds.put(R.id.total_header, 14);
        sViewsWithIds.put(R.id.total_discount, 15);
        sViewsWithIds.put(R.id.installment_header_tv, 16);
        sViewsWithIds.put(R.id.installment_details_rv, 17);
        sViewsWithIds.put(R.id.spr_installment_details_view, 18);
        sViewsWithIds.put(R.id.remaining_header_tv, 19);
        sViewsWithIds.put(R.id.notes_header_tv, 20);
        sViewsWithIds.put(R.id.method_pay, 21);
        sViewsWithIds.put(R.id.blance_tv, 22);
        sViewsWithIds.put(R.id.payment_methods_rdiog, 23);
        sViewsWithIds.put(R.id.pay_all, 24);
        sViewsWithIds.put(R.id.pay_partial, 25);
        sViewsWithIds.put(R.id.pay_btn, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener amountEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the EditText's current text and pushes it into presenter.amount. If the presenter
        // or its amount is null at that moment, the edit is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of presenter.amount.getValue()
            //         is presenter.amount.setValue(amountEtText)
            java.lang.String amountEtText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amountEt);
            // presenter
            com.eldelio.passapp.fragments.bills_flow.invoice.PayInvoicePresenter presenter = mPresenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.amount
            androidx.lifecycle.MutableLiveData<java.lang.String> presenterAmount = null;
            // presenter.amount != null
            boolean presenterAmountJavaLangObjectNull = false;

            // mPresenter is read when the change happens, not when the listener was attached, so
            // swapping presenters needs no new listener.
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {

                presenterAmount = presenter.getAmount();

                presenterAmountJavaLangObjectNull = (presenterAmount) != (null);
                if (presenterAmountJavaLangObjectNull) {

                    // MutableLiveData.setValue must be called on the main thread. The observer
                    // registered in executeBindings then sets bit 0x1, and the next rebind writes
                    // the same text back into amountEt.
                    presenterAmount.setValue(((java.lang.String) (amountEtText)));
                }
            }
        }
    };

    public FragmentInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 27-element array, covering slots 0 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. Here that is only presenter.amount,
        // registered as field 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.Button) bindings[26]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioGroup) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            );
        // Clearing the tags that mapBindings used to find these views keeps those tags out of the
        // finished view tree.
        this.amountEt.setTag(null);
        this.headerTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.remainingAmountTv.setTag(null);
        this.totalAmountTv.setTag(null);
        this.totalDiscountTv.setTag(null);
        setRootTag(root);
        // Sets 0x10, the initial-bind bit, which is part of every mask in executeBindings. On the
        // first pass every block runs: for example 0x10 & 0x13, 0x10 & 0x14 and 0x10 & 0x18 are
        // all nonzero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed because 0x10 alone already forces a full
                // refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20, 12 and 7 are the ids of presenter, invoice and customColor, the same ids passed to
        // notifyPropertyChanged. Any other id returns false, so the caller knows this layout has
        // no such variable.
        if (20 == variableId) {
            setPresenter((com.eldelio.passapp.fragments.bills_flow.invoice.PayInvoicePresenter) variable);
        }
        else if (12 == variableId) {
            setInvoice((com.eldelio.passapp.data.model.payment.TotalBillsModel) variable);
        }
        else if (7 == variableId) {
            // Casting to int unboxes an Integer, so passing null here throws NullPointerException.
            setCustomColor((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.eldelio.passapp.fragments.bills_flow.invoice.PayInvoicePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The value is stored before the flag is set, so the rebind that sees the flag reads
            // the new value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        // requestRebind schedules executeBindings instead of running it at once, so setters called
        // back to back are merged into one pass.
        super.requestRebind();
    }
    @Override
    public void setInvoice(@Nullable com.eldelio.passapp.data.model.payment.TotalBillsModel Invoice) {
        this.mInvoice = Invoice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setCustomColor(int CustomColor) {
        this.mCustomColor = CustomColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...)
                // in executeBindings.
                return onChangePresenterAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterAmount(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterAmount, int fieldId) {
        // Field id 0 means the LiveData's value changed. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/ancestor presenter
        com.eldelio.passapp.fragments.bills_flow.invoice.PayInvoicePresenter presenter = mPresenter;
        // field/ancestor invoice
        com.eldelio.passapp.data.model.payment.TotalBillsModel invoice = mInvoice;
        // field/ancestor customColor
        int customColor = mCustomColor;
        // read presenter.amount.getValue()
        java.lang.String presenterAmountGetValue = null;
        // presenter.amount
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterAmount = null;
        // read invoice.getTotal_amount_after_payments()
        java.lang.Double invoiceGetTotalAmountAfterPayments = null;
        // read invoice.getNotes()
        java.lang.String invoiceNotes = null;
        // read invoice.getDiscount_type()
        java.lang.String invoiceGetDiscountType = null;
        // read invoice.getDiscount()
        java.lang.Double invoiceGetDiscount = null;
        // read invoice.getTotal_amount()
        double invoiceGetTotalAmount = 0.0;
        // (double)invoice.getTotal_amount_after_payments()
        double unboxedTotalAmountAfterPayments = 0.0;
        // (double)invoice.getDiscount()
        double unboxedDiscount = 0.0;
        // Double.toString(invoice.getTotal_amount())
        java.lang.String totalAmountString = null;
        // Double.toString((double)invoice.getTotal_amount_after_payments())
        java.lang.String totalAmountAfterPaymentsString = null;
        // Double.toString((double)invoice.getDiscount())
        java.lang.String discountString = null;
        // (Double.toString((double)invoice.getTotal_amount_after_payments())) + (" EGP")
        java.lang.String remainingAmountTvAndroidStringEGP = null;
        // (Double.toString(invoice.getTotal_amount())) + (" EGP")
        java.lang.String totalAmountTvAndroidStringEGP = null;
        // (Double.toString((double)invoice.getDiscount())) + (invoice.getDiscount_type())
        java.lang.String totalDiscountTvText = null;

        // 0x13 is amount (0x1), presenter (0x2) and initial (0x10), so the amount is re-read if
        // either the LiveData or the presenter changed. For example, after only setPresenter,
        // dirtyFlags is 0x2, and 0x2 & 0x13 is nonzero, so this block runs. 0x2 & 0x14 is zero, so
        // the invoice block is skipped.
        if ((dirtyFlags & 0x13L) != 0) {

                if (presenter != null) {
                    // read presenter.amount
                    presenterAmount = presenter.getAmount();
                }
                // This is called even with a null LiveData, so the observer on the previous
                // presenter's amount is removed when the presenter is replaced or cleared.
                updateLiveDataRegistration(0, presenterAmount);

                if (presenterAmount != null) {
                    // read presenter.amount.getValue()
                    presenterAmountGetValue = presenterAmount.getValue();
                }
        }
        // 0x14 is invoice (0x4) plus initial (0x10). If the invoice is null, the boxed values stay
        // null and safeUnbox gives 0.0, so the totals read "0.0 EGP" and the discount text is
        // "0.0" followed by "null". For example, discount 10.0 with type "%" gives "10.0%".
        // Double.toString switches to exponent form from 10^7, so 12500000.0 shows as "1.25E7
        // EGP".
        if ((dirtyFlags & 0x14L) != 0) {

                if (invoice != null) {
                    // read invoice.getTotal_amount_after_payments()
                    invoiceGetTotalAmountAfterPayments = invoice.getTotal_amount_after_payments();
                    // read invoice.getNotes()
                    invoiceNotes = invoice.getNotes();
                    // read invoice.getDiscount_type()
                    invoiceGetDiscountType = invoice.getDiscount_type();
                    // read invoice.getDiscount()
                    invoiceGetDiscount = invoice.getDiscount();
                    // read invoice.getTotal_amount()
                    invoiceGetTotalAmount = invoice.getTotal_amount();
                }


                // read (double)invoice.getTotal_amount_after_payments()
                unboxedTotalAmountAfterPayments = androidx.databinding.ViewDataBinding.safeUnbox(invoiceGetTotalAmountAfterPayments);
                // read (double)invoice.getDiscount()
                unboxedDiscount = androidx.databinding.ViewDataBinding.safeUnbox(invoiceGetDiscount);
                // read Double.toString(invoice.getTotal_amount())
                totalAmountString = java.lang.Double.toString(invoiceGetTotalAmount);
                // read Double.toString((double)invoice.getTotal_amount_after_payments())
                totalAmountAfterPaymentsString = java.lang.Double.toString(unboxedTotalAmountAfterPayments);
                // read Double.toString((double)invoice.getDiscount())
                discountString = java.lang.Double.toString(unboxedDiscount);


                // read (Double.toString(invoice.getTotal_amount())) + (" EGP")
                totalAmountTvAndroidStringEGP = totalAmountString + (" EGP");
                // read (Double.toString((double)invoice.getTotal_amount_after_payments())) + (" EGP")
                remainingAmountTvAndroidStringEGP = totalAmountAfterPaymentsString + (" EGP");
                // read (Double.toString((double)invoice.getDiscount())) + (invoice.getDiscount_type())
                totalDiscountTvText = discountString + invoiceGetDiscountType;
        }
        // A null amount value clears the EditText.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountEt, presenterAmountGetValue);
        }
        // The watcher carrying the inverse listener is attached only on the initial pass, because
        // the listener reads mPresenter itself when a change happens.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountEtandroidTextAttrChanged);
        }
        // 0x18 is customColor (0x8) plus initial (0x10).
        if ((dirtyFlags & 0x18L) != 0) {

            this.headerTv.setTextColor(customColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // mboundView4 shows the notes. These four writes use the values computed in the 0x14
            // block above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, invoiceNotes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingAmountTv, remainingAmountTvAndroidStringEGP);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalAmountTv, totalAmountTvAndroidStringEGP);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalDiscountTv, totalDiscountTvText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.amount
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invoice
        flag 3 (0x8L): customColor
        flag 4 (0x10L): null
    flag mapping end*/
}
