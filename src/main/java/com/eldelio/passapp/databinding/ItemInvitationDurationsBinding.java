/*
 * Gives access to one duration row: the button field and the item variable, plus the ways to
 * obtain the binding. inflate builds the row from item_invitation_durations, and bind wraps a row
 * that is already inflated. Each overload without a component hands DataBindingUtil's default
 * component to the overload that takes one. The concrete subclass supplies setItem.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.eldelio.passapp.data.model.InvitationDurationsModel;

/**
 * Row binding for item_invitation_durations: one button, the root, labelled with the duration.
 */
public abstract class ItemInvitationDurationsBinding extends ViewDataBinding {
    @NonNull
    public final Button btDurationAccess;
    /**
     * The concrete setItem stores the value here, and getItem returns the last value stored, which
     * is null until one is set.
     */
    @Bindable
    protected InvitationDurationsModel mItem;

    protected ItemInvitationDurationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btDurationAccess
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btDurationAccess = btDurationAccess;
    }
    public abstract void setItem(@Nullable InvitationDurationsModel Item);
    @Nullable
    public InvitationDurationsModel getItem() {
        return mItem;
    }
    @NonNull
    public static ItemInvitationDurationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemInvitationDurationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing root lets the inflater apply the parent's layout params, and attachToRoot
        // decides whether the row is also added to that parent.
        return ((ItemInvitationDurationsBinding)inflateInternal(inflater, com.eldelio.passapp.R.layout.item_invitation_durations, root, attachToRoot, component));
    }
    @NonNull
    public static ItemInvitationDurationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemInvitationDurationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the row is inflated without a parent's layout params and is left
        // unattached.
        return ((ItemInvitationDurationsBinding)inflateInternal(inflater, com.eldelio.passapp.R.layout.item_invitation_durations, null, false, component));
    }
    public static ItemInvitationDurationsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemInvitationDurationsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_invitation_durations layout for the cast to this
        // binding type to hold.
        return (ItemInvitationDurationsBinding)bind(component, view, com.eldelio.passapp.R.layout.item_invitation_durations);
    }
}
