/*
 * Turns the pass SDK's Bluetooth callbacks into EventBus events, so subscribers react without
 * holding this listener. Connection changes are posted as ordinary events. Scan results and scan
 * status are posted sticky, so the latest one is kept and also reaches subscribers that register
 * later.
 */
package com.eldelio.passapp.bluetooth

import com.privilor.sdk.model.base.AccessPoint
import com.privilor.sdk.model.base.Pass
import com.privilor.sdk.ble.listener.BlePassCallback
import com.eldelio.passapp.event.BleDeviceStatusChanged
import com.eldelio.passapp.event.BleScanResults
import com.eldelio.passapp.event.BleScanStatus

import org.greenrobot.eventbus.EventBus

class BleListenerImpl : BleListener {
    override fun onDeviceConnectionStatusChanged(status: Int, accessPoint: AccessPoint, pass: Pass) {
        EventBus.getDefault().post(BleDeviceStatusChanged(accessPoint, pass, status))
    }

    override fun onScanFinished(accessPointsList: List<@JvmSuppressWildcards AccessPoint>?) {
        // A null list posts nothing, leaving the previous sticky result in place.
        accessPointsList?.let {
            EventBus.getDefault().postSticky(BleScanResults().apply { setAccessPointsList(it) })
        }
    }

    override fun onUpdateScanningResult(accessPointsList: List<@JvmSuppressWildcards AccessPoint>?) {
        accessPointsList?.let {
            EventBus.getDefault().postSticky(BleScanResults().apply { setAccessPointsList(it) })
        }
    }

    override fun onScanningStatusChanged(status: Int) {
        // All three known statuses post the same empty BleScanStatus, so subscribers learn that
        // the status changed but not to what. Any other value posts nothing.
        when (status) {
            BlePassCallback.SCAN_STATUS_STARTED -> EventBus.getDefault().postSticky(BleScanStatus())
            BlePassCallback.SCAN_STATUS_FINISHED -> EventBus.getDefault().postSticky(BleScanStatus())
            BlePassCallback.SCAN_STATUS_FAILURE -> EventBus.getDefault().postSticky(BleScanStatus())
        }
    }
}
