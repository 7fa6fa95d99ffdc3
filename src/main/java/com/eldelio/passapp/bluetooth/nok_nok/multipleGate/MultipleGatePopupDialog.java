/*
 * A popup activity that lists detected gates and lets the user open one. The gate list arrives as
 * a parcelable in the launch intent, or again through onNewIntent, and feeds the adapter. Three
 * sources then change it: broadcasts on the Bluetooth dialog action, which change a row's state or
 * add gates; UpdateDetectedGate events on the RxBus, which trigger a full redraw; and row taps,
 * which mark a gate as opening and ask the running Bluetooth service to open it. The broadcast
 * receiver is registered only between onResume and onPause, and the RxBus subscription lasts from
 * initialize until onDestroy.
 */
package com.eldelio.passapp.bluetooth.nok_nok.multipleGate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvelor.activity.base.BaseBootstrapActivity;
import com.belvelor.mvp.presenter.base.BaseBootstrapPresenter;
import com.belvelor.util.BootstrapLogr;
import com.eldelio.passapp.R;
import com.eldelio.passapp.bluetooth.BluetoothService;
import com.eldelio.passapp.bluetooth.MyBluetoothService;
import com.eldelio.passapp.bluetooth.OpenGateCallback;
import com.eldelio.passapp.bluetooth.OpenGateEvent;
import com.eldelio.passapp.bluetooth.nok_nok.DetectedGate;
import com.eldelio.passapp.bluetooth.nok_nok.DetectedGatesWrapper;
import com.eldelio.passapp.data.model.AccessPoint;
import com.eldelio.passapp.data.model.PassWrapper;
import com.eldelio.passapp.event.UpdateDetectedGate;
import com.eldelio.passapp.navigation.Navigator;
import com.eldelio.passapp.utils.RxBus;

import java.util.List;
import java.util.Objects;
import java.util.Timer;

import retrofit2.Retrofit;
import rx.Subscription;

public class MultipleGatePopupDialog extends BaseBootstrapActivity {

    @BindView(R.id.dialog_multiple_gate_recycler_view)
    RecyclerView gateList;
    @BindView(R.id.detected_gates_message)
    TextView detectedGateMessage;
    private DetectedGatesAdapter detectedGatesAdapter;
    DetectedGatesWrapper detectedGatesWrapper;
    BroadcastReceiver broadcastReceiver;
    IntentFilter intentFilter;

    private final LongSparseArray<Timer> gatesOpening = new LongSparseArray<>();
    private Subscription gateUpdates;

