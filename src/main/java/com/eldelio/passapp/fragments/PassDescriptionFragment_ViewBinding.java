/*
 * Connects PassDescriptionFragment to its inflated layout. The constructor finds the description
 * TextView and four link views, and routes each link's click to the matching fragment method. The
 * four view fields keep those views so that unbind can remove their listeners. unbind clears the
 * fragment's description reference and drops everything it holds.
 */
package com.eldelio.passapp.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class PassDescriptionFragment_ViewBinding implements Unbinder {
  private PassDescriptionFragment target;

  private View view7f0a031a;

  private View view7f0a031b;

  private View view7f0a031c;

  private View view7f0a031d;

  @UiThread
  public PassDescriptionFragment_ViewBinding(final PassDescriptionFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the description view is missing or is not a TextView. The quoted field name
    // appears in that error.
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTV'", TextView.class);
    // Each link id maps to one handler. pass_second_page_link goes to onFacebookClicked, the _2 id
    // to onTwitterClicked, the _3 id to onLinkClicked and the _4 id to onPhoneClicked.
    view = Utils.findRequiredView(source, R.id.pass_second_page_link, "method 'onFacebookClicked'");
    view7f0a031a = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a double
    // tap does not open a link twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFacebookClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_second_page_link_2, "method 'onTwitterClicked'");
    view7f0a031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTwitterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_second_page_link_3, "method 'onLinkClicked'");
    view7f0a031c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLinkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_second_page_link_4, "method 'onPhoneClicked'");
    view7f0a031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhoneClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassDescriptionFragment target = this.target;
    // Nulling target right after this check makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTV = null;

    // Each listener is removed before its view reference is dropped. Otherwise the views would
    // keep anonymous listeners that still point at the fragment.
    view7f0a031a.setOnClickListener(null);
    view7f0a031a = null;
    view7f0a031b.setOnClickListener(null);
    view7f0a031b = null;
    view7f0a031c.setOnClickListener(null);
    view7f0a031c = null;
    view7f0a031d.setOnClickListener(null);
    view7f0a031d = null;
  }
}
