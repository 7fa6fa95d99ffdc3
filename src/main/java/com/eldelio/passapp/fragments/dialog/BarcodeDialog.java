/*
 * Shows a pass's serial in a title-less dialog, either as a drawn barcode or QR code or as a text
 * message, together with a ticket count. The pass and a reservation flag arrive as fragment
 * arguments. onCreateView reads them into the data binding. onViewCreated binds the views and
 * calls setPass, which picks the serial, pushes it into the binding and lays out the code view for
 * its type. For dynamic QR codes a one-second ticker calls tick, which shows a countdown and every
 * ten seconds regenerates the serial through setPass; onDestroy stops that ticker.
 */
package com.eldelio.passapp.fragments.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.percentlayout.widget.PercentFrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.databinding.FragmentBarcodeDialogBinding;
import com.eldelio.passapp.ui.widget.ZXingImageView;
import com.eldelio.passapp.utils.Logr;
import com.eldelio.passapp.utils.PassUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BarcodeDialog extends DialogFragment {

	private static final String LOG_TAG = BarcodeDialog.class.getSimpleName();
	private static final String EXTRA_PASS = "EXTRA_PASS";
	private static final String EXTRA_IS_PASS = "EXTRA_IS_PASS";

	/**
	 * Equals 10; tick compares it with whole seconds elapsed.
	 */
	private static final long QR_REFRESH_TIME = TimeUnit.SECONDS.toSeconds(10);

	@BindView(R.id.image_view_bar_code)
	ZXingImageView barCodeView;
	@BindView(R.id.text_view_serial_for_type_message)
	View serialForTypeMessageView;

	/**
	 * Set only for dynamic QR passes, and unsubscribed in onDestroy.
	 */
	Subscription tickSubscription;
	/**
	 * Seconds since the epoch at the last serial refresh.
	 */
	long lastRefreshTime;
	private Pass pass;
	private String countDownMessage;
	private String serial;
	private String serialType;
	private int ticketsCount;
	private Boolean isReservationPass = false;

	private FragmentBarcodeDialogBinding dataBinding;

	/**
	 * Factory method to create a new instance.
	 */
	public static BarcodeDialog newInstance(Pass pass, Boolean isReservationPass) {
		// putBoolean takes a primitive, so a null isReservationPass throws while unboxing.
		Bundle args = new Bundle();
		args.putParcelable(EXTRA_PASS, pass);
		args.putBoolean(EXTRA_IS_PASS, isReservationPass);
		BarcodeDialog fragment = new BarcodeDialog();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Depending on type of serial show correct layout
	 */
	private void setQRCode() {
		// serialType must already be set by setPass, because switching on a null String throws.
		// Unknown types fall to the default, which is laid out like ean_13.
		switch (serialType) {

			case "ean_13":
				barCodeView.setVisibility(View.VISIBLE);
				serialForTypeMessageView.setVisibility(View.GONE);
				// Aspect ratio 3 at full width gives a wide, short strip for a linear barcode.
				resizeViewHeight(barCodeView, 3f, 1f);
				break;

			case "dynamic_qr_code":
			case "qr_code":
				// Ratio 1 at full width gives a square.
				resizeViewHeight(barCodeView, 1f, 1f);
				barCodeView.setVisibility(View.VISIBLE);
				serialForTypeMessageView.setVisibility(View.GONE);
				break;

			case "message":
				barCodeView.setVisibility(View.GONE);
				serialForTypeMessageView.setVisibility(View.VISIBLE);
				break;

			default:
				resizeViewHeight(barCodeView, 3f, 1f);
				barCodeView.setVisibility(View.VISIBLE);
				serialForTypeMessageView.setVisibility(View.GONE);
				break;
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// requestFeature only works before the window's content is set, so it runs right after the
		// dialog is built.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		dataBinding = DataBindingUtil
			.inflate(getActivity().getLayoutInflater(), R.layout.fragment_barcode_dialog, container,
				false);

		// Read here so that setPass, called later from onViewCreated, has the pass; newInstance
		// always sets these arguments.
		this.pass = getArguments().getParcelable(EXTRA_PASS);
		this.isReservationPass = getArguments().getBoolean(EXTRA_IS_PASS, false);
		dataBinding.setIsReservation(isReservationPass);

		return dataBinding.getRoot();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the ticker so that tick no longer runs on a destroyed fragment.
		if (this.tickSubscription != null && !this.tickSubscription.isUnsubscribed()) {
			this.tickSubscription.unsubscribe();
		}
	}

	/**
	 * if serial type is `dynamic_qr_code`
	 * set timer
	 */
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);
		// Must follow ButterKnife.bind, since setPass touches barCodeView, and must precede the
		// check below, which reads the serialType that setPass sets.
		setPass(this.pass);

		// The interval emits off the main thread, so observeOn moves each tick to the main thread
		// because tick updates views. onBackpressureDrop discards ticks the main thread cannot
		// keep up with.
		if (serialType.equalsIgnoreCase("dynamic_qr_code")) {
			// Set the start-time for refreshing the QR
			this.lastRefreshTime = System.currentTimeMillis() / 1000L;

			// Start ticking
			this.tickSubscription = Observable.interval(1, TimeUnit.SECONDS)
				.onBackpressureDrop()
				.doOnError(Throwable::printStackTrace)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(tick -> tick(), Throwable::printStackTrace);
		}
	}

	/**
	 * resize the QR code based on type
	 */
	public void resizeViewHeight(View view, float actualHeight, float actualWidth) {
		// Expects the view to sit in a PercentFrameLayout. The first argument becomes the percent
		// aspect ratio (width over height) and the second the width fraction, so (3, 1) gives full
		// width at one third as tall.
		PercentFrameLayout.LayoutParams params =
			(PercentFrameLayout.LayoutParams) view.getLayoutParams();
		params.getPercentLayoutInfo().aspectRatio = actualHeight;
		params.getPercentLayoutInfo().widthPercent = actualWidth;
		view.setLayoutParams(params);
		view.invalidate();
	}

	/**
	 * set data
	 */
	public void setPass(Pass pass) {
		this.pass = pass;

		// serialType is dynamic
		if (pass.getSerialType().equalsIgnoreCase("dynamic_qr_code")) {
			// On IOException only serialType is set and the code view is hidden; the bindings keep
			// whatever they held before until a later refresh succeeds.
			try {
				this.serial = PassUtils.generateDynamicPass(pass);
				Logr.d(LOG_TAG, "Dynamic serial = " + this.serial);
			} catch (IOException e) {
				Logr.e(LOG_TAG, "Exception while generating dynamic serial", e);
				this.serialType = pass.getSerialType();
				barCodeView.setVisibility(View.GONE);
				return;
			}
		} else {
			this.serial = pass.getSerial();
		}
		this.serialType = pass.getSerialType();
		this.ticketsCount = pass.getMultiplier();
		dataBinding.setSerial(serial);
		dataBinding.setSerialType(serialType);
		dataBinding.setTicketsCount(ticketsCount);
		// Keeps the arguments in step with the shown pass, so a recreated dialog reads the latest
		// pass in onCreateView.
		getArguments().putParcelable(EXTRA_PASS, pass);
		setQRCode();
		// Applies the new binding values now, so the code view holds the new serial (its setters
		// only store it) before it is redrawn.
		dataBinding.executePendingBindings();
		barCodeView.reloadSerialBitmap();
	}

	public void tick() {
		long currentTime = System.currentTimeMillis() / 1000L;
		long diffTime = currentTime - lastRefreshTime;
		// Example: refreshed at second 100. At 104 the countdown shows 6, and at 110 it shows 0.
		// At 111 the difference of 11 exceeds 10, so the serial is regenerated and the clock
		// reset.
		if (diffTime > QR_REFRESH_TIME) {
			setPass(this.pass);
			// Read again after setPass, so the next period starts once the new serial is shown.
			this.lastRefreshTime = System.currentTimeMillis() / 1000L;
		} else {
			countDownMessage = getString(R.string.qr_code_count_down_message,
				(QR_REFRESH_TIME - diffTime));
			dataBinding.setCountDownMessage(countDownMessage);
			dataBinding.executePendingBindings();
		}
	}
}