    /**
     * Linear scan of the adapter's current items that returns the first index whose id matches,
     * else -1; for example, ids [5, 9, 9] and id 9 give 1.
     */
    private int getDetectedGatePositionByAccessID(long id) {
        List<DetectedGate> list = detectedGatesAdapter.getItems();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void goToBeginningScreen() {

    }

    /**
     * true shows only the message and hides the list, false does the reverse, and the text is set
     * in both cases.
     */
    private void updateDialog(String message, boolean isShowError) {

        detectedGateMessage.setVisibility(isShowError ? View.VISIBLE : View.GONE);
        gateList.setVisibility(isShowError ? View.GONE : View.VISIBLE);
        detectedGateMessage.setText(message);
    }

    @NonNull
    @Override
    public LayoutInflater getLayoutInflater() {
        return super.getLayoutInflater();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_muliple_gate_found_view;
    }

    @Override
    protected BaseBootstrapPresenter createPresenter() {
        // Supplies the base activity with a presenter whose user-info load does nothing and whose
        // Retrofit getter returns null.
        return new BaseBootstrapPresenter(this) {
            @Override
            public void loadCurrentUserInfo() {
            }

            @Override
            protected Retrofit getRetrofit() {
                return null;
            }
        };
    }

    @Override
    protected void initialize(@Nullable Bundle savedInstanceState) {
        // Reacts only to the dialog action, and the mode extra picks the reaction.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (intent.getAction().equals(MyBluetoothService.BLUETOOTH_BROADCAST_DIALOG_ACTION)) {
                    // Defaults to 0 when the intent carries no mode extra.
                    int mode = intent.getIntExtra(MyBluetoothService.BLUETOOTH_BROADCAST_DIALOG_EXTRA_MODE, 0);
                    Log.e(LOG_TAG, "broadcast mode: " + mode);
                    Bundle bundle = intent.getExtras();
                    switch (mode) {
                        case BluetoothService.BLUETOOTH_BROADCAST_MODE_ENABLE_BLUETOOTH: {
                            Log.e(LOG_TAG, "BLUETOOTH_BROADCAST_MODE_ENABLE_BLUETOOTH");
                            updateDialog(ctx.getResources().getString(R.string.bluetooth_not_enabled_msg), true);
                            break;
                        }
                        case BluetoothService.BLUETOOTH_BROADCAST_MODE_ENABLE_LOCATION:
                        // Both location modes show the same not-enabled message as the Bluetooth
                        // mode.
                        case BluetoothService.BLUETOOTH_BROADCAST_MODE_LOCATION_PERMISSION: {
                            Log.e(LOG_TAG, "BLUETOOTH_BROADCAST_MODE_ENABLE_LOCATION");
                            updateDialog(ctx.getResources().getString(R.string.bluetooth_not_enabled_msg), true);
                            break;
                        }
                        case BluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_ERROR: {
                            Log.e(LOG_TAG, "BLUETOOTH_BROADCAST_MODE_SHOW_ERROR");
                            // Error and success both resolve the access point id to a row through
                            // updateItem, which ignores ids not in the list.
                            long accessId = bundle.getLong(MyBluetoothService.BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT_ID);
                            updateItem(accessId, BluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_ERROR);
                            break;
                        }
                        case BluetoothService.BLUETOOTH_BROADCAST_MODE_ACCESS_POINT_FOUND:
                            // a gate was found
                            String deviceMacAddress = bundle.getString(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_MAC_ADDRESS);
                            AccessPoint accessPointName = bundle.getParcelable(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT);
                            PassWrapper passWrapper = bundle.getParcelable(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_PASS);
                            // The shared wrapper instance is used only when no wrapper came with
                            // the intent. gateFound's result is only logged, and the whole list is
                            // then swapped in and redrawn.
                            if (detectedGatesWrapper == null) {
                                detectedGatesWrapper = DetectedGatesWrapper.getInstance();
                            }
                            if (detectedGatesWrapper.gateFound(passWrapper, deviceMacAddress, accessPointName)) {
                                Log.d(LOG_TAG, "onReceive: widget in in_active state ");
                            }
                            detectedGatesAdapter.swapItems(detectedGatesWrapper.getDetectedGates());
                            detectedGatesAdapter.notifyDataSetChanged();
                            break;
                        case MyBluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_SUCCESS: {
                            Log.e(LOG_TAG, "BLUETOOTH_BROADCAST_MODE_SHOW_SUCCESS");
                            long accessId = bundle.getLong(MyBluetoothService.BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT_ID);
                            updateItem(accessId, BluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_SUCCESS);
                            break;
                        }
                        case MyBluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_FAILURE:
                            // opening timed out
                            long accessId = bundle.getLong(MyBluetoothService.BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT_ID);
                            // Also writes FAILED_TO_OPEN into the wrapper, before updateItem sets
                            // the same state on the adapter's item.
                            detectedGatesWrapper.updateGateWithState(accessId, DetectedGate.GATE_WRAPPER_STATE.FAILED_TO_OPEN);
                            updateItem(accessId, BluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_FAILURE);
                            break;
                        case MyBluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_TIMEOUT_ERROR:
                            // A timeout error closes the whole popup instead of marking one row.
                            finish();
                            break;
                    }
                }
            }
        };
        intentFilter = new IntentFilter();
        intentFilter.addAction(MyBluetoothService.BLUETOOTH_BROADCAST_DIALOG_ACTION);

        // The launch intent must carry extras, or this throws NullPointerException before any view
        // is set up.
        Objects.requireNonNull(getIntent().getExtras());
        detectedGatesWrapper = getIntent().getExtras().getParcelable("extras.pass");
        // Without the "extras.pass" parcelable, the adapter is built with a null list. The tap
        // handler reads detectedGatesWrapper when it runs, so after onNewIntent or a found-gate
        // broadcast replaces the wrapper, the position is looked up in the newer one.
        detectedGatesAdapter = new DetectedGatesAdapter(detectedGatesWrapper != null ? detectedGatesWrapper.getDetectedGates() : null, (view, position) -> {
            DetectedGate detectedGate = detectedGatesWrapper.getGateAt(position);
            // A gate without a remote-access pass is not opened here: the popup closes and, when
            // the pass exists, the home screen opens for that pass.
            if (detectedGate == null || detectedGate.getPass() == null || !detectedGate.getPass().isRemoteAccess()) {
                finish();
                if (detectedGate != null && detectedGate.getPass() != null)
                    Navigator.navigateToHomeScreen(MultipleGatePopupDialog.this, detectedGate.getPass().getId());
                return;
            }

            // opening
            detectedGate.setGateState(DetectedGate.GATE_WRAPPER_STATE.OPINING);
            if (MyBluetoothService.myBluetoothService != null && MyBluetoothService.myBluetoothService.isRunning) {
                final long gateId = detectedGate.getId();
                OpenGateEvent openGateEvent = new OpenGateEvent(null, null, gateId, false, 10, Looper.myLooper());
                // Only TimeOut is acted on; Success, Failure and AccessPointHasCost do nothing in
                // this callback.
                openGateEvent.Initialize(new OpenGateCallback() {
                    @Override
                    public void Success() {

                    }

                    @Override
                    public void Failure() {

                    }

                    @Override
                    public void TimeOut() {
                        GateOpenFailure();
                    }

                    // Looks up the gate at the tapped position again and, if it is still opening,
                    // broadcasts SHOW_FAILURE with the gate id on the dialog action. This
                    // activity's receiver turns that broadcast into a FAILED_TO_OPEN row, but only
                    // if the receiver is registered, so it is missed while the activity is paused.
                    // Exceptions, such as a null gate at that position, are only printed.
                    private void GateOpenFailure() {
                        try {

                            DetectedGate detectedGate = detectedGatesWrapper.getGateAt(position);
                            if (detectedGate.getGateState() == DetectedGate.GATE_WRAPPER_STATE.OPINING) {
                                Log.e(LOG_TAG, "MyTimer, access point : " + detectedGate.getId());
                                Intent broadCastIntent = new Intent(MyBluetoothService.BLUETOOTH_BROADCAST_DIALOG_ACTION);
                                broadCastIntent.putExtra(MyBluetoothService.BLUETOOTH_BROADCAST_DIALOG_EXTRA_MODE, MyBluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_FAILURE);
                                broadCastIntent.putExtra(MyBluetoothService.BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT_ID, gateId);
                                sendBroadcast(broadCastIntent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void AccessPointHasCost(AccessPoint Value) {

                    }
                });
                MyBluetoothService.myBluetoothService.OpenManually(openGateEvent);
            }
        });
        gateList.setAdapter(detectedGatesAdapter);
        gateList.setLayoutManager(new LinearLayoutManager(this));

        // Work is posted to a main-looper handler, so the redraw runs on the UI thread whichever
        // thread emits the event. The event's content is not read: every UpdateDetectedGate
        // triggers a full redraw.
        Handler mHandler = new Handler(getMainLooper());
        gateUpdates = RxBus.toObservable().ofType(UpdateDetectedGate.class)
                .subscribe(
                        updateDetectedGate -> {
                            BootstrapLogr.d(LOG_TAG, "Gate Removed");
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        detectedGatesAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                );
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // A new launch replaces the wrapper. Extras are required, and once the adapter exists the
        // wrapper must be present too, or requireNonNull throws.
        Objects.requireNonNull(intent.getExtras());
        detectedGatesWrapper = intent.getExtras().getParcelable("extras.pass");
        if (detectedGatesAdapter != null) {
            Objects.requireNonNull(detectedGatesWrapper);
            detectedGatesAdapter.swapItems(detectedGatesWrapper.getDetectedGates());
        }
    }

    /**
     * Maps a broadcast mode to a row state and rebinds only that row. For example, SHOW_SUCCESS
     * for an id found at position 2 sets item 2 to SUCCESS and calls notifyItemChanged(2). An
     * unknown id returns with no change; an unlisted mode leaves the state as it is but still
     * rebinds the row.
     */
    private void updateItem(long accessId, int broadcastMode) {
        int position = getDetectedGatePositionByAccessID(accessId);
        if (position == -1) {
            return;
        }

        switch (broadcastMode) {
            case BluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_FAILURE:
            case BluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_ERROR:
                // failed to open
                detectedGatesAdapter.getItem(position).setGateState(DetectedGate.GATE_WRAPPER_STATE.FAILED_TO_OPEN);
                break;
            case BluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_SUCCESS:
                // opened
                detectedGatesAdapter.getItem(position).setGateState(DetectedGate.GATE_WRAPPER_STATE.SUCCESS);
                break;
            case 0:
                // opening
                detectedGatesAdapter.getItem(position).setGateState(DetectedGate.GATE_WRAPPER_STATE.OPINING);
                break;
        }
        // The adapter item is written back to its own position only to trigger the single-row
        // rebind.
        detectedGatesAdapter.updateItem(detectedGatesAdapter.getItem(position), position);
    }

    @Override
    protected void onDestroy() {
        // Ends the RxBus subscription so no event reaches this adapter after the activity is gone.
        gateUpdates.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The receiver is registered only while the activity is in the foreground; broadcasts sent
        // while it is paused are not delivered here.
        if (broadcastReceiver != null) {
            this.unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (broadcastReceiver != null) {
            // Registered as not exported, so broadcasts from other apps are not delivered to this
            // receiver.
            ContextCompat.registerReceiver(this, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }
}
