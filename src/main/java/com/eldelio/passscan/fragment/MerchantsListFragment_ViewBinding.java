/*
 * Binds a MerchantsListFragment's fab and no-permissions layout to its fields, on top of the fab
 * click wiring done by the parent binding, and clears them again on unbind.
 */
package com.eldelio.passscan.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privilor.R;
import com.eldelio.passscan.fragment.base.BaseMerchantsEventsFragment_ViewBinding;

public class MerchantsListFragment_ViewBinding extends BaseMerchantsEventsFragment_ViewBinding {
  private MerchantsListFragment target;

  @UiThread
  public MerchantsListFragment_ViewBinding(MerchantsListFragment target, View source) {
    // The parent constructor runs first, so the fab click is wired before these fields are set.
    // Both lookups throw if their view is missing from the source.
    super(target, source);

    this.target = target;

    target.scanButton = Utils.findRequiredViewAsType(source, R.id.fab, "field 'scanButton'", FloatingActionButton.class);
    target.noPermissionsView = Utils.findRequiredViewAsType(source, R.id.noPermissions, "field 'noPermissionsView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MerchantsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanButton = null;
    target.noPermissionsView = null;

    super.unbind();
  }
}
