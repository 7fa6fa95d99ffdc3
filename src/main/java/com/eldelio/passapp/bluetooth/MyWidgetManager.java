/*
 * Drives the ongoing gate notification and reacts to its button and to open results. AddGate
 * records a detected gate in DetectedGatesWrapper and rebuilds the notification with an open
 * button, RemoveGate cancels it once no gates remain, and update redraws it for the opening,
 * success, failure and detected states. As a receiver, onReceive turns result broadcasts from
 * MyBluetoothService into notification updates that it also relays to the dialog, and turns a
 * button tap into either the home screen or an OpenManually call. The static gateOpening flag, set
 * on a tap and cleared by a 10 s safety timer or the detected state, stops AddGate from redrawing
 * during an open.
 */
package com.eldelio.passapp.bluetooth;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.belvelor.dagger.component.ApplicationComponent;
import com.eldelio.passapp.R;
import com.eldelio.passapp.bluetooth.nok_nok.DetectedGate;
import com.eldelio.passapp.bluetooth.nok_nok.DetectedGatesWrapper;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.data.model.AccessPoint;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.model.PassWrapper;
import com.eldelio.passapp.firebase.FBM;
import com.eldelio.passapp.navigation.Navigator;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MyWidgetManager extends BroadcastReceiver {
    public static final int OPEN_BUTTON_ACTION_REQUEST_CODE = 600;
    public static final String ACCESS_POINT_ID_KEY = "accessPointId";
    public static final String ACCESS_POINT_TAKE_ACTION_KEY = "takeAction";
    /**
     * Fixed notification id: AddGate and update replace the same notification, and RemoveGate and
     * the no-service path cancel it.
     */
    public static final int GATE_NOTIFICATION_ID = 500;
    public static final int OPENING_BUTTON_CLICKED_STATE = 100;
    public static final int SUCCESS_STATE = 200;
    public static final int FAILURE_STATE = 300;
    public static final int GATE_DETECTED = 400;
    private static final String TAG = MyWidgetManager.class.getSimpleName();
    /**
     * Single pending reset of gateOpening, replaced on each button tap.
     */
    private static Timer safetyTimer;
    /**
     * Shared builder: AddGate replaces it on every sighting, and update creates one only when none
     * exists yet, so later updates reuse the last AddGate builder.
     */
    private static NotificationCompat.Builder mBuilder;
    /**
     * True from a button tap until the safety timer or a GATE_DETECTED update clears it; each
     * shown read and write holds gateOpeningLock.
     */
    public static Boolean gateOpening = false;
    static final Object gateOpeningLock = new Object();
    @Inject
    DBCacheManager cacheManager;

    public static void AddGate(Context context, PassWrapper passWrapper, AccessPoint ap, String macAddress) {
        try {
            synchronized (gateOpeningLock) {
                // While an open is in progress the gate is neither recorded nor redrawn, so a new
                // sighting cannot put the open button back over the progress or the result.
                if (gateOpening)
                    return;
            }
            DetectedGatesWrapper detectedGatesWrapper = DetectedGatesWrapper.getInstance();

            DetectedGate dGate = new DetectedGate();
            long now = new Date().getTime();
            dGate.setId(ap.getId());
            dGate.setPass(passWrapper);
            dGate.setAccessPoint(ap);
            dGate.setGateState(DetectedGate.GATE_WRAPPER_STATE.ACTIVE);
            dGate.setMacAddress(macAddress);
            dGate.setTimeStamp(now);
            // The gate is recorded with the same timestamp it carries, then the whole list is read
            // back to choose the text.
            detectedGatesWrapper.add(dGate, now);
            List<DetectedGate> gatesList = detectedGatesWrapper.getDetectedGates();

            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.layout_gate_notification);
            // Each call starts from a fresh layout reset to the detected look with the button
            // visible, dropping any result shown before.
            ResetRemoteView(context, rv);
            mBuilder = FBM.GetNotificationBuilder(context, FBM.NotificationType.Widget, true)
                    .setContent(rv);

            boolean needToOpenApp = (gatesList.size() == 1 && ap.getCostPerPass() > 0)
                    || (gatesList.size() > 1 && !passWrapper.isIdentityShareAccepted());
            if (needToOpenApp)
                context.getString(R.string.widget_gates_detected_text);

            String notification_text = "Multiple gates";
            // Checked in order: one gate whose pass lacks remote access asks to open the app for
            // the QR code; several gates with a cost or without identity-share acceptance ask to
            // open the app to accept; one gate otherwise shows the detected text; anything else
            // keeps "Multiple gates". For example, two free gates with identity share accepted
            // show just "Multiple gates".
            if (gatesList.size() == 1 && !passWrapper.isRemoteAccess()){
                notification_text = context.getString(R.string.widget_gates_detected_text) + "\n You need to open the application to open the QR code.";
            }else if ((gatesList.size() > 1 && ap.getCostPerPass() > 0) || (gatesList.size() > 1 && !passWrapper.isIdentityShareAccepted())){
                notification_text = "Multiple gates" + "\n You need to open the application to accept the requirement.";
            }else if(gatesList.size() == 1){
                notification_text = context.getString(R.string.widget_gates_detected_text);
            }


            rv.setTextViewText(R.id.notification_text, notification_text);

            // Tapping the button sends the open action back to this receiver with the access point
            // id and takeAction set.
            Intent intent = new Intent(MyBluetoothService.BLUETOOTH_SERVICE_OPEN_ACTION);
            intent.putExtra(ACCESS_POINT_ID_KEY, ap.getId());
            intent.putExtra(ACCESS_POINT_TAKE_ACTION_KEY, true);
            intent.setClass(context, MyWidgetManager.class);

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
            // extras, so the button targets the gate from the latest AddGate call.
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            rv.setOnClickPendingIntent(R.id.notification_open_button, pi);

            NotificationManager mNotificationManager = FBM.getNotificationManager(context);
            mNotificationManager.notify(GATE_NOTIFICATION_ID, mBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void RemoveGate(Context context, long accessPointId) {
        try {
            DetectedGatesWrapper detectedGatesWrapper = DetectedGatesWrapper.getInstance();
            detectedGatesWrapper.remove(accessPointId);
            NotificationManager mNotificationManager = FBM.getNotificationManager(context);
            List<DetectedGate> gatesList = detectedGatesWrapper.getDetectedGates();

            // The notification is cancelled only when the list becomes empty; otherwise it is left
            // unchanged.
            boolean hasGates = gatesList.size() > 0;

            if (!hasGates)
                mNotificationManager.cancel(GATE_NOTIFICATION_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void ResetRemoteView(Context context, RemoteViews rv) {
        // Restores the detected state: detected text, open button shown, progress bar and result
        // text hidden.
        rv.setTextViewText(R.id.notification_text, context.getString(R.string.widget_gates_detected_text));
        rv.setViewVisibility(R.id.notification_open_button, View.VISIBLE);
        rv.setViewVisibility(R.id.notification_progress_bar, View.INVISIBLE);
        rv.setViewVisibility(R.id.notification_open_result_text, View.INVISIBLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A new receiver instance handles each broadcast, so injection runs on every onReceive
        // before cacheManager is used.
        ApplicationComponent.Companion.get().inject(this);
        try {

            if (intent.getAction().equals(MyBluetoothService.BLUETOOTH_BROADCAST_ACTION)) {
                // Missing extras fall back to 0 for both the mode and the access point id.
                int broadcastMode = intent.getIntExtra(MyBluetoothService.BLUETOOTH_BROADCAST_EXTRA_MODE, 0);
                long accessPointId = intent.getLongExtra(MyBluetoothService.BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT_ID, 0);

                Log.d(TAG, "onReceive, broadcastMode : " + broadcastMode);
                DetectedGatesWrapper detectedGatesWrapper = DetectedGatesWrapper.getInstance();
                // Modes 700, 250 and 8 redraw the notification as failure, success or detected;
                // any other mode changes nothing here but is still relayed to the dialog below.
                switch (broadcastMode) {
                    case MyBluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_FAILURE:
                        String failureText = context.getString(R.string.open_failure_message);
                        update(context, failureText, FAILURE_STATE);
                        break;
                    case MyBluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_SUCCESS:
                        String successText = context.getString(R.string.open_success_message);
                        update(context, successText, SUCCESS_STATE);
                        break;
                    case MyBluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_TIMEOUT_ERROR:
                        update(context, context.getString(R.string.widget_gates_detected_text), GATE_DETECTED);
                        break;
                }

                Intent dialogIntent = new Intent(MyBluetoothService.BLUETOOTH_BROADCAST_DIALOG_ACTION);
                dialogIntent.putExtra(MyBluetoothService.BLUETOOTH_BROADCAST_DIALOG_EXTRA_MODE, broadcastMode);
                dialogIntent.putExtra(MyBluetoothService.BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT_ID, accessPointId);

                context.sendBroadcast(dialogIntent);
            } else if (intent.getAction().equals(MyBluetoothService.BLUETOOTH_SERVICE_OPEN_ACTION)) {
                Log.d(TAG, "WidgetTest, received stuff ..");
                Bundle extras = intent.getExtras();

                // Both values come from the PendingIntent built in AddGate, where takeAction is
                // true.
                long accessPointId = extras.getLong(ACCESS_POINT_ID_KEY);
                boolean takeAction = extras.getBoolean(ACCESS_POINT_TAKE_ACTION_KEY);

                MyBluetoothService myBluetoothService = MyBluetoothService.myBluetoothService;

                // Without a running service nothing can be opened, so the else branch removes the
                // gate notification instead.
                if (myBluetoothService != null) {
                    // This timer clears gateOpening after 10 s so that AddGate is not blocked for
                    // good if no result ever arrives. A tap cancels the pending safety timer first.
                    StopSafetyTimer();
                    safetyTimer = new Timer();
                    safetyTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            synchronized (gateOpeningLock) {
                                gateOpening = false;
                            }
                        }
                    }, TimeUnit.SECONDS.toMillis(10));

                    boolean exactlyOneGate = false;
                    boolean hasGates = false;
                    List<DetectedGate> gatesList;

                    synchronized (gateOpeningLock) {
                        // Raised before any open work starts so AddGate stops redrawing; both
                        // count checks come from this one read of the list.
                        gateOpening = true;
                        DetectedGatesWrapper detectedGatesWrapper = DetectedGatesWrapper.getInstance();
                        gatesList = detectedGatesWrapper.getDetectedGates();
                        // This is true only for exactly one gate, while hasGates is true for
                        // one or more.
                        exactlyOneGate = gatesList.size() == 1;
                        hasGates = gatesList.size() >= 1;
                    }

                    // Two or more gates close the notification shade right away.
                    if (hasGates && !exactlyOneGate && takeAction)
                        CloseNotificationBar(context);

                    Pass pass = cacheManager.findPassByAccessPointId(accessPointId);
                    // Only a single gate costing nothing is opened from the notification; any
                    // other count or a paid gate ends in closing the shade. For example, one gate
                    // with cost 0 gives true and one gate with cost 5 gives false.
                    boolean freeSingleGate = exactlyOneGate && gatesList.get(0).getAccessPoint().getCostPerPass() == 0;

                    // The progress state is shown only when an open is started for a missing pass
                    // or a remote-access pass.
                    if ((pass == null || pass.isRemoteAccess()) && takeAction && freeSingleGate) {
                        update(context, context.getString(R.string.widget_opening_text), OPENING_BUTTON_CLICKED_STATE);
                    }
                    if (takeAction) {
                        if (freeSingleGate) {
                            if (pass != null && !pass.isRemoteAccess()) {
                                // A pass without remote access sends the user to the home screen
                                // for that pass, matching the notification's QR code text.
                                Navigator.navigateToHomeScreen(context, pass.getId());
                            } else {
                                // A missing pass or a remote-access pass is opened through
                                // OpenManually with an event built for this access point id.
                                final OpenGateEvent thisEvent = new OpenGateEvent(null, null, accessPointId, false, null, null);
                                // Only the cost outcome does anything here; the success, timeout
                                // and failure callbacks are empty.
                                thisEvent.Initialize(new OpenGateCallback() {

                                    @Override
                                    public void Success() {
                                    }

                                    @Override
                                    public void TimeOut() {

                                    }

                                    @Override
                                    public void Failure() {

                                    }

                                    @Override
                                    public void AccessPointHasCost(AccessPoint accessPoint) {
                                        thisEvent.AccessPointHasCost(context, pass.getId(), accessPoint, thisEvent, null, null);
                                    }
                                });

                                myBluetoothService.OpenManually(thisEvent);
                            }
                        } else
                            CloseNotificationBar(context);
                    }
                } else {
                    NotificationManager mNotificationManager = FBM.getNotificationManager(context);
                    mNotificationManager.cancel(GATE_NOTIFICATION_ID);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception in either branch shows the failure state, which returns to the
            // detected state after 3 s.
            update(context, context.getString(R.string.open_failure_message), FAILURE_STATE);
        }
    }

    /**
     * Timer.cancel on a timer already cancelled has no effect, and any exception is only printed.
     */
    private void StopSafetyTimer() {
        try {
            if (safetyTimer != null)
                safetyTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used by update in the GATE_DETECTED state to let AddGate redraw again.
     */
    private void SetOpeningFlag(boolean value) {
        synchronized (gateOpeningLock) {
            gateOpening = value;
        }
    }

    public void CloseNotificationBar(Context context) {
        try {
            // ACTION_CLOSE_SYSTEM_DIALOGS collapses the notification shade; failures are only
            // printed.
            Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.sendBroadcast(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After 3 s the notification returns to the detected state, which also clears gateOpening;
     * each call creates its own Timer.
     */
    public void startTimer(final Context context) {
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                update(context, context.getString(R.string.widget_gates_detected_text), GATE_DETECTED);
            }
        }, TimeUnit.SECONDS.toMillis(3));
    }

    /**
     * Builds a fresh RemoteViews from the layout, sets the main text, adjusts views by state and
     * reposts under GATE_NOTIFICATION_ID. Success and failure show a check or exclamation mark
     * with their own background and schedule the 3 s return; an unknown state only changes the
     * text. For example, a success broadcast shows the check mark, and 3 s later GATE_DETECTED
     * restores the open button and lets AddGate redraw.
     */
    public void update(Context context, String text, int updateState) {
        try {
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.layout_gate_notification);
            rv.setTextViewText(R.id.notification_text, text);

            Log.d(TAG, "WidgetTest, update called. updateState : " + updateState);

            switch (updateState) {
                case OPENING_BUTTON_CLICKED_STATE:
                    rv.setViewVisibility(R.id.notification_open_button, View.INVISIBLE);
                    rv.setViewVisibility(R.id.notification_progress_bar, View.VISIBLE);
                    rv.setViewVisibility(R.id.notification_open_result_text, View.INVISIBLE);
                    break;
                case SUCCESS_STATE:
                    rv.setTextViewText(R.id.notification_open_result_text, context.getString(R.string.success_check_mark));
                    rv.setInt(R.id.notification_open_result_text, "setBackgroundResource", R.drawable.notification_widget_button);
                    rv.setViewVisibility(R.id.notification_open_button, View.INVISIBLE);
                    rv.setViewVisibility(R.id.notification_progress_bar, View.INVISIBLE);
                    rv.setViewVisibility(R.id.notification_open_result_text, View.VISIBLE);

                    startTimer(context);
                    break;
                case FAILURE_STATE:
                    rv.setTextViewText(R.id.notification_open_result_text, context.getString(R.string.failure_exclamation_mark));
                    rv.setInt(R.id.notification_open_result_text, "setBackgroundResource", R.drawable.red_radius);
                    rv.setViewVisibility(R.id.notification_open_button, View.INVISIBLE);
                    rv.setViewVisibility(R.id.notification_progress_bar, View.INVISIBLE);
                    rv.setViewVisibility(R.id.notification_open_result_text, View.VISIBLE);

                    startTimer(context);
                    break;
                case GATE_DETECTED:
                    ResetRemoteView(context, rv);
                    SetOpeningFlag(false);
                    break;
            }

            NotificationManager mNotificationManager = FBM.getNotificationManager(context);

            // Falls back to a PassActions builder only when AddGate has not created one in this
            // process.
            if (mBuilder == null)
                mBuilder = FBM.GetNotificationBuilder(context, FBM.NotificationType.PassActions, true);

            // The small icon is set on every update because the builder may come from either
            // AddGate or the fallback.
            mBuilder.setSmallIcon(R.drawable.ic_notification_icon)
                    .setContent(rv);
            mNotificationManager.notify(GATE_NOTIFICATION_ID, mBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
