/*
 * Declares the views and a PassViewModel variable for the layout_list_item_new_pass row, plus
 * static factories that inflate or bind that layout. The subclass implements setPass and fills
 * passTitle and placeName from the view model. Calls without a component use DataBindingUtil's
 * default.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.eldelio.passapp.data.viewmodel.PassViewModel;

public abstract class LayoutListItemNewPassBinding extends ViewDataBinding {
    /**
     * Root of the row; the subclass takes it from slot 0, the same view the binding is attached
     * to.
     */
    @NonNull
    public final ConstraintLayout cardView;
    @NonNull
    public final View line;
    @NonNull
    public final ImageView merchantLogoIV;
    @NonNull
    public final TextView passTitle;
    @NonNull
    public final TextView placeName;
    /**
     * Set only through setPass; getPass returns the last value, which may be null.
     */
    @Bindable
    protected PassViewModel pass;

    protected LayoutListItemNewPassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout cardView
        , View line
        , ImageView merchantLogoIV
        , TextView passTitle
        , TextView placeName
    ) {
        // Passes _localFieldCount through to the base class; the subclass sets it to 0 because no
        // observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.line = line;
        this.merchantLogoIV = merchantLogoIV;
        this.passTitle = passTitle;
        this.placeName = placeName;
    }
    public abstract void setPass(@Nullable PassViewModel Pass);
    @Nullable
    public PassViewModel getPass() {
        return pass;
    }
    @NonNull
    public static LayoutListItemNewPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutListItemNewPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the row, attaching it to root only when attachToRoot is true, then casts it to
        // this type.
        return ((LayoutListItemNewPassBinding)inflateInternal(inflater, com.eldelio.passapp.R.layout.layout_list_item_new_pass, root, attachToRoot, component));
    }
    @NonNull
    public static LayoutListItemNewPassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutListItemNewPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false return an unattached view.
        return ((LayoutListItemNewPassBinding)inflateInternal(inflater, com.eldelio.passapp.R.layout.layout_list_item_new_pass, null, false, component));
    }
    public static LayoutListItemNewPassBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutListItemNewPassBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from layout_list_item_new_pass.
        return (LayoutListItemNewPassBinding)bind(component, view, com.eldelio.passapp.R.layout.layout_list_item_new_pass);
    }
}
