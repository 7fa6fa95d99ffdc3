/*
 * Drives a home-screen widget that lists nearby Bluetooth gates and shows the outcome of opening
 * one. Broadcasts arrive through onReceive: widget updates clear the list, open requests look up
 * the tapped gate and forward it to the Bluetooth service, and service broadcasts add gates or
 * mark them as opened or failed. All instances share the DetectedGatesWrapper singleton and the
 * static widgetState, and every repaint is a partial RemoteViews update. List rows are pushed to
 * the collection factory by an ordered broadcast, and only once that broadcast completes is the
 * list told to reload.
 */
package com.eldelio.passapp.bluetooth.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.belvelor.util.BootstrapLogr;
import com.eldelio.passapp.Constants;
import com.eldelio.passapp.R;
import com.eldelio.passapp.bluetooth.BluetoothService;
import com.eldelio.passapp.bluetooth.nok_nok.DetectedGate;
import com.eldelio.passapp.bluetooth.nok_nok.DetectedGatesWrapper;
import com.eldelio.passapp.data.model.AccessPoint;
import com.eldelio.passapp.data.model.PassWrapper;
import com.eldelio.passapp.event.UpdateDetectedGate;
import com.eldelio.passapp.utils.Logr;
import com.eldelio.passapp.utils.RxBus;

import java.util.concurrent.TimeUnit;

public class WidgetView extends AppWidgetProvider implements IWidgetView {

    public static final String LOG_TAG = WidgetView.class.getSimpleName();

    /**
     * Result codes for the open button. SUCCESS_STATE is 1, the same as WIDGET_ACTIVE_STATE, so
     * updateOpenButtonLayout(SUCCESS_STATE) takes the branch that shows the list.
     */
    public static final int OPENING_BUTTON_CLICKED_STATE = 0;
    public static final int SUCCESS_STATE =1;
    public static final int FAILURE_STATE=2;

    public static final int WIDGET_INACTIVE_STATE = 0;
    public static final int WIDGET_ACTIVE_STATE = 1;
    public static final int WIDGET_OPEN_CLICKED_STATE = 2;
    public static final int WIDGET_SHOW_OPEN_RESULT_STATE = 3;

    /**
     * Template that list rows fill in with their own extras; it is rebuilt on every onUpdate.
     */
    private PendingIntent gateListPendingTemplate;
    /**
     * Replaced at the start of onEnabled, onReceive and onUpdate; the repaint methods read it, so
     * calling them on an instance that has handled none of these callbacks would fail.
     */
    private Context context;
    DetectedGatesWrapper detectedGates = DetectedGatesWrapper.getInstance();
    /**
     * Static, so every instance of this provider reads the same value. It holds either a WIDGET_*
     * constant, -1 after onUpdate, or a BluetoothService mode code.
     */
    private static int widgetState = WIDGET_INACTIVE_STATE;
    private String macAddress;
    private PassWrapper pass;
    private AccessPoint accessPoint;
    private int selectedGate;

    /**
     * Same string as AppWidgetManager.ACTION_APPWIDGET_UPDATE.
     */
    private String UPDATE_ACTION = "android.appwidget.action.APPWIDGET_UPDATE";
    /**
     * Ensures the RxBus subscription in onUpdate is made only once while the class stays loaded.
     */
    private static boolean gateBusSubscribed;

