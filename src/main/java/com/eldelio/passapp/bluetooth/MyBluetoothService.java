/*
 * Android service that links BLE scan results and gate answers to the shared gatesObservable, the
 * gate notification and the home-screen widget, and runs manual open attempts. onCreate injects
 * dependencies, publishes the instance in the static myBluetoothService and registers with
 * EventBus; onDestroy undoes each step and stops BluetoothService. Scan and status events arrive
 * through @Subscribe methods and leave as broadcasts to WidgetView and MyWidgetManager.
 * OpenManually evaluates an AttemptFindOpenGate and, when no outcome is settled yet, watches
 * gatesObservable and re-evaluates on every change until the event's callback removes the watcher.
 */
package com.eldelio.passapp.bluetooth;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import com.belvelor.dagger.component.ApplicationComponent;
import com.eldelio.passapp.bluetooth.widget.WidgetView;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.data.model.AccessPoint;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.model.PassWrapper;
import com.eldelio.passapp.event.BleDeviceStatusChanged;
import com.eldelio.passapp.event.BleScanResults;
import com.eldelio.passapp.event.RemotePassRequest;
import com.eldelio.passapp.utils.SharedPreferencesUtil;
import com.privilor.sdk.ble.listener.BlePassCallback;

import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.subjects.PublishSubject;

public class MyBluetoothService extends Service {
    /**
     * Single store of detected gates for the whole process; AttemptFindOpenGate and OpenManually
     * both lock on it.
     */
    public static final GatesObservable gatesObservable = new GatesObservable();
    public static final String BLUETOOTH_BROADCAST_ACTION = "action.bluetooth.custombroadcast";
    public static final String BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT_ID = "action.bluetooth.custombroadcast.id";
    public static final String BLUETOOTH_BROADCAST_EXTRA_MODE = "action.bluetooth.custombroadcast.mode";
    public static final String BLUETOOTH_BROADCAST_DIALOG_ACTION = "action.bluetooth.dialog";
    public static final String BLUETOOTH_BROADCAST_DIALOG_EXTRA_MODE = "action.bluetooth.dialog.mode";
    public static final String BLUETOOTH_SERVICE_OPEN_ACTION = "action.bluetooth.service.customopen";
    /**
     * Broadcast mode values that MyWidgetManager.onReceive switches on to show timeout, success or
     * failure on the gate notification.
     */
    public static final int BLUETOOTH_BROADCAST_MODE_SHOW_TIMEOUT_ERROR = 8;
    public static final int BLUETOOTH_BROADCAST_MODE_SHOW_SUCCESS = 250;
    public static final int BLUETOOTH_BROADCAST_MODE_SHOW_FAILURE = 700;
    /**
     * Set in onCreate and cleared in onDestroy, so MyWidgetManager treats null as the service not
     * running and then cancels the gate notification.
     */
    public static MyBluetoothService myBluetoothService;
    private static final String TAG = MyBluetoothService.class.getSimpleName();
    private static final UUID PASSAPP_SERVICE_UUID = UUID.fromString("ba55abb0-d9d3-4c0c-b7c2-f7833e54a9f0");
    private static final UUID PASSAPP_CHARACTERISTIC_UUID = UUID.fromString("ba55abb0-d9d3-4c0c-b7c2-f7833e54a9f1");
    private final static UUID DEVICE_CONFIG_CHARACTERISTIC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final long TIME_SPAM_BETWEEN_OPENS = 7000;
    private static final int PASS_ACCEPTED_COOLDOWN = 60;
    private final LongSparseArray<Long> nextAutoUnlocks = new LongSparseArray<>();
    private final PublishSubject<Void> stopScanTriggerSubject = PublishSubject.create();
    /**
     * Lock that AttemptFindOpenGate holds while it settles an outcome; customHandlerSync refers to
     * the same object, so both names guard one monitor.
     */
    final Boolean bluetoothStateSync = true;
    @Inject
    DBCacheManager cacheManager;
    @Inject
    SharedPreferencesUtil sharedPrefManager;
    public boolean isRunning = false;
    private final Boolean customHandlerSync = bluetoothStateSync;

    public static void Start(final Context context) {
        context.startService(new Intent(context, MyBluetoothService.class));
    }

