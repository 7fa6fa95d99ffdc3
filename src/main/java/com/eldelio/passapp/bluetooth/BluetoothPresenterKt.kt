/*
 * Log tag and millisecond timings for auto-unlock checks and open throttling.
 */
package com.eldelio.passapp.bluetooth

internal const val LOG_TAG = "BluetoothPresenter"
internal const val AUTO_UNLOCK_CHECK_INTERVAL = 5000L
internal const val AUTO_UNLOCK_INTERVAL = 60000
internal const val TRIGGER_TIME_INTERVAL = 6000
