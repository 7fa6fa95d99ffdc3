package com.eldelio.passapp.event;

/**
 * Posted sticky when the BLE scanning status changes; the status itself isn't carried.
 */
public class BleScanStatus {
}
