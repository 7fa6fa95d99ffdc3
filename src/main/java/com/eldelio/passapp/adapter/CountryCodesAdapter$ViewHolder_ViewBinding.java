/*
 * Binds the country-name text view into a CountryCodesAdapter.ViewHolder and sends its clicks to
 * onItemClicked through a debouncing listener. unbind clears the field and detaches the listener,
 * and a second call throws.
 */
package com.eldelio.passapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CountryCodesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CountryCodesAdapter.ViewHolder target;

  /**
   * The clicked text view, kept so unbind can remove its listener.
   */
  private View view16908308;

  @UiThread
  public CountryCodesAdapter$ViewHolder_ViewBinding(final CountryCodesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The platform text1 id matches the simple_list_item_1 layout the holder inflates.
    view = Utils.findRequiredView(source, android.R.id.text1, "field 'mTextviewCountryName' and method 'onItemClicked'");
    target.mTextviewCountryName = Utils.castView(view, android.R.id.text1, "field 'mTextviewCountryName'", TextView.class);
    view16908308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryCodesAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextviewCountryName = null;

    view16908308.setOnClickListener(null);
    view16908308 = null;
  }
}
