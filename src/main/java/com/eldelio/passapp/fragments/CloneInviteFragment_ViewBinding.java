/*
 * Connects a CloneInviteFragment to its inflated layout. The constructor finds each view by id in
 * source, stores it in the fragment's fields, and attaches click listeners that call TurnPage and
 * reselectContactsClicked. The two clicked views are also kept here so unbind can remove their
 * listeners. unbind clears every field the constructor filled, detaching the fragment from its
 * views.
 */
package com.eldelio.passapp.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class CloneInviteFragment_ViewBinding implements Unbinder {
  private CloneInviteFragment target;

  /**
   * Kept only so unbind can remove the listener; the fragment's own nextButton field is nulled
   * separately.
   */
  private View nextButtonView;

  private View contactsReselectView;

  @UiThread
  public CloneInviteFragment_ViewBinding(final CloneInviteFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw IllegalStateException, naming the field,
    // when the id is absent from source, so each of these views must exist in the layout.
    target.circleNavIndicator = Utils.findRequiredViewAsType(source, R.id.circle_nav_indicator, "field 'circleNavIndicator'", RelativeLayout.class);
    target.secondStepCircle = Utils.findRequiredView(source, R.id.second_step_circle, "field 'secondStepCircle'");
    target.thirdStepCircle = Utils.findRequiredView(source, R.id.third_step_circle, "field 'thirdStepCircle'");
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    // One lookup serves both the nextButton field and the TurnPage listener; castView then checks
    // that the view is a Button.
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'TurnPage'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    nextButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, so a burst of taps calls TurnPage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.TurnPage();
      }
    });
    target.clonedContactsRecycler = Utils.findRequiredViewAsType(source, R.id.cloned_contacts_recycler, "field 'clonedContactsRecycler'", RecyclerView.class);
    // This view has no field on the fragment; it is found only to hook up reselectContactsClicked.
    view = Utils.findRequiredView(source, R.id.contacts_reselect_tv, "method 'reselectContactsClicked'");
    contactsReselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reselectContactsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloneInviteFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleNavIndicator = null;
    target.secondStepCircle = null;
    target.thirdStepCircle = null;
    target.viewFlipper = null;
    target.nextButton = null;
    target.clonedContactsRecycler = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    contactsReselectView.setOnClickListener(null);
    contactsReselectView = null;
  }
}
