/*
 * Wraps the activity_residential_invites_manger layout as a typed object. The static bind and
 * inflate factories create or attach the binding through the data binding library. Four final
 * fields expose views from that layout, and one bindable variable carries an
 * InvitationMangeAdapter. The setter is abstract; ActivityResidentialInvitesMangerBindingImpl
 * stores the adapter in the protected field and pushes it into rvDurations on the next binding
 * pass. The getter reads that field back.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldelio.passapp.R;
import com.eldelio.passapp.adapter.InvitationMangeAdapter;

public abstract class ActivityResidentialInvitesMangerBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btClose;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvDurations;
    @NonNull
    public final TextView tvTitle;
    /**
     * Only the subclass setter writes this field. Null is allowed and is handed to rvDurations
     * as-is, which leaves the list with no adapter.
     */
    @Bindable
    protected InvitationMangeAdapter passInvitationsAdapter;

    /**
     * Receives views the subclass has already located. _localFieldCount is the number of
     * observable fields the subclass tracks, and the Impl passes 0.
     */
    protected ActivityResidentialInvitesMangerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                      ImageButton btClose, ProgressBar progressBar, RecyclerView rvDurations, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btClose = btClose;
        this.progressBar = progressBar;
        this.rvDurations = rvDurations;
        this.tvTitle = tvTitle;
    }

    /**
     * The view is expected to be the root of activity_residential_invites_manger, because the
     * overload below casts the result for that layout id.
     */
    public static ActivityResidentialInvitesMangerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityResidentialInvitesMangerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityResidentialInvitesMangerBinding)ViewDataBinding.bind(component, view, R.layout.activity_residential_invites_manger);
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityResidentialInvitesMangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Produces a detached tree (null parent, not attached), so the caller has to place getRoot()
     * into a parent or window itself.
     */
    @NonNull
    public static ActivityResidentialInvitesMangerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityResidentialInvitesMangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityResidentialInvitesMangerBinding)inflateInternal(inflater, R.layout.activity_residential_invites_manger, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityResidentialInvitesMangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityResidentialInvitesMangerBinding)inflateInternal(inflater, R.layout.activity_residential_invites_manger, null, false, component);
    }

    /**
     * The Impl stores the adapter, marks it dirty and schedules a rebind. As a result, rvDurations
     * receives the adapter when the bindings next execute, not during this call.
     */
    public abstract void setPassInvitationsAdapter(@Nullable InvitationMangeAdapter passInvitationsAdapter);

    @Nullable
    public InvitationMangeAdapter getPassInvitationsAdapter() {
        return this.passInvitationsAdapter;
    }
}
