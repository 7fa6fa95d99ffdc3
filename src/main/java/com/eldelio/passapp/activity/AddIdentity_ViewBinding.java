/*
 * Links AddIdentity's view fields and its action-button handler to the inflated layout, and undoes
 * the link on unbind. The constructor looks up each view by id under the source view and keeps the
 * button so its listener can be removed later. It routes clicks to ActionBtnClick through a
 * debouncing listener.
 */
package com.eldelio.passapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.eldelio.passapp.R;

public class AddIdentity_ViewBinding implements Unbinder {
  private AddIdentity target;

  private View actionBtnView;

  @UiThread
  public AddIdentity_ViewBinding(AddIdentity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before
    // binding. AddIdentity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddIdentity_ViewBinding(final AddIdentity target, View source) {
    this.target = target;

    View view;
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.privilor.R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_dots, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.action_btn, "field 'actionBtn' and method 'ActionBtnClick'");
    target.actionBtn = Utils.castView(view, R.id.action_btn, "field 'actionBtn'", Button.class);
    actionBtnView = view;
    // The debouncing listener drops taps that arrive right after one is handled, so a double tap
    // does not run ActionBtnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ActionBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddIdentity target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.actionBtn = null;

    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
  }
}
