package com.eldelio.passapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eldelio.passapp.launcher.Device

/**
 * Taps what a user looks for as soon as it is on the screen (the app may still be loading it from the
 * server), then lets the app settle.
 */
internal fun Device.open(name: String) {
    val deadline = System.currentTimeMillis() + 15_000
    while (true) {
        try {
            tap(name, 1)
            settle()
            return
        } catch (e: Device.NotOnScreen) {
            if (System.currentTimeMillis() > deadline) throw e
            pass(100)
        }
    }
}

/** Lets the app run until the condition holds (background work it waits on included), at most [seconds]. */
internal fun Device.await(seconds: Int = 15, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000L
    while (!condition() && System.currentTimeMillis() < deadline) {
        pass(100)
    }
    settle()
}

/** The texts of the shown text views with this id, in screen order, under the front activity's window or [root]. */
internal fun Device.texts(id: Int, root: View = top()!!.window.decorView): List<String> {
    val found = ArrayList<String>()
    fun walk(v: View) {
        if (v.id == id && v is TextView && v.isShown) found.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return found
}
