/*
 * Binding for a relation row whose one bound value is a String. It holds no child view fields,
 * because the root is the only view it touches. inflate creates the row from item_invite_relation,
 * and bind wraps a row already inflated. The overloads without a component pass DataBindingUtil's
 * default component on. setItem is left to a concrete binding.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Row binding for item_invite_relation: the root TextView shows the String item.
 */
public abstract class ItemInviteRelationBinding extends ViewDataBinding {
    @Bindable
    protected String mItem;

    /**
     * Only the root and the local field count reach the base class, because no child views are
     * passed.
     */
    protected ItemInviteRelationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable String Item);
    @Nullable
    public String getItem() {
        return mItem;
    }
    @NonNull
    public static ItemInviteRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemInviteRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing root lets the inflater apply the parent's layout params, and attachToRoot
        // decides whether the row is added to it.
        return ((ItemInviteRelationBinding)inflateInternal(inflater, com.eldelio.passapp.R.layout.item_invite_relation, root, attachToRoot, component));
    }
    @NonNull
    public static ItemInviteRelationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemInviteRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, no parent layout params are applied and the row stays unattached.
        return ((ItemInviteRelationBinding)inflateInternal(inflater, com.eldelio.passapp.R.layout.item_invite_relation, null, false, component));
    }
    public static ItemInviteRelationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemInviteRelationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the root of an item_invite_relation layout for the cast to hold.
        return (ItemInviteRelationBinding)bind(component, view, com.eldelio.passapp.R.layout.item_invite_relation);
    }
}
