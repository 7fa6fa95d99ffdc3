/*
 * Result dialog for a membership scan. It applies a title-less dialog style, inflates the
 * membership success layout and binds its views, then loads a person image into them once the
 * activity exists. A fab tap is passed to the host activity if it implements
 * PassScanDialogListener.
 */
package com.eldelio.passscan.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privilor.R;
import com.eldelio.passapp.utils.AndroidUtilities;
import com.eldelio.passscan.fragment.dialog.base.BasePassScanFragmentDialog;

public class MembershipScanResultFragmentDialog extends BasePassScanFragmentDialog {

  @BindView(R.id.image_view_membership_person)
  ImageView membershipPersonImageView;

  @Override
  public void onActivityCreated (@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The same dp values, 100 by 140, both size the requested image and resize the loaded one, so
    // it arrives at the view's target size in pixels.
    String imageUrl = String.format("http://lorempixel.com/%s/%s",
                                    AndroidUtilities.dp(100f), AndroidUtilities.dp(140f));

    picasso.load(imageUrl)
           .resize(AndroidUtilities.dp(100f), AndroidUtilities.dp(140f))
           .into(membershipPersonImageView);
  }

  @Override
  public void onCreate (Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_PassScan_Result_Dialog);
  }

  @Override
  public @Nullable
  View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_passscan_membership_scan_result_success, container, false);

    ButterKnife.bind(this, rootView);

    return rootView;
  }

  @OnClick(R.id.fab)
  void onScanButtonClick () {
    // An instanceof check rather than a cast lets the dialog sit in any activity. Without the
    // listener, the tap is ignored.
    if (getActivity() instanceof PassScanDialogListener) {
      ((PassScanDialogListener) getActivity()).onScanButtonClicked();
    }
  }

}
