package com.eldelio.passapp.firebase

import android.app.Service
import android.content.Intent
import com.eldelio.passapp.launcher.Device
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The host's part of a push (Google's service): hands a data message to FBM, or a new token to FBI, and waits for it. */
internal fun deliver(service: Class<out Service>, data: Map<String, String>, device: Device?) {
    val intent = Intent(RuntimeEnvironment.getApplication(), service)
    data.forEach { (k, v) -> intent.putExtra(k, v) }
    val running = Robolectric.buildService(service, intent).create().startCommand(0, 1).get()
    val deadline = System.currentTimeMillis() + 60_000
    while (!shadowOf(running).isStoppedBySelf && System.currentTimeMillis() < deadline) {
        device?.step() ?: shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    device?.settle() ?: shadowOf(android.os.Looper.getMainLooper()).idle()
}
