/*
 * Scans for BLE advertisers of the pass service and ties each sighting to one of the given access
 * points. startScan checks the adapter and clears state, then hands a copy of the point list and
 * devicesList to a scan callback picked by SDK level. A timer reports the points that have a fresh
 * rssi, and a Handler stops the scan after SCANNING_TIMEOUT. requestAccess only finds devices that
 * an earlier scan collected, so it must follow startScan.
 */
package com.privilor.sdk.ble.util

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.ParcelUuid

import androidx.annotation.IntRange

import com.privilor.sdk.ble.PASS_SERVICE_UUID
import com.privilor.sdk.ble.callback.BleScanCallback
import com.privilor.sdk.ble.callback.BleScanCallbackLegacy
import com.privilor.sdk.ble.callback.GattCallBack
import com.privilor.sdk.ble.listener.BlePassCallback
import com.privilor.sdk.model.base.AccessPoint
import com.privilor.sdk.model.base.Pass
import com.privilor.sdk.util.PassUtils

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BleHelper @Inject constructor(private val context: Context, val blePassCallback: BlePassCallback) {

    private val passUtils = PassUtils()
    private val bleUtils = BleUtils()

    /**
     * Holds the devices matched in the current scan, filled through the scan callbacks and read by
     * requestAccess. Insertion order decides which device wins when several names match, and the
     * set is emptied at each startScan.
     */
    private val devicesList: MutableSet<BluetoothDevice>
    /**
     * First access is not synchronized, and the adapter can be null, which startScan checks before
     * using it.
     */
    private val bluetoothAdapterLazy  = lazy(LazyThreadSafetyMode.NONE) {
        val bluetoothManager: BluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothManager.adapter
    }

    /**
     * Both callbacks are replaced on each startScan, and the isInitialized checks let stopScan or
     * a restart run before the first scan.
     */
    private lateinit var scanCallback: BleScanCallback
    private lateinit var scanCallbackLegacy: BleScanCallbackLegacy
    private var scanTimer: Timer? = null
    private var stopScanHandler: Handler? = null
    /**
     * Callers may set this before the first startScan; otherwise a low-latency setting is built
     * once and reused.
     */
    lateinit var scanSettings: ScanSettings

    init {
        devicesList = LinkedHashSet()

    }

    @SuppressLint("NewApi")
    fun startScan(accessPointsList: List<AccessPoint>) {
        val bluetoothAdapter: BluetoothAdapter? = bluetoothAdapterLazy.value

        // Failure is reported to the listener before the throw, so a caller that catches the
        // exception still sees the status.
        if (bluetoothAdapter == null) {
            blePassCallback.onScanningStatusChanged(BlePassCallback.SCAN_STATUS_FAILURE)
            throw IllegalStateException("Bluetooth adapter is not found or missing permissions")
        }

        if (!bluetoothAdapter.isEnabled) {
            blePassCallback.onScanningStatusChanged(BlePassCallback.SCAN_STATUS_FAILURE)
            throw IllegalStateException("Bluetooth adapter is not enabled")
        }

        // Cancels a previous scan's pending stop, which would otherwise end this new scan early.
        stopScanHandler?.removeCallbacksAndMessages(null)
        stopScanHandler = null
        devicesList.clear()
        // The list is copied, but the AccessPoint objects are shared. rssi updates from the
        // callbacks therefore reach the caller's objects too. The callbacks add to it while the
        // timer thread filters it, so it is a copy-on-write list.
        val accessPoints: MutableList<AccessPoint> = CopyOnWriteArrayList(accessPointsList)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The scanner identifies a scan by its callback object, so the old callback is
            // unregistered before it is replaced.
            if (::scanCallback.isInitialized) {
                bluetoothAdapter.bluetoothLeScanner.stopScan(scanCallback)
            }
            scanCallback = BleScanCallback(accessPoints, devicesList, blePassCallback, bleUtils)

            if(!::scanSettings.isInitialized) {
                scanSettings = ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build()
            }

            bluetoothAdapter.bluetoothLeScanner.startScan(
                serviceUuids.mapTo(mutableListOf()) {
                    ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(it)).build()
                }, scanSettings, scanCallback
            )

        } else {
            // The legacy scan is started without a service filter.
            scanCallbackLegacy = BleScanCallbackLegacy(accessPoints, devicesList, bleUtils)
            bluetoothAdapter.startLeScan(scanCallbackLegacy)
        }

        blePassCallback.onScanningStatusChanged(BlePassCallback.SCAN_STATUS_STARTED)

        // A cancelled Timer cannot be scheduled again, so each scan gets a new one.
        scanTimer?.cancel()
        scanTimer = Timer()
        scanTimer?.schedule(object : TimerTask() {
            override fun run() {
                // A point counts as present when its rssi is non-zero and was updated within
                // ADVERTISING_TIMEOUT. With the default 1000 ms, a point last heard 1500 ms ago is
                // left out. This runs on the timer's thread.
                blePassCallback.onUpdateScanningResult(accessPoints.filter {
                    it.rssi != 0 && (System.currentTimeMillis() - it.rssiLastTime) < ADVERTISING_TIMEOUT
                })
            }
        }, 0, UPDATE_RESULTS_INTERVAL)

        // A timeout of zero or less leaves the scan running until stopScan is called. Handler()
        // binds to the calling thread's Looper, so startScan must run on a thread that has one.
        if (SCANNING_TIMEOUT > 0) {
            stopScanHandler = Handler().apply {
                postDelayed({
                    stopScan()
                    blePassCallback.onScanFinished(accessPoints.filter {
                        it.rssi != 0 && (System.currentTimeMillis() - it.rssiLastTime) < ADVERTISING_TIMEOUT
                    })
                }, SCANNING_TIMEOUT)
            }
        }
    }

    /**
     * The timer and the pending stop are always cancelled, but the scanner is stopped and FINISHED
     * reported only while the adapter is enabled.
     */
    fun stopScan() {
        stopScanHandler?.removeCallbacksAndMessages(null)
        scanTimer?.also {
            try {
                it.purge()
                it.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val bluetoothAdapter: BluetoothAdapter? = bluetoothAdapterLazy.value
        if (bluetoothAdapter?.isEnabled == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if(::scanCallback.isInitialized) {
                    bluetoothAdapter.bluetoothLeScanner.stopScan(scanCallback)
                }
            } else {
                if(::scanCallbackLegacy.isInitialized) {
                    bluetoothAdapter.stopLeScan(scanCallbackLegacy)
                }
            }
            blePassCallback.onScanningStatusChanged(BlePassCallback.SCAN_STATUS_FINISHED)
        }
    }

    /**
     * If no scanned device name contains the point's serial number, no connection is made and the
     * listener hears nothing. Otherwise a direct GATT connection (autoConnect false) starts with a
     * new GattCallBack.
     */
    fun requestAccess(accessPoint: AccessPoint, pass: Pass) {
        GattCallBack(bleUtils, passUtils, accessPoint, pass,  blePassCallback).also {
            bleUtils.getDeviceForAccessPoint(accessPoint, devicesList)?.connectGatt(context, false, it)
        }
    }

    companion object {

        private val serviceUuids: List<String> = listOf(PASS_SERVICE_UUID)

        /**
         * These values are read when a scan starts or a result is filtered, so a change takes
         * effect from the next use.
         */
        @IntRange(to = 60000)
        var SCANNING_TIMEOUT = 10000L // ms (10 sec)

        @IntRange(from = 200)
        var UPDATE_RESULTS_INTERVAL = 500L // ms

        @IntRange(from = 200)
        var ADVERTISING_TIMEOUT = 1000L
    }
}
