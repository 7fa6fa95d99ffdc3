/*
 * Shows the outcome of one pass scan as a dialog. newInstance stores the ScanResult in the
 * arguments, and onCreate reads it back and picks a success or failure style. onCreateView then
 * inflates the matching layout and, when a pass is present, inflates a pass or membership section
 * into the view stub. onActivityCreated fills the fields from the pass. Every view field is bound
 * as optional, so a view missing from the chosen layout stays null.
 */
package com.eldelio.passscan.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.privilor.R;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.utils.AndroidUtilities;
import com.eldelio.passapp.utils.Logr;
import com.eldelio.passapp.utils.PassUtils;
import com.eldelio.passscan.fragment.dialog.base.BasePassScanFragmentDialog;
import com.eldelio.passscan.model.ScanResult;

import java.io.IOException;
import java.util.Map;

public class PassScanResultFragmentDialog extends BasePassScanFragmentDialog {

  private static final String LOG_TAG = PassScanResultFragmentDialog.class.getSimpleName();

  @BindView(R.id.scan_result_message_label)
  @Nullable
  TextView scanResultMessageLabel;

  @BindView(R.id.container_pass_info)
  @Nullable
  ViewGroup passInfoContainer;

  @BindView(R.id.image_view_pass_logo)
  @Nullable
  ImageView passLogoImageView;

  @BindView(R.id.view_stub)
  @Nullable
  ViewStub viewStub;

  @BindView(R.id.edit_text_name)
  @Nullable
  EditText editTextName;

  @BindView(R.id.edit_text_serial)
  @Nullable
  EditText editTextSerial;

  @BindView(R.id.edit_text_event_name)
  @Nullable
  EditText editTextEventName;

  @BindView(R.id.edit_text_valid_until)
  @Nullable
  EditText editTextValidUntil;

  @BindView(R.id.text_view_multiplier)
  @Nullable
  TextView textViewMultiplier;

  @BindView(R.id.text_view_start_date)
  @Nullable
  TextView textViewStartDate;

  @BindView(R.id.edit_text_seating_info)
  @Nullable
  EditText seatingInfoEditText;

  @BindView(R.id.text_input_layout_seating_info)
  @Nullable
  TextInputLayout seatingInfoTextInputLayout;

  /**
   * Set in onCreate and read later by onCreateView and onActivityCreated, so both of those rely on
   * onCreate having run first.
   */
  private ScanResult scanResult;

  /**
   * Joins seating entries into "key - value" lines in the map's iteration order, and hides the
   * seating input layout when the map is empty. A null map changes nothing.
   */
  private void handleSeatingInfo (Map<String, String> seatingInfo) {
    if (seatingInfo != null) {
      StringBuilder seatingValues = new StringBuilder();

      // Lists at most three seating entries
      int index = 1;
      for (Map.Entry<String, String> seating : seatingInfo.entrySet()) {

        seatingValues.append(seating.getKey());
        seatingValues.append(" - ");
        seatingValues.append(seating.getValue());
        seatingValues.append('\n');

        // index starts at 1 and is bumped after each append, so it reaches 4 after the third entry
        // and the loop stops. With two entries, the loop simply runs out.
        if (++index > 3) {
          break;
        }
      }

      if (seatingInfoEditText != null) {
        seatingInfoEditText.setText(seatingValues);
      }

      if (seatingValues.length() == 0 && seatingInfoTextInputLayout != null) {
        seatingInfoTextInputLayout.setVisibility(View.GONE);
      }
    }
  }

