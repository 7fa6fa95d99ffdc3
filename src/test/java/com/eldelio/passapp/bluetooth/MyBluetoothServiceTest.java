/*
 * Tests the service behind the gate notification and the widget. Bluetooth state broadcasts start
 * and stop it. With a signed-in user at Home, a simulated reader in range is reported to
 * WidgetView by broadcast and shown in the gate notification. The notification's Open button then
 * opens the gate, which ends in a success broadcast and an access log on the server. With two
 * readers in range, the notification reads "Multiple gates" and its button leaves the choice to
 * the app. Results are read from the broadcasts Robolectric recorded and from the notification as
 * it is currently posted.
 */
package com.eldelio.passapp.bluetooth;

import static com.eldelio.passapp.JobSteps.await;
import static com.eldelio.passapp.JobSteps.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import backend.BackendServer;
import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.HomeActivity;
import com.eldelio.passapp.bluetooth.widget.WidgetView;
import com.eldelio.passapp.launcher.Device;
import com.eldelio.passapp.testing.ServerRule;
import com.privilor.sdk.ble.GateReader;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The legacy gate surfaces: MyBluetoothService runs while Bluetooth and location are on, hands the gates the scan
 * finds to the gate notification and the widget, and opens the one tapped there.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBluetoothServiceTest {
    @Rule public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    private final Device device = new Device(null, null);

    /**
     * Runs before each test, so that no test starts with a service instance left over from
     * another.
     */
    @Before
    public void phoneReady() {
        // The service's static instance outlives the application of an earlier test.
        MyBluetoothService.myBluetoothService = null;
        GateReader.phoneReady();
    }

    @Test
    public void bluetoothComingOnStartsTheServiceAndGoingOffStopsIt() {
        bluetooth(BluetoothAdapter.STATE_ON);
        // The running service is reachable through the static field, and the STATE_OFF broadcast
        // leaves that field null, which is how stopping is detected.
        assertTrue(MyBluetoothService.myBluetoothService.isRunning);
        bluetooth(BluetoothAdapter.STATE_OFF);
        assertNull(MyBluetoothService.myBluetoothService);
    }

    @Test
    public void aGateInRangeIsNotifiedAndOpensFromTheNotification() throws Exception {
        server.signIn("+201001234567");
        start(device, HomeActivity.class); // Home's BLE scan starts the service
        GateReader reader = new GateReader("00:11:22:33:44:01", "PHGATE01");
        // onStep hooks the reader into every step the device takes, so it keeps advertising while
        // the waits below poll.
        device.onStep(() -> reader.step(-70, 1)); // in range, it accepts the pass

        // The broadcast to the widget shows the scan found the gate; the notification is posted
        // separately, so it is awaited on its own.
        await(device, this::gateFoundForTheWidget);
        assertTrue(gateFoundForTheWidget());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(device, () -> shadowOf(notifications).getNotification(MyWidgetManager.GATE_NOTIFICATION_ID) != null);
        Notification notification = shadowOf(notifications).getNotification(MyWidgetManager.GATE_NOTIFICATION_ID);
        // The notification's RemoteViews are inflated into a throwaway FrameLayout, so the Open
        // button's click can be fired as a tap in the status bar would fire it.
        notification.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.notification_open_button).performClick();

        // The success broadcast and the server's log arrive independently, so both are awaited;
        // the log checked is the one for access point 102, the id the success broadcast must
        // carry.
        await(device, () -> gateOpened() && !BackendServer.accessLogs(102).isEmpty());
        assertTrue(gateOpened());
        // Exactly one connection shows that a single tap opened the gate once.
        assertEquals(1, reader.connections());
        assertEquals("success", BackendServer.accessLogs(102).get(0).get("status").getAsString());
    }

    @Test
    public void withTwoGatesInRangeTheNotificationsOpenLeavesItsOpenButton() throws Exception {
        server.signIn("+201001234567");
        start(device, HomeActivity.class);
        GateReader palmHills = new GateReader("00:11:22:33:44:01", "PHGATE01");
        GateReader nileGym = new GateReader("00:11:22:33:44:02", "NGGATE01");
        device.onStep(() -> {
            palmHills.step(-70, 1);
            nileGym.step(-70, 1);
        });
        // The text starts with "Multiple gates" only once both readers are known, so this wait
        // puts the notification in its two-gate state before the tap.
        await(device, () -> gateNotification().<TextView>findViewById(R.id.notification_text).getText().toString().startsWith("Multiple gates"));

        gateNotification().findViewById(R.id.notification_open_button).performClick();
        device.settle();
        // two gates: the tap starts no open (the user picks in the app), so no spinner that nothing would end
        assertEquals(View.VISIBLE, gateNotification().findViewById(R.id.notification_open_button).getVisibility());
        assertEquals(View.INVISIBLE, gateNotification().findViewById(R.id.notification_progress_bar).getVisibility());
    }

    /** The gate notification's own view, as the status bar shows it now. */
    private View gateNotification() {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each call inflates the posted notification anew, so it reflects the latest update; it
        // throws if nothing is posted under GATE_NOTIFICATION_ID.
        return shadowOf(notifications).getNotification(MyWidgetManager.GATE_NOTIFICATION_ID).contentView.apply(app, new FrameLayout(app));
    }

    /**
     * Matches a recorded broadcast that names WidgetView as its component and carries the
     * ACCESS_POINT_FOUND mode; intents with no explicit component are skipped.
     */
    private boolean gateFoundForTheWidget() {
        return shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> i.getComponent() != null
                && WidgetView.class.getName().equals(i.getComponent().getClassName())
                && i.getIntExtra(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_MODE, 0) == BluetoothService.BLUETOOTH_BROADCAST_MODE_ACCESS_POINT_FOUND);
    }

    /**
     * A match needs the dialog action, the SHOW_SUCCESS mode and access point id 102 all together,
     * so a success for another gate does not count.
     */
    private boolean gateOpened() {
        return shadowOf(app).getBroadcastIntents().stream().anyMatch(i ->
                MyBluetoothService.BLUETOOTH_BROADCAST_DIALOG_ACTION.equals(i.getAction())
                && i.getIntExtra(MyBluetoothService.BLUETOOTH_BROADCAST_DIALOG_EXTRA_MODE, 0) == MyBluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_SUCCESS
                && i.getLongExtra(MyBluetoothService.BLUETOOTH_BROADCAST_EXTRA_ACCESS_POINT_ID, 0) == 102);
    }

    /**
     * Sends the broadcast the system sends when the adapter changes state, then settles so the
     * service can start or stop before the assertions run.
     */
    private void bluetooth(int state) {
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        device.settle();
    }
}
