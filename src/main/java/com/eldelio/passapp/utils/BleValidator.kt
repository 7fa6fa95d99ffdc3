/*
 * Decides whether the device is ready for BLE scanning by running a fixed series of checks and
 * returning the first failing code, or SYSTEM_READY. The checks run in this order: BLE hardware,
 * Bluetooth on, location services on, location permission, then the battery-optimization
 * exemption. A device that fails several checks reports only the earliest one. Each check reads
 * live system state on every call, and nothing is kept between calls.
 */
package com.eldelio.passapp.utils

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.PowerManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.belvelor.dagger.ScopeApplication
import javax.inject.Inject

@ScopeApplication
class BleValidator @Inject constructor(private val context: Context) {

  private fun isBluetoothEnabled(): Boolean {
    // A null adapter means no Bluetooth hardware, and && stops before isEnabled is read on it.
    return BluetoothAdapter.getDefaultAdapter() != null
      && BluetoothAdapter.getDefaultAdapter().isEnabled
  }

  private fun isIgnoringBatteryOptimizations(context: Context): Boolean {
    // Before API 23 there is no battery-optimization exemption to check, so it passes; a missing
    // PowerManager counts as restricted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
        ?: return false
      return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }
    return true
  }

  private fun isLocationEnabled(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return LocationManagerCompat.isLocationEnabled(locationManager)
  }

  private fun isLocationPermissionGranted(context: Context): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true // None dynamic permissions introduced...
    // Both fine and coarse location must be granted; if only one is granted, this returns false.
    return ContextCompat.checkSelfPermission(
      context,
      Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED &&
      ContextCompat.checkSelfPermission(
        context, Manifest.permission.ACCESS_COARSE_LOCATION
      ) == PackageManager.PERMISSION_GRANTED
  }

  private fun isSupportBLE(context: Context): Boolean {
    return context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
  }

  /**
   * @return An error code is returned if system requirements is not satisfied
   *            or @SYSTEM_READY is returned.
   */
  fun checkBleScanningServicePreRequests(): Int {
    if (!isSupportBLE(context)) {
      return ERROR_BLE_NOT_SUPPORTED
    }
    if (!isBluetoothEnabled()) {
      return ERROR_BLE_NOT_ENABLED
    }
    if (!isLocationEnabled(context)) {
      return ERROR_LOCATION_NOT_ENABLED
    }
    if (!isLocationPermissionGranted(context)) {
      return ERROR_LOCATION_PERMISSION_NOT_GRANTED
    }
    if (!isIgnoringBatteryOptimizations(context)) {
      return ERROR_RESTRICTED_BY_BATTERY_OPTIMIZATION
    }
    return SYSTEM_READY
  }
}
