/*
 * Holds the matching and GATT steps that the scan and connection callbacks share. A device is tied
 * to an access point when its advertised name contains the point's serial number, ignoring case. A
 * found device goes into the caller's set and updates the point's rssi and time, while a lost
 * device is removed and its point gets rssi 0. The GATT helpers expect the pass service and
 * characteristic to exist on the connected device.
 */
package com.privilor.sdk.ble.util

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

import com.privilor.sdk.ble.PASS_CHARACTERISTIC_DESCRIPTOR_UUID
import com.privilor.sdk.ble.PASS_CHARACTERISTIC_UUID
import com.privilor.sdk.ble.PASS_SERVICE_UUID
import com.privilor.sdk.model.base.AccessPoint

import java.util.UUID

class BleUtils {
    
    @SuppressLint("MissingPermission")
    internal fun disconnect(gatt: BluetoothGatt): BluetoothGatt {
        gatt.disconnect()
        gatt.close()
        return gatt
    }

    /**
     * Returns the first device in set order whose name contains the serial number; for serial
     * "ab12", a device named "Door-AB12" matches. A null serial never matches.
     */
    internal fun getDeviceForAccessPoint(
        accessPoint: AccessPoint,
        devicesList: Set<@JvmSuppressWildcards BluetoothDevice>
    ): BluetoothDevice? {
        devicesList.forEach { result ->
            if ((accessPoint.serialNumber != null) && (result.name?.contains(accessPoint.serialNumber, true) == true)) {
                return result
            }
        }
        return null
    }

    /**
     * Only a first byte of 1 counts as accepted, and an empty value throws.
     */
    internal fun isPassAccepted(characteristic: BluetoothGattCharacteristic) =
        characteristic.value[0].toInt() == 1

    @SuppressLint("MissingPermission")
    internal fun onDeviceFound(
        device: BluetoothDevice,
        accessPointsList: @JvmSuppressWildcards List<AccessPoint>,
        devicesList: @JvmSuppressWildcards MutableSet<BluetoothDevice>,
        rssi: Int
    ) {
        val name = device.name
        if (name != null) {
            // Only the first matching access point gets the rssi, even if several serial numbers
            // appear in the name.
            accessPointsList.find { ap ->
                ap.serialNumber != null && name.contains(
                    ap.serialNumber!!,
                    true
                );
            }?.also { result ->
                devicesList.add(device)
                result.rssi = rssi
                result.rssiLastTime = System.currentTimeMillis()
            }
        }
    }

    @SuppressLint("MissingPermission")
    internal fun onDeviceLost(
        device: BluetoothDevice,
        accessPointsList: List<AccessPoint>,
        devicesList: MutableSet<BluetoothDevice>
    ) {
        // The device is removed before the name check, so a device without a name still leaves the
        // set. Rssi 0 drops its point from BleHelper's results.
        devicesList.remove(device)
        val name = device.name
        if (name != null) {
            accessPointsList.find { ap ->
                ap.serialNumber != null && name.contains(ap.serialNumber!!, true)
            }?.also {
                it.rssi = 0
            }
        }
    }

    @SuppressLint("MissingPermission")
    internal fun writeNotificationCharacteristic(gatt: BluetoothGatt) {
        // If the service is missing, getService returns null and this line throws.
        val characteristic = gatt.getService(UUID.fromString(PASS_SERVICE_UUID))
            .getCharacteristic(UUID.fromString(PASS_CHARACTERISTIC_UUID))
        gatt.setCharacteristicNotification(characteristic, true)
        (characteristic.getDescriptor(UUID.fromString(PASS_CHARACTERISTIC_DESCRIPTOR_UUID))).also {
            it.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            gatt.writeDescriptor(it)
        }
    }

    @SuppressLint("MissingPermission")
    internal fun writePassValue(gatt: BluetoothGatt, passValue: String) {
        gatt.getService(UUID.fromString(PASS_SERVICE_UUID)).getCharacteristic(UUID.fromString(PASS_CHARACTERISTIC_UUID))
            .also {
                // setValue(String) stores the string's bytes, and the result of the write arrives
                // later through the GATT callback.
                it.setValue(passValue)
                gatt.writeCharacteristic(it)
            }

    }
}
