/*
 * Fills a recent-payment row: priceTv gets the item's created_at string, totalTv gets "EGP "
 * followed by the amount, and totalTv's text colour comes from customColor. Each setter stores its
 * value, sets its own dirty bit under the lock and requests a rebind. executeBindings reads and
 * clears the bits and updates only the views whose inputs changed. invalidateAll sets a third bit
 * that matches both masks, so everything is rebound.
 */
package com.eldelio.passapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.eldelio.passapp.data.model.payment.InvoicePayHistory;

public class ItemInvoicRecentPaymentBindingImpl extends ItemInvoicRecentPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemInvoicRecentPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root ConstraintLayout, 1 is totalTv and 2 is priceTv,
        // the order in which the parent constructor receives them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemInvoicRecentPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceTv.setTag(null);
        this.totalTv.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. It lies in both masks, 0x5 and 0x6, so both
                // the texts and the colour are applied.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 14: item, 7: customColor
        if (14 == variableId) {
            setItem((InvoicePayHistory) variable);
        }
        else if (7 == variableId) {
            // The cast unboxes an Integer, so a null variable throws NullPointerException and a
            // non-Integer throws ClassCastException.
            setCustomColor((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable InvoicePayHistory Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setCustomColor(int CustomColor) {
        this.mCustomColor = CustomColor;
        synchronized(this) {
            // Bit 0x2 triggers only the colour update (0x2 & 0x6). The texts are not recomputed,
            // because 0x2 & 0x5 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        double itemAmount = 0;
        String totalTvText = null;
        String itemCreated_at = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvoicePayHistory item = mItem;
        int customColor = mCustomColor;
        // Mask 0x5 means the item changed or everything was invalidated, and only then are the
        // texts rebuilt. For example, an amount of 150 gives "EGP 150.0" through Double.toString,
        // and 12.5 gives "EGP 12.5".
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves created_at null and amount at 0, so priceTv gets null and
                // totalTv shows "EGP 0.0".
                if (item != null) {
                    // read item.created_at
                    itemCreated_at = item.getCreated_at();
                    // read item.amount
                    itemAmount = item.getAmount();
                }


                // read ("EGP " + item.amount)
                totalTvText = "EGP " + Double.toString(itemAmount);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.priceTv, itemCreated_at);
            TextViewBindingAdapter.setText(this.totalTv, totalTvText);
        }
        // Mask 0x6 means the colour changed or everything was invalidated, so a new item alone
        // does not reapply the colour.
        if ((dirtyFlags & 0x6L) != 0) {
            this.totalTv.setTextColor(customColor);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): customColor
        flag 2 (0x4L): null
    flag mapping end*/
}
