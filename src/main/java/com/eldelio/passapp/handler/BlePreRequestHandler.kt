/*
 * Activity-scoped helper for the prompts that come before Bluetooth use. It shows a dialog that
 * sends the user to the system location settings. It opens the system request to exempt this
 * package from battery optimization. It also switches the default Bluetooth adapter on or off. The
 * location dialog is created on the first call and the same instance is shown again on later
 * calls.
 */
package com.eldelio.passapp.handler

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.belvelor.dagger.ScopeActivity
import com.eldelio.passapp.R
import javax.inject.Inject

@ScopeActivity
class BlePreRequestHandler @Inject constructor(private val activity: Activity) {

  lateinit var locationSettingsAlertDialog: AlertDialog

  fun handleDisabledLocationProvider() {
    if (!(::locationSettingsAlertDialog.isInitialized)) {
      val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
      builder
        .setTitle(R.string.enable_location)
        .setMessage(R.string.msg_location_provider_disabled)
        .setCancelable(false)
        .setPositiveButton(android.R.string.yes) { _, _ ->
          ContextCompat.startActivity(
            activity,
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            null
          )
        }
        .setNegativeButton(
          android.R.string.no
        ) { dialog, _ ->
          dialog.cancel()
        }
      locationSettingsAlertDialog = builder.create()
    }
    locationSettingsAlertDialog.show()

  }

  @SuppressLint("BatteryLife", "InlinedApi")
  fun requestIgnoreBatteryOptimization() {
    val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
      // The package: URI names this app as the one to exempt.
      data = Uri.parse("package:${activity.packageName}")
    }
    activity.startActivity(intent)

  }

  fun setBLEAdapterEnabled(enabled: Boolean) {
    when (enabled) {
      true -> BluetoothAdapter.getDefaultAdapter().enable()
      else -> BluetoothAdapter.getDefaultAdapter().disable()
    }
  }
}
