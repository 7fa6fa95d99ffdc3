/*
 * Declares the view handles and the three bindable variables (invitation adapter, pass view model
 * and presenter) for the activity_residential_family layout. Setters are abstract so a subclass
 * can record changes and schedule rebinding, while the getters return the last stored values.
 * Instances come from the static inflate overloads, which inflate
 * R.layout.activity_residential_family, or from bind on a view already inflated from it. Overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.eldelio.passapp.adapter.InvitationMangeFamilyAdapter;
import com.eldelio.passapp.data.viewmodel.PassViewModel;
import com.eldelio.passapp.presenter.ResidentialInviteFamilyPresenter;

public abstract class ActivityResidentialFamilyBinding extends ViewDataBinding {
  /**
   * Container view for the add-family control, exposed so callers can attach click handling.
   */
  @NonNull
  public final ConstraintLayout btAddFamily;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * List of family invitations; the subclass sets its adapter from mangeInvitationAdapter.
   */
  @NonNull
  public final RecyclerView rvMangeFamilyClone;

  @NonNull
  public final TextView tvAddFamily;

  /**
   * Text that shows the remaining invitation count, filled by the subclass from the pass view
   * model.
   */
  @NonNull
  public final TextView tvGid;

  @NonNull
  public final TextView tvTitle;

  /**
   * Adapter the subclass installs on rvMangeFamilyClone when bindings run; null detaches any
   * adapter.
   */
  @Bindable
  protected InvitationMangeFamilyAdapter mangeInvitationAdapter;

  /**
   * Pass view model read to build the remaining invitations text; a null value yields the
   * limited-pass text with a count of 0.
   */
  @Bindable
  protected PassViewModel pass;

  /**
   * Stored for callers through getPresenter; the subclass binds no view from it.
   */
  @Bindable
  protected ResidentialInviteFamilyPresenter presenter;

  /**
   * Only assigns the views the subclass has located; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityResidentialFamilyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btAddFamily, ImageButton btClose, ImageView ivAdd,
      ProgressBar progressBar, RecyclerView rvMangeFamilyClone, TextView tvAddFamily,
      TextView tvGid, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddFamily = btAddFamily;
    this.btClose = btClose;
    this.ivAdd = ivAdd;
    this.progressBar = progressBar;
    this.rvMangeFamilyClone = rvMangeFamilyClone;
    this.tvAddFamily = tvAddFamily;
    this.tvGid = tvGid;
    this.tvTitle = tvTitle;
  }

  public abstract void setMangeInvitationAdapter(
      @Nullable InvitationMangeFamilyAdapter mangeInvitationAdapter);

  @Nullable
  public InvitationMangeFamilyAdapter getMangeInvitationAdapter() {
    return mangeInvitationAdapter;
  }

  public abstract void setPass(@Nullable PassViewModel pass);

  @Nullable
  public PassViewModel getPass() {
    return pass;
  }

  /**
   * Implementations may store the presenter without scheduling a rebind, since no binding
   * expression reads it.
   */
  public abstract void setPresenter(@Nullable ResidentialInviteFamilyPresenter presenter);

  @Nullable
  public ResidentialInviteFamilyPresenter getPresenter() {
    return presenter;
  }

  @NonNull
  public static ActivityResidentialFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResidentialFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_residential_family, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResidentialFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResidentialFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_residential_family, null, false, component);
  }

  public static ActivityResidentialFamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResidentialFamilyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_residential_family.
    return (ActivityResidentialFamilyBinding)ViewDataBinding.bind(component, view, R.layout.activity_residential_family);
  }
}
