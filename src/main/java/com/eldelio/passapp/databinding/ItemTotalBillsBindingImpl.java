/*
 * Renders a TotalBillsModel as a title and an amount with an EGP suffix, and paints the amount
 * text in a color chosen by the caller. Each setter sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits, then updates the texts only when the item or
 * a full rebind is pending, and the color only when the color or a full rebind is pending.
 */
package com.eldelio.passapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldelio.passapp.R;

public class ItemTotalBillsBindingImpl extends ItemTotalBillsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guideline and the pay button are found by id into slots 3 and 4; slots 1 and 2 hold
        // the title and amount views.
        sViewsWithIds.put(R.id.guide_div_la, 3);
        sViewsWithIds.put(R.id.pay_btn, 4);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemTotalBillsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots cover indexes 0 through 4 cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTotalBillsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate the bound views, so none of them keeps a
        // binding tag.
        this.amountTv.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit; it is included in both the 0x5 and 0x6 masks, so
                // it refreshes everything.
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
        if (14 == variableId) {
            setItem((com.eldelio.passapp.data.model.payment.TotalBillsModel) variable);
        }
        else if (7 == variableId) {
            // The Integer is unboxed into setCustomColor's int parameter, so a null value throws
            // NullPointerException.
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
            // Example: setCustomColor alone leaves 0x2; 0x2 & 0x5 is 0, so the texts stay as they
            // are, while 0x2 & 0x6 is nonzero, so only the color is applied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.eldelio.passapp.data.model.payment.TotalBillsModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldelio.passapp.data.model.payment.TotalBillsModel item = mItem;
        int customColor = mCustomColor;
        double itemTotalAmount = 0;
        java.lang.String itemTotalAmountJavaLangObject = null;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.total_amount
                    itemTotalAmount = item.getTotal_amount();
                    // read item.title
                    itemTitle = item.getTitle();
                }


                // read (item.total_amount) + " EGP"
                itemTotalAmountJavaLangObject = (itemTotalAmount) + " EGP";
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTv, itemTotalAmountJavaLangObject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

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
