/*
 * Wires the profile-setup fragment's views. The constructor looks up the user image, the name
 * field and the continue button in the source view, stores them on the fragment, and attaches
 * debounced click listeners that call the fragment's handlers. unbind undoes all of this. The
 * constructor runs on the UI thread and must finish before the fragment reads those fields, and
 * unbind works only once.
 */
package com.eldelio.passapp.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilor.R;

public class SetProfileFragment_ViewBinding implements Unbinder {
  private SetProfileFragment target;

  private View imageViewUser;

  private View buttonContinue;

  @UiThread
  public SetProfileFragment_ViewBinding(final SetProfileFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that appear in Butter Knife's error if
    // this view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.image_view_user, "field 'userImageView' and method 'onUserImageView'");
    target.userImageView = Utils.castView(view, R.id.image_view_user, "field 'userImageView'", ImageView.class);
    // The raw view is kept here so that unbind can still detach its listener after the fragment's
    // fields are nulled.
    imageViewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserImageView();
      }
    });
    target.nameEditText = Utils.findRequiredViewAsType(source, com.eldelio.passapp.R.id.edit_text_name, "field 'nameEditText'", EditText.class);
    view = Utils.findRequiredView(source, com.eldelio.passapp.R.id.button_continue, "field 'continueButton' and method 'onContinueClick'");
    target.continueButton = Utils.castView(view, com.eldelio.passapp.R.id.button_continue, "field 'continueButton'", Button.class);
    buttonContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetProfileFragment target = this.target;
    // The first call clears target, so any later call throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImageView = null;
    target.nameEditText = null;
    target.continueButton = null;

    // Removing the listeners stops clicks on views that are still alive from reaching a fragment
    // that has been unbound.
    imageViewUser.setOnClickListener(null);
    imageViewUser = null;
    buttonContinue.setOnClickListener(null);
    buttonContinue = null;
  }
}
