/*
 * Fills the six view fields of a ReviewChoices holder from the source view, and unbind nulls them
 * again. The constructor must run before the holder's updateIcon or updateSummary touch those
 * fields. findRequiredViewAsType throws when an id is absent or has the wrong type, so a missing
 * view fails at bind time rather than later.
 */
package com.eldelio.passapp.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class CloneInviteFragment$ReviewChoices_ViewBinding implements Unbinder {
  private CloneInviteFragment.ReviewChoices target;

  @UiThread
  public CloneInviteFragment$ReviewChoices_ViewBinding(CloneInviteFragment.ReviewChoices target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.review_iv, "field 'icon'", ImageView.class);
    target.summaryTitleTV = Utils.findRequiredViewAsType(source, R.id.summary_title, "field 'summaryTitleTV'", TextView.class);
    target.summarySubtitleTV = Utils.findRequiredViewAsType(source, R.id.summary_subtitle, "field 'summarySubtitleTV'", TextView.class);
    // The share-method group is bound as a plain View, so any view type with this id fits; the
    // fragment only changes its visibility.
    target.shareMethodV = Utils.findRequiredView(source, R.id.share_method_group, "field 'shareMethodV'");
    target.shareManuallyRB = Utils.findRequiredViewAsType(source, R.id.share_manually_rb, "field 'shareManuallyRB'", RadioButton.class);
    target.sendPassAppRB = Utils.findRequiredViewAsType(source, R.id.send_passapp_rb, "field 'sendPassAppRB'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloneInviteFragment.ReviewChoices target = this.target;
    // Nulling target first makes any later unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.summaryTitleTV = null;
    target.summarySubtitleTV = null;
    target.shareMethodV = null;
    target.shareManuallyRB = null;
    target.sendPassAppRB = null;
  }
}
