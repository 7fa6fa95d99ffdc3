/*
 * Drives BLE gate opening from a bound service. It scans the cached access points at low latency,
 * runs an auto-unlock check on a Timer, and handles EventBus events for remote open requests,
 * chargeable-gate payment and device status. A request is resolved against the scanned list,
 * throttled, matched to a cached pass, validated by PassValidator and checked for RSSI range
 * before bleHelper.requestAccess. accessPointsList is shared by the Timer thread and the event
 * handlers. onServiceCreate registers for events, bind starts the timer and scan, and
 * onServiceDestroy undoes both.
 */
package com.eldelio.passapp.bluetooth

import android.bluetooth.le.ScanSettings
import android.os.Build
import android.util.Log

import com.privilor.sdk.ble.listener.BlePassCallback
import com.privilor.sdk.ble.util.BleHelper
import com.eldelio.passapp.R
import com.eldelio.passapp.data.api.body.AccessLogsBody
import com.eldelio.passapp.data.api.body.AccessLogsNewCloudBody
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.data.model.AccessPoint
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.event.BleDeviceStatusChanged
import com.eldelio.passapp.event.ConfirmChargeableGate
import com.eldelio.passapp.event.OpenChargeableGate
import com.eldelio.passapp.event.PassValidationStatus
import com.eldelio.passapp.event.RemotePassRequest
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.utils.Logr
import com.eldelio.passapp.utils.PassValidator

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * view may be null at any time, so every UI call goes through view?.
 */
class BluetoothPresenter @Inject constructor(private val bleHelper: BleHelper, private val passValidator: PassValidator) : BasePresenter<IServiceCallback>() {

    /**
     * Loaded once from the cache in startResponsiveScan and never refreshed here; reading it
     * before bind throws UninitializedPropertyAccessException.
     */
    private lateinit var accessPointsList: List<AccessPoint>
    /**
     * Guards the single schedule of autoUnlockTimerTask, so calling bind again does not reschedule
     * it.
     */
    private var serviceBound = false
    /**
     * Set true once startScan is issued, so later bind calls skip restarting the scan and
     * onServiceDestroy knows to stop it.
     */
    private var scanIsRunning = false
    /**
     * One background thread, so performAutoUnlockCheck never runs on the main thread.
     */
    private val timer = Timer()

    /**
     * Returns the listed object when AccessPoint equality finds it. Otherwise it returns the
     * single private_access entry with the same id. Example: if two such entries exist, it falls
     * back to the request's own object, whose rssi and lastTriggeredTime may not be current.
     */
    private fun getAccessPointFromList(accessPoint: AccessPoint): AccessPoint {

        if (accessPointsList.contains(accessPoint)) {
            return accessPoint
        } else {
            val filteredList = accessPointsList.filter { it.privacyType == "private_access" &&  it.id == accessPoint.id}

            return if (filteredList.size == 1) { // a corner case, where central and peripheral ids are mismatched
                filteredList[0]
            } else {
                accessPoint
            }
        }
    }

    /**
     * A single TimerTask instance, which java.util.Timer allows to be scheduled only once.
     */
    private val autoUnlockTimerTask = object: TimerTask() {
        override fun run() {
            performAutoUnlockCheck()
        }
    }

    /**
     * Picks the entry with the highest non-zero rssi. Example: rssi values -70, 0 and -55 give -70
     * first, then -55 replaces it because -55 > -70. It returns null for an empty list or when
     * every rssi is 0.
     */
    private fun getNearestGate(accessPointsList: List<AccessPoint>): AccessPoint? {
        var accessPoint: AccessPoint? = null
        accessPointsList.forEach { it ->
            if (it.rssi != 0) {
                if (accessPoint == null) {
                    accessPoint = it
                }

                // The strict comparison keeps the earlier entry on a tie.
                if (it.rssi > accessPoint!!.rssi) {
                    accessPoint = it
                }
            }
        }

        return if (accessPoint?.rssi == 0) {
            null
        } else {
            accessPoint
        }
    }

    private fun openGate(accessPoint: AccessPoint, pass: Pass) {
        // Stamped before the request is sent, so both throttles see this attempt even if the BLE
        // exchange later fails.
        accessPoint.lastTriggeredTime = System.currentTimeMillis()
        bleHelper.requestAccess(accessPoint, pass)
    }

