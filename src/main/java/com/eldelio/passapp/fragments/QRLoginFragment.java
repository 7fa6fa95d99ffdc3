/*
 * Scans QR codes with the camera and acts on each code in one of two modes fixed at creation.
 * onResume asks for camera permission and starts the scanner with this fragment as result handler.
 * onPause stops it and turns the instruction text into a tap-to-restart control. In transaction
 * mode a code of three colon-separated parts opens TransactionAmountFragment; otherwise the code
 * goes to one of three server calls chosen by its content, and the shared dialog reports the
 * outcome. After a successful login the dialog closes itself and the host activity is told through
 * ScanCallback.
 */
package com.eldelio.passapp.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.Result;
import com.eldelio.passapp.R;
import com.eldelio.passapp.data.api.body.AddPassQrBody;
import com.eldelio.passapp.data.api.body.LoginEngineQrBody;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.model.User;
import com.eldelio.passapp.fragments.base.BaseFragment;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import pl.tajchert.nammu.PermissionCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRLoginFragment extends BaseFragment    implements ZXingScannerView.ResultHandler{

    /**
     * Set in onViewCreated, which runs before onResume, so StartCamera finds it bound.
     */
    private ZXingScannerView mScannerView = null;
    Vibrator vibrator;
    /**
     * One dialog built in onCreate and reused for every outcome; showSuccessDialog only rewrites
     * its title, content and icon.
     */
    private MaterialDialog materialDialog;
    private User currentUser;
    /**
     * Chooses between transaction handling and login handling in handleResult; newInstance also
     * stores it in the arguments so it survives recreation.
     */
    boolean transactionMode;
    TextView instructionsView;
    ViewGroup contentFrame;
    /**
     * Null when the host activity does not implement ScanCallback; the one call site checks for
     * that.
     */
    ScanCallback scanCallback;


    /**
     * Asks for the camera permission first; the scanner is wired to this fragment only inside
     * permissionGranted. Any exception thrown while asking is printed and the camera stays off.
     */
    private void StartCamera(){
        try {
            requestPermission(Manifest.permission.CAMERA, new PermissionCallback() {
                        @Override
                        public void permissionGranted() {
                            // Outside transaction mode the text is reset from the tap-to-restart
                            // prompt StopCamera may have left, and its click listener is removed
                            // so a tap while scanning does nothing; in transaction mode the text
                            // is hidden.
                            if (!transactionMode) {
                                instructionsView.setVisibility(View.VISIBLE);
                                instructionsView.setText(Html.fromHtml("Visit <b>cloud.webportal.example</b>  on your desktop and scan the QR code"));
                                instructionsView.setOnClickListener(null);
                            } else {
                                instructionsView.setVisibility(View.GONE);
                            }
                            contentFrame.setVisibility(View.VISIBLE);
                            mScannerView.setResultHandler(QRLoginFragment.this);
                            mScannerView.startCamera();
                        }

                        @Override
                        public void permissionRefused() {
                            // A refusal leaves the view in the stopped state, where a tap on the
                            // instructions asks for permission again.
                            StopCamera();
                        }
                    }, "Access to Camera",
                    "Allow PassApp to use your device's Camera");
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Used from onPause and after a refused permission. The instruction text becomes a button that
     * calls StartCamera, and any exception is printed rather than thrown.
     */
    private void StopCamera(){

        try {
            instructionsView.setVisibility(View.VISIBLE);
            instructionsView.setText("Click to start scanning");
            instructionsView.setOnClickListener(v -> StartCamera());
            mScannerView.stopCamera();
            contentFrame.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Success shows the check icon with empty content and, after the delay, dismisses and notifies
     * the host; failure shows the close icon and is not dismissed here.
     */
    private void showSuccessDialog(boolean success) {
        if(success) {
            try {
                materialDialog.setTitle("Logged In Successfully!");
                materialDialog.setContent("");
                materialDialog.setIcon(R.drawable.ic_check_black_48dp);
                showMaterialDialog(materialDialog);

                // close dialog after 3 seconds and call callback
                new Handler().postDelayed(() -> {
                    try {
                        if(materialDialog != null) {
                            materialDialog.dismiss();
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if(scanCallback != null){
                        scanCallback.ScanSuccess();
                    }
                }, 3000);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                materialDialog.setTitle("Couldn't Login");
                materialDialog.setContent("Please try again!");
                materialDialog.setIcon(R.drawable.ic_close_black_48dp);
                showMaterialDialog(materialDialog);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * onCreate reads the argument with the field as default, so a fragment recreated by the
     * framework, whose field starts false, still gets the value from its restored arguments.
     */
    public static QRLoginFragment newInstance(boolean transactionMode) {
        QRLoginFragment qRLoginFragment = new QRLoginFragment();
        qRLoginFragment.transactionMode = transactionMode;
        Bundle args = new Bundle();
        args.putBoolean("key_transaction_mode", transactionMode);
        qRLoginFragment.setArguments(args);
        return qRLoginFragment;
    }


    @Override
    public void handleResult(Result rawResult) {

        String rawData = rawResult.getText();

        if (!rawData.isEmpty()) {

            Log.d("logs_", rawData); // Prints scan results
            // Vibrates for 400 milliseconds to confirm a non-empty read.
            vibrator.vibrate(400);

            if(transactionMode) {

                // split drops trailing empty parts, so "a:b:c" gives three parts and opens the
                // amount dialog with the whole code, while "a:b:" gives two and the code is
                // ignored.
                String[] rawValues = rawData.split(":");
                if(rawValues.length == 3) {
                    TransactionAmountFragment dialog = new TransactionAmountFragment();
                    Bundle b = new Bundle();
                    b.putString("key_qr_code", rawData);
                    dialog.setArguments(b);
                    dialog.show(getChildFragmentManager(), null);
                }

            } else {

                // One fixed code sends an addPass request with a newly built AddPassQrBody instead
                // of a login.
                if(rawData.equals("f4114a59-cfba-4577-928d-cbe0410494a1")) {
                    IOObservables.addPass(new AddPassQrBody()).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {

                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {

                        }
                    });
                } else {
                    // Codes containing connectionId use the engine login, which needs the cached
                    // user and the stored access token; the phone is country code and national
                    // number joined with no separator, so 1 and 5550100 become "15550100".
                    if(rawData.contains("connectionId")) {
                        IOObservables.loginToEngineByQR(
                                new LoginEngineQrBody(
                                        "" + currentUser.getPhone().getCountryCode() +
                                                currentUser.getPhone().getNationalNumber(),
                                        rawData,
                                        sharedPrefManager.getAccessToken()
                                )).subscribe(response -> {
                                    // Only the exact message "Success" counts. A network error
                                    // prints a stack trace and shows the failure dialog.
                                    if(response.getMessage().equals("Success")) {
                                        showSuccessDialog(true);
                                    } else {
                                        showSuccessDialog(false);
                                    }
                        }, throwable -> {
                            throwable.printStackTrace();
                            showSuccessDialog(false);
                        });
                    } else {
                        // Any value emitted by this call counts as success and any error as
                        // failure; the emitted id itself is not used.
                        IOObservables.loginToNewEngineByQR(rawData).subscribe(id -> {
                            showSuccessDialog(true);
                        }, throwable ->  {
                            showSuccessDialog(false);
                        });
                    }
                }

            }

        }

        // Wait 2 seconds to resume the preview.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScannerView.resumeCameraPreview(QRLoginFragment.this);
            }
        }, 2000);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
           // If the activity does not implement ScanCallback the cast fails, the exception is
           // printed and scanCallback stays null.
           scanCallback = (ScanCallback) activity;

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            transactionMode = getArguments().getBoolean("key_transaction_mode", transactionMode);
        }
        // Fetched once here and used by the connectionId login in handleResult.
        currentUser = cacheManager.getCurrentUser();
        materialDialog = new MaterialDialog.Builder(getContext())
                .title("Reading QR Code").build();
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        new Handler(Looper.getMainLooper());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_qr_login, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is tied to visibility: it is released on every pause and restarted, with a
        // fresh permission check, on every resume.
        StopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        StartCamera();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        instructionsView = view.findViewById(R.id.text_view_instructions);
        instructionsView.setText(Html.fromHtml("Visit <b>cloud.webportal.example</b>  on your desktop and scan the QR code"));
        contentFrame = view.findViewById(R.id.content_frame);
        mScannerView = view.findViewById(R.id.scanner_view);
    }

    /**
     * Implemented by the host activity; ScanSuccess is called once the success dialog has closed,
     * three seconds after a successful login.
     */
    public interface ScanCallback{
        void ScanSuccess();

    }

}
