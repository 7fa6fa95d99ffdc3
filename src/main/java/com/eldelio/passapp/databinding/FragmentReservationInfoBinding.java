/*
 * Gives typed access to the reservation-info layout's close and delete buttons, date text and day
 * list, and creates itself by inflating or binding that layout. Each inflate and bind overload
 * passes this layout's id to ViewDataBinding, so the object returned is the subclass that fills
 * these fields.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_reservation_info: the day's date, its detail rows and the two buttons.
 * There are no bindable variables, only view references.
 */
public abstract class FragmentReservationInfoBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once by the constructor from the subclass's view lookup.
     */
    @NonNull
    public final Button btClose;
    @NonNull
    public final Button btDelete;
    @NonNull
    public final TextView reservationDateTv;
    @NonNull
    public final RecyclerView reservationDayRv;

    /**
     * The subclass passes the views it found by id; the local field count goes straight to
     * ViewDataBinding.
     */
    protected FragmentReservationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btClose
        , Button btDelete
        , TextView reservationDateTv
        , RecyclerView reservationDayRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btClose = btClose;
        this.btDelete = btDelete;
        this.reservationDateTv = reservationDateTv;
        this.reservationDayRv = reservationDayRv;
    }
    /**
     * Uses DataBindingUtil's default component; the parent and attach flag act as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static FragmentReservationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentReservationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentReservationInfoBinding)inflateInternal(inflater, com.eldelio.passapp.R.layout.fragment_reservation_info, root, attachToRoot, component));
    }
    @NonNull
    public static FragmentReservationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentReservationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached, so the caller adds the root view itself.
        return ((FragmentReservationInfoBinding)inflateInternal(inflater, com.eldelio.passapp.R.layout.fragment_reservation_info, null, false, component));
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentReservationInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentReservationInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding pick the matching binding class; the cast assumes the
        // view came from fragment_reservation_info.
        return (FragmentReservationInfoBinding)bind(component, view, com.eldelio.passapp.R.layout.fragment_reservation_info);
    }
}
