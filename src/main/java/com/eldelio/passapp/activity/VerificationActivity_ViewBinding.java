/*
 * Looks up VerificationActivity's views in a root view, stores them in the activity's fields, and
 * wires one text watcher and five click handlers back to activity methods. The constructor does
 * all lookups at once and fails if any required view is missing or has the wrong type; unbind
 * later reverses the work. Views that carry listeners are also kept in this object's own fields,
 * so unbind can still detach the listeners after the activity's references are cleared.
 */
package com.eldelio.passapp.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class VerificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as spent; a second unbind then throws.
   */
  private VerificationActivity target;

  private View view7f0a0168;

  /**
   * Kept so that unbind can remove this same watcher instance, since removeTextChangedListener
   * needs the original object.
   */
  private TextWatcher view7f0a0168TextWatcher;

  private View view7f0a04e6;

  private View view7f0a00f3;

  private View view7f0a0330;

  private View view7f0a04e5;

  private View view7f0a0111;

  /**
   * Binds against the window's decor view, so setContentView must already have run or the required
   * lookups fail.
   */
  @UiThread
  public VerificationActivity_ViewBinding(VerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    View view;
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.mImageViewCountryFlag = Utils.findRequiredViewAsType(source, R.id.text_view_country_flag, "field 'mImageViewCountryFlag'", ImageView.class);
    target.mTextViewCountryCode = Utils.findRequiredViewAsType(source, R.id.text_view_country_code, "field 'mTextViewCountryCode'", TextView.class);
    // Fetched as a plain View because it both fills a field and gets a listener; castView then
    // checks it is an EditText before storing it.
    view = Utils.findRequiredView(source, R.id.edit_text_phone_number, "field 'mEditTextPhoneNumber' and method 'onAfterTextChanged'");
    target.mEditTextPhoneNumber = Utils.castView(view, R.id.edit_text_phone_number, "field 'mEditTextPhoneNumber'", EditText.class);
    view7f0a0168 = view;
    view7f0a0168TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      // Only the after-change callback forwards to the activity, passing the Editable as a
      // CharSequence; the other two callbacks do nothing.
      @Override
      public void afterTextChanged(Editable s) {
        target.onAfterTextChanged(Utils.castParam(s, "afterTextChanged", 0, "onAfterTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0168TextWatcher);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.userPhoneNumberTV, "field 'phoneNumber'", TextView.class);
    target.mEditTextDigit1 = Utils.findRequiredViewAsType(source, R.id.digit_1, "field 'mEditTextDigit1'", EditText.class);
    target.mEditTextDigit2 = Utils.findRequiredViewAsType(source, R.id.digit_2, "field 'mEditTextDigit2'", EditText.class);
    target.mEditTextDigit3 = Utils.findRequiredViewAsType(source, R.id.digit_3, "field 'mEditTextDigit3'", EditText.class);
    target.mEditTextDigit4 = Utils.findRequiredViewAsType(source, R.id.digit_4, "field 'mEditTextDigit4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verification_text_view_resend, "field 'resendTimer' and method 'onResendVerificationTextViewClick'");
    target.resendTimer = Utils.castView(view, R.id.verification_text_view_resend, "field 'resendTimer'", TextView.class);
    view7f0a04e6 = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a rapid
    // double tap calls the resend handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendVerificationTextViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_text_view_call, "field 'callTimer' and method 'onCallVerificationTextViewClick'");
    target.callTimer = Utils.castView(view, R.id.verification_text_view_call, "field 'callTimer'", TextView.class);
    view7f0a04e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallVerificationTextViewClick();
      }
    });
    target.screenScrollView = Utils.findRequiredViewAsType(source, R.id.first_verification_screen_scrollview, "field 'screenScrollView'", ScrollView.class);
    // This button and the two after it are bound only for their click handlers, so the activity
    // gets no field for them and unbind only clears their listeners.
    view = Utils.findRequiredView(source, R.id.code_next_btn, "method 'onCodeEntered'");
    view7f0a00f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeEntered();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_number_next_btn, "method 'onSendVerificationCode'");
    view7f0a0330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendVerificationCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.country_flag_code_layout, "method 'onCountryCodeChoice'");
    view7f0a0111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryCodeChoice();
      }
    });
  }

  /**
   * Clears the activity's view fields first, then detaches the watcher and click listeners from
   * the views held here, so those views stop calling back into the activity once unbound.
   */
  @Override
  @CallSuper
  public void unbind() {
    VerificationActivity target = this.target;
    // Without this guard, a second call would fail on the view fields that the first call already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewFlipper = null;
    target.mImageViewCountryFlag = null;
    target.mTextViewCountryCode = null;
    target.mEditTextPhoneNumber = null;
    target.phoneNumber = null;
    target.mEditTextDigit1 = null;
    target.mEditTextDigit2 = null;
    target.mEditTextDigit3 = null;
    target.mEditTextDigit4 = null;
    target.resendTimer = null;
    target.callTimer = null;
    target.screenScrollView = null;

    ((TextView) view7f0a0168).removeTextChangedListener(view7f0a0168TextWatcher);
    view7f0a0168TextWatcher = null;
    view7f0a0168 = null;
    view7f0a04e6.setOnClickListener(null);
    view7f0a04e6 = null;
    view7f0a04e5.setOnClickListener(null);
    view7f0a04e5 = null;
    view7f0a00f3.setOnClickListener(null);
    view7f0a00f3 = null;
    view7f0a0330.setOnClickListener(null);
    view7f0a0330 = null;
    view7f0a0111.setOnClickListener(null);
    view7f0a0111 = null;
  }
}
