/*
 * Keeps one dirty bit per input, item (0x1) and customColor (0x2), plus 0x4 for a full refresh.
 * Setters store the value, set their bit and request a rebind. executeBindings takes and clears
 * the bits under the lock. It rebuilds the title and amount text when item or a full refresh is
 * dirty, and recolors the amount when customColor or a full refresh is dirty.
 */
package com.eldelio.passapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldelio.passapp.R;

/**
 * Shows the invoice title and the paid amount of a BillingHistory, and colors the amount.
 */
public class ItemBillHistoryBindingImpl extends ItemBillHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 hold the title and amount, which carry expressions and are not listed by
        // id.
        sViewsWithIds = new SparseIntArray();
        // The pay button has no expression, so it is found by id at slot 3.
        sViewsWithIds.put(R.id.pay_btn, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBillHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, title, amount and pay button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBillHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.amountTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings (0x4 & 0x5 and 0x4 & 0x6 are
                // non-zero), so a full refresh sets both the texts and the color.
                mDirtyFlags = 0x4L;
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
        // Id 14 is the item and id 7 the color; any other id returns false.
        if (14 == variableId) {
            setItem((com.eldelio.passapp.data.model.payment.BillingHistory) variable);
        }
        else if (7 == variableId) {
            // The color arrives boxed and is unboxed into the int setter.
            setCustomColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomColor(int CustomColor) {
        this.mCustomColor = CustomColor;
        synchronized(this) {
            // Bit 0x2 alone only reruns the color step.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.eldelio.passapp.data.model.payment.BillingHistory Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that the item changed before the rebind is scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during the pass
            // sets a bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldelio.passapp.data.model.payment.BillingHistory item = mItem;
        int customColor = mCustomColor;
        com.eldelio.passapp.data.model.payment.TotalBillsModel itemInvoice = null;
        com.eldelio.passapp.data.model.payment.InvoicePayHistory itemInvoicePayment = null;
        java.lang.String itemInvoiceTitle = null;
        // The defaults stand when item or its parts are null, giving a null title and "0.0 EGP".
        double itemInvoicePaymentAmount = 0;
        java.lang.String itemInvoicePaymentAmountJavaLangObject = null;

        // 0x5 covers a new item or a full refresh; a color change alone skips reading the item.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.invoice
                    itemInvoice = item.getInvoice();
                    // read item.invoice_payment
                    itemInvoicePayment = item.getInvoice_payment();
                }


                if (itemInvoice != null) {
                    // read item.invoice.title
                    itemInvoiceTitle = itemInvoice.getTitle();
                }
                // The amount is a double, so concatenation shows 150 as "150.0 EGP"; without a
                // payment it stays 0.
                if (itemInvoicePayment != null) {
                    // read item.invoice_payment.amount
                    itemInvoicePaymentAmount = itemInvoicePayment.getAmount();
                }


                // read (item.invoice_payment.amount) + " EGP"
                itemInvoicePaymentAmountJavaLangObject = (itemInvoicePaymentAmount) + " EGP";
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTv, itemInvoicePaymentAmountJavaLangObject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemInvoiceTitle);
        }
        // 0x6 covers a new color or a full refresh; setItem alone leaves only 0x1, which skips
        // this step.
        if ((dirtyFlags & 0x6L) != 0) {

            // The int is applied directly as the text color, so it must be a resolved color value,
            // not a resource id.
            this.amountTv.setTextColor(customColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): customColor
        flag 2 (0x4L): null
    flag mapping end*/
}
