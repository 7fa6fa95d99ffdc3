/*
 * Handles results from the Lollipop-and-later BLE scanner. It turns advertised device names into
 * access points and hands found or lost devices to BleUtils. The access point list and device set
 * are shared with the caller, and this class edits them in place. It reports only scan failure
 * directly to BlePassCallback; found and lost devices go through BleUtils.
 */
package com.privilor.sdk.ble.callback

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import com.privilor.sdk.ble.listener.BlePassCallback
import com.privilor.sdk.ble.util.BleUtils
import com.privilor.sdk.model.base.AccessPoint

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class BleScanCallback constructor(
    private val accessPoints: MutableList<AccessPoint>,
    private val devices: MutableSet<BluetoothDevice>,
    private val passCallback: BlePassCallback,
    private val bleUtils: BleUtils
) : ScanCallback() {
    override fun onScanFailed(errorCode: Int) {
        // 2: scanning failed
        passCallback.onScanningStatusChanged(BlePassCallback.SCAN_STATUS_FAILURE)
    }

    override fun onScanResult(callbackType: Int, result: ScanResult?) {
        // A lost match goes only to BleUtils, so no access point is created or removed here.
        if (callbackType == ScanSettings.CALLBACK_TYPE_MATCH_LOST) {
            result?.device?.let { device ->
                bleUtils.onDeviceLost(device, accessPoints, devices)
            }
        } else {
            result?.device?.let { device ->

                if (device.name != null) {

                    // The match ignores case, so names containing "p#" also qualify.
                    if (device.name.contains("P#", true)) {
                        // try to add the access point to accessPoints list
                        val isAlreadyAdded: Boolean =
                            accessPoints.any { device.name.contains(it.serialNumber, true) }

                        if (!isAlreadyAdded) {
                            // create a public access point with the part of the name after '#' as serial
                            val ap = object : AccessPoint() {}
                            // The serial is the text after the first '#'; for example, "Gate P#A1"
                            // has '#' at index 6, which gives "A1".
                            ap.serialNumber = device.name.substring(1 + device.name.indexOf('#'))
                            ap.privacyType = "public_access"
                            accessPoints.add(ap)

                        }
                    }
                    // Every named device is passed on, whether or not it is a P# device; devices
                    // with no name are dropped silently.
                    bleUtils.onDeviceFound(device, accessPoints, devices, result.rssi)

                }
            }
        }
        // The log runs for every callback, including null results and lost matches.
        Log.d("BleScanCallBack", "callback type:$callbackType scanResult:${result?.device?.name},${result?.rssi}")
    }
}
