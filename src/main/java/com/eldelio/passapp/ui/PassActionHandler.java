/*
 * Drives what happens when a pass is used: passes with remote access go through a Bluetooth
 * gate-opening flow, and other passes show a barcode dialog. handlePassAction stores the pass and
 * picks the flow. handleRemotePass checks Bluetooth, location service and permission, shows a
 * scanning dialog and hands an OpenGateEvent to the running MyBluetoothService, whose callbacks
 * switch the dialog between success, failure and expired modes. After a settings screen returns,
 * handleActivityResult sets retryUnlock so the next handleRemotePass waits one second and runs
 * again.
 */
package com.eldelio.passapp.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.eldelio.passapp.bluetooth.BluetoothServiceBindImpl;
import com.eldelio.passapp.bluetooth.MyBluetoothService;
import com.eldelio.passapp.bluetooth.OpenGateCallback;
import com.eldelio.passapp.bluetooth.OpenGateEvent;
import com.eldelio.passapp.data.model.AccessPoint;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.fragments.dialog.BarcodeDialog;
import com.eldelio.passapp.fragments.dialog.BluetoothPassDialog;
import com.eldelio.passapp.utils.SettingsUtils;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class PassActionHandler implements BluetoothPassDialog.IBluetoothDialogCallback {
    /**
     * Request codes passed to SettingsUtils; handleActivityResult recognises the same two values.
     */
    public static final int ENABLE_BLUETOOTH_REQUEST = 100;
    public static final int ENABLE_LOCATION_REQUEST = 200;

    private WeakReference<Context> contextWeakReference;
    private WeakReference<Fragment> fragmentWeakReference;

    private BluetoothPassDialog bluetoothPassDialog;
    private BarcodeDialog barcodeDialog;

    /**
     * Set by handleActivityResult or setRetryUnlock; handleRemotePass consumes it by clearing it
     * and scheduling itself again.
     */
    boolean retryUnlock;

    private Pass pass;

    private BluetoothServiceBindImpl bluetoothServiceBind;
    /**
     * Epoch milliseconds of the last time showBluetoothDialog got past its one-second guard; 0
     * means never.
     */
    long lastDialogTime;
    /**
     * Gates the Failure and Success callbacks; only the AccessPointHasCost paths set it, and
     * nothing in this class sets it back to false.
     */
    private boolean show = false;
    private Context context;

    public PassActionHandler(Context context) {
        contextWeakReference = new WeakReference<>(context);
        this.context = context;
        MyBluetoothService.Start(context);
    }

    /**
     * Returns null unless the context is still alive and is an AppCompatActivity.
     */
    private FragmentManager getSupportFragmentManager() {
        if (contextWeakReference.get() instanceof AppCompatActivity) {
            return ((AppCompatActivity) contextWeakReference.get()).getSupportFragmentManager();
        }
        return null;
    }

    private void onHideBarcode() {
        if (barcodeDialog != null) {
            barcodeDialog.dismiss();
        }
    }

    private void onHideBluetoothDialog() {
        if (bluetoothPassDialog != null) {
            bluetoothPassDialog.dismiss();
        }
    }

    /**
     * Synchronized, so two near-simultaneous calls cannot both pass the timestamp check. A call
     * 800 ms after the last gives toSeconds of 0 and returns; at 1000 ms it gives 1 and continues.
     * One dialog instance is reused and reset to scanning mode each time, and it is shown only
     * while no fragment with its tag is attached, so repeated calls do not stack dialogs. The
     * context must be a live AppCompatActivity here, as the fragment manager is used directly.
     */
    private synchronized void showBluetoothDialog() {
        Date d = new Date();
        if (lastDialogTime != 0) {
            if (TimeUnit.MILLISECONDS.toSeconds(d.getTime() - new Date(lastDialogTime).getTime()) < 1) {
                return;
            }
        }
        lastDialogTime = d.getTime();
        if (bluetoothPassDialog == null) {
            bluetoothPassDialog = BluetoothPassDialog.newInstance();
        }
        bluetoothPassDialog.setBluetoothDialogCallback(this);
        bluetoothPassDialog.setDialogMode(BluetoothPassDialog.MODE_SCANNING);
        bluetoothPassDialog.setCancelable(true);
        // Passes onCancel a DialogInterface whose cancel and dismiss both route to
        // onHideBluetoothDialog.
        bluetoothPassDialog.onCancel(
                new DialogInterface() {
                    @Override
                    public void cancel() {
                        onHideBluetoothDialog();
                    }

                    @Override
                    public void dismiss() {
                        onHideBluetoothDialog();
                    }

                }
        );

        if (getSupportFragmentManager().findFragmentByTag("bluetooth_dialog_fragment") == null) {
            bluetoothPassDialog.showNow(getSupportFragmentManager(), "bluetooth_dialog_fragment");
        }
    }

    /**
     * Afterwards contextWeakReference is null, so methods that read it, such as handlePassAction,
     * enableBluetooth and enableLocation, must not be called again.
     */
    public void destroy() {
        contextWeakReference.clear();
        if (fragmentWeakReference != null) fragmentWeakReference.clear();
        contextWeakReference = null;
        fragmentWeakReference = null;
        pass = null;
    }

    public void dismiss() {
        if (bluetoothPassDialog != null) {
            onHideBluetoothDialog();
        }

        if (barcodeDialog != null) {
            onHideBarcode();
        }
    }

    @Override
    public void enableBluetooth() {
        // Prefers the fragment when one was set and is still alive, otherwise uses the activity;
        // with neither, nothing happens.
        if (fragmentWeakReference != null && fragmentWeakReference.get() instanceof Fragment) {
            SettingsUtils.enableBluetooth(fragmentWeakReference.get(), ENABLE_BLUETOOTH_REQUEST);
        } else if (contextWeakReference.get() instanceof AppCompatActivity) {
            SettingsUtils.enableBluetooth(((AppCompatActivity) contextWeakReference.get()), ENABLE_BLUETOOTH_REQUEST);
        }
    }

    @Override
    public void enableLocation() {
        if (fragmentWeakReference != null && fragmentWeakReference.get() instanceof Fragment) {
            SettingsUtils.openLocationSettings(fragmentWeakReference.get(), ENABLE_LOCATION_REQUEST);
        } else if (contextWeakReference.get() instanceof AppCompatActivity) {
            SettingsUtils.openLocationSettings(((AppCompatActivity) contextWeakReference.get()), ENABLE_LOCATION_REQUEST);
        }
    }

    /**
     * Both settings requests count as handled whatever resultCode says; the data intent is not
     * read.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PassActionHandler.ENABLE_BLUETOOTH_REQUEST) {
            retryUnlock = true;
            return true;
        } else if (requestCode == PassActionHandler.ENABLE_LOCATION_REQUEST) {
            retryUnlock = true;
            return true;
        }

        return false;
    }

    public void handlePassAction(Pass mPass) {
        // Null passes and passes with a serial that is not valid are ignored, leaving any earlier
        // pass in place.
        if (mPass == null || !mPass.isSerialValid()) return;
        pass = mPass;

        if (mPass.isRemoteAccess()) {
            handleRemotePass();
        } else {
            onShowBarcode();
        }
    }

    /**
     * Needs pass set by handlePassAction; with no pass it returns at once.
     */
    public void handleRemotePass() {
        if (pass == null) return;

        // The flag is cleared before scheduling so the delayed rerun goes through the normal
        // checks instead of waiting again; the timer fires once after one second and the rerun is
        // delivered on the main thread.
        if (retryUnlock) {
            retryUnlock = false;
            Observable.timer(1, TimeUnit.SECONDS)
                    .onBackpressureDrop()
                    .doOnError(Throwable::printStackTrace)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> {
                        handleRemotePass();
                    }, Throwable::printStackTrace);
            return;
        }

        // Location is checked only on API 23 (M) and above.
        boolean isLocationRequired = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        boolean isBlueToothEnabled = SettingsUtils.isBluetoothEnabled();
        boolean isLocationServiceEnabled = SettingsUtils.isLocationEnabled(contextWeakReference.get());
        boolean isLocationPermissionGranted = ContextCompat.checkSelfPermission(contextWeakReference.get(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        Log.i("charge", "PA155");
        // Non-chargeable passes get the scanning dialog right away, before the Bluetooth and
        // location checks; chargeable passes only get it from the AccessPointHasCost runnable
        // further down.
        if (!pass.isChargeable()) {
            showBluetoothDialog();
        }

        // A missing requirement ends this attempt without any message here; a later
        // handleRemotePass, for example after handleActivityResult, tries again.
        if (!isBlueToothEnabled) {
            return;
        }

        if (isLocationRequired) {
            if (!isLocationServiceEnabled) {
                return;
            }

            if (!isLocationPermissionGranted) {
                return;
            }
        }

        // Expired passes skip the gate request and, if a dialog already exists, switch it to
        // expired mode.
        if (pass != null && !pass.isExpired()) {
            // Chargeable path: the event carries the pass id and serial plus Looper.myLooper(),
            // the calling thread's looper, which is null if that thread has none.
            if (MyBluetoothService.myBluetoothService != null && MyBluetoothService.myBluetoothService.isRunning && pass.isChargeable()) {
                OpenGateEvent openGateEvent = new OpenGateEvent(
                        pass.getId(),
                        pass.getSerial(),
                        null,
                        false,
                        null,
                        Looper.myLooper()
                );

                openGateEvent.Initialize(new OpenGateCallback() {
                    private void UpdateDialog() {
                        bluetoothPassDialog.update();
                    }

                    @Override
                    public void Failure() {
                        // Ignored until show is true, which on this path happens once the cost
                        // runnable has run and opened the dialog.
                        if (show) {
                            Log.i("charge", "show bluetooth failure");
                            bluetoothPassDialog.setDialogMode(BluetoothPassDialog.MODE_FAILURE);
                            UpdateDialog();
                        }
                    }

                    @Override
                    public void Success() {
                        if (show) {
                            Log.i("charge", "show bluetooth succcess");
                            bluetoothPassDialog.setDialogMode(BluetoothPassDialog.MODE_SUCCESS);
                            UpdateDialog();
                        }
                    }

                    @Override
                    public void TimeOut() {
                        // Checks the dialog because for a chargeable pass it may not have been
                        // created yet.
                        if (bluetoothPassDialog != null) {
                            bluetoothPassDialog.setDialogMode(BluetoothPassDialog.MODE_FAILURE);
                            UpdateDialog();
                        }
                    }

                    @Override
                    public void AccessPointHasCost(AccessPoint accessPoint) {
                        // Hands the cost handling to the event with a runnable that sets show and
                        // opens the scanning dialog, which lets later Success and Failure calls
                        // reach it.
                        openGateEvent.AccessPointHasCost(context, pass.getId(), accessPoint, openGateEvent, new Runnable() {
                            @Override
                            public void run() {
                                show = true;
                                showBluetoothDialog();
                            }
                        }, null);
                    }
                });
                MyBluetoothService.myBluetoothService.OpenManually(openGateEvent);
            }

            // Non-chargeable path: showBluetoothDialog already ran earlier in this call, and it
            // only returns early once a previous call has created the dialog, so
            // bluetoothPassDialog is non-null for these callbacks.
            if (MyBluetoothService.myBluetoothService != null && MyBluetoothService.myBluetoothService.isRunning && !pass.isChargeable()) {
                OpenGateEvent openGateEvent = new OpenGateEvent(
                        pass.getId(),
                        pass.getSerial(),
                        null,
                        false,
                        null,
                        Looper.myLooper()
                );

                openGateEvent.Initialize(new OpenGateCallback() {
                    private void UpdateDialog() {
                        bluetoothPassDialog.update();
                    }

                    @Override
                    public void Failure() {
                        if (show) {
                            Log.i("charge", "show bluetooth failure without money");
                            bluetoothPassDialog.setDialogMode(BluetoothPassDialog.MODE_FAILURE);
                            UpdateDialog();
                        }
                    }

                    @Override
                    public void Success() {
                        if (show) {
                            Log.i("charge", "show bluetooth success without money");
                            bluetoothPassDialog.setDialogMode(BluetoothPassDialog.MODE_SUCCESS);
                            UpdateDialog();
                        }
                    }

                    @Override
                    public void TimeOut() {
                        bluetoothPassDialog.setDialogMode(BluetoothPassDialog.MODE_FAILURE);
                        UpdateDialog();
                    }

                    @Override
                    public void AccessPointHasCost(AccessPoint accessPoint) {
                        // No extra step on this path: show is set at once so later results update
                        // the dialog already opened.
                        show = true;
                        Log.i("charge", "show accesspoint without money");
                    }
                });
                MyBluetoothService.myBluetoothService.OpenManually(openGateEvent);
            } else {
                MyBluetoothService.Start(context);
            }
        } else if (bluetoothPassDialog != null) {
            bluetoothPassDialog.setDialogMode(BluetoothPassDialog.MODE_EXPIRED);
            bluetoothPassDialog.update();
        }
    }

    public boolean isRetryUnlock() {
        return retryUnlock;
    }

    @Override
    public void onShowBarcode() {

        // One barcode dialog is reused; later calls only swap in the current pass.
        if (barcodeDialog == null) {
            barcodeDialog = BarcodeDialog.newInstance(pass, Boolean.FALSE);
        } else {
            barcodeDialog.setPass(pass);
        }

        if (getSupportFragmentManager() != null) {
            // The tag check keeps a second copy from showing while one is attached; cancelable and
            // the cancel hook are set after showNow, and only when this call showed it.
            if (getSupportFragmentManager().findFragmentByTag("barcode_fragment") == null) {
                barcodeDialog.showNow(getSupportFragmentManager(), "barcode_fragment");
                barcodeDialog.setCancelable(true);
                barcodeDialog.onCancel(
                        new DialogInterface() {
                            @Override
                            public void cancel() {
                                onHideBarcode();
                            }

                            @Override
                            public void dismiss() {
                                onHideBarcode();
                            }
                        }

                );
            }
        }
    }

    /**
     * Only the first fragment is kept; later calls are ignored until destroy clears the reference.
     */
    public void setFragment(Fragment fragment) {
        if (fragmentWeakReference == null) {
            fragmentWeakReference = new WeakReference<>(fragment);
        }
    }

    public void setRetryUnlock(boolean retryUnlock) {
        this.retryUnlock = retryUnlock;
    }

    public void bindService() {

    }

    public void unBindService() {

    }
}
