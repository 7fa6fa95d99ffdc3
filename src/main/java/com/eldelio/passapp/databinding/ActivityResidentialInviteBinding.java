/*
 * Holds typed references to the views of the residential invite layout, plus four bindable
 * variables: a durations adapter, a handler, a presenter and a pass. It also offers static ways to
 * create the binding. Every inflate overload ends in ViewDataBinding.inflateInternal with the same
 * activity_residential_invite layout resource, while bind wraps a view tree that is already
 * inflated from that layout. Getters read the protected variable fields directly. The setters are
 * abstract so the concrete subclass can record which value changed and schedule the views to
 * refresh.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldelio.passapp.R;
import com.eldelio.passapp.adapter.InvitationDurationsAdapter;
import com.eldelio.passapp.data.viewmodel.PassViewModel;
import com.eldelio.passapp.presenter.ResidentialInvitePresenter;
import com.eldelio.passapp.view.ResidentialINviteView;

/**
 * The view fields are final and assigned once in the constructor, so an instance stays tied to the
 * single view tree it was built from.
 */
public abstract class ActivityResidentialInviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final Button btDate;

  @NonNull
  public final Button btNext;

  @NonNull
  public final ImageButton btOpenContact;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumberOfVisitors;

  @NonNull
  public final EditText etVisitor;

  @NonNull
  public final ConstraintLayout laAccessType;

  @NonNull
  public final ConstraintLayout laAutoPickPhone;

  /**
   * The bindable variables start as null and are written only through the abstract setters, which
   * lets the subclass react to each assignment; readers must expect null until a caller sets them.
   */
  @Bindable
  protected InvitationDurationsAdapter durationsAdapter;

  @Bindable
  protected ResidentialINviteView handler;

  @Bindable
  protected ResidentialInvitePresenter presenter;

  @NonNull
  public final RecyclerView rvDurations;

  @Bindable
  protected PassViewModel pass;

  @NonNull
  public final TextView tvAccessTypeLabel;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvEmailLable;

  @NonNull
  public final TextView tvGid;

  @NonNull
  public final TextView tvNameLable;

  @NonNull
  public final TextView tvPhoneNumLable;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells the base class how many observable values the subclass watches; each
   * view argument is stored unchanged in the public field of the same name.
   */
  protected ActivityResidentialInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btClose, Button btDate, Button btNext, ImageButton btOpenContact, EditText etName,
      EditText etNumberOfVisitors, EditText etVisitor, ConstraintLayout laAccessType,
      ConstraintLayout laAutoPickPhone, RecyclerView rvDurations, TextView tvAccessTypeLabel,
      TextView tvDateLabel, TextView tvEmailLable, TextView tvGid, TextView tvNameLable,
      TextView tvPhoneNumLable, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.btDate = btDate;
    this.btNext = btNext;
    this.btOpenContact = btOpenContact;
    this.etName = etName;
    this.etNumberOfVisitors = etNumberOfVisitors;
    this.etVisitor = etVisitor;
    this.laAccessType = laAccessType;
    this.laAutoPickPhone = laAutoPickPhone;
    this.rvDurations = rvDurations;
    this.tvAccessTypeLabel = tvAccessTypeLabel;
    this.tvDateLabel = tvDateLabel;
    this.tvEmailLable = tvEmailLable;
    this.tvGid = tvGid;
    this.tvNameLable = tvNameLable;
    this.tvPhoneNumLable = tvPhoneNumLable;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses DataBindingUtil's default component, so a component installed globally applies to
   * bindings created this way.
   */
  @NonNull
  public static ActivityResidentialInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static ActivityResidentialInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResidentialInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_residential_invite, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the inflated tree is detached and gets no layout parameters
   * from any parent.
   */
  @Deprecated
  @NonNull
  public static ActivityResidentialInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_residential_invite, null, false, component);
  }

  /**
   * The view must come from activity_residential_invite, because the two-argument overload casts
   * the result for that layout id.
   */
  public static ActivityResidentialInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResidentialInviteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResidentialInviteBinding)bind(component, view, R.layout.activity_residential_invite);
  }

  /**
   * Returns the last adapter passed to setDurationsAdapter, or null when none was set.
   */
  @Nullable
  public InvitationDurationsAdapter getDurationsAdapter() {
    return durationsAdapter;
  }

  /**
   * Implementations store the adapter and schedule a rebind so rvDurations receives it on the next
   * binding pass.
   */
  public abstract void setDurationsAdapter(@Nullable InvitationDurationsAdapter durationsAdapter);

  @Nullable
  public ResidentialINviteView getHandler() {
    return handler;
  }

  public abstract void setHandler(@Nullable ResidentialINviteView handler);

  @Nullable
  public ResidentialInvitePresenter getPresenter() {
    return presenter;
  }

  public abstract void setPresenter(@Nullable ResidentialInvitePresenter presenter);

  @Nullable
  public PassViewModel getPass() {
    return pass;
  }

  public abstract void setPass(@Nullable PassViewModel pass);
}
