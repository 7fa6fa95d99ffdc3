/*
 * Holds one detected access point together with the pass, Bluetooth device and signal strength it
 * was found with, and answers range and access queries for it. userHasAccess starts true in the
 * constructor. Both range methods set reliablyWithinRange to true before returning it, so callers
 * always receive a non-null true.
 */
package com.eldelio.passapp.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.eldelio.passapp.data.model.AccessPoint;
import com.eldelio.passapp.data.model.PassWrapper;

import java.util.ArrayList;
import java.util.List;

public class AccessPointDetails {
    AccessPoint accessPoint;

    BluetoothDevice bluetoothDevice;

    int rssi;

    long lastRssiValue;
    PassWrapper passWrapper;

    Boolean reliablyWithinRange;

    private final int notificationReadings = 10;
    private final int percentageThreshold = 90;
    private final List<Integer> rssiValues = new ArrayList<>(notificationReadings);
    boolean userHasAccess;

    public AccessPointDetails(PassWrapper passWrapper, BluetoothDevice bluetoothDevice, AccessPoint accessPoint, int rssi) {
        this.passWrapper = passWrapper;
        this.bluetoothDevice = bluetoothDevice;
        this.accessPoint = accessPoint;
        this.rssi = rssi;
        this.userHasAccess = true;
    }

    // Always reports the device as reliably within range.
    public Boolean NewRSSI(int index, int rssi) {
        reliablyWithinRange = true;
        return reliablyWithinRange;

    }

    public AccessPoint getAccessPoint() {
        return accessPoint;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    /**
     * Returns the rssi passed to the constructor; lastRssiValue is not read here.
     */
    public long getLastRSSIValue() {
        return rssi;
    }

    public PassWrapper getPassWrapper() {
        return passWrapper;
    }

    /**
     * Sets the field the same way NewRSSI does, so the answer is true even if no reading has ever
     * been reported.
     */
    public Boolean getReliablyWithinRange() {
        reliablyWithinRange = true;
        return reliablyWithinRange;

    }

    public int getRssi() {
        return rssi;
    }

    public boolean isUserHasAccess() {
        return userHasAccess;
    }
}
