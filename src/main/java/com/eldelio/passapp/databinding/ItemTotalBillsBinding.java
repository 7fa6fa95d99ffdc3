/*
 * Declares the views and two bindable variables, a TotalBillsModel and a color int, for the
 * item_total_bills layout, with static factories that inflate or bind it. The concrete subclass
 * implements both setters and pushes their values into amountTv and titleTv. Factories called
 * without a component fall back to DataBindingUtil's default.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.eldelio.passapp.data.model.payment.TotalBillsModel;

public abstract class ItemTotalBillsBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountTv;
    @NonNull
    public final Guideline guideDivLa;
    @NonNull
    public final Button payBtn;
    @NonNull
    public final TextView titleTv;
    /**
     * Color for the amount text; as a primitive it reads 0 until setCustomColor is called.
     */
    @Bindable
    protected int mCustomColor;
    /**
     * Bill model that the title and amount are read from; null until setItem runs.
     */
    @Bindable
    protected TotalBillsModel mItem;

    protected ItemTotalBillsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView amountTv
        , Guideline guideDivLa
        , Button payBtn
        , TextView titleTv
    ) {
        // _localFieldCount is handed to the base class unchanged; the subclass passes 0 because no
        // observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountTv = amountTv;
        this.guideDivLa = guideDivLa;
        this.payBtn = payBtn;
        this.titleTv = titleTv;
    }
    public abstract void setCustomColor(int CustomColor);
    public int getCustomColor() {
        return mCustomColor;
    }
    public abstract void setItem(@Nullable TotalBillsModel Item);
    @Nullable
    public TotalBillsModel getItem() {
        return mItem;
    }
    @NonNull
    public static ItemTotalBillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTotalBillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_total_bills, attaching it to root only when attachToRoot is true, and
        // casts the result to this binding type.
        return ((ItemTotalBillsBinding)inflateInternal(inflater, com.eldelio.passapp.R.layout.item_total_bills, root, attachToRoot, component));
    }
    @NonNull
    public static ItemTotalBillsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTotalBillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false return a view that is not attached to anything.
        return ((ItemTotalBillsBinding)inflateInternal(inflater, com.eldelio.passapp.R.layout.item_total_bills, null, false, component));
    }
    public static ItemTotalBillsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTotalBillsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_total_bills.
        return (ItemTotalBillsBinding)bind(component, view, com.eldelio.passapp.R.layout.item_total_bills);
    }
}
