/*
 * Registers notification channels with the system NotificationManager. On API levels below 26 it
 * does nothing, because channels exist only from Android O. CHANNEL_ID_AUTO_UNLOCK is a channel id
 * that callers can pass in.
 */
package com.eldelio.passapp.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.belvelor.dagger.ScopeApplication
import javax.inject.Inject

const val CHANNEL_ID_AUTO_UNLOCK : String = "auto_unlock"

@ScopeApplication
class NotificationHelper @Inject constructor(val context: Context) {


  fun createNotificationChannel(channelId: String, channelName: String, importance: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channel = NotificationChannel(
        channelId,
        channelName, importance)

      // The safe call below means nothing is registered if the service lookup yields null.
      val manager = context.getSystemService(NotificationManager::class.java)
      manager?.createNotificationChannel(channel)
    }
  }
}
