/*
 * Runs one pass exchange with one access point. The steps follow in order: connect, then discover
 * services, then set up notifications through BleUtils. The descriptor write's completion triggers
 * writing the pass data. A characteristic change then decides whether the pass succeeded, and the
 * device is disconnected. Each stage reports a status to BlePassCallback, always with the same
 * accessPoint and pass given at construction. Steps advance only through these callbacks, so the
 * BleUtils write calls must lead to the matching GATT events, or the flow stops.
 */
package com.privilor.sdk.ble.callback

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import com.privilor.sdk.ble.listener.BlePassCallback
import com.privilor.sdk.ble.util.BleUtils
import com.privilor.sdk.model.base.AccessPoint
import com.privilor.sdk.model.base.Pass
import com.privilor.sdk.util.PassUtils

class GattCallBack internal constructor(
    private val bleUtils: BleUtils,
    private val passUtils: PassUtils,
    private val accessPoint: AccessPoint,
    private val pass: Pass,
    private val passCallback: BlePassCallback
) : BluetoothGattCallback() {

    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
        // If the state is connected but the status is not success, no branch matches, so nothing
        // is reported and no discovery starts.
        if (newState == BluetoothProfile.STATE_CONNECTED &&
            status == BluetoothGatt.GATT_SUCCESS
        ) {
            // Successfully connected to the GATT Server
            passCallback.onDeviceConnectionStatusChanged(BlePassCallback.GATT_STATUS_CONNECTED, accessPoint, pass)
            // This throws if the stack passes a null gatt on a successful connect.
            gatt!!.discoverServices()
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // Disconnected from the GATT Server
            passCallback.onDeviceConnectionStatusChanged(BlePassCallback.GATT_STATUS_CONNECTION_DISCONNECTED, accessPoint, pass)
            // Closing here releases the client on every disconnect, including the one started
            // after a pass result.
            gatt?.close()
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS && gatt != null) {
            // Notification setup comes before sending the pass, so the device's answer can arrive
            // through onCharacteristicChanged.
            bleUtils.writeNotificationCharacteristic(gatt)
        } else {
            passCallback.onDeviceConnectionStatusChanged(BlePassCallback.GATT_STATUS_CONNECTION_FAILURE, accessPoint, pass)
        }
    }

    override fun onDescriptorWrite(
        gatt: BluetoothGatt?,
        descriptor: BluetoothGattDescriptor?,
        status: Int
    ) {
        // Any descriptor write completion with success starts the pass send; the descriptor itself
        // is not checked.
        if (status == BluetoothGatt.GATT_SUCCESS && gatt != null) {
            passCallback.onDeviceConnectionStatusChanged(
                BlePassCallback.GATT_STATUS_PASSING,
                accessPoint, pass
            )
            val passData = passUtils.generatePassingData(pass)
            // If generatePassingData returns null, nothing is written after the PASSING status,
            // and the connection stays open.
            if (passData != null) bleUtils.writePassValue(gatt, passData)
        } else {
            passCallback.onDeviceConnectionStatusChanged(BlePassCallback.GATT_STATUS_CONNECTION_FAILURE, accessPoint, pass)
        }
    }

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?
    ) {
        if (gatt != null) {
            if (characteristic != null) {
                passCallback.onDeviceConnectionStatusChanged(
                    if (bleUtils.isPassAccepted(characteristic)) {
                        BlePassCallback.GATT_STATUS_PASS_SUCCESS
                    } else BlePassCallback.GATT_STATUS_PASS_FAILED, accessPoint, pass
                )
            }
            // The connection is dropped after any notification, even with a null characteristic,
            // and then no pass result is reported.
            bleUtils.disconnect(gatt)
        } else {
            passCallback.onDeviceConnectionStatusChanged(BlePassCallback.GATT_STATUS_CONNECTION_FAILURE, accessPoint, pass)
        }
    }
}
