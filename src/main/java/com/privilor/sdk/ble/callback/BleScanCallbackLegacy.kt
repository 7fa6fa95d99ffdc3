/*
 * Feeds results from the older adapter-level LE scan API into the same access point list and
 * device set. It uses the same P#-name parsing as BleScanCallback. It has no lost-device or
 * scan-failure path, so entries are only ever added here.
 */
package com.privilor.sdk.ble.callback

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import com.privilor.sdk.ble.util.BleUtils
import com.privilor.sdk.model.base.AccessPoint

class BleScanCallbackLegacy constructor(
    private val accessPoints: MutableList<AccessPoint>,
    private val devices: MutableSet<BluetoothDevice>,
    private val bleUtils: BleUtils
) : BluetoothAdapter.LeScanCallback {

    override fun onLeScan(device: BluetoothDevice?, rssi: Int, scanRecord: ByteArray?) {
        if (device != null && device.name != null) {
            // The check ignores case, so "p#" counts too, and only such names create a public
            // access point.
            if (device.name.contains("P#", true)) {
                // try to add the access point to accessPoints list
                val isAlreadyAdded: Boolean =
                    accessPoints.any { device.name.contains(it.serialNumber, true) }

                if (!isAlreadyAdded) {
                    // create a public access point with the part of the name after '#' as serial
                    val ap = object : AccessPoint() {}
                    // The serial is everything after the first '#', so "P#XYZ" gives "XYZ".
                    ap.serialNumber = device.name.substring(1 + device.name.indexOf('#'))
                    ap.privacyType = "public_access"
                    accessPoints.add(ap)

                }
            }
            // Named non-P# devices are also reported, with the raw RSSI from this callback.
            bleUtils.onDeviceFound(device, accessPoints, devices, rssi)
        }
    }
}
