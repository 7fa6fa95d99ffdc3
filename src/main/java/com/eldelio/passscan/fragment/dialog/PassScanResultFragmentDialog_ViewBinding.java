/*
 * Binds the view fields of a PassScanResultFragmentDialog and its fab click. Each field lookup is
 * optional, so a view absent from the inflated root leaves its field null, while the fab is
 * required in whatever layout is bound. unbind clears every field and the click listener, and may
 * be called only once.
 */
package com.eldelio.passscan.fragment.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.privilor.R;

public class PassScanResultFragmentDialog_ViewBinding implements Unbinder {
  private PassScanResultFragmentDialog target;

  private View fabView;

  @UiThread
  public PassScanResultFragmentDialog_ViewBinding(final PassScanResultFragmentDialog fragment,
                                                  View source) {
    this.target = fragment;

    View view;
    // The stub's inflate listener runs this constructor a second time, so each field is reassigned
    // from the root as it is then, picking up the views the stub added.
    fragment.scanResultMessageLabel = Utils.findOptionalViewAsType(source, R.id.scan_result_message_label, "field 'scanResultMessageLabel'", TextView.class);
    fragment.passInfoContainer = Utils.findOptionalViewAsType(source, R.id.container_pass_info, "field 'passInfoContainer'", ViewGroup.class);
    fragment.passLogoImageView = Utils.findOptionalViewAsType(source, R.id.image_view_pass_logo, "field 'passLogoImageView'", ImageView.class);
    fragment.viewStub = Utils.findOptionalViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
    fragment.editTextName = Utils.findOptionalViewAsType(source, R.id.edit_text_name, "field 'editTextName'", EditText.class);
    fragment.editTextSerial = Utils.findOptionalViewAsType(source, R.id.edit_text_serial, "field 'editTextSerial'", EditText.class);
    fragment.editTextEventName = Utils.findOptionalViewAsType(source, R.id.edit_text_event_name, "field 'editTextEventName'", EditText.class);
    fragment.editTextValidUntil = Utils.findOptionalViewAsType(source, R.id.edit_text_valid_until, "field 'editTextValidUntil'", EditText.class);
    fragment.textViewMultiplier = Utils.findOptionalViewAsType(source, R.id.text_view_multiplier, "field 'textViewMultiplier'", TextView.class);
    fragment.textViewStartDate = Utils.findOptionalViewAsType(source, R.id.text_view_start_date, "field 'textViewStartDate'", TextView.class);
    fragment.seatingInfoEditText = Utils.findOptionalViewAsType(source, R.id.edit_text_seating_info, "field 'seatingInfoEditText'", EditText.class);
    fragment.seatingInfoTextInputLayout = Utils.findOptionalViewAsType(source, R.id.text_input_layout_seating_info, "field 'seatingInfoTextInputLayout'", TextInputLayout.class);
    // Unlike the optional lookups above, findRequiredView throws if the root has no fab.
    view = Utils.findRequiredView(source, R.id.fab, "method 'onScanButtonClick'");
    fabView = view;
    // The debounced tap calls onScanButtonClick, which forwards to the host activity only when
    // that activity implements PassScanDialogListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onScanButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassScanResultFragmentDialog target = this.target;
    // Only the first unbind does anything. A repeat call throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Nulling each field stops the dialog from holding views of a destroyed layout.
    target.scanResultMessageLabel = null;
    target.passInfoContainer = null;
    target.passLogoImageView = null;
    target.viewStub = null;
    target.editTextName = null;
    target.editTextSerial = null;
    target.editTextEventName = null;
    target.editTextValidUntil = null;
    target.textViewMultiplier = null;
    target.textViewStartDate = null;
    target.seatingInfoEditText = null;
    target.seatingInfoTextInputLayout = null;

    // Removing the listener drops the fab's reference to the anonymous class, which holds the
    // dialog.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
