@file:JvmName("JobSteps")

package com.eldelio.passapp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.launcher.Device
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast

/**
 * The longest a job test waits for the screen or the server, in seconds: generous, as CI runs on machines that other
 * builds keep busy. Each step waits for what it looks for, never for a fixed time, so an idle machine is not slowed.
 */
private const val PATIENCE = 60

/** Starts the app as the launcher does and lets it run until [screen] is in front (the splash leads there). */
internal fun Device.start(screen: Class<out Activity>) {
    launch()
    await { screen.isInstance(top()) }
    if (!screen.isInstance(top())) throw AssertionError("${screen.simpleName} is not in front:\n" + screen())
}

/**
 * Taps the [nth] view that a user looks for as soon as it is on the screen (the app may still be loading it from the
 * server), then lets the app settle. A name that never shows is tapped all the same: a menu item, else NotOnScreen.
 */
@JvmOverloads
internal fun Device.open(name: String, nth: Int = 1) {
    val deadline = System.currentTimeMillis() + PATIENCE * 1000L
    while (!shows(name, nth) && System.currentTimeMillis() < deadline) {
        pass(100)
    }
    tap(name, nth)
    settle()
}

/**
 * Lets the app run until the condition holds (background work it waits on included), at most [seconds]; a condition
 * that throws (the screen it reads is not there yet) does not hold yet.
 */
@JvmOverloads
internal fun Device.await(seconds: Int = PATIENCE, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000L
    while (!(try { condition() } catch (e: RuntimeException) { false }) && System.currentTimeMillis() < deadline) {
        pass(100)
    }
    settle()
}

/** Lets the app run until [actual] is [expected] (the screen or the server may still be at work), then asserts it. */
@JvmOverloads
internal fun <T> Device.expect(expected: T, seconds: Int = PATIENCE, actual: () -> T) {
    await(seconds) { actual() == expected }
    assertEquals(expected, actual())
}

/** What the user (or the phone around the app) does in a step; it may throw, as the test's own steps do. */
internal fun interface Act {
    @Throws(Exception::class)
    fun run()
}

/**
 * Does [act], then lets the app run until it has shown a toast, and settles; returns the text of the latest toast
 * shown since [act] began, or null for none.
 */
internal fun Device.toastAfter(act: Act): String? {
    val before = ShadowToast.shownToastCount()
    act.run()
    await { ShadowToast.shownToastCount() > before }
    return if (ShadowToast.shownToastCount() > before) ShadowToast.getTextOfLatestToast() else null
}

/**
 * Does [act], then lets the app run until the texts that shown text views with this id newly showed meanwhile fulfil
 * [until] (by default: one is shown), and settles; returns those texts in the order shown. Each step of the device is
 * watched, so a snackbar or a ticking countdown is caught while it shows, however far the app's clock then runs on.
 */
@JvmOverloads
internal fun Device.shownAfter(id: Int, until: (List<String>) -> Boolean = { it.isNotEmpty() }, act: Act): List<String> {
    val seen = ArrayList<String>()
    val known = HashSet<Pair<View, String>>()
    fun look() {
        val root = top()?.window?.decorView ?: return
        for (view in views(id, root)) if (known.add(view to view.text.toString())) seen.add(view.text.toString())
    }
    look()
    seen.clear()
    var watching = true
    onStep { if (watching) look() }
    act.run()
    await { until(seen) }
    watching = false
    return seen
}

/**
 * Lets the app run until Home's passes list holds every pass the server lists for the signed-in user (the app has then
 * cached them: the gate jobs start from that cache), and asserts that it does; returns how many that is.
 */
internal fun Device.awaitPassesListed(): Int {
    val listed = IOObservables.getAPI().listActivePassesFromCloud2(1L, Int.MAX_VALUE, "no-cache").toBlocking().first().records!!.size
    expect(listed) {
        (top() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView()
            .findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount
    }
    return listed
}

/** The texts of the shown text views with this id, in screen order, under the front activity's window or [root]. */
internal fun Device.texts(id: Int, root: View = top()!!.window.decorView): List<String> = views(id, root).map { it.text.toString() }

private fun views(id: Int, root: View): List<TextView> {
    val found = ArrayList<TextView>()
    fun walk(v: View) {
        if (v.id == id && v is TextView && v.isShown) found.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return found
}
