/*
 * Declares the views of the scanned-pass details layout as public fields, along with a bindable
 * pass value. Static factories either inflate that layout or attach to an existing view, and both
 * lead to the base class's layout-id lookup. A concrete subclass supplies setPass and fills the
 * view fields through the constructor in a fixed parameter order.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.viewmodel.ScannedPassViewModel;

/**
 * Abstract because setPass and the bind logic live in a subclass; this class only holds view
 * references and the factories.
 */
public abstract class ActivityScannedPassDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final ConstraintLayout coverLa;

  @NonNull
  public final CardView crdPassInfo;

  @NonNull
  public final TextView endDayTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView endYearMonthTv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline0;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivAdminLogo;

  @NonNull
  public final ImageView ivBackIdImg;

  @NonNull
  public final CardView ivCrd;

  @NonNull
  public final ImageView ivFrontIdImg;

  @NonNull
  public final ConstraintLayout laCard;

  @NonNull
  public final LinearLayout laDate;

  @NonNull
  public final LinearLayout laIdentityImage;

  @NonNull
  public final TextView label1Tv;

  @NonNull
  public final TextView label1ValueTv;

  @NonNull
  public final TextView label2Tv;

  @NonNull
  public final TextView label2ValueTv;

  @NonNull
  public final TextView label3Tv;

  @NonNull
  public final TextView label3ValueTv;

  @NonNull
  public final TextView label4Tv;

  @NonNull
  public final TextView label4ValueTv;

  @NonNull
  public final ConstraintLayout pagerLa;

  @NonNull
  public final ConstraintLayout phoneAndIdLa;

  @NonNull
  public final ProgressBar progressBarBackId;

  @NonNull
  public final ProgressBar progressBarFrontId;

  @NonNull
  public final TextView startDayTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView startYearMonthTv;

  @NonNull
  public final TextView tvBackImage;

  @NonNull
  public final TextView tvFront;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabelValue2;

  @NonNull
  public final TextView tvLabelValue3;

  @NonNull
  public final TextView tvPassName;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final ImageView userProfileIV;

  /**
   * Protected so that the subclass's setPass can assign it. getPass returns null until a pass is
   * set.
   */
  @Bindable
  protected ScannedPassViewModel pass;

  /**
   * Each view argument is stored in the field of the same name. _localFieldCount is passed to the
   * base class, which sizes its observed-field slots from it.
   */
  protected ActivityScannedPassDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btClose, ConstraintLayout coverLa, CardView crdPassInfo,
      TextView endDayTv, TextView endTimeTv, TextView endYearMonthTv, Guideline guideline,
      Guideline guideline0, Guideline guideline2, Guideline guideline4, ImageView ivAdminLogo,
      ImageView ivBackIdImg, CardView ivCrd, ImageView ivFrontIdImg, ConstraintLayout laCard,
      LinearLayout laDate, LinearLayout laIdentityImage, TextView label1Tv, TextView label1ValueTv,
      TextView label2Tv, TextView label2ValueTv, TextView label3Tv, TextView label3ValueTv,
      TextView label4Tv, TextView label4ValueTv, ConstraintLayout pagerLa,
      ConstraintLayout phoneAndIdLa, ProgressBar progressBarBackId, ProgressBar progressBarFrontId,
      TextView startDayTv, TextView startTimeTv, TextView startYearMonthTv, TextView tvBackImage,
      TextView tvFront, TextView tvLabel2, TextView tvLabel3, TextView tvLabelValue2,
      TextView tvLabelValue3, TextView tvPassName, TextView tvTitleName, ImageView userProfileIV) {
    // The base class must be constructed before the view fields are assigned; Java requires this
    // call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.coverLa = coverLa;
    this.crdPassInfo = crdPassInfo;
    this.endDayTv = endDayTv;
    this.endTimeTv = endTimeTv;
    this.endYearMonthTv = endYearMonthTv;
    this.guideline = guideline;
    this.guideline0 = guideline0;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.ivAdminLogo = ivAdminLogo;
    this.ivBackIdImg = ivBackIdImg;
    this.ivCrd = ivCrd;
    this.ivFrontIdImg = ivFrontIdImg;
    this.laCard = laCard;
    this.laDate = laDate;
    this.laIdentityImage = laIdentityImage;
    this.label1Tv = label1Tv;
    this.label1ValueTv = label1ValueTv;
    this.label2Tv = label2Tv;
    this.label2ValueTv = label2ValueTv;
    this.label3Tv = label3Tv;
    this.label3ValueTv = label3ValueTv;
    this.label4Tv = label4Tv;
    this.label4ValueTv = label4ValueTv;
    this.pagerLa = pagerLa;
    this.phoneAndIdLa = phoneAndIdLa;
    this.progressBarBackId = progressBarBackId;
    this.progressBarFrontId = progressBarFrontId;
    this.startDayTv = startDayTv;
    this.startTimeTv = startTimeTv;
    this.startYearMonthTv = startYearMonthTv;
    this.tvBackImage = tvBackImage;
    this.tvFront = tvFront;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabelValue2 = tvLabelValue2;
    this.tvLabelValue3 = tvLabelValue3;
    this.tvPassName = tvPassName;
    this.tvTitleName = tvTitleName;
    this.userProfileIV = userProfileIV;
  }

  public abstract void setPass(@Nullable ScannedPassViewModel pass);

  @Nullable
  public ScannedPassViewModel getPass() {
    return pass;
  }

  @NonNull
  public static ActivityScannedPassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which can be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScannedPassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With it false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScannedPassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding cast to this type.
    return ViewDataBinding.<ActivityScannedPassDetailsBinding>inflateInternal(inflater, R.layout.activity_scanned_pass_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityScannedPassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned unattached.
    return ViewDataBinding.<ActivityScannedPassDetailsBinding>inflateInternal(inflater, R.layout.activity_scanned_pass_details, null, false, component);
  }

  public static ActivityScannedPassDetailsBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScannedPassDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view by this layout's id and casts the result to this type.
    return (ActivityScannedPassDetailsBinding)bind(component, view, R.layout.activity_scanned_pass_details);
  }
}