    /**
     * Hands the current gates to the list factory, then tells the widget host to reload
     * R.id.gates_list. The reload is issued from the result receiver of an ordered broadcast,
     * which runs after every other receiver has handled it, so the factory already holds the new
     * data when the host asks for rows.
     */
    private void updateListView(AppWidgetManager appWidgetManager) {
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetView.class));
        Intent messageIntent = new Intent("update_factory_data");
        // Limits delivery to this app's own receivers.
        messageIntent.setPackage(context.getPackageName());
        Log.e(LOG_TAG,"update list view with items size: "+ detectedGates.numberOfGates());
        messageIntent.putExtra(Constants.EXTRA_GATE_WRAPPER,detectedGates);
        context.sendOrderedBroadcast(messageIntent, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                appWidgetManager.notifyAppWidgetViewDataChanged(ids, R.id.gates_list);
            }
        }, null, 0, null, null);
    }

    /**
     * Creates a new presenter bound to this view on every call; no presenter is cached.
     */
    public WidgetPresenter getWidgetPresenter() {
        return new WidgetPresenter(this);
    }

    /**
     * Called when the first widget instance is placed; starts from the inactive state.
     */
    @Override
    public void onEnabled(Context context) {
        this.context = context;
        widgetState = WIDGET_INACTIVE_STATE;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {

        this.context = context;
        // super.onReceive dispatches the standard widget actions first. For an update broadcast,
        // onUpdate therefore rebuilds the layouts before the block below clears the gates.
        super.onReceive(context, intent);
        Log.i(LOG_TAG, "RECEIVE MESSAGE "+intent.getAction());

        if(intent.getAction().equalsIgnoreCase(UPDATE_ACTION)) {

            if(detectedGates!=null) {

                // An update empties the list. The refresh that follows therefore sends the factory
                // an empty wrapper, and the partial update after it carries no view changes.
                detectedGates.clearGates();
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                updateListView(appWidgetManager);
                appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(new ComponentName(context,WidgetView.class)),
                        new RemoteViews(context.getPackageName(), R.layout.layout_widget));
            }
        }


        if(intent.getAction().equals(BluetoothService.BLUETOOTH_SERVICE_OPEN_ACTION)){
            // A "sender" of 0 or 1 means a list row was tapped, and 3 asks for a resend. Any other
            // value, including the default -1, is ignored.
            int mode = intent.getIntExtra("sender",-1);
            Log.i(LOG_TAG, "RECEIVE MESSAGE "+mode);
            switch(mode){

                case 0:
                case 1:
                    // Recorded before the open attempt. It is not reset when the layout is redrawn
                    // below, because updateOpenButtonLayout does not write widgetState.
                    widgetState = WIDGET_OPEN_CLICKED_STATE;

                    intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                    // Row position filled in by the tapped item. -1 when it is absent, and then
                    // openGate decides what is returned.
                    selectedGate = intent.getIntExtra(".extra_detected_gate_position",-1);
                    Log.e(LOG_TAG, "selected index "+selectedGate);
                    DetectedGate gate = detectedGates.openGate(selectedGate);
                    if(gate!=null)
                    {
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent
                        // for matching intents and replaces its extras, so the gate, MAC address
                        // and position of the latest tap are the ones sent.
                        PendingIntent accessPointIntent = PendingIntent
                                .getBroadcast(context, 0, BluetoothService
                                        .getOpenAccessPointIntentFromWidget(gate.getPass(),gate.getMacAddress(), gate.getAccessPoint(),selectedGate), PendingIntent.FLAG_UPDATE_CURRENT);
                        try {
                            // The Handler is tied to the current thread's looper, so the finish
                            // callback runs on the thread that handled this broadcast.
                            accessPointIntent.send(0, new PendingIntent.OnFinished() {
                                @Override
                                public void onSendFinished(PendingIntent pendingIntent, Intent intent, int i, String s, Bundle bundle) {
                                    Log.e(LOG_TAG,"pending intent send");
                                }
                            }, new Handler());
                        } catch (PendingIntent.CanceledException e) {
                            e.printStackTrace();
                        }
                    }else{
                        Log.e(LOG_TAG,"Open Gate: Gate not found");
                    }

                    // Whether or not the gate was found, the list is shown again and refreshed.
                    updateOpenButtonLayout(WIDGET_INACTIVE_STATE); break;
                case 3:
                    // Re-broadcasts this same intent, action and extras kept, with sender
                    // rewritten to 0. A receiver that gets it then takes the case 0 path with the
                    // original row position.
                    intent.putExtra("sender",0);
                    PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    try {
                        broadcast.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }


        if(intent.getAction().equals(BluetoothService.BLUETOOTH_BROADCAST_ACTION)){
            int mode = intent.getIntExtra(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_MODE, 0);
            Log.e(LOG_TAG, "broadcast mode: "+mode);
            Bundle extras = intent.getBundleExtra(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_BUNDLE);
            AccessPoint accessPointName = intent.getParcelableExtra(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT);

            // While an open result is on screen, every Bluetooth broadcast is ignored. The extras
            // above are read but not used in that case.
            if(widgetState==WIDGET_SHOW_OPEN_RESULT_STATE) return;

            // Bundle.getLong yields 0 when the id key is missing, so a broadcast without it
            // updates whichever gate the wrapper matches to id 0.
            long id = 0;

            switch(mode){

                case BluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_ERROR:
                    // The mode code itself becomes widgetState. Because it is not
                    // WIDGET_INACTIVE_STATE, the pending purge in startTimer will still run.
                    widgetState = BluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_ERROR;
                    Log.e(LOG_TAG, "BLUETOOTH_BROADCAST_MODE_SHOW_ERROR");
                    id = extras.getLong(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT_ID);
                    detectedGates.updateGateWithState(id,DetectedGate.GATE_WRAPPER_STATE.FAILED_TO_OPEN);
                    updateOpenButtonLayout(BluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_ERROR);
                    break;
                case BluetoothService.BLUETOOTH_BROADCAST_MODE_ACCESS_POINT_FOUND:

                    macAddress = extras.getString(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_MAC_ADDRESS);
                    AccessPoint accessPoint = extras.getParcelable(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT);
                    Log.d(LOG_TAG, "onReceive: Mac Address " + macAddress+", accessPoint"+accessPoint.getId());
                    pass = extras.getParcelable(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_PASS);

                    // The result of gateFound is only logged. The widget switches to active mode
                    // in both cases.
                    if(detectedGates.gateFound(pass,macAddress,accessPoint)){
                        Log.d(LOG_TAG, "onReceive: widget in in_active state ");
                    }
                    setWidgetActiveMode(); break;

                case BluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_SUCCESS:
                    widgetState = BluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_SUCCESS;
                    Log.e(LOG_TAG, "BLUETOOTH_BROADCAST_MODE_SHOW_SUCCESS");
                    id = extras.getLong(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT_ID);
                    Log.e(LOG_TAG, "success access point id: "+accessPointName);
                    detectedGates.updateGateWithState(id,DetectedGate.GATE_WRAPPER_STATE.SUCCESS);
                    // SUCCESS_STATE takes the show-list branch. startTimer then purges after 10 s
                    // unless the widget has gone inactive by then.
                    updateOpenButtonLayout(SUCCESS_STATE);
                    startTimer();
                    break;

                case BluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_FAILURE:
                    widgetState = BluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_FAILURE;
                    id = extras.getLong(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT_ID);
                    detectedGates.updateGateWithState(id,DetectedGate.GATE_WRAPPER_STATE.FAILED_TO_OPEN);
                    updateOpenButtonLayout(BluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_FAILURE);
                    startTimer();
                    break;

                // Both location cases and the disabled-Bluetooth case only swap in a message. They
                // leave widgetState and the gate list untouched.
                case BluetoothService.BLUETOOTH_BROADCAST_MODE_ENABLE_LOCATION:
                case BluetoothService.BLUETOOTH_BROADCAST_MODE_LOCATION_PERMISSION:
                    Log.e(LOG_TAG, "BLUETOOTH_BROADCAST_MODE_ENABLE_LOCATION");
                    updateWidgetView(context.getResources().getString(R.string.location_permission_refused_msg),false,false); break;

                case BluetoothService.BLUETOOTH_BROADCAST_MODE_ENABLE_BLUETOOTH:
                    Log.e(LOG_TAG, "BLUETOOTH_BROADCAST_MODE_ENABLE_BLUETOOTH");
                    updateWidgetView(context.getResources().getString(R.string.bluetooth_not_enabled_msg),false,false); break;

                case BluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_TIMEOUT_ERROR:
                    widgetState = BluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_TIMEOUT_ERROR;
                    // A timeout discards the last pass and all gates, then shows the default
                    // no-gate text.
                    pass = null;
                    if(detectedGates!=null) detectedGates.clearGates();
                    updateWidgetView(null,false,false); break;

                default: break;

            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds){

        Log.d(LOG_TAG, "onUpdate called");
        this.context = context;

        //Iterate through all of the widgets of our app
        for (int i : appWidgetIds) {
            // Set up the intent that starts the WidgetListService, which will provide the views for list Items
            RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.layout_widget);
            Intent serviceIntent = new Intent(context, WidgetListService.class);
            // Add the app widget ID to the intent extras.
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, i);
            // Intents that differ only in extras compare as equal, so the widget id is encoded
            // into the data URI. Without it, every widget instance would share one list factory.
            serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
            remoteView.setRemoteAdapter(R.id.gates_list, serviceIntent);
            remoteView.setEmptyView(R.id.gates_list, R.id.no_gates_layout);

            // The empty view is displayed when the collection has no items. It should be a sibling of the collection view.

            //add generic pending intent
            Intent startIntent = new Intent(context, WidgetView.class);
            // A list row cannot carry its own PendingIntent. This single template is merged with
            // each row's fill-in intent, so taps come back to this provider as broadcasts.
            startIntent.setData(Uri.parse(startIntent.toUri(Intent.URI_INTENT_SCHEME)));
            gateListPendingTemplate = PendingIntent.getBroadcast(context, 0, startIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteView.setPendingIntentTemplate(R.id.gates_list, gateListPendingTemplate);
            appWidgetManager.updateAppWidget(i, remoteView);
        }

        // -1 matches no WIDGET_* constant, so the bus handler below treats the widget as not
        // inactive and refreshes a non-empty list.
        widgetState = -1;
        if (!gateBusSubscribed) {
            gateBusSubscribed = true;
            // Subscribed once. The handler keeps the appWidgetManager and context of the onUpdate
            // call that created it. On each UpdateDetectedGate event it refreshes a non-empty list
            // or shows the no-gate message when the list is empty.
            RxBus.toObservable().ofType(UpdateDetectedGate.class).subscribe(g -> {
                BootstrapLogr.e(LOG_TAG, "removed item " + detectedGates.numberOfGates());
                if (widgetState !=WIDGET_INACTIVE_STATE && !detectedGates.isEmpty()) updateListView(appWidgetManager);
                if (detectedGates.isEmpty()) updateWidgetView(null, false, false);
                appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(new ComponentName(context,WidgetView.class)),
                        new RemoteViews(context.getPackageName(), R.layout.layout_widget));
            });
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Called when a gate is found. It marks the widget active, hides the empty view, shows the
     * list and pushes the new rows.
     */
    public void setWidgetActiveMode() {
        widgetState = WIDGET_ACTIVE_STATE;
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.layout_widget);
        remoteView.setViewVisibility(R.id.no_gates_layout, View.GONE);
        remoteView.setViewVisibility(R.id.gates_detected_layout_list, View.VISIBLE);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        updateListView(appWidgetManager);
        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(new ComponentName(context,WidgetView.class)), remoteView);
    }

    /**
     * Schedules a purge of the gate list 10 s (10000 ms) later, on the calling thread's looper.
     * The purge is skipped if widgetState is inactive when the delay ends.
     */
    public void startTimer() {
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (detectedGates != null) {
                if (widgetState != WIDGET_INACTIVE_STATE) {
                    detectedGates.purge();
                }
            }
        }, TimeUnit.SECONDS.toMillis(10));
    }


    /**
     * Builds one RemoteViews and applies it to all widget ids at the end. Only visibility changes
     * made inside the switch take effect; any state not listed applies nothing.
     */
    public void updateOpenButtonLayout(int state)
    {
        RemoteViews openButtonRemoteView = new RemoteViews(context.getPackageName(), R.layout.layout_widget);
        Logr.d(LOG_TAG, "Updating widget with " +state);
        ComponentName thisWidget;

        thisWidget = new ComponentName(context, WidgetView.class);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // The BluetoothService mode labels must differ from 0, 1 and 2 and from each other, or
        // this switch would not compile.
        switch (state) {
            case WIDGET_INACTIVE_STATE:
            case WIDGET_ACTIVE_STATE:
            case WIDGET_OPEN_CLICKED_STATE:
                openButtonRemoteView.setViewVisibility(R.id.no_gates_layout, View.GONE);
                openButtonRemoteView.setViewVisibility(R.id.gates_detected_layout_list, View.VISIBLE);
                updateListView(appWidgetManager);
                break;

            case BluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_ERROR:
                // With no gates, visibility is left as it was, but the list is still refreshed.
                if (detectedGates.numberOfGates() > 0) {
                    openButtonRemoteView.setViewVisibility(R.id.no_gates_layout, View.GONE);
                    openButtonRemoteView.setViewVisibility(R.id.gates_detected_layout_list, View.VISIBLE);
                }
                updateListView(appWidgetManager);
                break;
            case BluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_FAILURE:
                if (detectedGates.numberOfGates() > 0) {
                    openButtonRemoteView.setViewVisibility(R.id.no_gates_layout, View.GONE);
                    openButtonRemoteView.setViewVisibility(R.id.gates_detected_layout_list, View.VISIBLE);
                    updateListView(appWidgetManager);
                } else {
                    // With no gates left, the no-gate message is shown. The partial update below
                    // sets no visibility, so the message stays on screen.
                    updateWidgetView(null, true, true);
                }
                break;
        }
        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(thisWidget), openButtonRemoteView);
    }

    /**
     * Shows the empty layout with the list hidden. The text is the given message, or the default
     * no-gate string when the message is null.
     */
    public void updateWidgetView(String message, boolean emptyList,boolean showError) {
        Log.e(LOG_TAG, "show error message");
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.layout_widget);
        remoteView.setViewVisibility(R.id.no_gates_layout, View.VISIBLE);
        remoteView.setViewVisibility(R.id.gates_detected_layout_list, View.GONE);
        if(message!=null) {
            remoteView.setTextViewText(R.id.no_gates_text,message);
            ComponentName thisWidget = new ComponentName(context, WidgetView.class);
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(AppWidgetManager.getInstance(context).getAppWidgetIds(thisWidget), remoteView);
        }else{
            remoteView.setTextViewText(R.id.no_gates_text,context.getString(R.string.no_gate_message));
            ComponentName thisWidget = new ComponentName(context, WidgetView.class);
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(AppWidgetManager.getInstance(context).getAppWidgetIds(thisWidget), remoteView);
        }
    }

}
