package com.privilor.sdk.ble.listener;

import androidx.annotation.NonNull;

import com.privilor.sdk.model.base.AccessPoint;
import com.privilor.sdk.model.base.Pass;

import java.util.List;

/**
 * Receives BLE scan and pass events. Scan and GATT codes overlap in value (1 is both
 * SCAN_STATUS_FINISHED and GATT_STATUS_CONNECTED), so a code means something only with the method
 * that delivered it.
 */
public interface BlePassCallback {
    int SCAN_STATUS_STARTED = 0;
    int SCAN_STATUS_FINISHED = 1;
    int SCAN_STATUS_FAILURE = 2;

    /**
     * GATT codes start at 1, so 0 is never a valid connection status.
     */
    int GATT_STATUS_CONNECTED = 1;
    int GATT_STATUS_PASSING = 2;
    int GATT_STATUS_PASS_SUCCESS = 3;
    int GATT_STATUS_PASS_FAILED = 4;
    int GATT_STATUS_CONNECTION_FAILURE = 5;
    int GATT_STATUS_CONNECTION_DISCONNECTED = 6;

    /**
     * Called when the status of the scanning has been updated
     *
     * @param status one of the SCAN_STATUS_* values
     */
    void onScanningStatusChanged(int status);

    /**
     * Called when an updated list of access points is available
     */
    void onUpdateScanningResult(List<AccessPoint> accessPoints);

    /**
     * Called when the scanning is finished
     */
    void onScanFinished(List<AccessPoint> accessPoints);

    /**
     * Called when the connection or pass status of a device has changed
     *
     * @param status      one of the GATT_STATUS_* values
     * @param accessPoint the access point of the BLE object
     * @param pass        the pass being passed
     */
    void onDeviceConnectionStatusChanged(int status, @NonNull AccessPoint accessPoint, @NonNull Pass pass);
}
