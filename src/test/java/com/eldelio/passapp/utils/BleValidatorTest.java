/*
 * Walks one BleValidator through Robolectric's shadows, meeting one prerequisite after each check
 * so that checkBleScanningServicePreRequests reports the next missing one. The order asserted is
 * BLE support, Bluetooth enabled, location enabled, location permission, battery optimization,
 * then SYSTEM_READY, and each step keeps the earlier ones met.
 */
package com.eldelio.passapp.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The prerequisites of the BLE scan, reported one at a time in the order the home screens handle them. */
@RunWith(RobolectricTestRunner.class)
public class BleValidatorTest {

    @Test
    public void eachMissingPrerequisiteIsReportedUntilTheScanCanRun() {
        Application app = RuntimeEnvironment.getApplication();
        // One validator serves every check, and it returns a different code after each change, so
        // it reads the device state again on each call.
        BleValidator validator = new BleValidator(app);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        // With BLE reported as unsupported, that is the code returned, whatever the state of the
        // later prerequisites.
        assertEquals(BleValidatorKt.ERROR_BLE_NOT_SUPPORTED, validator.checkBleScanningServicePreRequests());

        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        assertEquals(BleValidatorKt.ERROR_BLE_NOT_ENABLED, validator.checkBleScanningServicePreRequests());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        // With Bluetooth on, location services being off is the next thing reported.
        assertEquals(BleValidatorKt.ERROR_LOCATION_NOT_ENABLED, validator.checkBleScanningServicePreRequests());

        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Granting fine location alone still reports the permission error; the check only moves on
        // once coarse location is granted as well.
        assertEquals(BleValidatorKt.ERROR_LOCATION_PERMISSION_NOT_GRANTED, validator.checkBleScanningServicePreRequests());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(BleValidatorKt.ERROR_RESTRICTED_BY_BATTERY_OPTIMIZATION, validator.checkBleScanningServicePreRequests());

        // Exempting the app's own package from battery optimization meets the last prerequisite,
        // so SYSTEM_READY follows.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        assertEquals(BleValidatorKt.SYSTEM_READY, validator.checkBleScanningServicePreRequests());
    }
}
