/*
 * Wraps the views of the new_pass_details_layout_card layout and one nullable PassViewModel
 * variable, so callers reach each view through a typed field instead of looking it up by id.
 * Instances come only from the static factories, because the class is abstract. The two-argument
 * inflate, the one-argument inflate and bind(View) delegate to deprecated overloads, passing
 * DataBindingUtil's default component. Those overloads end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. The constructor fills every view field once, and
 * setPass is left to the concrete subclass, which decides how the variable reaches the views.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ch.halcyon.squareprogressbar.SquareProgressBar;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.viewmodel.PassViewModel;

import me.relex.circleindicator.CircleIndicator;

public abstract class NewPassDetailsLayoutCardBinding extends ViewDataBinding {
  /**
   * Every view field from here to viewPager is public and final, and is set exactly once in the
   * constructor. Reassigning one is impossible, so a view that has to change is changed through
   * its own setters, not by swapping the reference.
   */
  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final TextView btGeneralInvite;

  @NonNull
  public final Button btInvite;

  @NonNull
  public final Button btManageFamily;

  @NonNull
  public final Button btManageInvitation;

  @NonNull
  public final Button btMyBills;

  @NonNull
  public final ImageButton btOpenContact;

  @NonNull
  public final Button btRentalRequest;

  @NonNull
  public final Button btReserve;

  @NonNull
  public final Button btScan;

  @NonNull
  public final ImageButton btSetting;

  @NonNull
  public final Button btShowIDs;

  @NonNull
  public final Button btStatuesRental;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final ImageView coverIV;

  @NonNull
  public final ConstraintLayout coverLa;

  @NonNull
  public final CardView crRental;

  @NonNull
  public final CardView crdPassInfo;

  @NonNull
  public final TextView emailLabelTv;

  @NonNull
  public final TextView emailTv;

  /**
   * The four Guideline fields have no visible size of their own; in a ConstraintLayout they only
   * act as anchors for other views, so they matter when changing constraints, not content.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline0;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView headerTitleTV;

  @NonNull
  public final TextView idLabelTv;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final ImageView ivAdminLogo;

  @NonNull
  public final CardView ivCrd;

  @NonNull
  public final ConstraintLayout laAutoPhone;

  @NonNull
  public final ConstraintLayout laCard;

  @NonNull
  public final ConstraintLayout laReservation;

  @NonNull
  public final ConstraintLayout laResidential;

  @NonNull
  public final ProgressBar loadingP;

  @NonNull
  public final ImageButton locationBT;

  @NonNull
  public final ConstraintLayout pagerLa;

  @NonNull
  public final ImageView passBadgeIV;

  @NonNull
  public final ImageView passTypeIcon;

  @NonNull
  public final ConstraintLayout phoneAndIdLa;

  @NonNull
  public final TextView phoneLabelTv;

  @NonNull
  public final TextView phoneTv;

  /**
   * This class only holds the RecyclerView and sets no adapter or layout manager on it, so whoever
   * uses the binding must supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView reservationDaysRv;

  @NonNull
  public final SquareProgressBar sProgressBar;

  @NonNull
  public final ImageButton showQrBT;

  @NonNull
  public final TextView titleDescriptionTv;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateValue;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabelAccessPoints;

  @NonNull
  public final TextView tvLabelAccessPointsTenant;

  @NonNull
  public final TextView tvLabelAccessPointsVisitor;

  @NonNull
  public final TextView tvLabelAccessType;

  @NonNull
  public final TextView tvLabelInvitedBy;

  @NonNull
  public final TextView tvLabelRelationOwner;

  @NonNull
  public final TextView tvLabelUnitOwner;

  @NonNull
  public final TextView tvLabelValue1;

  @NonNull
  public final TextView tvLabelValue2;

  @NonNull
  public final TextView tvLabelValue3;

  @NonNull
  public final TextView tvLabelValueAccessPoints;

  @NonNull
  public final TextView tvLabelValueAccessPointsTenant;

  @NonNull
  public final TextView tvLabelValueAccessPointsVisitor;

  @NonNull
  public final TextView tvLabelValueAccessType;

  @NonNull
  public final TextView tvLabelValueInvitedBy;

  @NonNull
  public final TextView tvLabelValueRelationOwner;

  @NonNull
  public final TextView tvLabelValueUnitOwner;

  @NonNull
  public final TextView tvPassName;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvRentalMessage;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateValue;

  @NonNull
  public final TextView tvTenantsNumber;

  @NonNull
  public final TextView tvTenantsNumberValue;

  @NonNull
  public final TextView tvTitleFlag;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitleProject;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeValue;

  @NonNull
  public final ImageView userProfileIV;

  /**
   * The pager and circleIndicator are stored side by side, but nothing here links them or gives
   * the pager an adapter; any wiring between them has to be done by the caller.
   */
  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected PassViewModel mPass;

  /**
   * Receives the root view and every child view already resolved, in the same order as the fields.
   * _localFieldCount tells the ViewDataBinding base how many observable fields it must track for
   * this layout.
   */
  protected NewPassDetailsLayoutCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btClose, TextView btGeneralInvite, Button btInvite,
      Button btManageFamily, Button btManageInvitation, Button btMyBills,
      ImageButton btOpenContact, Button btRentalRequest, Button btReserve, Button btScan,
      ImageButton btSetting, Button btShowIDs, Button btStatuesRental,
      CircleIndicator circleIndicator, ImageView coverIV, ConstraintLayout coverLa, CardView crRental,
      CardView crdPassInfo, TextView emailLabelTv, TextView emailTv, Guideline guideline,
      Guideline guideline0, Guideline guideline2, Guideline guideline4, TextView headerTitleTV,
      TextView idLabelTv, TextView idTv, ImageView ivAdminLogo, CardView ivCrd,
      ConstraintLayout laAutoPhone, ConstraintLayout laCard, ConstraintLayout laReservation,
      ConstraintLayout laResidential, ProgressBar loadingP, ImageButton locationBT,
      ConstraintLayout pagerLa, ImageView passBadgeIV, ImageView passTypeIcon,
      ConstraintLayout phoneAndIdLa, TextView phoneLabelTv, TextView phoneTv,
      RecyclerView reservationDaysRv, SquareProgressBar sProgressBar, ImageButton showQrBT,
      TextView titleDescriptionTv, TextView tvCallPhone, TextView tvEndDate,
      TextView tvEndDateValue, TextView tvLabel1, TextView tvLabel2, TextView tvLabel3,
      TextView tvLabelAccessPoints, TextView tvLabelAccessPointsTenant,
      TextView tvLabelAccessPointsVisitor, TextView tvLabelAccessType, TextView tvLabelInvitedBy,
      TextView tvLabelRelationOwner, TextView tvLabelUnitOwner, TextView tvLabelValue1,
      TextView tvLabelValue2, TextView tvLabelValue3, TextView tvLabelValueAccessPoints,
      TextView tvLabelValueAccessPointsTenant, TextView tvLabelValueAccessPointsVisitor,
      TextView tvLabelValueAccessType, TextView tvLabelValueInvitedBy,
      TextView tvLabelValueRelationOwner, TextView tvLabelValueUnitOwner, TextView tvPassName,
      TextView tvProjectName, TextView tvRentalMessage, TextView tvStartDate,
      TextView tvStartDateValue, TextView tvTenantsNumber, TextView tvTenantsNumberValue,
      TextView tvTitleFlag, TextView tvTitleName, TextView tvTitleProject, TextView tvType,
      TextView tvTypeValue, ImageView userProfileIV, ViewPager viewPager) {
    // The base class must be set up first because it ties this binding to the root view and the
    // binding component; only after that are the view references stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.btGeneralInvite = btGeneralInvite;
    this.btInvite = btInvite;
    this.btManageFamily = btManageFamily;
    this.btManageInvitation = btManageInvitation;
    this.btMyBills = btMyBills;
    this.btOpenContact = btOpenContact;
    this.btRentalRequest = btRentalRequest;
    this.btReserve = btReserve;
    this.btScan = btScan;
    this.btSetting = btSetting;
    this.btShowIDs = btShowIDs;
    this.btStatuesRental = btStatuesRental;
    this.circleIndicator = circleIndicator;
    this.coverIV = coverIV;
    this.coverLa = coverLa;
    this.crRental = crRental;
    this.crdPassInfo = crdPassInfo;
    this.emailLabelTv = emailLabelTv;
    this.emailTv = emailTv;
    this.guideline = guideline;
    this.guideline0 = guideline0;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.headerTitleTV = headerTitleTV;
    this.idLabelTv = idLabelTv;
    this.idTv = idTv;
    this.ivAdminLogo = ivAdminLogo;
    this.ivCrd = ivCrd;
    this.laAutoPhone = laAutoPhone;
    this.laCard = laCard;
    this.laReservation = laReservation;
    this.laResidential = laResidential;
    this.loadingP = loadingP;
    this.locationBT = locationBT;
    this.pagerLa = pagerLa;
    this.passBadgeIV = passBadgeIV;
    this.passTypeIcon = passTypeIcon;
    this.phoneAndIdLa = phoneAndIdLa;
    this.phoneLabelTv = phoneLabelTv;
    this.phoneTv = phoneTv;
    this.reservationDaysRv = reservationDaysRv;
    this.sProgressBar = sProgressBar;
    this.showQrBT = showQrBT;
    this.titleDescriptionTv = titleDescriptionTv;
    this.tvCallPhone = tvCallPhone;
    this.tvEndDate = tvEndDate;
    this.tvEndDateValue = tvEndDateValue;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabelAccessPoints = tvLabelAccessPoints;
    this.tvLabelAccessPointsTenant = tvLabelAccessPointsTenant;
    this.tvLabelAccessPointsVisitor = tvLabelAccessPointsVisitor;
    this.tvLabelAccessType = tvLabelAccessType;
    this.tvLabelInvitedBy = tvLabelInvitedBy;
    this.tvLabelRelationOwner = tvLabelRelationOwner;
    this.tvLabelUnitOwner = tvLabelUnitOwner;
    this.tvLabelValue1 = tvLabelValue1;
    this.tvLabelValue2 = tvLabelValue2;
    this.tvLabelValue3 = tvLabelValue3;
    this.tvLabelValueAccessPoints = tvLabelValueAccessPoints;
    this.tvLabelValueAccessPointsTenant = tvLabelValueAccessPointsTenant;
    this.tvLabelValueAccessPointsVisitor = tvLabelValueAccessPointsVisitor;
    this.tvLabelValueAccessType = tvLabelValueAccessType;
    this.tvLabelValueInvitedBy = tvLabelValueInvitedBy;
    this.tvLabelValueRelationOwner = tvLabelValueRelationOwner;
    this.tvLabelValueUnitOwner = tvLabelValueUnitOwner;
    this.tvPassName = tvPassName;
    this.tvProjectName = tvProjectName;
    this.tvRentalMessage = tvRentalMessage;
    this.tvStartDate = tvStartDate;
    this.tvStartDateValue = tvStartDateValue;
    this.tvTenantsNumber = tvTenantsNumber;
    this.tvTenantsNumberValue = tvTenantsNumberValue;
    this.tvTitleFlag = tvTitleFlag;
    this.tvTitleName = tvTitleName;
    this.tvTitleProject = tvTitleProject;
    this.tvType = tvType;
    this.tvTypeValue = tvTypeValue;
    this.userProfileIV = userProfileIV;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so the concrete binding controls how the value is stored and when the views refresh;
   * null is allowed and is the starting state.
   */
  public abstract void setPass(@Nullable PassViewModel pass);

  /**
   * Returns whatever was last written to mPass, or null if setPass has never stored a value.
   */
  @Nullable
  public PassViewModel getPass() {
    return mPass;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless a default was set there,
   * and forwards to the four-argument overload.
   */
  @NonNull
  public static NewPassDetailsLayoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only provides
    // layout parameters, such as a RecyclerView or ViewPager parent that attaches the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root view is detached and has no parent layout
   * parameters until a caller adds it somewhere.
   */
  @NonNull
  public static NewPassDetailsLayoutCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument deprecated overload, which fixes root to null and attachToRoot
    // to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from new_pass_details_layout_card instead of inflating
   * a new one; the view should come from that layout, because the lookup is keyed by its layout
   * id.
   */
  public static NewPassDetailsLayoutCardBinding bind(@NonNull View view) {
    // Supplies the default component and leaves the lookup and cast to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument deprecated overload, and both name the
   * same layout id, so this class always produces this one layout.
   */
  @Deprecated
  @NonNull
  public static NewPassDetailsLayoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type without a cast.
    return ViewDataBinding.<NewPassDetailsLayoutCardBinding>inflateInternal(inflater, R.layout.new_pass_details_layout_card, root, attachToRoot, component);
  }

  /**
   * Kept for callers that pass their own component but want a detached view.
   */
  @Deprecated
  @NonNull
  public static NewPassDetailsLayoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed root null and attachToRoot false mean the result is never attached to a parent by this
    // call.
    return ViewDataBinding.<NewPassDetailsLayoutCardBinding>inflateInternal(inflater, R.layout.new_pass_details_layout_card, null, false, component);
  }

  /**
   * Takes an explicit component in place of the default one; the two-argument public bind passes
   * the default from DataBindingUtil here.
   */
  @Deprecated
  public static NewPassDetailsLayoutCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general ViewDataBinding type, so the result is cast back.
    // The layout id argument keys the lookup to new_pass_details_layout_card.
    return (NewPassDetailsLayoutCardBinding)bind(component, view, R.layout.new_pass_details_layout_card);
  }
}
