/*
 * Keeps a pass's QR image refreshed: each start checks the pass, renders one image at once, then
 * replaces any running timer with one that rebuilds the pass data and renders a new image every
 * ten seconds. Each non-null image from the timer is handed to qrPassCallback. Rendering and the
 * callback then run on the timer's own background thread.
 */
package com.privilor.sdk.dynamicqr

import android.content.Context
import androidx.annotation.IntRange
import com.privilor.sdk.dynamicqr.listener.QRPassCallback
import com.privilor.sdk.dynamicqr.util.QRUtils
import com.privilor.sdk.model.base.Pass
import com.privilor.sdk.util.PassUtils
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DynamicQRHelper @Inject constructor(private val context: Context,
                                          var qrPassCallback: QRPassCallback) {

    private val passUtils = PassUtils()
    private val qrUtils = QRUtils()
    var updateTimer: Timer? = null

    companion object {
        const val UPDATE_RESULTS_INTERVAL: Long = 10000
    }

    /**
     * Throws IllegalStateException when serial or serialSignature is null, even for public passes
     * whose data never reads them. The first render here runs on the caller's thread, and size is
     * annotated to 120–1024 pixels.
     */
    fun startQRCodeUpdates(pass: Pass, @IntRange(from = 120, to = 1024) size: Int, color: Int, bgColor: Int) {

        if (pass.serial == null || pass.serialSignature == null) {
            throw IllegalStateException("Wrong pass data")
        }

        val appContext = context

        passUtils.generatePassingData(pass)?.let {
            qrUtils.generateQRImageFromPassData(appContext, it, size, color, bgColor)
        }

        // Cancelling the previous timer first keeps repeated starts from leaving two timers
        // posting images to the callback.
        stopQRCodeUpdates()
        updateTimer = Timer()
        // A delay of 0 gives an immediate first run, then fixed-delay repeats every
        // UPDATE_RESULTS_INTERVAL milliseconds (10 s).
        updateTimer?.schedule(object : TimerTask() {
            override fun run() {
                passUtils.generatePassingData(pass)?.let {
                    qrUtils.generateQRImageFromPassData(appContext, it, size, color, bgColor)?.let {
                        qrPassCallback.onQRCodeImageGenerated(it)
                    }
                }
            }
        }, 0L, UPDATE_RESULTS_INTERVAL)
    }

    /**
     * purge drops cancelled tasks and cancel ends the timer thread; updateTimer still holds the
     * cancelled Timer afterwards, so calling this twice is harmless and only the next start
     * replaces it.
     */
    fun stopQRCodeUpdates() {
        updateTimer?.let {
            try {
                it.purge()
                it.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
