/*
 * Fills the issuer holder's five view fields from the item view and clears them again on unbind.
 * Each lookup throws if its id is missing or the view has a different type, and the message names
 * the field.
 */
package com.eldelio.passapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class IssuersViewHolder_ViewBinding implements Unbinder {
  private IssuersViewHolder target;

  @UiThread
  public IssuersViewHolder_ViewBinding(IssuersViewHolder target, View source) {
    this.target = target;

    target.issuerLogoIV = Utils.findRequiredViewAsType(source, R.id.issuer_logo_iv, "field 'issuerLogoIV'", ImageView.class);
    target.issuerName = Utils.findRequiredViewAsType(source, R.id.issuer_name, "field 'issuerName'", TextView.class);
    target.issuersCategory = Utils.findRequiredViewAsType(source, R.id.issuer_category, "field 'issuersCategory'", TextView.class);
    target.itemsCount = Utils.findRequiredViewAsType(source, R.id.text_view_items_count, "field 'itemsCount'", TextView.class);
    target.countLabel = Utils.findRequiredViewAsType(source, R.id.text_view_items_count_label, "field 'countLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssuersViewHolder target = this.target;
    // Clearing target first lets unbind run only once. A second call throws IllegalStateException
    // instead of touching a holder whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issuerLogoIV = null;
    target.issuerName = null;
    target.issuersCategory = null;
    target.itemsCount = null;
    target.countLabel = null;
  }
}
