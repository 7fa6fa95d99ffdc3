/*
 * Binds the views of one contact row into a ContactsCursorAdapter.ContactViewHolder and connects
 * three clickable views (the counter text, the plus image and the minus image) to the holder's
 * counter methods through debouncing click listeners. The three view fields keep those clickable
 * views so that unbind can detach their listeners later. The constructor runs once per holder, and
 * unbind clears every bound field and listener; a second unbind throws.
 */
package com.eldelio.passapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class ContactsCursorAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private ContactsCursorAdapter.ContactViewHolder target;

  /**
   * Counter text view, kept only so unbind can remove the listener set on it; the two fields below
   * do the same for the plus and minus images.
   */
  private View view2131362854;

  private View view2131362320;

  private View view2131362318;

  @UiThread
  public ContactsCursorAdapter$ContactViewHolder_ViewBinding(
      final ContactsCursorAdapter.ContactViewHolder target, View source) {
    this.target = target;

    View view;
    target.userName = Utils.findRequiredViewAsType(source, R.id.text_view_user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.text_view_user_phone, "field 'userPhone'", TextView.class);
    target.blackCircle = Utils.findRequiredView(source, R.id.black_circle, "field 'blackCircle'");
    target.counterLayout = Utils.findRequiredViewAsType(source, R.id.counter_layout, "field 'counterLayout'", LinearLayout.class);
    // One lookup serves both the field and the click binding, so the same view is cast into
    // target.counter and then given its listener.
    view = Utils.findRequiredView(source, R.id.text_view_counter, "field 'counter' and method 'onTextViewCounterClick'");
    target.counter = Utils.castView(view, R.id.text_view_counter, "field 'counter'", TextView.class);
    view2131362854 = view;
    // ButterKnife's debouncing listener drops a repeat click that comes before the next frame, so
    // a fast double tap runs the holder's handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewCounterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_plus, "field 'incrementBtn' and method 'onIncrementButton'");
    target.incrementBtn = Utils.castView(view, R.id.image_view_plus, "field 'incrementBtn'", ImageView.class);
    view2131362320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIncrementButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_minus, "field 'decrementBtn' and method 'onDecrementButtonClick'");
    target.decrementBtn = Utils.castView(view, R.id.image_view_minus, "field 'decrementBtn'", ImageView.class);
    view2131362318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDecrementButtonClick();
      }
    });
    target.userImg = Utils.findRequiredViewAsType(source, R.id.img_view_user_img, "field 'userImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsCursorAdapter.ContactViewHolder target = this.target;
    // A null target means unbind has already run; the check makes a second call fail instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.userPhone = null;
    target.blackCircle = null;
    target.counterLayout = null;
    target.counter = null;
    target.incrementBtn = null;
    target.decrementBtn = null;
    target.userImg = null;

    // Listeners are removed before the references are dropped, so the views stop calling into a
    // holder whose fields are now null.
    view2131362854.setOnClickListener(null);
    view2131362854 = null;
    view2131362320.setOnClickListener(null);
    view2131362320 = null;
    view2131362318.setOnClickListener(null);
    view2131362318 = null;
  }
}
