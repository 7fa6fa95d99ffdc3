/*
 * Drives a title-less, dimmed dialog for a Bluetooth pass whose text, image and buttons depend on
 * an integer mode. Callers set the mode with setDialogMode and then call update, which fills
 * fields for that mode and pushes them all to the data binding. update does nothing until the
 * fragment is resumed, and onResume calls it, so a mode set before showing takes effect then.
 * Button handlers dismiss the dialog and then report the user's choice to an optional
 * IBluetoothDialogCallback, which is dropped in onDestroy.
 */
package com.eldelio.passapp.fragments.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.eldelio.passapp.R;
import com.eldelio.passapp.databinding.FragmentBluetoothPassDialogBinding;
import com.eldelio.passapp.utils.Logr;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Fragment to show the bluetooth-pass dialog
 */
public class BluetoothPassDialog extends DialogFragment {

	private static final String LOG_TAG = BluetoothPassDialog.class.getSimpleName();
	private static final String EXTRA_PASS = "EXTRA_PASS";

	/**
	 * Initial mode in which the dialog appears
	 */
	public static final int MODE_SCANNING = 0;
	/**
	 * Modes are plain ints from 0 to 8. For any other value update changes no field and pushes the
	 * previous values again.
	 */
	public static final int MODE_ACCESS_POINT_FOUND = 1;
	public static final int MODE_SUCCESS = 2;
	public static final int MODE_FAILURE = 3;
	public static final int MODE_TIMEOUT = 4;
	public static final int MODE_ERROR = 5;
	public static final int MODE_ENABLE_BLUETOOTH = 6;
	public static final int MODE_ENABLE_LOCATION = 7;
	public static final int MODE_EXPIRED = 8;

	private FragmentBluetoothPassDialogBinding dataBinding;

	private String actionMessage;
	private String hintMessage;
	private String actionButtonText;
	private Drawable actionImage;
	/**
	 * Defaults to 0, MODE_SCANNING, until setDialogMode is called.
	 */
	private int dialogMode;
	private boolean bottomSectionVisible;
	private boolean hintMessageVisible;
	/**
	 * Starts true and is only ever set, to false, by MODE_EXPIRED, so after that mode this
	 * instance keeps the QR option hidden.
	 */
	private boolean showQRVisible = true;

	/**
	 * Callback for handling whether to enable Bluetooth or Location
	 */
	private IBluetoothDialogCallback bluetoothDialogCallback;

	/**
	 * Factory method to create a new instance.
	 */
	public static BluetoothPassDialog newInstance() {
		return new BluetoothPassDialog();
	}

