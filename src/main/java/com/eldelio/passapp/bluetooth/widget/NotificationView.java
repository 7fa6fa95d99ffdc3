/*
 * Shows and updates the gate notification in response to Bluetooth service broadcasts. An
 * access-point-found broadcast goes to create, which posts the notification with an open button.
 * Pressing that button sends an open broadcast tagged sender 1, which sets the shared click flag
 * so that update draws progress and then the success or failure mark, which startTimer clears
 * after three seconds. A timeout, or an open broadcast from any other sender, cancels the
 * notification.
 */
package com.eldelio.passapp.bluetooth.widget;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.eldelio.passapp.R;
import com.eldelio.passapp.bluetooth.BluetoothService;
import com.eldelio.passapp.data.model.AccessPoint;
import com.eldelio.passapp.data.model.PassWrapper;
import com.eldelio.passapp.firebase.FBM;

public class NotificationView extends BroadcastReceiver {
	public static final int GATE_NOTIFICATION_ID = 5;
	public static final int FAILURE_STATE = 3;
	public static final int SUCCESS_STATE = 2;
	public static final int OPENING_BUTTON_CLICKED_STATE = 1;
	/**
	 * Static so the flag outlives the receiver object that set it; while it is false, update draws
	 * nothing.
	 */
	private static boolean notificationOpenClicked = false;
	public static final int OPEN_BUTTON_ACTION_REQUEST_CODE = 6;

	/**
	 * Static for the same reason: create sets it and update reuses it, so later states keep the
	 * builder's settings.
	 */
	private static NotificationCompat.Builder mBuilder = null;

	public void create(Context context, Bundle bundleExtras) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		String macAddress = bundleExtras.getString(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_MAC_ADDRESS);
		PassWrapper pass = bundleExtras.getParcelable(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_PASS);
		AccessPoint accessPoint = bundleExtras.getParcelable(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT);

		Intent openIntent = BluetoothService.getOpenAccessPointIntent(pass, macAddress, accessPoint);
		openIntent.putExtra("sender", OPENING_BUTTON_CLICKED_STATE);
		// With a fixed request code and FLAG_UPDATE_CURRENT, a matching pending intent already
		// held under code 6 takes this gate's extras instead of keeping the old ones.
		PendingIntent openPendingIntent = PendingIntent.getBroadcast(context, OPEN_BUTTON_ACTION_REQUEST_CODE, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_gate_notification);

		// A paid access point, or a pass whose identity sharing is not accepted, gets a prompt to
		// open the app instead of the gates-detected text; the open button stays visible either
		// way.
		if (accessPoint.getCostPerPass() > 0 || !pass.isIdentityShareAccepted()) {
			remoteViews.setTextViewText(R.id.notification_text, "You need to open the application to accept the requirement.");
		} else {
			remoteViews.setTextViewText(R.id.notification_text, context.getString(R.string.widget_gates_detected_text));
		}
		remoteViews.setViewVisibility(R.id.notification_open_button, View.VISIBLE);
		remoteViews.setViewVisibility(R.id.notification_progress_bar, View.INVISIBLE);
		remoteViews.setViewVisibility(R.id.notification_open_result_text, View.INVISIBLE);

		mBuilder = FBM.GetNotificationBuilder(context, FBM.NotificationType.Widget, true)
				.setSmallIcon(R.drawable.ic_notification_icon)
				.setContent(remoteViews);

