// Stand-in for com.polidea.rxandroidble, which is not served here.
package com.polidea.rxandroidble;

import android.bluetooth.BluetoothDevice;

/**
 * Stand-in for the RxBleDevice interface of com.polidea.rxandroidble (not served here), with the
 * two members the app reads: a scanned device's advertised name and the platform device.
 */
public interface RxBleDevice {
    String getName();

    BluetoothDevice getBluetoothDevice();
}
