/*
 * Callbacks a view implements for Bluetooth and location prerequisites, scanning, and each gate
 * open outcome by access point id.
 */
package com.eldelio.passapp.bluetooth;

import com.eldelio.passapp.view.LoadDataView;

public interface IService extends LoadDataView {
    void handleEnableBluetooth();

    void handleLocationPermissions();

    void handleEnableLocation();

    void showError(String AcceptState, long accessPointId);

    void showSuccess(long accessPointId);

    void showFailure(long accessPointId);

    void showTimeoutError();

    void showScanning();
}