    /**
     * Shares the object lock with handleOpenGate, so a timer-driven open and an event-driven open
     * never interleave.
     */
    @Synchronized
    private fun performAutoUnlockCheck() {
        val nearestGate = getNearestGate(accessPointsList)
        try {
            // With no gate in range, nearestGate is null and the !! throws; the catch below ends
            // this run quietly.
            var pass = cacheManager.findPassByAccessPointId(nearestGate!!.id!!)

            // A null pass passes the suspendAt test but fails equals("auto"), so only an existing,
            // unsuspended pass with unlockMode "auto" continues.
            if (pass?.suspendAt == null && pass?.unlockMode.equals("auto")) {

                // At most one auto open per gate per AUTO_UNLOCK_INTERVAL. Example: a gate
                // triggered at t can auto-open again only after t+60000 ms.
                if ((System.currentTimeMillis() - nearestGate!!.lastTriggeredTime) > AUTO_UNLOCK_INTERVAL) {

                    pass = cacheManager.findPassByAccessPointId(nearestGate.id!!)

                    if (pass != null) {
                        val passStatus = passValidator.validatePassForRemoteAccess(pass, cacheManager.allIdentities)
                        // Only status 2000 opens here; 1011 and every other status leave the gate
                        // closed without any message.
                        if (passStatus == 2000) {
                            if (validateAccessPointRange(nearestGate, RemotePassRequest.TYPE_AUTO)) {
                                openGate(nearestGate, pass)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Catching everything keeps the Timer thread alive, because an uncaught exception in a
            // TimerTask stops that Timer for good.
            e.printStackTrace()
        }
    }

    @Subscribe
    @Synchronized
    fun handleOpenGate(request: RemotePassRequest) {
        val accessPoint = request.accessPoint

        // Switching to the listed object means the throttle and range check use the scanned rssi
        // and lastTriggeredTime.
        val validatedAccessPoint = getAccessPointFromList(accessPoint)

        // Example: a second request 5000 ms after the last trigger is under the 6000 ms limit, so
        // it only shows opening_please_wait.
        if (System.currentTimeMillis() - validatedAccessPoint.lastTriggeredTime > TRIGGER_TIME_INTERVAL) {
            val pass = cacheManager.findPassByAccessPointId(validatedAccessPoint.id!!)

            if (pass != null) {
                Log.e("openGateWithPass", "$pass ${request.type}")
                openGateWithPass(validatedAccessPoint, pass, request.type)
            } else {
                // Without a cached pass, private gates show an error and public gates use a
                // one-off signed pass; any other privacyType does nothing.
                when (validatedAccessPoint.privacyType) {
                    "private_access" -> {
                        view?.showErrorMessage(R.string.error_unexpected)
                    }
                    "public_access" -> {
                        if (sharedPrefManager.isPublicKeyRegistered()) {
                            val publicPass = Pass()
                            // The public data type makes onDeviceConnectionStatusChanged skip the
                            // access log for this pass.
                            publicPass.passingDataType = com.privilor.sdk.model.base.Pass.PASSING_DATA_TYPE_PUBLIC
                            publicPass.passingData = securityHelper.getSignedPassId(cacheManager.currentUser!!.id)
                            openGate(validatedAccessPoint, publicPass)
                        } else {
                            if (connectivity.haveNetworkConnection()) {
                                // retry once the pass id keys have been registered
                                securityHelper.createAndRegisterPassIDKeys()?.subscribe({
                                    if ("Success".equals(it.status, true)) {
                                        handleOpenGate(request)
                                    }
                                }, {
                                    handleError(it)
                                })

                            } else {
                                view?.showErrorMessage(R.string.check_internet_connection)
                            }
                        }

                    }
                }
            }
        } else {
            view?.showErrorMessage(R.string.opening_please_wait)
        }
    }

    /**
     * Validates first, but a suspended pass is rejected before its status is examined.
     */
    private fun openGateWithPass(validatedAccessPoint: AccessPoint, pass: Pass, type: Int) {
        val passStatus = passValidator.validatePassForRemoteAccess(pass, cacheManager.allIdentities)

        // handle suspend status
        if (pass?.suspendAt != null) {
            view?.showErrorMessage(R.string.msg_pass_is_suspend)
            // Posts a connection-failure status so subscribers can reset; this presenter's own
            // status handler has no branch for it.
            EventBus.getDefault().post(BleDeviceStatusChanged(validatedAccessPoint, pass, BlePassCallback.GATT_STATUS_CONNECTION_FAILURE))
            return
        }
        Log.e("passStatus",passStatus.toString())

        when (passStatus) {
            // A chargeable pass in range is not opened directly; it asks for confirmation, and
            // chargeForGate handles OpenChargeableGate events.
            1011 -> {
                if (validateAccessPointRange(validatedAccessPoint, type)) {
                    EventBus.getDefault().post(ConfirmChargeableGate(pass, validatedAccessPoint))
                } else {
                    view?.showErrorMessage(R.string.msg_out_of_allowed_range)
                    EventBus.getDefault().post(BleDeviceStatusChanged(validatedAccessPoint, pass, BlePassCallback.GATT_STATUS_CONNECTION_FAILURE))
                }
            }

            2000 -> {
                if (validateAccessPointRange(validatedAccessPoint, type)) {
                    openGate(validatedAccessPoint, pass)
                } else {
                    view?.showErrorMessage(R.string.msg_out_of_allowed_range)
                    EventBus.getDefault().post(BleDeviceStatusChanged(validatedAccessPoint, pass, BlePassCallback.GATT_STATUS_CONNECTION_FAILURE))
                }
            }

            else -> {
                // Any other status is forwarded for subscribers to report to the user.
                EventBus.getDefault().post(PassValidationStatus(pass, passStatus))
            }
        }
    }

    /**
     * Opens a free gate at once. Otherwise it charges the user and opens only after the charge
     * succeeds. A failed charge goes to handleError and the gate stays closed. This path has no
     * throttle or range check of its own.
     */
    @Subscribe
    fun chargeForGate(event: OpenChargeableGate) {
        if (event.accessPoint.costPerPass == 0) {
            openGate(event.accessPoint, event.pass)
        } else {
            IOObservables
                    .chargeUserForGate(event.pass.id!!, event.accessPoint.id!!)
                    .subscribe({
                        openGate(event.accessPoint, event.pass)
                    }, {
                        handleError(it)
                    })
        }
    }

    @Subscribe
    fun onDeviceConnectionStatusChanged(bleDeviceStatusEvent: BleDeviceStatusChanged) {
        Log.d("DeviceConnectionStatus", "" +bleDeviceStatusEvent.status)
        // Each handled status refreshes rssiLastTime; statuses not listed, such as connection
        // failure, are ignored.
        when (bleDeviceStatusEvent.status) {
            BlePassCallback.GATT_STATUS_CONNECTED -> {
                bleDeviceStatusEvent.accessPoint.rssiLastTime = System.currentTimeMillis()
            }

            BlePassCallback.GATT_STATUS_PASSING -> {
                bleDeviceStatusEvent.accessPoint.rssiLastTime = System.currentTimeMillis()
            }

            BlePassCallback.GATT_STATUS_PASS_SUCCESS -> {
                bleDeviceStatusEvent.accessPoint.rssiLastTime = System.currentTimeMillis()
                view?.showSuccess(bleDeviceStatusEvent.accessPoint.id!!)

                // Public passes are built on the fly in handleOpenGate and are never logged.
                if (bleDeviceStatusEvent.pass.passingDataType != com.privilor.sdk.model.base.Pass.PASSING_DATA_TYPE_PUBLIC) {
                    postAccessLog(true, bleDeviceStatusEvent.pass.id!!, bleDeviceStatusEvent.accessPoint.id!!)
                }
            }

            BlePassCallback.GATT_STATUS_PASS_FAILED -> {
                bleDeviceStatusEvent.accessPoint.rssiLastTime = System.currentTimeMillis()
                view?.showFailure(bleDeviceStatusEvent.accessPoint.id!!)
                if (bleDeviceStatusEvent.pass.passingDataType != com.privilor.sdk.model.base.Pass.PASSING_DATA_TYPE_PUBLIC) {
                    postAccessLog(false, bleDeviceStatusEvent.pass.id!!, bleDeviceStatusEvent.accessPoint.id!!)
                }
            }
        }
    }

    /**
     * first() takes one result; success and failure are only logged and never retried.
     */
    private fun postAccessLog(isSuccess: Boolean, passId: Long, accessPointId: Long) {
        val body = AccessLogsBody()
        val accessLog = AccessLogsBody.AccessLog()
        accessLog.status = if (isSuccess) "success" else "fail"
        accessLog.passId = passId
        body.accessLog = accessLog
        IOObservables
                .postAccessLog(body, accessPointId)
                .subscribeOn(Schedulers.io())
                .first()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logr.v(LOG_TAG, "Post access logs success.")
                }, {
                    Logr.e(LOG_TAG, "Post access log exception", it)
                })
    }

    /**
     * Identifies the gate by serial number inside the body instead of passing the access point id
     * to the call.
     */
    private fun postAccessLogNewCloud(isSuccess: Boolean, passId: Long, accessPointSerial: String) {
        val body = AccessLogsNewCloudBody()
        val accessLog = AccessLogsNewCloudBody.AccessLogNewCloud()
        accessLog.accessPointSerialNumber = accessPointSerial
        accessLog.status = if (isSuccess) "success" else "fail"
        accessLog.passId = passId
        body.accessLog = accessLog
        IOObservables
                .postAccessLogNewCloud(body)
                .subscribeOn(Schedulers.io())
                .first()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logr.v(LOG_TAG, "Post access logs success.")
                }, {
                    Logr.e(LOG_TAG, "Post access log exception", it)
                })
    }

    /**
     * The first call schedules performAutoUnlockCheck after 3000 ms and then every
     * AUTO_UNLOCK_CHECK_INTERVAL ms.
     */
    fun bind() {
        if (!serviceBound) {
            serviceBound = true
            timer.schedule(autoUnlockTimerTask, 3000, AUTO_UNLOCK_CHECK_INTERVAL)
        }

        if (!scanIsRunning) {
            startResponsiveScan()
        }
    }

    fun unBind() {
    }

    fun onServiceStartCommand() {

    }

    fun onServiceCreate() {
        // Must run before any event is expected; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this)
    }

    fun onServiceDestroy() {
        if (serviceBound) {
            serviceBound = false
            // cancel stops the timer thread and purge drops the cancelled task.
            timer.cancel()
            timer.purge()
        }

        if (scanIsRunning) {
            bleHelper.stopScan()
        }

        EventBus.getDefault().unregister(this)
    }

    private fun startResponsiveScan() {

        // Stops any running scan first so the new settings and list apply to a fresh scan.
        bleHelper.stopScan()

        // These are static BleHelper fields, so they change the timing for every BleHelper user in
        // the process.
        BleHelper.SCANNING_TIMEOUT = 0
        BleHelper.UPDATE_RESULTS_INTERVAL = 1000
        BleHelper.ADVERTISING_TIMEOUT = 5000

        // ScanSettings exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            val scanSettings = ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build()

            bleHelper.scanSettings = scanSettings
        }

        // Scanning works with the cached access points.
        if (!::accessPointsList.isInitialized) {
            accessPointsList = cacheManager.getAllAccessPoints()
        }

        bleHelper.startScan(accessPointsList)

        scanIsRunning = true
    }