	/**
	 * Click handler for click of primary/action-button of the bluetooth pass
	 */
	public void onActionButton(View view) {
		// Dismisses before calling back, whatever the mode. Only the two enable modes then reach
		// the callback, and with a null callback nothing more happens.
		dismiss();
		if (dialogMode == MODE_ENABLE_BLUETOOTH) {
			if (this.bluetoothDialogCallback != null) {
				this.bluetoothDialogCallback.enableBluetooth();
			}
		} else if (dialogMode == MODE_ENABLE_LOCATION) {
			if (this.bluetoothDialogCallback != null) {
				this.bluetoothDialogCallback.enableLocation();
			}
		} else {
			Logr.e(LOG_TAG, "Action Button clicked in wrong mode");
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		dataBinding = DataBindingUtil
			.inflate(getActivity().getLayoutInflater(), R.layout.fragment_bluetooth_pass_dialog,
				container, false);
		// Passes this fragment to the binding as its click listener variable.
		dataBinding.setClickListener(this);
		// Dims the content behind the dialog by 80 percent.
		getDialog().getWindow().setDimAmount(0.8f);
		return dataBinding.getRoot();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the callback so the fragment keeps no reference to its owner after destruction.
		this.bluetoothDialogCallback = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		update();
	}

	public void onShowQRCode(View view) {
		// Like onActionButton, dismisses first and then asks the callback to show the barcode.
		dismiss();
		if (this.bluetoothDialogCallback != null) {
			this.bluetoothDialogCallback.onShowBarcode();
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);
		// On first creation the fragment is not yet resumed, so this returns early and onResume
		// does the work.
		update();
	}

	public void setBluetoothDialogCallback(IBluetoothDialogCallback bluetoothDialogCallback) {
		this.bluetoothDialogCallback = bluetoothDialogCallback;
	}

	public void setDialogMode(@DialogMode int dialogMode) {
		this.dialogMode = dialogMode;
	}

	public int getDialogMode() {
		return dialogMode;
	}

	public void update() {
		// Before resume the binding may not exist yet, so a mode change waits for onResume or a
		// later call.
		if (!isResumed()) {
			return;
		}

		// Each case sets only some fields, and the rest keep earlier values. For example, after
		// MODE_SCANNING then MODE_SUCCESS the scanning hint text stays, but hintMessageVisible is
		// false, so it is hidden.
		switch (this.dialogMode) {
			case MODE_SUCCESS:
				this.actionMessage = getString(R.string.open_success_message);
				this.hintMessageVisible = false;
				this.bottomSectionVisible = false;
				this.actionImage = ContextCompat.getDrawable(getContext(), R.drawable.ic_bluetooth);
				break;
			case MODE_FAILURE:
				this.actionMessage = getString(R.string.open_failure_message);
				this.hintMessageVisible = false;
				this.bottomSectionVisible = false;
				this.actionImage = ContextCompat.getDrawable(getContext(), R.drawable.ic_bluetooth);
				break;
			case MODE_TIMEOUT:
				this.actionMessage = getString(R.string.no_gate_message);
				this.hintMessageVisible = false;
				this.bottomSectionVisible = false;
				this.actionImage = ContextCompat.getDrawable(getContext(), R.drawable.ic_bluetooth);
				break;
			case MODE_ENABLE_BLUETOOTH:
				this.actionMessage = getString(R.string.bluetooth_not_enabled_msg);
				this.actionButtonText = getString(R.string.turn_on_bluetooth);
				this.hintMessageVisible = false;
				// Only the two enable modes show the bottom section, and only they set the action
				// button text.
				this.bottomSectionVisible = true;
				this.actionImage = ContextCompat
					.getDrawable(getContext(), R.drawable.ic_bluetooth_disabled);
				break;
			case MODE_ENABLE_LOCATION:
				this.actionMessage = getString(R.string.location_not_enabled_message);
				this.actionButtonText = getString(R.string.enable_location);
				this.hintMessageVisible = false;
				this.bottomSectionVisible = true;
				this.actionImage = ContextCompat.getDrawable(getContext(), R.drawable.ic_location_off);
				break;
			case MODE_ERROR:
				this.actionMessage = getString(R.string.error_message);
				this.hintMessageVisible = false;
				this.bottomSectionVisible = false;
				this.actionImage = ContextCompat.getDrawable(getContext(), R.drawable.ic_bluetooth);
				break;
			case MODE_SCANNING:
				this.actionMessage = getString(R.string.scanning_title);
				this.hintMessage = getString(R.string.scanning_message);
				this.hintMessageVisible = true;
				this.bottomSectionVisible = false;
				this.actionImage = ContextCompat
					.getDrawable(getContext(), R.drawable.ic_bluetooth_searching);
				break;
			case MODE_ACCESS_POINT_FOUND:
				this.actionMessage = getString(R.string.widget_opening_text);
				this.hintMessage = getString(R.string.widget_gates_detected_text);
				this.hintMessageVisible = true;
				this.bottomSectionVisible = false;
				this.actionImage = ContextCompat
					.getDrawable(getContext(), R.drawable.ic_bluetooth_connected);
				break;
			case MODE_EXPIRED:
				this.actionMessage = getString(R.string.msg_pass_expired);
				this.hintMessageVisible = false;
				this.bottomSectionVisible = false;
				this.showQRVisible = false;
				this.actionImage = ContextCompat.getDrawable(getContext(), R.drawable.ic_bluetooth);
				break;
			default:
				break;
		}

		// All seven values are pushed every time, including those the case left unchanged.
		// executePendingBindings applies them at once rather than on the next frame.
		dataBinding.setActionImage(this.actionImage);
		dataBinding.setActionMessage(this.actionMessage);
		dataBinding.setBottomSectionVisible(this.bottomSectionVisible);
		dataBinding.setActionButtonText(this.actionButtonText);
		dataBinding.setHintMessage(this.hintMessage);
		dataBinding.setHintMessageVisible(this.hintMessageVisible);
		dataBinding.setShowQRVisible(this.showQRVisible);
		dataBinding.executePendingBindings();
	}

	/**
	 * Marks setDialogMode's parameter and is kept only in source.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface DialogMode {

	}

	/**
	 * Interface to handle User actions
	 */
	public interface IBluetoothDialogCallback {

		/**
		 * Called after dismissal when the action button is pressed in MODE_ENABLE_BLUETOOTH.
		 */
		void enableBluetooth();

		/**
		 * Called after dismissal when the action button is pressed in MODE_ENABLE_LOCATION.
		 */
		void enableLocation();

		/**
		 * Called after dismissal from onShowQRCode.
		 */
		void onShowBarcode();
	}
}
