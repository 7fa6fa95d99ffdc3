/*
 * Static helpers with no state of their own. Two checks read whether Bluetooth and location are
 * switched on, and four starters open the matching system screen from a Fragment or an Activity. A
 * caller can check first and open a screen only on false; the request code it passes is how its
 * result handler tells the screens apart.
 */
package com.eldelio.passapp.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.location.LocationManagerCompat;
import androidx.fragment.app.Fragment;

/**
 * Bluetooth and location state, and the system screens that turn them on. The screens are
 * started for a result, so the caller learns when the user comes back.
 */
public class SettingsUtils {

    /**
     * getDefaultAdapter returns null on a device with no Bluetooth, and that case reads as
     * disabled.
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static boolean isLocationEnabled(Context context) {
        // A missing location service also reads as disabled, not as an error.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }

    /**
     * The request code comes back to the fragment's own onActivityResult, not to its activity's.
     */
    public static void enableBluetooth(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
    }

    public static void enableBluetooth(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
    }

    public static void openLocationSettings(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }

    public static void openLocationSettings(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }
}
