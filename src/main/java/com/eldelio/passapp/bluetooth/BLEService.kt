/*
 * Android service that keeps the Bluetooth presenter running while it is bound and reports pass
 * results as toasts. onCreate injects dependencies and gives the presenter this service as its
 * view. Binding starts the presenter and posts an ongoing notification. Unbinding or removing the
 * task cancels that notification, and onDestroy tells the presenter to stop. The presenter calls
 * back through IServiceCallback; those callbacks show toasts on the main thread or do nothing.
 */
package com.eldelio.passapp.bluetooth

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.belvelor.dagger.component.ApplicationComponent
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.SplashActivity
import com.eldelio.passapp.notification.NotificationHelper

import javax.inject.Inject

import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.toast

/**
 * One id lets onUnbind and onTaskRemoved cancel the notification that onBind posted.
 */
const val AUTO_UNLOCK_NOTIFICATION_ID = 23654

class BLEService : Service(), IServiceCallback {

    @Inject
    lateinit var notificationHelper: NotificationHelper
    @Inject
    lateinit var presenter: BluetoothPresenter


    /**
     * Tapping the notification opens SplashActivity. The "auto_unlock" channel is registered
     * through notificationHelper before the builder uses it.
     */
    private fun createAutoUnlockForegroundNotification(): Notification {
        val notificationIntent = Intent(this, SplashActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0)

        val notificationChannelId = "auto_unlock"
        notificationHelper.createNotificationChannel(notificationChannelId, notificationChannelId,
                NotificationManager.IMPORTANCE_MIN)

        return NotificationCompat.Builder(this, notificationChannelId)
                .setContentTitle(getString(R.string.title_not_auto_unlock))
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setContentIntent(pendingIntent).build()
    }

    override fun onBind(intent: Intent): IBinder? {
        presenter.bind()
        // On API 24 and up the channel is registered here with low importance, before the builder
        // registers it again with minimum importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationHelper.createNotificationChannel("auto_unlock", "auto_unlock",
                    NotificationManager.IMPORTANCE_LOW)
        }
        NotificationManagerCompat.from(this).notify(AUTO_UNLOCK_NOTIFICATION_ID,
                createAutoUnlockForegroundNotification())
        // Null means clients get no binder; binding only drives the presenter and the
        // notification.
        return null
    }

    override fun getContext(): BLEService {
        return this
    }

    override fun onCreate() {
        super.onCreate()
        // Injection must come before setView, because presenter is lateinit and would throw if
        // read earlier.
        ApplicationComponent.get().inject(this)
        presenter.setView(this)
        presenter.onServiceCreate()
    }

    override fun onDestroy() {
        presenter.onServiceDestroy()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_NOT_STICKY: the system does not recreate the service after killing it.
        return Service.START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        NotificationManagerCompat.from(this).cancel(AUTO_UNLOCK_NOTIFICATION_ID)
        super.onTaskRemoved(rootIntent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        presenter.unBind()
        NotificationManagerCompat.from(this).cancel(AUTO_UNLOCK_NOTIFICATION_ID)
        return super.onUnbind(intent)
    }

    override fun handleEnableBluetooth() {
    }

    override fun handleEnableLocation() {
    }

    override fun handleLocationPermissions() {
    }

    override fun hideLoading() {
    }

    override fun showError(message: String?) {
        // A null message shows nothing. The toast is posted to the main thread, so it works from
        // any calling thread.
        message?.let { runOnUiThread { toast(it) } }
    }

    override fun showError(errorMessage: String?, accessPointId: Long) {
    }

    override fun showErrorMessage(resId: Int) {
        runOnUiThread { toast(resId) }
    }

    override fun showFailure(accessPointId: Long) {
        // The same rejection toast appears whatever the access point id.
        runOnUiThread { toast(R.string.pass_rejected) }
    }

    override fun showLoading(pullToRefresh: Boolean) {
    }

    override fun showScanning() {
    }

    override fun showSuccess(id: Long) {
        runOnUiThread { toast(R.string.pass_accepted) }
    }

    override fun showTimeoutError() {
    }
}
