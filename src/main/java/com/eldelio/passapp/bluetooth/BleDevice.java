package com.eldelio.passapp.bluetooth;

import com.polidea.rxandroidble.RxBleDevice;

/**
 * Thin holder that exposes one RxBleDevice as a final public field.
 */
public class BleDevice {

    public final RxBleDevice rxBleDevice;

    public BleDevice(RxBleDevice rxBleDevice) {
        this.rxBleDevice = rxBleDevice;
    }
}