    public static void Stop(Context context) {
        context.stopService(new Intent(context, MyBluetoothService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection comes before register, since the subscriber methods use cacheManager as soon
        // as events are delivered.
        ApplicationComponent.Companion.get().inject(this);
        myBluetoothService = this;
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters first so no event reaches this instance after myBluetoothService is cleared
        // and BluetoothService is stopped.
        EventBus.getDefault().unregister(this);
        isRunning = false;
        myBluetoothService = null;
        BluetoothService.stop(this);
        super.onDestroy();
    }

    /**
     * The gates that the BLE scan reports in range (BleScanResults, posted every second while
     * BLEService scans) and that a remote pass opens go to gatesObservable, the gate notification
     * and the home-screen widget.
     */
    @Subscribe
    public void onGatesFound(BleScanResults results) {
        for (com.privilor.sdk.model.base.AccessPoint found : results.getAccessPointsList()) {
            // Only access points that have a cached pass and are the app's AccessPoint subclass
            // are handled; others are skipped silently.
            Pass pass = cacheManager.findPassByAccessPointId(found.getId());
            if (pass == null || !(found instanceof AccessPoint)) continue;
            AccessPoint accessPoint = (AccessPoint) found;
            // The wrapper copies four pass fields: id, serial, the remote access flag and
            // identity-share acceptance, the last two of which AddGate reads to pick its
            // notification text.
            PassWrapper passWrapper = new PassWrapper();
            passWrapper.setId(pass.getId());
            passWrapper.setSerial(pass.getSerial());
            passWrapper.setRemoteAccess(pass.isRemoteAccess());
            passWrapper.setIdentityShareAccepted(pass.isIdentityShareAccepted());
            // Each sighting refreshes the gate's timestamp in gatesObservable, which also expires
            // stale gates and notifies any observer added by OpenManually.
            gatesObservable.AddItem(new AccessPointDetails(passWrapper, null, accessPoint, accessPoint.getRSSI()));
            MyWidgetManager.AddGate(this, passWrapper, accessPoint, null);
            Bundle extras = new Bundle();
            extras.putParcelable(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_PASS, passWrapper);
            extras.putParcelable(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT, accessPoint);
            // WidgetView gets the pass and access point in a bundle together with the
            // access-point-found mode.
            sendBroadcast(new Intent(BluetoothService.BLUETOOTH_BROADCAST_ACTION).setClass(this, WidgetView.class)
                    .putExtra(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_MODE, BluetoothService.BLUETOOTH_BROADCAST_MODE_ACCESS_POINT_FOUND)
                    .putExtra(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_BUNDLE, extras));
        }
    }

    /**
     * The reader's answer (3 accepted, 4 rejected) goes to MyWidgetManager, which shows it on the
     * gate notification and relays it to the multiple-gate dialog.
     */
    @Subscribe
    public void onGateAnswered(BleDeviceStatusChanged statusChanged) {
        // Other statuses are ignored. Success maps to mode 250 and failure to 700, and the access
        // point id lets the receiver tie the result to its gate.
        if (statusChanged.getStatus() == BlePassCallback.GATT_STATUS_PASS_SUCCESS || statusChanged.getStatus() == BlePassCallback.GATT_STATUS_PASS_FAILED) {
            sendBroadcast(new Intent(BLUETOOTH_BROADCAST_ACTION).setClass(this, MyWidgetManager.class)
                    .putExtra(BLUETOOTH_BROADCAST_EXTRA_MODE, statusChanged.getStatus() == BlePassCallback.GATT_STATUS_PASS_SUCCESS ? BLUETOOTH_BROADCAST_MODE_SHOW_SUCCESS : BLUETOOTH_BROADCAST_MODE_SHOW_FAILURE)
                    .putExtra(BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT_ID, statusChanged.getAccessPoint().getId()));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        isRunning = true;
        // Knock-to-open (BluetoothService) runs beside this service, for the signed-in user.
        BluetoothService.sharedPrefManager = sharedPrefManager;
        BluetoothService.start(this);
        // START_STICKY asks the system to recreate the service after it is killed, so
        // onStartCommand runs again and restarts BluetoothService.
        return START_STICKY;
    }

    /**
     * The outcomes are checked in order: a busy attempt fails, an allowed attempt is opened as a
     * notification request (RemotePassRequest), an uncovered cost is reported, and a blocked pass
     * or remote does nothing. Out of range fails. Otherwise the gate changes are watched until the event
     * finishes.
     */
    public void OpenManually(@NonNull OpenGateEvent event) {
        // Holding the gatesObservable monitor keeps AddItem from changing the gates while the
        // first attempt is evaluated; AttemptFindOpenGate takes the same lock again, which Java
        // allows because monitors are reentrant.
        synchronized (gatesObservable) {
            final AttemptFindOpenGate attempt = new AttemptFindOpenGate(MyBluetoothService.this, event);
            if (attempt.isBusy) {
                event.Failure();
            } else if (attempt.isAllowed) {
                EventBus.getDefault().post(new RemotePassRequest(attempt.matchedAccessPoint, RemotePassRequest.TYPE_NOTIFICATION));
            } else if (!attempt.costCovered) {
                event.AccessPointCostNotCovered(attempt.matchedAccessPoint);
            } else if (!attempt.isPassBlocked && !attempt.isRemoteBlocked) {
                if (attempt.isOutOfRange) {
                    event.Failure();
                } else {
                    final Observer observer = new Observer() {
                        /**
                         * This method is called whenever the detected Bluetooth devices change
                         * @param o   = the observable
                         * @param arg = Array with 2 values: The expired BLE device and a new BLE device detected
                         */
                        @Override
                        public synchronized void update(Observable o, Object arg) {
                            try {
                                // Runs under the observer's own monitor, so two change
                                // notifications never evaluate at once; while no flag is set
                                // nothing happens, and an uncovered cost is reported before
                                // Failure.
                                AttemptFindOpenGate updatedAttempt = new AttemptFindOpenGate(MyBluetoothService.this, event);
                                // A new attempt with any outcome ends this one with a failure
                                if (updatedAttempt.isBusy || updatedAttempt.isAllowed || updatedAttempt.isOutOfRange || updatedAttempt.isPassBlocked || !updatedAttempt.costCovered) {
                                    if (!updatedAttempt.costCovered) {
                                        event.AccessPointCostNotCovered(updatedAttempt.matchedAccessPoint);
                                    }
                                    event.Failure();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };

                    // Once the event finishes in any way, we need to remove the observer
                    event.AddCallback(new OpenGateCallback() {
                        private void RemoveObserver() {
                            try {
                                // deleteObserver on an observer that was already removed does
                                // nothing, so more than one outcome reaching this callback causes
                                // no error.
                                gatesObservable.deleteObserver(observer);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void Success() {
                            RemoveObserver();
                        }

                        @Override
                        public void TimeOut() {
                            RemoveObserver();
                        }

                        @Override
                        public void Failure() {
                            RemoveObserver();
                        }

                        @Override
                        public void AccessPointHasCost(AccessPoint accessPoint) {
                            RemoveObserver();
                        }
                    });

                    // Added last, after its removal callback is attached; from here each gate
                    // change re-runs the attempt.
                    gatesObservable.addObserver(observer);
                }
            }
        }
    }
}
