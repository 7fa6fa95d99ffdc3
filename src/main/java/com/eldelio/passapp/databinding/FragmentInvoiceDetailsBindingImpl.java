/*
 * Binds the invoice details screen to a single invoice variable using the data binding dirty-flag
 * scheme. setInvoice stores the model, sets bit 0x1 and requests a rebind. executeBindings then
 * writes six texts: the title, the title with " Details" added, the notes, and three amounts.
 * Nothing is observed, so views refresh only when setInvoice, setVariable or invalidateAll runs.
 */
package com.eldelio.passapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldelio.passapp.R;

public class FragmentInvoiceDetailsBindingImpl extends FragmentInvoiceDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 22 are views found by id. Slots 0 to 6 are the root and the tagged views
        // written in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invoice_owner_details_crd, 7);
        sViewsWithIds.put(R.id.bill_meta_data_rv, 8);
        sViewsWithIds.put(R.id.title_price_tv, 9);
        sViewsWithIds.put(R.id.title_quantity_tv, 10);
        sViewsWithIds.put(R.id.title_item_name_tv, 11);
        sViewsWithIds.put(R.id.title_total_tv, 12);
        sViewsWithIds.put(R.id.bill_details_rv, 13);
        sViewsWithIds.put(R.id.spr_bill_details_view, 14);
        sViewsWithIds.put(R.id.total_header, 15);
        sViewsWithIds.put(R.id.total_discount, 16);
        sViewsWithIds.put(R.id.installment_header_tv, 17);
        sViewsWithIds.put(R.id.installment_details_rv, 18);
        sViewsWithIds.put(R.id.spr_installment_details_view, 19);
        sViewsWithIds.put(R.id.remaining_header_tv, 20);
        sViewsWithIds.put(R.id.notes_header_tv, 21);
        sViewsWithIds.put(R.id.close_btn, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentInvoiceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 23 slots, 0 to 22, matching the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentInvoiceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local fields because no LiveData or observable is registered. By the base
        // parameter order, slot 2 becomes invoiceDetailsLabelTv, slot 1 becomes invoiceNumTv, slot
        // 3 becomes totalAmountTv, slot 4 becomes totalDiscountTv and slot 5 becomes
        // remainingAmountTv.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.Button) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tags that mapBindings used to locate the views written in executeBindings.
        this.invoiceDetailsLabelTv.setTag(null);
        this.invoiceNumTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.remainingAmountTv.setTag(null);
        this.totalAmountTv.setTag(null);
        this.totalDiscountTv.setTag(null);
        setRootTag(root);
        // Sets 0x2, the initial-bind bit, so the first pass fills every text even before any
        // invoice is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 shares the 0x3 mask with the invoice bit, so assigning it alone is enough
                // for a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the invoice variable's id, the same id passed to notifyPropertyChanged below. Any
        // other id returns false.
        if (12 == variableId) {
            setInvoice((com.eldelio.passapp.data.model.payment.TotalBillsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvoice(@Nullable com.eldelio.passapp.data.model.payment.TotalBillsModel Invoice) {
        this.mInvoice = Invoice;
        synchronized(this) {
            // The value is stored before the bit is set, so the pass that sees the bit reads the
            // new invoice.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no field was ever registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a setInvoice call during this pass trigger
            // a fresh pass instead of being lost.
            mDirtyFlags = 0;
        }
        // field/ancestor invoice
        com.eldelio.passapp.data.model.payment.TotalBillsModel invoice = mInvoice;
        // read invoice.getNotes()
        java.lang.String invoiceNotes = null;
        // read invoice.getDiscount()
        java.lang.Double invoiceGetDiscount = null;
        // read invoice.getTotal_amount()
        double invoiceGetTotalAmount = 0.0;
        // read invoice.getDiscount_type()
        java.lang.String invoiceGetDiscountType = null;
        // read invoice.getTotal_amount_after_payments()
        java.lang.Double invoiceGetTotalAmountAfterPayments = null;
        // read invoice.getTitle()
        java.lang.String invoiceTitle = null;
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
        // invoice.getTitle() + (" Details")
        java.lang.String invoiceTitleAndroidStringDetails = null;
        // (Double.toString((double)invoice.getTotal_amount_after_payments())) + (" EGP")
        java.lang.String remainingAmountTvAndroidStringEGP = null;
        // (Double.toString(invoice.getTotal_amount())) + (" EGP")
        java.lang.String totalAmountTvAndroidStringEGP = null;
        // (Double.toString((double)invoice.getDiscount())) + (invoice.getDiscount_type())
        java.lang.String totalDiscountTvText = null;

        // 0x3 is invoice (0x1) plus initial (0x2), so both bits lead to the same full
        // recomputation of all six texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the invoice is null, every read is skipped. The amounts become "0.0 EGP"
                // through safeUnbox, the label becomes "null Details", and the title and notes are
                // cleared. For example, title "A1" with total 200.0 gives the label "A1 Details"
                // and the total "200.0 EGP".
                if (invoice != null) {
                    // read invoice.getNotes()
                    invoiceNotes = invoice.getNotes();
                    // read invoice.getDiscount()
                    invoiceGetDiscount = invoice.getDiscount();
                    // read invoice.getTotal_amount()
                    invoiceGetTotalAmount = invoice.getTotal_amount();
                    // read invoice.getDiscount_type()
                    invoiceGetDiscountType = invoice.getDiscount_type();
                    // read invoice.getTotal_amount_after_payments()
                    invoiceGetTotalAmountAfterPayments = invoice.getTotal_amount_after_payments();
                    // read invoice.getTitle()
                    invoiceTitle = invoice.getTitle();
                }


                // read (double)invoice.getTotal_amount_after_payments()
                unboxedTotalAmountAfterPayments = androidx.databinding.ViewDataBinding.safeUnbox(invoiceGetTotalAmountAfterPayments);
                // read (double)invoice.getDiscount()
                unboxedDiscount = androidx.databinding.ViewDataBinding.safeUnbox(invoiceGetDiscount);
                // read Double.toString(invoice.getTotal_amount())
                totalAmountString = java.lang.Double.toString(invoiceGetTotalAmount);
                // read (invoice.getTitle()) + (" Details")
                invoiceTitleAndroidStringDetails = invoiceTitle + (" Details");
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
        // This uses the same mask as the block above, so the texts are always written from values
        // computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceDetailsLabelTv, invoiceTitleAndroidStringDetails);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceNumTv, invoiceTitle);
            // mboundView6 holds the notes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, invoiceNotes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingAmountTv, remainingAmountTvAndroidStringEGP);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalAmountTv, totalAmountTvAndroidStringEGP);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalDiscountTv, totalDiscountTvText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invoice
        flag 1 (0x2L): null
    flag mapping end*/
}
