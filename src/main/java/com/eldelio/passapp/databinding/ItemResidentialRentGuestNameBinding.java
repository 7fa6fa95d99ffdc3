/*
 * Declares the view fields and the Pass variable for the guest name row, plus static factories
 * that inflate or bind the item_residential_rent_guest_name layout through the data binding
 * library. The subclass supplies setItem, and the factories without a component pass the default
 * one from DataBindingUtil.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemResidentialRentGuestNameBinding extends ViewDataBinding {
    @NonNull
    public final EditText etNameOfGuests;
    @NonNull
    public final View separator;
    /**
     * Holds the last Pass given to setItem; getItem returns it, and it may be null.
     */
    @Bindable
    protected com.eldelio.passapp.data.model.Pass mItem;

    protected ItemResidentialRentGuestNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etNameOfGuests
        , View separator
    ) {
        // _localFieldCount tells the base class how many observable fields to track; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.etNameOfGuests = etNameOfGuests;
        this.separator = separator;
    }
    public abstract void setItem(@Nullable com.eldelio.passapp.data.model.Pass Item);
    @Nullable
    public com.eldelio.passapp.data.model.Pass getItem() {
        return mItem;
    }
    @NonNull
    public static ItemResidentialRentGuestNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers normally use this overload rather than
        // the deprecated one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemResidentialRentGuestNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ItemResidentialRentGuestNameBinding)inflateInternal(inflater, com.eldelio.passapp.R.layout.item_residential_rent_guest_name, root, attachToRoot, component));
    }
    @NonNull
    public static ItemResidentialRentGuestNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemResidentialRentGuestNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the returned view is not attached and gets no layout params
        // from a parent.
        return ((ItemResidentialRentGuestNameBinding)inflateInternal(inflater, com.eldelio.passapp.R.layout.item_residential_rent_guest_name, null, false, component));
    }
    public static ItemResidentialRentGuestNameBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemResidentialRentGuestNameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (ItemResidentialRentGuestNameBinding)bind(component, view, com.eldelio.passapp.R.layout.item_residential_rent_guest_name);
    }
}
