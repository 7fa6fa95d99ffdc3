/*
 * Wraps the activity_residential_rental layout as a typed object. It exposes twenty-six views as
 * final fields and four bindable variables: a ResidentialRentView handler, a RentalNamesAdapter, a
 * PassViewModel and a ResidentialInviteRentalPresenter. Callers obtain it through bind or one of
 * the inflate overloads. Each overload ends in the data binding library with this layout id and
 * casts the result back to this type. The setters are abstract, so a concrete subclass stores each
 * variable and schedules the view update. The getters only read the protected fields.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldelio.passapp.R;
import com.eldelio.passapp.adapter.RentalNamesAdapter;
import com.eldelio.passapp.data.viewmodel.PassViewModel;
import com.eldelio.passapp.presenter.ResidentialInviteRentalPresenter;
import com.eldelio.passapp.view.ResidentialRentView;

public abstract class ActivityResidentialRentalBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btClose;
    @NonNull
    public final Button btEndDate;
    @NonNull
    public final Button btNext;
    @NonNull
    public final ImageButton btOpenContact;
    @NonNull
    public final Button btStartDate;
    @NonNull
    public final EditText etNumOfGuests;
    @NonNull
    public final EditText etVisitor;
    @NonNull
    public final ImageView ivBackIdImg;
    @NonNull
    public final ImageView ivFrontIdImg;
    /**
     * The three ConstraintLayout fields expose whole sections of the layout, so a caller can reach
     * each section as a single view rather than through its children.
     */
    @NonNull
    public final ConstraintLayout laAutoPickPhone;
    @NonNull
    public final ConstraintLayout laDates;
    @NonNull
    public final ConstraintLayout laIdentityImage;
    @NonNull
    public final ProgressBar progressBarBack;
    @NonNull
    public final ProgressBar progressBarFronte;
    /**
     * rvNameOfGuests is the only RecyclerView in this binding, and RentalNamesAdapter is the only
     * adapter among the bindable variables.
     */
    @NonNull
    public final RecyclerView rvNameOfGuests;
    @NonNull
    public final TextView tvBackImage;
    @NonNull
    public final TextView tvCountLabel;
    @NonNull
    public final TextView tvEndDateLabel;
    @NonNull
    public final TextView tvFront;
    @NonNull
    public final TextView tvGid;
    @NonNull
    public final TextView tvGidIDs;
    @NonNull
    public final TextView tvGuestsNamesLabel;
    @NonNull
    public final TextView tvIDs;
    @NonNull
    public final TextView tvPhoneNumLabel;
    @NonNull
    public final TextView tvStartDateLabel;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected ResidentialRentView handler;
    @Bindable
    protected RentalNamesAdapter namesAdapter;
    @Bindable
    protected PassViewModel pass;
    @Bindable
    protected ResidentialInviteRentalPresenter presenter;

    /**
     * Arguments must arrive in the same order as the fields. Swapping two of the same type, such
     * as two Buttons or two TextViews, still compiles but wires the wrong view to a field.
     */
    protected ActivityResidentialRentalBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ImageButton btClose, Button btEndDate, Button btNext, ImageButton btOpenContact, Button btStartDate, EditText etNumOfGuests,
                                               EditText etVisitor, ImageView ivBackIdImg, ImageView ivFrontIdImg,
                                               ConstraintLayout laAutoPickPhone, ConstraintLayout laDates, ConstraintLayout laIdentityImage,
                                               ProgressBar progressBarBack, ProgressBar progressBarFronte, RecyclerView rvNameOfGuests,
                                               TextView tvBackImage, TextView tvCountLabel, TextView tvEndDateLabel, TextView tvFront,
                                               TextView tvGid, TextView tvGidIDs, TextView tvGuestsNamesLabel, TextView tvIDs, TextView tvPhoneNumLabel,
                                               TextView tvStartDateLabel, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btClose = btClose;
        this.btEndDate = btEndDate;
        this.btNext = btNext;
        this.btOpenContact = btOpenContact;
        this.btStartDate = btStartDate;
        this.etNumOfGuests = etNumOfGuests;
        this.etVisitor = etVisitor;
        this.ivBackIdImg = ivBackIdImg;
        this.ivFrontIdImg = ivFrontIdImg;
        this.laAutoPickPhone = laAutoPickPhone;
        this.laDates = laDates;
        this.laIdentityImage = laIdentityImage;
        this.progressBarBack = progressBarBack;
        this.progressBarFronte = progressBarFronte;
        this.rvNameOfGuests = rvNameOfGuests;
        this.tvBackImage = tvBackImage;
        this.tvCountLabel = tvCountLabel;
        this.tvEndDateLabel = tvEndDateLabel;
        this.tvFront = tvFront;
        this.tvGid = tvGid;
        this.tvGidIDs = tvGidIDs;
        this.tvGuestsNamesLabel = tvGuestsNamesLabel;
        this.tvIDs = tvIDs;
        this.tvPhoneNumLabel = tvPhoneNumLabel;
        this.tvStartDateLabel = tvStartDateLabel;
        this.tvTitle = tvTitle;
    }

    /**
     * Delegates using the default component. The view must be the root of
     * activity_residential_rental for the cast in the overload below to hold.
     */
    public static ActivityResidentialRentalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityResidentialRentalBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityResidentialRentalBinding) ViewDataBinding.bind(component, view, R.layout.activity_residential_rental);
    }

    /**
     * With attachToRoot true the tree is added to root; with false, root only supplies layout
     * parameters and may be null.
     */
    @NonNull
    public static ActivityResidentialRentalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a parent
     * or set it as content.
     */
    @NonNull
    public static ActivityResidentialRentalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component may be null. DataBindingUtil.getDefaultComponent() returns the globally set
     * component, which is also null if none was set.
     */
    @Deprecated
    @NonNull
    public static ActivityResidentialRentalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityResidentialRentalBinding) inflateInternal(inflater, R.layout.activity_residential_rental, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityResidentialRentalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityResidentialRentalBinding) inflateInternal(inflater, R.layout.activity_residential_rental, null, false, component);
    }

    /**
     * Only declared here; storing the value and marking it for rebinding happen in the subclass.
     * The getters below read the same protected fields.
     */
    public abstract void setHandler(@Nullable ResidentialRentView handler);

    public abstract void setNamesAdapter(@Nullable RentalNamesAdapter namesAdapter);

    public abstract void setPass(@Nullable PassViewModel pass);

    public abstract void setPresenter(@Nullable ResidentialInviteRentalPresenter presenter);

    /**
     * Each getter returns its protected field directly, so it gives null until the matching setter
     * has stored a value.
     */
    @Nullable
    public ResidentialRentView getHandler() {
        return this.handler;
    }

    @Nullable
    public RentalNamesAdapter getNamesAdapter() {
        return this.namesAdapter;
    }

    @Nullable
    public PassViewModel getPass() {
        return this.pass;
    }

    @Nullable
    public ResidentialInviteRentalPresenter getPresenter() {
        return this.presenter;
    }
}
