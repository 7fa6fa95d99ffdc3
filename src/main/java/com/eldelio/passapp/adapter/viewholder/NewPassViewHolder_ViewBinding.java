/*
 * Fills the pass holder's logo and card fields from the item view and attaches a click listener to
 * the card that calls the holder's onTouch. unbind clears both fields and detaches that listener.
 */
package com.eldelio.passapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class NewPassViewHolder_ViewBinding implements Unbinder {
  private NewPassViewHolder target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  private View cardView;

  @UiThread
  public NewPassViewHolder_ViewBinding(final NewPassViewHolder target, View source) {
    this.target = target;

    target.imageViewMerchantLogo = Utils.findRequiredViewAsType(source, R.id.merchantLogoIV, "field 'imageViewMerchantLogo'", ImageView.class);
    View view;
    // The card id comes from com.privilor.R, matching the holder's annotations. One lookup serves
    // both the field and the click handler.
    view = Utils.findRequiredView(source, com.privilor.R.id.cardView, "field 'customPassCardView' and method 'onTouch'");
    target.customPassCardView = Utils.castView(view, com.privilor.R.id.cardView, "field 'customPassCardView'", ConstraintLayout.class);
    cardView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // pending, so rapid taps reach onTouch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTouch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPassViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running again.
    this.target = null;

    target.imageViewMerchantLogo = null;
    target.customPassCardView = null;

    // Detaching the listener stops a later click from calling onTouch on an unbound holder.
    cardView.setOnClickListener(null);
    cardView = null;
  }
}
