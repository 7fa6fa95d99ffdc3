/*
 * Shared base for the app's screens. It pins the font scale to 1.0, injects preference and cache
 * helpers through the activity component, and keeps at most one tracked dialog open at a time.
 * While resumed, it is registered on the default EventBus, so a ConfirmChargeableGate event posted
 * then becomes a confirmation dialog whose accept button posts OpenChargeableGate. It also wraps
 * runtime permission requests through Nammu, with an optional rationale dialog. It starts, binds,
 * unbinds and stops BLEService under a per-instance flag.
 */
package com.eldelio.passapp.activity.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.belvelor.dagger.component.ActivityComponent;
import com.eldelio.passapp.R;
import com.eldelio.passapp.bluetooth.BLEService;
import com.eldelio.passapp.bluetooth.MyBluetoothService;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.event.ConfirmChargeableGate;
import com.eldelio.passapp.event.OpenChargeableGate;
import com.eldelio.passapp.utils.Logr;
import com.eldelio.passapp.utils.MaterialDialogUtil;
import com.eldelio.passapp.utils.SharedPreferencesUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class BaseActivity extends RxAppCompatActivity {

    /**
     * Rationale dialog from requestPermission. It is kept apart from mMaterialDialog, so
     * showMaterialDialog never replaces it, and it is cleared by its Cancel button or by
     * onDestroy.
     */
    private MaterialDialog requestPermissionMaterialDialog;
    /**
     * The one dialog shown through showMaterialDialog; each new call closes the previous one
     * first.
     */
    private MaterialDialog mMaterialDialog;
    /**
     * True when the object was already on EventBus at onResume, meaning a subclass registered it;
     * onResume and onPause then leave that registration alone.
     */
    private boolean isEventBusRegisteredInChild;
    protected ActivityComponent activityComponent;

    @Inject protected SharedPreferencesUtil sharedPrefUtil;
    @Inject protected DBCacheManager cacheManager;

    /**
     * Set by bindBleService and cleared by unbindBleService, so repeat calls on the same activity
     * instance do nothing.
     */
    private boolean bleServiceBounded;

    /**
     * Copies the system configuration with fontScale forced to 1.0, so the user's font size
     * setting does not enlarge text; a system scale of 1.3, for example, becomes 1.0. The override
     * must be applied here, before the activity's resources are first read.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        final Configuration override = new Configuration(newBase.getResources().getConfiguration());
        override.fontScale = 1.0f;
        applyOverrideConfiguration(override);
    }

    /**
     * Starts the service and also binds it, so it keeps running after unbinding until stopService
     * in unbindBleService. Once the flag is set, a second call skips all three steps.
     */
    public void bindBleService() {
        if (!bleServiceBounded) {
            startService(new Intent(this, BLEService.class));
            bindService(new Intent(this, BLEService.class), serviceConnection, Context.BIND_AUTO_CREATE);
            // The gate notification, the widget and knock-to-open (MyBluetoothService) read this scan's gates.
            MyBluetoothService.Start(this);
            bleServiceBounded = true;
        }
    }

    /**
     * Dismisses and cancels the tracked dialog, then forgets it. A null field makes this a no-op,
     * and any exception from the dialog is printed and swallowed.
     */
    protected void dismissMaterialDialog() {
        try {
            if (mMaterialDialog != null) {
                mMaterialDialog.dismiss();
                mMaterialDialog.cancel();
                mMaterialDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the previous dialog before storing and showing the new one. If null is passed, show()
     * throws inside the try, so the exception is only printed and the field stays null.
     */
    protected void showMaterialDialog(MaterialDialog materialDialog) {
        try {
            if (mMaterialDialog != null) {
                mMaterialDialog.dismiss();
                mMaterialDialog.cancel();
                mMaterialDialog = null;
            }
            mMaterialDialog = materialDialog;
            mMaterialDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The component is built and injected before super.onCreate, so sharedPrefUtil and
        // cacheManager are already set when subclass code after super.onCreate runs.
        activityComponent = ActivityComponent.Companion.init(this);
        activityComponent.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        // Closes whichever of the two dialogs is still held when the activity ends.
        super.onDestroy();
        if (mMaterialDialog != null) {
            mMaterialDialog.dismiss();
            mMaterialDialog.cancel();
            mMaterialDialog = null;
        }
        if (requestPermissionMaterialDialog != null) {
            requestPermissionMaterialDialog.cancel();
            requestPermissionMaterialDialog = null;
        }
    }

    @Override protected void onPause() {
        // Only undoes the registration made in onResume; a registration owned by a subclass is
        // left for the subclass to remove.
        if (!isEventBusRegisteredInChild) {
            EventBus.getDefault().unregister(this);
        }

        super.onPause();
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                     @NonNull int[] grantResults) {
        // Hands the result to Nammu, which calls the PermissionCallback that requestPermission
        // passed to askForPermission.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override protected void onResume() {
        super.onResume();
        // Records whether a subclass already registered this object, and registers it only if not,
        // so the object is never registered twice.
        isEventBusRegisteredInChild = EventBus.getDefault().isRegistered(this);
        if (!isEventBusRegisteredInChild) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The toolbar up arrow acts like the back button; returning true marks the navigation as
     * handled.
     */
    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * If the permission is already granted, permissionGranted is called at once. If Android asks
     * for a rationale, a dialog built from Title and Content appears first: Ok requests the
     * permission, while Cancel closes the dialog and calls permissionRefused. Otherwise the system
     * prompt is requested directly. Title and Content are used only on the rationale path.
     */
    public void requestPermission(final String permission, final PermissionCallback callback, String Title, String Content) {

        Logr.v("Permission", Nammu.checkPermission(permission) + "");

        if (Nammu.checkPermission(permission)) {
            Logr.v("Permission", permission + " found");
            //Permission is already granted
            callback.permissionGranted();
        } else {
            Logr.v("Permission", permission + "not found");
            //We do not own the permission
            if (Nammu.shouldShowRequestPermissionRationale(this, permission)) {
                Logr.v("Permission",
                        permission + " shouldShowRequestPermissionRationale");

                //We should show user a explanation
                requestPermissionMaterialDialog = new MaterialDialog.Builder(this).theme(Theme.LIGHT)
                        .title(Title)
                        .content(Content)
                        .positiveText("Ok")
                        .negativeText("Cancel")
                        .onPositive((dialog, which) -> Nammu.askForPermission(BaseActivity.this, permission, callback))
                        .onNegative((dialog, which) -> {
                            if (requestPermissionMaterialDialog != null) {
                                requestPermissionMaterialDialog.cancel();
                                requestPermissionMaterialDialog = null;
                            }
                            callback.permissionRefused();
                        })
                        .build();
                requestPermissionMaterialDialog.show();
            } else {
                Logr.v("Permission",
                        permission + "not shouldShowRequestPermissionRationale");

                //No explanation needed, ask for the permission directly
                Nammu.askForPermission(this, permission, callback);
            }
        }
    }

    /**
     * Delivered only while this activity is registered, between onResume and onPause. The message
     * is filled with the admin name, the cost per pass as text and the access point name.
     * Accepting posts OpenChargeableGate with the same pass and access point; cancelling posts
     * nothing.
     */
    @Subscribe
    public void showChargeablePassConfirmationDialog(ConfirmChargeableGate confirmChargeableGate) {
        showMaterialDialog(MaterialDialogUtil.getBaseDialog(this)
                .title(R.string.title_chargeable_pass)
                .content(getString(R.string.msg_chargeable_pass,
                        confirmChargeableGate.getAccessPoint().getAdmin().name,
                        confirmChargeableGate.getAccessPoint().getCostPerPass() + "",
                        confirmChargeableGate.getAccessPoint().getName()))
                .positiveText(R.string.button_accept)
                .negativeText(R.string.button_cancel)
                .onPositive((dialog, which) -> EventBus.getDefault().post(new OpenChargeableGate(confirmChargeableGate.getPass(), confirmChargeableGate.getAccessPoint())))
                .build());
    }

    /**
     * The binding exists only so that BIND_AUTO_CREATE ties the service to this activity, which is
     * why both callbacks stay empty.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            //ignore
            // we don't need the service instance
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // ignore
        }
    };

    /**
     * Unbinds, then stops the started service, and only then clears the flag. If either call
     * throws, the exception is printed and the flag stays true.
     */
    public void unbindBleService() {
        try {
            if (bleServiceBounded) {
                unbindService(serviceConnection);
                stopService(new Intent(this, BLEService.class));
                bleServiceBounded = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
