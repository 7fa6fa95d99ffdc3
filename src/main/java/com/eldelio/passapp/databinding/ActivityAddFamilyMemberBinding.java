/*
 * Declares the typed view holder for the add-family-member screen. Each view with an id becomes a
 * non-null final field. Four nullable bindable variables (pass, relations, handler, presenter) are
 * read through plain getters but written only through abstract setters, which
 * ActivityAddFamilyMemberBindingImpl implements to record the change and schedule a rebind.
 * Callers get an instance through the static inflate or bind factories. Each factory ends in
 * ViewDataBinding's internal inflate or bind, with this screen's layout id and either a supplied
 * component or the default one.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.eldelio.passapp.adapter.InvitationFamilyRelationAdapter;
import com.eldelio.passapp.data.viewmodel.PassViewModel;
import com.eldelio.passapp.presenter.InvitationFamilyMemberPresenter;
import com.eldelio.passapp.view.ResidentialINviteView;

public abstract class ActivityAddFamilyMemberBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once in the constructor from the subclass's mapped view array, so
   * these references stay fixed for the binding's lifetime and do not change when variables are
   * set.
   */
  @NonNull
  public final Button btAdd;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final ConstraintLayout btOpenContact;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNationalId;

  @NonNull
  public final EditText etVisitor;

  @NonNull
  public final ImageView ivBackIdImg;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivFrontIdImg;

  @NonNull
  public final LinearLayout laIdentityImage;

  @NonNull
  public final ProgressBar progressBarBackId;

  @NonNull
  public final ProgressBar progressBarFrontId;

  @NonNull
  public final RecyclerView rvSubjects;

  @NonNull
  public final TextView tvBackImage;

  @NonNull
  public final TextView tvFront;

  @NonNull
  public final TextView tvGid;

  @NonNull
  public final TextView tvNameLable;

  @NonNull
  public final TextView tvNationalId;

  @NonNull
  public final TextView tvOpenContact;

  @NonNull
  public final TextView tvPhoneNumLable;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvSubjectsMenu;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadImg;

  @NonNull
  public final View viewGide;

  /**
   * The four bindable variables are protected so the subclass's setters can write them directly;
   * each starts null and stays null until its setter runs.
   */
  @Bindable
  protected PassViewModel pass;

  @Bindable
  protected InvitationFamilyRelationAdapter relations;

  @Bindable
  protected ResidentialINviteView handler;

  @Bindable
  protected InvitationFamilyMemberPresenter presenter;

  /**
   * Views arrive in the exact order the subclass casts them from its bindings array; swapping two
   * arguments of the same type, for example two TextViews, still compiles but wires the wrong view
   * to a field. _localFieldCount goes to the superclass as the number of observable slots it
   * tracks, which the subclass passes as 3.
   */
  protected ActivityAddFamilyMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAdd, ImageButton btClose, ConstraintLayout btOpenContact, EditText etName,
      EditText etNationalId, EditText etVisitor, ImageView ivBackIdImg, ImageView ivContact,
      ImageView ivFrontIdImg, LinearLayout laIdentityImage, ProgressBar progressBarBackId,
      ProgressBar progressBarFrontId, RecyclerView rvSubjects, TextView tvBackImage, TextView tvFront,
      TextView tvGid, TextView tvNameLable, TextView tvNationalId, TextView tvOpenContact,
      TextView tvPhoneNumLable, TextView tvRelation, TextView tvSubjectsMenu, TextView tvTitle,
      TextView tvUploadImg, View viewGide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAdd = btAdd;
    this.btClose = btClose;
    this.btOpenContact = btOpenContact;
    this.etName = etName;
    this.etNationalId = etNationalId;
    this.etVisitor = etVisitor;
    this.ivBackIdImg = ivBackIdImg;
    this.ivContact = ivContact;
    this.ivFrontIdImg = ivFrontIdImg;
    this.laIdentityImage = laIdentityImage;
    this.progressBarBackId = progressBarBackId;
    this.progressBarFrontId = progressBarFrontId;
    this.rvSubjects = rvSubjects;
    this.tvBackImage = tvBackImage;
    this.tvFront = tvFront;
    this.tvGid = tvGid;
    this.tvNameLable = tvNameLable;
    this.tvNationalId = tvNationalId;
    this.tvOpenContact = tvOpenContact;
    this.tvPhoneNumLable = tvPhoneNumLable;
    this.tvRelation = tvRelation;
    this.tvSubjectsMenu = tvSubjectsMenu;
    this.tvTitle = tvTitle;
    this.tvUploadImg = tvUploadImg;
    this.viewGide = viewGide;
  }

  /**
   * Abstract so the implementation decides how a new value reaches the UI; getPass simply returns
   * whatever the last setter stored, or null if none ran.
   */
  public abstract void setPass(@Nullable PassViewModel pass);

  @Nullable
  public PassViewModel getPass() {
    return pass;
  }

  public abstract void setRelations(@Nullable InvitationFamilyRelationAdapter relations);

  @Nullable
  public InvitationFamilyRelationAdapter getRelations() {
    return relations;
  }

  public abstract void setHandler(@Nullable ResidentialINviteView handler);

  @Nullable
  public ResidentialINviteView getHandler() {
    return handler;
  }

  public abstract void setPresenter(@Nullable InvitationFamilyMemberPresenter presenter);

  @Nullable
  public InvitationFamilyMemberPresenter getPresenter() {
    return presenter;
  }

  /**
   * Convenience overload that supplies DataBindingUtil's default component; with attachToRoot true
   * the inflated view is added to root.
   */
  @NonNull
  public static ActivityAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated instead of inflating a new one, using the default
   * component.
   */
  public static ActivityAddFamilyMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here: the library inflates this screen's layout and returns the
    // binding created for it, typed by the explicit type argument.
    return ViewDataBinding.<ActivityAddFamilyMemberBinding>inflateInternal(inflater, R.layout.activity_add_family_member, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view is inflated on its own, so the caller must attach the
    // returned root itself, for example with setContentView.
    return ViewDataBinding.<ActivityAddFamilyMemberBinding>inflateInternal(inflater, R.layout.activity_add_family_member, null, false, component);
  }

  @Deprecated
  public static ActivityAddFamilyMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so this call only makes sense for a view inflated from this
    // screen's layout.
    return (ActivityAddFamilyMemberBinding)bind(component, view, R.layout.activity_add_family_member);
  }
}
