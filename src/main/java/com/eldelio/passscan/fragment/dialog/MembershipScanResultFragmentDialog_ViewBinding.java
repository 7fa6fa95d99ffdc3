/*
 * Binds the membership image view and the fab click of a MembershipScanResultFragmentDialog, and
 * undoes both on unbind.
 */
package com.eldelio.passscan.fragment.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilor.R;

public class MembershipScanResultFragmentDialog_ViewBinding implements Unbinder {
  private MembershipScanResultFragmentDialog target;

  private View fabView;

  @UiThread
  public MembershipScanResultFragmentDialog_ViewBinding(final MembershipScanResultFragmentDialog target,
                                                        View source) {
    this.target = target;

    View view;
    // Both views are required, so a layout missing either one makes the constructor throw.
    target.membershipPersonImageView = Utils.findRequiredViewAsType(source, R.id.image_view_membership_person, "field 'membershipPersonImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fab, "method 'onScanButtonClick'");
    fabView = view;
    // The debouncing listener calls the dialog's onScanButtonClick, which reaches the host
    // activity only if the activity implements PassScanDialogListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipScanResultFragmentDialog target = this.target;
    // Unbind is single-use. The target is taken and cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.membershipPersonImageView = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