  /**
   * The result travels in the arguments bundle, so it is kept when the system recreates the
   * fragment.
   */
  public static DialogFragment newInstance (ScanResult scanResult) {

    Bundle args = new Bundle();
    args.putParcelable("extras.scan_result", scanResult);

    PassScanResultFragmentDialog fragment = new PassScanResultFragmentDialog();
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onActivityCreated (@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    scanResultMessageLabel.setText(scanResult.getMessage());

    // With no pass there is nothing more to show: the pass info section is hidden and only the
    // message remains.
    if (scanResult.getPass() == null) {
      if (passInfoContainer != null) {
        passInfoContainer.setVisibility(View.GONE);
      }

      return;
    }

    Pass pass = scanResult.getPass();

    String dynamicSerial;
    try {
      // The dynamic serial is computed before any field is filled. If it fails, the error is
      // logged and all the pass fields are left unset.
      dynamicSerial = PassUtils.generateDynamicPass(pass);
    } catch (IOException exception) {
      Logr.e(LOG_TAG, "Exception while generating dynamic serial", exception);
      return;
    }

    if (editTextName != null) {
      editTextName.setText(pass.getPassTitle());
    }

    if (editTextEventName != null) {
      if (TextUtils.isEmpty(pass.getPassTitle())) {
        editTextEventName.setText(" ");
      } else {
        editTextEventName.setText(pass.getPassTitle());
      }
    }

    if (textViewMultiplier != null) {
      // A multiplier of 0 hides the label. Any other value shows with an X prefix, so 3 shows as
      // X3.
      if (pass.getMultiplier() == 0) {
        textViewMultiplier.setVisibility(View.GONE);
      } else {
        textViewMultiplier.setText("X" + (pass.getMultiplier()));
      }
    }

    if (textViewStartDate != null) {
      textViewStartDate.setText(PassUtils.getPassCompleteDateFormatted(pass.getStartsAt(), getResources()));
    }

    if (editTextSerial != null) {
      editTextSerial.setText(dynamicSerial);
    }

    if (editTextValidUntil != null) {
      editTextValidUntil.setText(PassUtils.getPassCompleteDateFormatted(pass.getEndsAt(), getResources()));
    }

    if (passLogoImageView != null) {
      int width = AndroidUtilities.dp(100f);
      int height = AndroidUtilities.dp(80f);

      picasso.load(pass.getUser().getAvatar())
             .resize(width, height)
             .into(passLogoImageView);
    }
  }


  @Override
  public void onCreate (Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle arguments = getArguments();

    // Precondition: the dialog was made by newInstance, since the arguments and the stored result
    // are used without null checks.
    this.scanResult = arguments.getParcelable("extras.scan_result");

    // This style choice must agree with the layout choice in onCreateView, which tests the same
    // isSuccess flag.
    if (scanResult.isSuccess()) {
      setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_PassScan_Result_Dialog_Success);
    } else {
      setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_PassScan_Result_Dialog_Failure);
    }
  }

  @Override
  public @Nullable
  View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Bundle arguments = getArguments();

    View rootView;

    if (scanResult.isSuccess()) {
      rootView = inflater.inflate(R.layout.fragment_passscan_pass_result_success, container, false);
    } else {
      rootView = inflater.inflate(R.layout.fragment_passscan_pass_result_failure, container, false);
    }

    ButterKnife.bind(this, rootView);

    if (scanResult.getPass() != null) {
      // Binding again after the stub inflates picks up the views the stub added to the root, which
      // the first bind could not find.
      viewStub.setOnInflateListener((stub, inflated) -> ButterKnife.bind(this, rootView));

      // Any passable type other than exactly "Membership", case included, gets the general pass
      // layout.
      if (!scanResult.getPass().getPassableType().equals("Membership")) {
        viewStub.setLayoutResource(R.layout.layout_passscan_pass_layout);
      } else {
        viewStub.setLayoutResource(R.layout.layout_passscan_membership_layout);
      }

      viewStub.inflate();
    }

    return rootView;
  }

  @OnClick(R.id.fab)
  void onScanButtonClick () {
    if (getActivity() instanceof PassScanDialogListener) {
      ((PassScanDialogListener) getActivity()).onScanButtonClicked();
    }
  }

}
