package com.eldelio.passapp.bluetooth

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.hardware.SensorManager
import android.widget.ListView
import android.widget.RemoteViews
import android.widget.TextView
import backend.BackendServer
import com.eldelio.passapp.R
import com.eldelio.passapp.await
import com.eldelio.passapp.bluetooth.nok_nok.DetectedGatesWrapper
import com.eldelio.passapp.bluetooth.nok_nok.multipleGate.MultipleGatePopupDialog
import com.eldelio.passapp.bluetooth.widget.WidgetListService
import com.eldelio.passapp.bluetooth.widget.WidgetView
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.testing.ServerRule
import com.eldelio.passapp.texts
import com.privilor.sdk.ble.GateReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/**
 * Knock-to-open and the legacy gate surfaces' Open buttons: a knock on the phone opens the one gate in range or
 * shows the multiple-gate popup, whose choice opens that gate, and the widget's Open opens its gate; each time the
 * reader answers and the server logs the access.
 */
@RunWith(RobolectricTestRunner::class)
class KnockToOpenJobTest {
    @get:Rule val server = ServerRule()
    private val app = RuntimeEnvironment.getApplication()
    private val device = Device(null, null)
    private val palmHills = GateReader("00:11:22:33:44:01", "PHGATE01")

    @Test
    fun aKnockOpensTheOneGateInRange() {
        inRange(palmHills)
        device.knock()
        device.await(30) { BackendServer.accessLogs(102).isNotEmpty() }

        assertEquals(1, palmHills.connections())
        assertEquals("success", BackendServer.accessLogs(102).single().get("status").asString)
        assertTrue(ShadowToast.showedToast("Pass accepted"))
    }

    @Test
    fun aKnockAmongTwoGatesShowsThePopupAndTheChoiceOpensThatGate() {
        val nileGym = GateReader("00:11:22:33:44:02", "NGGATE01")
        inRange(palmHills, nileGym)
        device.knock()
        device.await { device.top() is MultipleGatePopupDialog }
        val gates = device.texts(R.id.list_item_gates_detected_text)
        assertEquals(listOf("Nile Gym main gate", "Palm Hills gate 1"), gates.sorted())

        device.tap("list_item_widget_open_button", gates.indexOf("Palm Hills gate 1") + 1)
        device.await(30) { BackendServer.accessLogs(102).isNotEmpty() }
        assertEquals("success", BackendServer.accessLogs(102).single().get("status").asString)
        assertTrue(ShadowToast.showedToast("Pass accepted"))
        assertEquals(0, nileGym.connections())
    }

    @Test
    fun theWidgetsOpenButtonOpensItsGate() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val widget = widgets.createWidget(WidgetView::class.java, R.layout.layout_widget)
        inRange(palmHills)
        // the home screen's list asks the widget's RemoteViewsService for its rows, again each time the widget says they changed
        val rows = Robolectric.buildService(WidgetListService::class.java).create().get()
            .onGetViewFactory(Intent(app, WidgetListService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget))
        device.await { rows.onDataSetChanged(); rows.count == 1 }

        val template = widgets.getViewFor(widget).findViewById<ListView>(R.id.gates_list).tag as PendingIntent
        template.send(app, 0, fillInOf(rows.getViewAt(0)))
        device.await(30) { BackendServer.accessLogs(102).isNotEmpty() }
        assertEquals(1, palmHills.connections())
        assertEquals("success", BackendServer.accessLogs(102).single().get("status").asString)
        assertTrue(ShadowToast.showedToast("Pass accepted"))
        // the answer reached the widget too: the row, "Opening…" since the tap, offers the gate again
        device.await { rows.onDataSetChanged(); rowText(rows.getViewAt(0)) == "Palm Hills gate 1" }
        assertEquals("Palm Hills gate 1", rowText(rows.getViewAt(0)))
    }

    private fun rowText(row: RemoteViews) = row.apply(app, null).findViewById<TextView>(R.id.list_item_gates_detected_text).text.toString()

    /** The intent that a tap on the row's Open button fills into the list's template, as the home screen reads it. */
    private fun fillInOf(row: RemoteViews): Intent {
        val click = ReflectionHelpers.getField<List<Any>>(row, "mActions").single { it.javaClass.simpleName == "SetOnClickResponse" }
        return ReflectionHelpers.getField(ReflectionHelpers.getField<Any>(click, "mResponse"), "mFillIntent")
    }

    /**
     * At Home, Bluetooth and location on (Home's BLE scan starts MyBluetoothService, and with it knock-to-open),
     * the readers in range answering "accepted", until the phone knows them and listens for a knock.
     */
    private fun inRange(vararg readers: GateReader) {
        server.signIn("+201001234567")
        GateReader.phoneReady()
        device.launch()
        readers.forEach { reader -> device.onStep { reader.step(-70, 1) } }
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        device.await(30) { DetectedGatesWrapper.getInstance().numberOfGates() == readers.size && sensors.listeners.isNotEmpty() }
    }
}
