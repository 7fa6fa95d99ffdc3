package com.eldelio.passscan.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvelor.util.MaterialDialogUtil;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.privilor.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.model.PassScanResult;
import com.eldelio.passapp.navigation.Navigator;
import com.eldelio.passscan.fragment.dialog.DialogCloseListener;
import com.eldelio.passscan.fragment.dialog.MembershipScanResultFragmentDialog;
import com.eldelio.passscan.fragment.dialog.PassScanDialogListener;
import com.eldelio.passscan.fragment.dialog.PassScanResultFragmentDialog;
import com.eldelio.passscan.model.Project;
import com.eldelio.passscan.model.ScanResult;
import com.eldelio.passscan.model.Template;
import com.eldelio.passscan.presenter.ScanPresenter;
import com.eldelio.passscan.view.ScanView;
import com.eldelio.passscan.vision.BarcodeTrackerFactory;
import com.eldelio.passscan.vision.CameraSourcePreview;
import com.eldelio.passscan.vision.GraphicOverlay;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.inject.Inject;

import pl.tajchert.nammu.PermissionCallback;

/**
 * Check-in scanner for one project ("extras.permission") and, when given, one of its events
 * ("extras.event"). Each code read is checked in once; scanning resumes when its result has been
 * shown.
 */
public class ScanActivity extends BaseActivity implements ScanView, BarcodeTrackerFactory.Callback,
        PassScanDialogListener, DialogCloseListener {

    /**
     * The pass-ID QR of a user is Base64 of this prefix, a 4-byte time and ":" with the user's
     * signed hash id.
     */
    private static final String PASS_ID_PREFIX = " passid:";
    /**
     * The pass-ID time is backdated 300 seconds when the code is drawn, so this leaves 20 seconds.
     */
    private static final int PASS_ID_MAX_AGE_SECONDS = 320;

    GraphicOverlay graphicOverlay;
    CameraSourcePreview cameraSourcePreview;
    FrameLayout frame;
    TextView tvResult;

    @Inject
    ScanPresenter presenter;

    private Unbinder unbinder;
    private CameraSource cameraSource;
    private Project permission;
    private Template event;
    private final Handler handler = new Handler();
    /**
     * False from the moment a code is taken until its result has been shown.
     */
    private boolean scanning = true;

    /**
     * Reads four bytes as a big-endian unsigned number of seconds.
     */
    public static long getTimeStamp(byte[] bytes) {
        return ((bytes[0] & 0xFFL) << 24) | ((bytes[1] & 0xFFL) << 16) | ((bytes[2] & 0xFFL) << 8) | (bytes[3] & 0xFFL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent.inject(this);
        setContentView(R.layout.activity_scan);
        unbinder = ButterKnife.bind(this);
        presenter.setView(this);
        presenter.create();

        permission = getIntent().getParcelableExtra("extras.permission");
        event = getIntent().getParcelableExtra("extras.event");
        setTitle(event != null ? event.getName() : permission.getName());

        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(getApplicationContext())
                .setBarcodeFormats(Barcode.QR_CODE | Barcode.EAN_13).build();
        barcodeDetector.setProcessor(new MultiProcessor.Builder<>(new BarcodeTrackerFactory(graphicOverlay, this)).build());
        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(1200, 1024)
                .build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestPermission(Manifest.permission.CAMERA, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                startCameraSource();
            }

            @Override
            public void permissionRefused() {
                finish();
            }
        }, getString(R.string.lbl_access_camera), getString(R.string.msg_access_camera));
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraSourcePreview.stop();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        cameraSourcePreview.release();
        presenter.destroy();
        unbinder.unbind();
        super.onDestroy();
    }

    private void startCameraSource() {
        try {
            cameraSourcePreview.start(cameraSource, graphicOverlay);
        } catch (IOException e) {
            e.printStackTrace();
            cameraSource.release();
            cameraSource = null;
        }
    }

    /**
     * Called on the detector's thread for each new code in view.
     */
    @Override
    public void onFound(Barcode barcode) {
        runOnUiThread(() -> {
            if (!scanning || isFinishing()) {
                return;
            }
            scanning = false;
            checkIn(barcode.rawValue);
        });
    }

    /**
     * A user's pass-ID QR is checked in by its hash id at the event's reader; any other code goes
     * to the presenter as a pass serial (or phone number).
     */
    private void checkIn(String code) {
        byte[] passId = decodePassId(code);
        if (passId != null && event != null) {
            long age = System.currentTimeMillis() / 1000 - getTimeStamp(Arrays.copyOfRange(passId, 8, 12));
            if (age < PASS_ID_MAX_AGE_SECONDS) {
                String[] fields = new String(passId, StandardCharsets.ISO_8859_1).split(":");
                presenter.checkInPassByGeneralQr(event.getMobileReaderId(), fields[fields.length - 1]);
            } else {
                showResultText("QR code is expired", Color.RED);
            }
        } else if (event != null) {
            presenter.checkInPass(permission.getId(), event.getId(), code);
        } else {
            presenter.checkInPass(permission.getId(), code);
        }
    }

    /**
     * Returns the decoded bytes of a pass-ID QR, or null for any other code.
     */
    private static byte[] decodePassId(String code) {
        try {
            byte[] bytes = Base64.decode(code, Base64.NO_WRAP);
            if (bytes.length > 12 && new String(bytes, 0, 8, StandardCharsets.ISO_8859_1).equals(PASS_ID_PREFIX)) {
                return bytes;
            }
        } catch (IllegalArgumentException e) {
            // not Base64, so a plain serial
        }
        return null;
    }

    /**
     * Shows the text over the preview for 1.5 seconds, then takes the next code.
     */
    private void showResultText(String text, int color) {
        tvResult.setText(text);
        tvResult.setBackgroundColor(color);
        tvResult.setVisibility(View.VISIBLE);
        handler.postDelayed(() -> {
            tvResult.setVisibility(View.GONE);
            scanning = true;
        }, 1500);
    }

    @Override
    public void showScanResult(ScanResult result, boolean membership) {
        DialogFragment dialog = membership ? new MembershipScanResultFragmentDialog() : PassScanResultFragmentDialog.newInstance(result);
        dialog.show(getSupportFragmentManager(), "scan_result");
    }

    @Override
    public void scanResult(PassScanResult result) {
        showResultText("Scanned Success", Color.GREEN);
        Navigator.navigateToScannedPassDetails(this, result);
    }

    @Override
    public void showScanError() {
        showResultText("This user does not have access right now", Color.RED);
    }

    /**
     * "Scan again" in a result dialog.
     */
    @Override
    public void onScanButtonClicked() {
        DialogFragment dialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag("scan_result");
        if (dialog != null) {
            dialog.dismiss();
        }
        scanning = true;
    }

    @Override
    public void handleDialogClose(DialogInterface dialog) {
        scanning = true;
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showMaterialDialog(MaterialDialogUtil.getDefaultProgressDialog(this).build());
    }

    @Override
    public void hideLoading() {
        dismissMaterialDialog();
    }

    @Override
    public void showError(String message) {
        showResultText(message != null ? message : "Check-in failed", Color.RED);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
