/*
 * Fills one invoice line from an InvoiceItemModel: the item name, price, quantity and an "EGP
 * "-prefixed total, with totalTv's colour taken from customColor. Setters store the value, set a
 * dirty bit under the object lock and request a rebind. executeBindings takes and clears the bits,
 * converts the three numbers with Double.toString and sets only the views whose inputs changed.
 * invalidateAll sets the third bit, which matches both masks, so every view is refreshed.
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

import com.eldelio.passapp.data.model.payment.InvoiceItemModel;

public class ItemInvoiceBindingImpl extends ItemInvoiceBinding  {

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

    public ItemInvoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the root ConstraintLayout, 1 is totalTv, 2 is itemNameTv, 3
        // is quantityTv and 4 is priceTv, matching the casts passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemInvoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.itemNameTv.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceTv.setTag(null);
        this.quantityTv.setTag(null);
        this.totalTv.setTag(null);

        setRootTag(root);
        // Narrows the all-ones initial flags to 0x4, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setItem((InvoiceItemModel) variable);
        }
        else if (7 == variableId) {
            // This is an unboxing cast, so a null variable throws NullPointerException and a
            // non-Integer throws ClassCastException.
            setCustomColor((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable InvoiceItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 drives the four text views through mask 0x5, but not the colour, because 0x1
            // & 0x6 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setCustomColor(int CustomColor) {
        this.mCustomColor = CustomColor;
        synchronized(this) {
            // Bit 0x2 only reapplies the colour and leaves the texts as they are.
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
        double itemTotal = 0;
        double itemQuntity = 0;
        double itemPrice = 0;
        String itemName = null;
        String totalTvText = null;
        String quantityTvText = null;
        String priceTvText = null;

        // Copying and clearing the bits under the lock means a setter that runs mid-pass is picked
        // up on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvoiceItemModel item = mItem;
        int customColor = mCustomColor;
        // Recomputed only when the item changed or everything was invalidated. The total comes
        // from getTotal() and is not worked out from price and quantity here. For example, a price
        // of 12.5, a quantity of 2 and a total of 25 give "12.5", "2.0" and "EGP 25.0".
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves the name null and all three numbers at 0, so the row shows no
                // name, "0.0" for price and quantity, and "EGP 0.0" as the total.
                if (item != null) {
                    // read item.total
                    itemTotal = item.getTotal();
                    // read item.quntity
                    itemQuntity = item.getQuntity();
                    // read item.name
                    itemName = item.getName();
                    // read item.price
                    itemPrice = item.getPrice();
                }


                String itemTotalString = Double.toString(itemTotal);
                quantityTvText = Double.toString(itemQuntity);
                priceTvText = Double.toString(itemPrice);
                // read ("EGP " + item.total)
                totalTvText = "EGP " + itemTotalString;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.itemNameTv, itemName);
            TextViewBindingAdapter.setText(this.priceTv, priceTvText);
            TextViewBindingAdapter.setText(this.quantityTv, quantityTvText);
            TextViewBindingAdapter.setText(this.totalTv, totalTvText);
        }
        // The colour is set only after a colour change or a full invalidation.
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
