/*
 * Declares the bill-history row's title, amount and pay-button views and its two bindable values.
 * It leaves the setters to the subclass, which also decides when to rebind. The static inflate and
 * bind overloads pass item_bill_history's id to ViewDataBinding, so callers get that subclass
 * through this type.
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
import androidx.databinding.ViewDataBinding;

import com.eldelio.passapp.data.model.payment.BillingHistory;

/**
 * Row binding for item_bill_history, with the invoice title, the paid amount and the pay button.
 * customColor and item are bindable.
 */
public abstract class ItemBillHistoryBinding extends ViewDataBinding {
    /**
     * Set once from the subclass's view lookup; the pay button has no binding expression.
     */
    @NonNull
    public final TextView amountTv;
    @NonNull
    public final Button payBtn;
    @NonNull
    public final TextView titleTv;
    /**
     * Holds the last color given to setCustomColor; the subclass writes it and applies it to the
     * amount text.
     */
    @Bindable
    protected int mCustomColor;
    /**
     * The last row passed to setItem; it may be null, and the subclass then shows no title.
     */
    @Bindable
    protected BillingHistory mItem;

    protected ItemBillHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView amountTv
        , Button payBtn
        , TextView titleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountTv = amountTv;
        this.payBtn = payBtn;
        this.titleTv = titleTv;
    }
    /**
     * The subclass stores the value, marks it dirty and requests a rebind; the getter only returns
     * the stored field.
     */
    public abstract void setCustomColor(int CustomColor);
    public int getCustomColor() {
        return mCustomColor;
    }
    public abstract void setItem(@Nullable BillingHistory Item);
    @Nullable
    public BillingHistory getItem() {
        return mItem;
    }
    @NonNull
    public static ItemBillHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBillHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding class ViewDataBinding creates.
        return ((ItemBillHistoryBinding)inflateInternal(inflater, com.eldelio.passapp.R.layout.item_bill_history, root, attachToRoot, component));
    }
    @NonNull
    public static ItemBillHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBillHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and does not attach.
        return ((ItemBillHistoryBinding)inflateInternal(inflater, com.eldelio.passapp.R.layout.item_bill_history, null, false, component));
    }
    public static ItemBillHistoryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBillHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from item_bill_history instead of inflating one.
        return (ItemBillHistoryBinding)bind(component, view, com.eldelio.passapp.R.layout.item_bill_history);
    }
}
