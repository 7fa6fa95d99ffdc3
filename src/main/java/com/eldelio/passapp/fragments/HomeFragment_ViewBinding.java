/*
 * Binds HomeFragment's view fields and click handlers to views found in a layout, using
 * ButterKnife's Unbinder contract. The constructor looks up each view by id in the source view and
 * assigns it to the target's field. For five views it also installs a DebouncingOnClickListener
 * that calls a method on the target. The five view7f0a… fields keep those clickable views so
 * unbind can remove their listeners, even for views with no target field. unbind clears the target
 * reference and nulls every bound field and listener, and it can succeed only once.
 */
package com.eldelio.passapp.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilor.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view7f0a031f;

  private View view7f0a01fb;

  private View view7f0a017b;

  private View view7f0a03fa;

  private View view7f0a04f7;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type; the quoted text names the field in that error message.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.userProfileIV, "field 'avatarIV'", ImageView.class);
    target.issuerLogoIV = Utils.findRequiredViewAsType(source, com.eldelio.passapp.R.id.ivIssuerLogo, "field 'issuerLogoIV'", ImageView.class);
    target.coverIV = Utils.findRequiredViewAsType(source, R.id.coverIV, "field 'coverIV'", ImageView.class);
    target.usernameTV = Utils.findRequiredViewAsType(source, R.id.usernameTV, "field 'usernameTV'", TextView.class);
    target.accessPointNameTV = Utils.findRequiredViewAsType(source, com.eldelio.passapp.R.id.accessPointName, "field 'accessPointNameTV'", TextView.class);
    // This view backs both a field and a click handler, so it is stored in the target field and in
    // view7f0a017b; the storesV lookup below works the same way.
    view = Utils.findRequiredView(source, R.id.emptyGatesLayout, "field 'emptyGatesLayout' and method 'onEmptyViewClicked'");
    target.emptyGatesLayout = view;
    view7f0a017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyViewClicked();
      }
    });
    view = Utils.findRequiredView(source, com.eldelio.passapp.R.id.storesV, "field 'storesV' and method 'onStoresViewClick'");
    target.storesV = view;
    view7f0a03fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoresViewClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, com.eldelio.passapp.R.id.scanResultsRV, "field 'recyclerView'", RecyclerView.class);
    // passesTV, idTV and walletTV only carry click handlers, so they have no target field and are
    // kept solely in view7f0a… fields for unbind.
    view = Utils.findRequiredView(source, com.eldelio.passapp.R.id.passesTV, "method 'openPassesList'");
    view7f0a031f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPassesList();
      }
    });
    view = Utils.findRequiredView(source, com.eldelio.passapp.R.id.idTV, "method 'openIDsActivity'");
    view7f0a01fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openIDsActivity();
      }
    });
    view = Utils.findRequiredView(source, com.eldelio.passapp.R.id.walletTV, "method 'openPaymentFragment'");
    view7f0a04f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPaymentFragment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.issuerLogoIV = null;
    target.coverIV = null;
    target.usernameTV = null;
    target.accessPointNameTV = null;
    target.emptyGatesLayout = null;
    target.storesV = null;
    target.recyclerView = null;

    view7f0a017b.setOnClickListener(null);
    view7f0a017b = null;
    view7f0a03fa.setOnClickListener(null);
    view7f0a03fa = null;
    view7f0a031f.setOnClickListener(null);
    view7f0a031f = null;
    view7f0a01fb.setOnClickListener(null);
    view7f0a01fb = null;
    view7f0a04f7.setOnClickListener(null);
    view7f0a04f7 = null;
  }
}