    /**
     * Compares |rssi| with the range for the open type plus a margin of 10. Example: rssi -75 with
     * bleRange 70 gives 75 <= 80, so a manual open is allowed. An rssi of 0 means no reading and
     * fails. An unknown type throws IllegalStateException.
     */
    private fun validateAccessPointRange(accessPoint: AccessPoint, openType: Int): Boolean {
        Log.e("range", accessPoint.rssi.toString())
        Log.e("rangeRssi", Math.abs(accessPoint.rssi).toString())
        Log.e("rangeHomeBleRange", accessPoint.homeBleRange.toString())

        if (accessPoint.rssi == 0) {
            return false
        }

        return when (openType) {
          RemotePassRequest.TYPE_AUTO -> {
                (Math.abs(accessPoint.rssi) <= (accessPoint.autoBleRange + 10))
            }

            RemotePassRequest.TYPE_MANUAL -> {
                (Math.abs(accessPoint.rssi) <= (accessPoint.bleRange + 10))
            }
            RemotePassRequest.TYPE_HOME,
            RemotePassRequest.TYPE_WIDGET,
            RemotePassRequest.TYPE_NOTIFICATION,
            RemotePassRequest.TYPE_CAR
            -> {
                (Math.abs(accessPoint.rssi) <= (accessPoint.homeBleRange + 10))
            }
            else -> throw IllegalStateException("Requesting access with invalid type")
        }
    }
}
