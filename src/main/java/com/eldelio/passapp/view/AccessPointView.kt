/*
 * View callbacks that deliver a loaded access point and changes in its BLE connection status.
 */
package com.eldelio.passapp.view

import com.eldelio.passapp.data.model.AccessPoint

interface AccessPointView : LoadDataView {
    fun onAccessPointLoaded(accessPoint: AccessPoint)
    fun onAccessPointBleConnectionStatusChanged(status: Int)
}
