/*
 * Builds one widget row per detected gate, with the text and button state taken from the gate's
 * state and a fill-in intent carrying that gate's data. The constructor registers the receiver
 * that fills pendingItemList, and onDataSetChanged copies it into listItemList. getCount and
 * getViewAt read only that copy, and onDestroy unregisters the receiver on the same context.
 */
package com.eldelio.passapp.bluetooth.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.content.ContextCompat;

import com.belvelor.util.BootstrapLogr;
import com.eldelio.passapp.Constants;
import com.eldelio.passapp.R;
import com.eldelio.passapp.bluetooth.BluetoothService;
import com.eldelio.passapp.bluetooth.nok_nok.DetectedGate;
import com.eldelio.passapp.bluetooth.nok_nok.DetectedGatesWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows for the widget's gate list. Data arrives only through the "update_factory_data" broadcast;
 * onDataSetChanged takes the last broadcast received, so rows show it from the next refresh on.
 */
public class WidgetRemoteViewFactory implements RemoteViewsService.RemoteViewsFactory {
	private Context context = null;
	private List<DetectedGate> listItemList = new ArrayList<>();
	/**
	 * volatile so that a list assigned by the receiver is seen by whichever thread later calls
	 * onDataSetChanged; the whole list is swapped, never edited in place.
	 */
	private volatile List<DetectedGate> pendingItemList = new ArrayList<>();
	private static String LOG_TAG = WidgetRemoteViewFactory.class.getSimpleName();
	BroadcastReceiver factoryDataUpdateReceiver;
	DetectedGatesWrapper detectedGatesWrapper;

	public WidgetRemoteViewFactory(Context context, Intent intent) {
		this.context = context;
		this.factoryDataUpdateReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				detectedGatesWrapper = intent.getParcelableExtra(Constants.EXTRA_GATE_WRAPPER);
				// A broadcast without the wrapper extra yields an empty list, so the next refresh
				// clears the rows rather than keeping the old ones.
				List<DetectedGate> received = detectedGatesWrapper != null ? detectedGatesWrapper.getDetectedGates() : new ArrayList<>();
				pendingItemList = received;
				Log.i(getClass().getSimpleName(), "pass wrapper: " + received.size());
			}
		};
		// RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
		ContextCompat.registerReceiver(context, factoryDataUpdateReceiver, new IntentFilter("update_factory_data"), ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	@Override
	public int getCount() {
		return this.listItemList.size();
	}

	@Override
	public RemoteViews getLoadingView() {
		return new RemoteViews(context.getPackageName(), R.layout.layout_widget_empty_list);
	}

	@Override
	public RemoteViews getViewAt(int position) {
		RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.list_item_widget_gate_found_view);
		boolean showGateError = false;
		// position must be below getCount; it indexes the snapshot taken in onDataSetChanged, not
		// the pending list.
		DetectedGate detectedGate = listItemList.get(position);
		// A state that matches no case keeps the layout's default text and visibility, and the
		// colour below still sets the text to black.
		switch (detectedGate.getGateState()) {
			case DetectedGate.GATE_WRAPPER_STATE.IN_ACTIVE:
			case DetectedGate.GATE_WRAPPER_STATE.ACTIVE:
				remoteView.setTextViewText(R.id.list_item_gates_detected_text, listItemList.get(position).getAccessPoint().getName());
				remoteView.setViewVisibility(R.id.list_item_widget_open_button, View.VISIBLE);
				remoteView.setViewVisibility(R.id.list_item_widget_progress_bar, View.INVISIBLE);
				Log.i(getClass().getSimpleName(), "item in active/inactive state");
				break;
			case DetectedGate.GATE_WRAPPER_STATE.OPINING:
				remoteView.setTextViewText(R.id.list_item_gates_detected_text, context.getString(R.string.opening_gate, detectedGate.getAccessPoint().getName()));
				remoteView.setViewVisibility(R.id.list_item_widget_open_button, View.INVISIBLE);
				remoteView.setViewVisibility(R.id.list_item_widget_progress_bar, View.VISIBLE);
				break;
			// The open button is shown again, and showGateError turns the text red below.
			case DetectedGate.GATE_WRAPPER_STATE.FAILED_TO_OPEN:
				showGateError = true;
				remoteView.setTextViewText(R.id.list_item_gates_detected_text, context.getString(R.string.failed_to_open_gate_format, detectedGate.getAccessPoint().getName()));
				remoteView.setViewVisibility(R.id.list_item_widget_open_button, View.VISIBLE);
				remoteView.setViewVisibility(R.id.list_item_widget_progress_bar, View.INVISIBLE);
				BootstrapLogr.e(getClass().getSimpleName(), "failed to open the gate");
				break;
			case DetectedGate.GATE_WRAPPER_STATE.SUCCESS:
				remoteView.setTextViewText(R.id.list_item_gates_detected_text, context.getString(R.string.open_success_message));
				// GONE, unlike INVISIBLE, removes both views from the row's layout instead of
				// keeping their space.
				remoteView.setViewVisibility(R.id.list_item_widget_open_button, View.GONE);
				remoteView.setViewVisibility(R.id.list_item_widget_progress_bar, View.GONE);
				break;
		}
		remoteView.setTextColor(R.id.list_item_gates_detected_text, ContextCompat.getColor(context, showGateError ? android.R.color.holo_red_dark : android.R.color.black));

		Intent mIntent = new Intent();
		mIntent.setAction(BluetoothService.BLUETOOTH_SERVICE_OPEN_ACTION);
		Bundle mBundle = new Bundle();
		mBundle.putString(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_MAC_ADDRESS, detectedGate.getMacAddress());
		mBundle.putParcelable(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_PASS, detectedGate.getPass());
		mBundle.putParcelable(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT, detectedGate.getAccessPoint());
		// sender 0 differs from the notification button's 1, so NotificationView treats a tap here
		// as coming from elsewhere: it clears its click flag and removes the gate notification.
		mBundle.putInt("sender", 0);
		// Tells whoever handles the tap which row it came from, e.g. 2 for the third gate in the
		// list.
		mBundle.putInt(".extra_detected_gate_position", position);

		Log.d(LOG_TAG, "Detected Gate Data: " + detectedGate.getMacAddress() + ", Access Point " + detectedGate.getAccessPoint().getSerialNumber() + ", Pass " + detectedGate.getPass().getId());

		mIntent.putExtras(mBundle);
		// This intent is merged into the list's pending intent template when the button is tapped,
		// so no PendingIntent is made per row.
		remoteView.setOnClickFillInIntent(R.id.list_item_widget_open_button, mIntent);
		return remoteView;
	}


	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public boolean hasStableIds() {
		// Because ids are stable and equal to positions, a gate that moves to a new position
		// counts as a different item.
		return true;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void onCreate() {
		Log.i(getClass().getSimpleName(), "onCreate remote factory adapter");
	}

	@Override
	public void onDataSetChanged() {
		Log.i(getClass().getSimpleName(), "onDataSetChanged remote factory adapter");
		// The copy keeps the rows fixed until the next refresh, even if the receiver swaps the
		// pending list or the received list changes in between.
		listItemList = new ArrayList<>(pendingItemList);
	}

	@Override
	public void onDestroy() {
		// Unregisters from the application context that WidgetListService passed in, the same
		// context used to register.
		Log.i(getClass().getSimpleName(), "onDestroy remote factory adapter");
		// In onDestroy() you should tear down anything that was
		// set up for your data source, such as cursors,
		// connections, etc.
		context.unregisterReceiver(factoryDataUpdateReceiver);
	}
}
