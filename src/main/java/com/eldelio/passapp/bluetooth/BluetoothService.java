/*
 * Android service that links gate detection and gate opening to the rest of the app. It observes
 * MyBluetoothService.gatesObservable and passes each found gate to a NokNokHandler on the main
 * thread. It opens gates asked for by notification or widget broadcasts through
 * MyBluetoothService, and it turns reader answers posted on EventBus into success or failure
 * reports. Most status methods report both to the bound IServiceCallback, when one is set, and to
 * an app-wide broadcast carrying a mode code and an optional Bundle. onCreate registers the
 * receiver and EventBus, onStartCommand initialises the handler and starts observing, and
 * onDestroy reverses these steps.
 */
package com.eldelio.passapp.bluetooth;

import android.Manifest;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;

import com.eldelio.passapp.R;
import com.eldelio.passapp.bluetooth.nok_nok.DetectedGate;
import com.eldelio.passapp.bluetooth.nok_nok.DetectedGatesWrapper;
import com.eldelio.passapp.bluetooth.nok_nok.INokNokCallback;
import com.eldelio.passapp.bluetooth.nok_nok.NokNokHandler;
import com.eldelio.passapp.bluetooth.nok_nok.multipleGate.MultipleGatePopupDialog;
import com.eldelio.passapp.data.model.AccessPoint;
import com.eldelio.passapp.data.model.PassWrapper;
import com.eldelio.passapp.event.BleDeviceStatusChanged;
import com.eldelio.passapp.utils.Logr;
import com.eldelio.passapp.utils.SettingsUtils;
import com.eldelio.passapp.utils.SharedPreferencesUtil;
import com.privilor.sdk.ble.listener.BlePassCallback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BluetoothService extends Service implements IService, INokNokCallback {

    /**
     * Action of the status broadcast sent by notifyBroadcast. Receivers read the mode from
     * BLUETOOTH_BROADCAST_EXTRA_MODE and any details from the Bundle stored under
     * BLUETOOTH_BROADCAST_EXTRA_BUNDLE.
     */
    public static final String BLUETOOTH_BROADCAST_ACTION = "action.bluetooth.broadcast";
    /**
     * Mode codes 1 to 9 carried in the broadcast; they must stay distinct and stay listed in the
     * BluetoothBroadcastMode annotation below.
     */
    public static final int BLUETOOTH_BROADCAST_MODE_ENABLE_BLUETOOTH = 1;
    public static final int BLUETOOTH_BROADCAST_MODE_ENABLE_LOCATION = 2;
    public static final int BLUETOOTH_BROADCAST_MODE_LOCATION_PERMISSION = 3;
    public static final int BLUETOOTH_BROADCAST_MODE_SHOW_ERROR = 4;
    public static final int BLUETOOTH_BROADCAST_MODE_SHOW_SCANNING = 5;
    public static final int BLUETOOTH_BROADCAST_MODE_SHOW_SUCCESS = 6;
    public static final int BLUETOOTH_BROADCAST_MODE_SHOW_FAILURE = 7;
    public static final int BLUETOOTH_BROADCAST_MODE_SHOW_TIMEOUT_ERROR = 8;
    public static final int BLUETOOTH_BROADCAST_MODE_ACCESS_POINT_FOUND = 9;
    /**
     * Every extra key shares this prefix, so for example the mode key is
     * tag.bluetooth.broadcast.extra.mode.
     */
    public static final String BLUETOOTH_BROADCAST_EXTRA_PREFIX = "tag.bluetooth.broadcast.extra.";
    public static final String BLUETOOTH_BROADCAST_EXTRA_MODE = BLUETOOTH_BROADCAST_EXTRA_PREFIX + "mode";
    public static final String BLUETOOTH_BROADCAST_EXTRA_BUNDLE = BLUETOOTH_BROADCAST_EXTRA_PREFIX + "bundle_extras";
    public static final String BLUETOOTH_BROADCAST_EXTRA_PASS = BLUETOOTH_BROADCAST_EXTRA_PREFIX + "pass";
    public static final String BLUETOOTH_BROADCAST_EXTRA_MESSAGE = BLUETOOTH_BROADCAST_EXTRA_PREFIX + "message";
    public static final String BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT_ID = BLUETOOTH_BROADCAST_EXTRA_PREFIX + "access_point_id";
    /**
     * Although the key text ends in access_point_name, this extra holds the whole parcelable
     * AccessPoint, which openReceiver reads back.
     */
    public static final String BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT = BLUETOOTH_BROADCAST_EXTRA_PREFIX + "access_point_name";
    public static final String BLUETOOTH_BROADCAST_EXTRA_MAC_ADDRESS = BLUETOOTH_BROADCAST_EXTRA_PREFIX + "mac_address";

    /**
     * Actions for opening a gate. onCreate registers openReceiver for both, so notification and
     * widget intents take the same open path.
     */
    public static final String BLUETOOTH_SERVICE_OPEN_ACTION = "action.bluetooth.service.open";
    public static final String BLUETOOTH_SERVICE_OPEN_WIDGET_ACTION = "action.bluetooth.service.open.widget";

    private static final String LOG_TAG = BluetoothService.class.getSimpleName();
    /**
     * MyBluetoothService hands on its own before it starts this service.
     */
    static SharedPreferencesUtil sharedPrefManager;
    /**
     * Set and cleared by BluetoothServiceBindImpl through the binder and null while no client is
     * bound, so every forwarding method checks it first.
     */
    private IServiceCallback serviceCallback;
    /**
     * Created in onCreate and set to null in onDestroy.
     */
    private NokNokHandler nokNokHandler;
    private IBinder serviceBinder = new BluetoothServiceBinder();

    private BluetoothPresenter presenter;

    /**
     * The gates MyBluetoothService finds (added to its gatesObservable) are handed to the knock handler on the
     * main thread.
     */
    private final Observer gatesObserver = (observable, arg) -> {
        // Expects an Object[] whose element at index 1 is the AccessPointDetails; notifications
        // with any other argument are ignored.
        if (arg instanceof Object[]) {
            AccessPointDetails found = (AccessPointDetails) ((Object[]) arg)[1];
            // Posting to the main executor keeps every handler call on the main thread, whichever
            // thread notified. The null check runs when the task executes, because onDestroy may
            // have cleared the handler before then.
            ContextCompat.getMainExecutor(this).execute(() -> {
                if (nokNokHandler != null) {
                    nokNokHandler.accessPointFound(found.getPassWrapper(), null, found.getAccessPoint());
                }
            });
        }
    };

    /**
     * The Open buttons of the gate notification and of the widget ask for their gate here.
     */
    private final BroadcastReceiver openReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Works for both open actions because both intent builders store the AccessPoint under
            // the same key.
            open(intent.getParcelableExtra(BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT));
        }
    };

    /**
     * Builds the notification-side open intent. It is an implicit broadcast that openReceiver
     * handles, and that receiver is registered as not exported.
     */
    public static Intent getOpenAccessPointIntent(PassWrapper pass, String macAddress, AccessPoint accessPoint) {
        Intent intent = new Intent(BLUETOOTH_SERVICE_OPEN_ACTION);
        intent.putExtra(BLUETOOTH_BROADCAST_EXTRA_MAC_ADDRESS, macAddress);
        intent.putExtra(BLUETOOTH_BROADCAST_EXTRA_PASS, pass);
        intent.putExtra(BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT, accessPoint);

        return intent;
    }

    /**
     * Same as getOpenAccessPointIntent, but with the widget action and an extra for the default
     * gate position, stored under a literal key rather than a prefixed constant.
     */
    public static Intent getOpenAccessPointIntentFromWidget(PassWrapper pass, String macAddress,
                                                            AccessPoint accessPoint, int defaultPosition) {
        Intent intent = new Intent(BLUETOOTH_SERVICE_OPEN_WIDGET_ACTION);
        intent.putExtra(BLUETOOTH_BROADCAST_EXTRA_MAC_ADDRESS, macAddress);
        intent.putExtra(BLUETOOTH_BROADCAST_EXTRA_PASS, pass);
        intent.putExtra(BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT, accessPoint);
        intent.putExtra(".extra_detected_gate_position", defaultPosition);

        return intent;
    }

    /**
     * Only the first Bundle in extras is attached, so callers pass at most one; with none, the
     * broadcast carries only the mode.
     */
    private void notifyBroadcast(@BluetoothBroadcastMode int mode, Bundle... extras) {
        Intent intent = new Intent(BLUETOOTH_BROADCAST_ACTION);
        intent.putExtra(BLUETOOTH_BROADCAST_EXTRA_MODE, mode);
        if (extras != null && extras.length > 0) {
            intent.putExtra(BLUETOOTH_BROADCAST_EXTRA_BUNDLE, extras[0]);
        }
        Logr.d(LOG_TAG, "notify broadcast with action = "+intent.getAction()+" and mode = "+mode);

        if(mode == BLUETOOTH_BROADCAST_MODE_SHOW_SUCCESS || mode == BLUETOOTH_BROADCAST_MODE_SHOW_FAILURE) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        sendBroadcast(intent);
    }

    /**
     * Example: on API 23 or later with Bluetooth on and location on but the fine-location
     * permission denied, the first clause fails and the second needs a pre-23 device, so the
     * disclaimer toast is shown and the service is not started.
     */
    public static void start(Context context) {
        // If user is not logged in, don't start the service
        if (TextUtils.isEmpty(sharedPrefManager.getAccessToken())) {
            Logr.d(LOG_TAG, "Unable to start service, user is not logged in");
            return;
        }
        // Location is required from API 23 on
        boolean enableLocation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        boolean isBleEnabled = SettingsUtils.isBluetoothEnabled();
        boolean isLocationEnabled = SettingsUtils.isLocationEnabled(context);

        // check the permission
        boolean isPermissionGranted = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if ((enableLocation && isLocationEnabled && isPermissionGranted && isBleEnabled) || (!enableLocation && isBleEnabled)) {
            Logr.d(LOG_TAG, "start the service after checking location and bluetooth");
            Intent intent = new Intent(context, BluetoothService.class);
            context.startService(intent);
        } else {
            Logr.d(LOG_TAG, "Unable to start service");
            Toast.makeText(context, context.getString(R.string.bluetooth_disclaimer_message), Toast.LENGTH_LONG).show();
        }
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, BluetoothService.class);
        context.stopService(intent);
    }

    /**
     * The three handle methods forward the request to the bound callback and also broadcast it, so
     * a UI that is not bound still learns of it through the broadcast.
     */
    @Override
    public void handleEnableBluetooth() {
        if (serviceCallback != null) {
            serviceCallback.handleEnableBluetooth();
        }
        notifyBroadcast(BLUETOOTH_BROADCAST_MODE_ENABLE_BLUETOOTH);
    }

    @Override
    public void handleEnableLocation() {
        if (serviceCallback != null) {
            serviceCallback.handleEnableLocation();
        }
        notifyBroadcast(BLUETOOTH_BROADCAST_MODE_ENABLE_LOCATION);
    }

    @Override
    public void handleLocationPermissions() {
        if (serviceCallback != null) {
            serviceCallback.handleLocationPermissions();
        }
        notifyBroadcast(BLUETOOTH_BROADCAST_MODE_LOCATION_PERMISSION);
    }

    /**
     * Returns the same local binder on every bind. BluetoothServiceBindImpl casts it back to
     * BluetoothServiceBinder, which only works for clients in this process.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Logr.v(LOG_TAG, "in onBind");

        return serviceBinder;
    }

    @Override
    public void onCreate() {
        // The registrations live here and not in onStartCommand because onCreate runs once per
        // instance while start commands can repeat, and EventBus rejects registering the same
        // subscriber twice; onDestroy undoes each one.
        super.onCreate();
        nokNokHandler = new NokNokHandler(this);
        IntentFilter openActions = new IntentFilter(BLUETOOTH_SERVICE_OPEN_ACTION);
        openActions.addAction(BLUETOOTH_SERVICE_OPEN_WIDGET_ACTION);
        // RECEIVER_NOT_EXPORTED limits the open actions to broadcasts sent from within this app.
        ContextCompat.registerReceiver(this, openReceiver, openActions, ContextCompat.RECEIVER_NOT_EXPORTED);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        Logr.v(LOG_TAG, "in onDestroy");
        super.onDestroy();
        // The observer is removed first, so no new found gate is posted toward the handler while
        // the handler is being stopped and cleared.
        MyBluetoothService.gatesObservable.deleteObserver(gatesObserver);
        unregisterReceiver(openReceiver);
        EventBus.getDefault().unregister(this);
        presenter = null;
        nokNokHandler.stop();
        nokNokHandler = null;
    }

    @Override
    public void onRebind(Intent intent) {
        Logr.v(LOG_TAG, "in onRebind");
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request, so init and addObserver are called again each time.
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent, which this method never reads.
        nokNokHandler.init(this);
        MyBluetoothService.gatesObservable.addObserver(gatesObserver);
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logr.v(LOG_TAG, "in onUnbind");

        // Returning true makes the system call onRebind instead of onBind when a client binds
        // again after all clients had unbound.
        return true;
    }

    /**
     * The reader's answer (3 accepted, 4 rejected) is shown as BluetoothPresenter shows it to its view.
     */
    @Subscribe
    public void onGateAnswered(BleDeviceStatusChanged statusChanged) {
        // Other status values are ignored. The access point id comes from the event, so the event
        // must carry its access point.
        if (statusChanged.getStatus() == BlePassCallback.GATT_STATUS_PASS_SUCCESS) {
            showSuccess(statusChanged.getAccessPoint().getId());
        } else if (statusChanged.getStatus() == BlePassCallback.GATT_STATUS_PASS_FAILED) {
            showFailure(statusChanged.getAccessPoint().getId());
        }
    }

    /**
     * Opens through the running MyBluetoothService, as the multiple-gate dialog does.
     */
    private void open(AccessPoint accessPoint) {
        // Does nothing unless MyBluetoothService has a live instance marked running, so an open
        // request made while it is stopped is dropped without any report.
        if (MyBluetoothService.myBluetoothService != null && MyBluetoothService.myBluetoothService.isRunning) {
            MyBluetoothService.myBluetoothService.OpenManually(new OpenGateEvent(null, null, accessPoint.getId(), false, null, null));
        }
    }

    @Override
    public void openGate(DetectedGate detectedGate) {
        open(detectedGate.getAccessPoint());
    }

    @Override
    public void openMultipleGatesDialog(DetectedGatesWrapper detectedGateWrapper) {
        // The dialog is started from a service context, which needs FLAG_ACTIVITY_NEW_TASK;
        // CLEAR_TOP brings an existing instance of the dialog to the top of its task instead of
        // stacking another one.
        Intent intent = new Intent(this, MultipleGatePopupDialog.class);
        intent.putExtra("extras.pass", detectedGateWrapper);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void removeServiceCallback() {
        serviceCallback = null;
    }

    public void setServiceCallback(IServiceCallback serviceCallback) {
        this.serviceCallback = serviceCallback;
    }

    @Override
    public void showError(String message, long accessPointId) {
        // The message may be null. It is logged only when present, but it is still forwarded and
        // put in the Bundle unchanged.
        if(message != null) {
            Log.d("Service showError", message);
        }

        if (serviceCallback != null) {
            serviceCallback.showError(message, accessPointId);
        }

        Bundle extras = new Bundle();
        extras.putString(BLUETOOTH_BROADCAST_EXTRA_MESSAGE, message);
        extras.putLong(BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT_ID, accessPointId);

        notifyBroadcast(BLUETOOTH_BROADCAST_MODE_SHOW_ERROR, extras);
    }

    @Override
    public void showError(String message) {

    }

    /**
     * onGateAnswered reaches here for rejected answers. Like showSuccess, the broadcast carries
     * only the access point id, so receivers match the result by that id.
     */
    @Override
    public void showFailure(long accessPointId) {
        Log.d("showFailure", "service "+accessPointId);

        if (serviceCallback != null) {
            serviceCallback.showFailure(accessPointId);
        }

        Bundle extras = new Bundle();
        extras.putLong(BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT_ID, accessPointId);

        notifyBroadcast(BLUETOOTH_BROADCAST_MODE_SHOW_FAILURE, extras);
    }

    @Override
    public void showScanning() {
        if (serviceCallback != null) {
            serviceCallback.showScanning();
        }

        notifyBroadcast(BLUETOOTH_BROADCAST_MODE_SHOW_SCANNING);
    }

    @Override
    public void showSuccess(long accessPointId) {
        if (serviceCallback != null) {
            serviceCallback.showSuccess(accessPointId);
        }

        Bundle extras = new Bundle();
        extras.putLong(BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT_ID, accessPointId);

        notifyBroadcast(BLUETOOTH_BROADCAST_MODE_SHOW_SUCCESS, extras);
    }

    @Override
    public void showTimeoutError() {
        if (serviceCallback != null) {
            serviceCallback.showTimeoutError();
        }

        notifyBroadcast(BLUETOOTH_BROADCAST_MODE_SHOW_TIMEOUT_ERROR);
    }

    @Override
    public void showLoading(boolean b) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Vibrates for 300 milliseconds through the single-shot vibrate(long) call.
     */
    @Override
    public void vibrate() {
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
    }

    /**
     * Source-retention annotation: it only lets lint check the mode argument of notifyBroadcast
     * and has no effect at run time.
     */
    @IntDef({BLUETOOTH_BROADCAST_MODE_ENABLE_BLUETOOTH, BLUETOOTH_BROADCAST_MODE_ENABLE_LOCATION, BLUETOOTH_BROADCAST_MODE_LOCATION_PERMISSION,
            BLUETOOTH_BROADCAST_MODE_SHOW_ERROR, BLUETOOTH_BROADCAST_MODE_SHOW_SCANNING, BLUETOOTH_BROADCAST_MODE_SHOW_SUCCESS,
            BLUETOOTH_BROADCAST_MODE_SHOW_FAILURE, BLUETOOTH_BROADCAST_MODE_SHOW_TIMEOUT_ERROR, BLUETOOTH_BROADCAST_MODE_ACCESS_POINT_FOUND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BluetoothBroadcastMode {

    }

    /**
     * Local binder whose getService is package-private, so only classes in this package, such as
     * BluetoothServiceBindImpl, can reach the service through it.
     */
    public class BluetoothServiceBinder extends Binder {
        BluetoothService getService() {
            return BluetoothService.this;
        }
    }
}
