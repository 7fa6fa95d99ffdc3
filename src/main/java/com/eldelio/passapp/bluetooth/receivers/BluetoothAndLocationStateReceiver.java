/*
 * Keeps the Bluetooth service running only while both Bluetooth and location are on. Bluetooth
 * state broadcasts and location-provider changes arrive in onReceive. It stops the service
 * directly when Bluetooth turns off, and otherwise calls CheckRequirements to start or stop it
 * from the current state of both.
 */
package com.eldelio.passapp.bluetooth.receivers;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.eldelio.passapp.bluetooth.MyBluetoothService;
import com.eldelio.passapp.utils.Logr;
import com.eldelio.passapp.utils.SettingsUtils;

public class BluetoothAndLocationStateReceiver extends BroadcastReceiver {
	private static final String LOG_TAG = BluetoothAndLocationStateReceiver.class.getSimpleName();

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	@Override
	public void onReceive(Context context, Intent intent) {
		Logr.d(LOG_TAG, "onReceive: action = " + intent.getAction());
		if (intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
			// A missing state reads as -1, and the turning-on and turning-off states match neither
			// branch, so those broadcasts change nothing.
			int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
			if (state == BluetoothAdapter.STATE_ON) {
				CheckRequirements(context);
			} else if (state == BluetoothAdapter.STATE_OFF) {
				MyBluetoothService.Stop(context);
			}
		} else if (intent.getAction().equalsIgnoreCase(LocationManager.PROVIDERS_CHANGED_ACTION)) {
			CheckRequirements(context);
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	private void CheckRequirements(Context context) {
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// A device with no Bluetooth adapter gets null here and falls through to Stop, as it does
		// when location is off.
		if (SettingsUtils.isLocationEnabled(context) && bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
			MyBluetoothService.Start(context);
		} else {
			MyBluetoothService.Stop(context);
		}
	}
}