		remoteViews.setOnClickPendingIntent(R.id.notification_open_button, openPendingIntent);
		notificationManager.notify(GATE_NOTIFICATION_ID, mBuilder.build());
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(BluetoothService.BLUETOOTH_BROADCAST_ACTION)) {

			// A mode that matches no case falls through the switch and leaves the notification as
			// it is.
			int mode = intent.getIntExtra(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_MODE, 0);
			Bundle bundleExtras = intent.getBundleExtra(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_BUNDLE);

			switch (mode) {
				case BluetoothService.BLUETOOTH_BROADCAST_MODE_ACCESS_POINT_FOUND:
					create(context, bundleExtras);
					break;
				case BluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_TIMEOUT_ERROR:
					remove(context);
					break;
				case BluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_SUCCESS:
					update(context, context.getString(R.string.open_success_message), SUCCESS_STATE);
					break;
				case BluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_FAILURE:
					update(context, context.getString(R.string.open_failure_message), FAILURE_STATE);
					break;
			}
		} else if (intent.getAction().equals(BluetoothService.BLUETOOTH_SERVICE_OPEN_ACTION)) {
			// Only the notification's own button tags sender 1. The widget list rows put sender 0
			// in their fill-in intents, and a missing extra reads -1; both clear the flag and take
			// the notification down.
			int sender = intent.getIntExtra("sender", -1);
			if (sender == OPENING_BUTTON_CLICKED_STATE) {
				notificationOpenClicked = true;
				update(context, context.getString(R.string.widget_opening_text), OPENING_BUTTON_CLICKED_STATE);
			} else {
				notificationOpenClicked = false;
				remove(context);
			}
		}
	}

	public void update(Context context, String notificationText, int state) {
		// Progress and result views are drawn only after the notification's button was pressed, so
		// a success or failure broadcast for an open started elsewhere leaves the notification
		// untouched.
		if (notificationOpenClicked) {
			RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_gate_notification);
			remoteViews.setTextViewText(R.id.notification_text, notificationText);
			switch (state) {
				case OPENING_BUTTON_CLICKED_STATE:
					remoteViews.setViewVisibility(R.id.notification_open_button, View.INVISIBLE);
					remoteViews.setViewVisibility(R.id.notification_progress_bar, View.VISIBLE);
					remoteViews.setViewVisibility(R.id.notification_open_result_text, View.INVISIBLE);
					break;
				case SUCCESS_STATE:
					remoteViews.setTextViewText(R.id.notification_open_result_text, context.getString(R.string.success_check_mark));
					remoteViews.setInt(R.id.notification_open_result_text, "setBackgroundResource", R.drawable.green_radius);
					remoteViews.setViewVisibility(R.id.notification_open_button, View.INVISIBLE);
					remoteViews.setViewVisibility(R.id.notification_progress_bar, View.INVISIBLE);
					remoteViews.setViewVisibility(R.id.notification_open_result_text, View.VISIBLE);
					startTimer(context);
					break;
				case FAILURE_STATE:
					remoteViews.setTextViewText(R.id.notification_open_result_text, context.getString(R.string.failure_exclamation_mark));
					remoteViews.setInt(R.id.notification_open_result_text, "setBackgroundResource", R.drawable.red_radius);
					remoteViews.setViewVisibility(R.id.notification_open_button, View.INVISIBLE);
					remoteViews.setViewVisibility(R.id.notification_progress_bar, View.INVISIBLE);
					remoteViews.setViewVisibility(R.id.notification_open_result_text, View.VISIBLE);
					startTimer(context);
					break;
			}
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// Null when create has not run in this process; the fresh builder gets the same
			// arguments that create uses.
			if (mBuilder == null) {
				mBuilder = FBM.GetNotificationBuilder(context, FBM.NotificationType.Widget, true);
			}
			mBuilder.setSmallIcon(R.drawable.ic_notification_icon)
					.setContent(remoteViews);
			notificationManager.notify(GATE_NOTIFICATION_ID, mBuilder.build());
		}
	}

	public void startTimer(Context context) {
		// new Handler() binds to the calling thread's Looper, which for onReceive is the main
		// thread; after 3000 ms the notification is cancelled, whatever it shows by then.
		new Handler().postDelayed(() ->
				remove(context)
				, 3000);
	}

	public void remove(Context context) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Cancelling an id that is not showing does nothing, so a timeout that arrives after the
		// timer has fired does no harm.
		notificationManager.cancel(GATE_NOTIFICATION_ID);
	}

}
