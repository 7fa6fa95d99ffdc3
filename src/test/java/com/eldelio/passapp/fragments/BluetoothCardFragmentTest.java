/*
 * Drives Home's Bluetooth card against a scripted gate reader and the test server, through the
 * Device helper that starts activities, taps views and reads the screen. atTheCardInRangeOf signs
 * in, readies the phone, opens the card and waits for the pass button while the reader advertises.
 * The first two tests tap that button from there. The third turns the adapter off before Home
 * starts, so the card shows its enable prompt instead.
 */
package com.eldelio.passapp.fragments;

import static com.eldelio.passapp.JobSteps.await;
import static com.eldelio.passapp.JobSteps.expect;
import static com.eldelio.passapp.JobSteps.open;
import static com.eldelio.passapp.JobSteps.start;
import static com.eldelio.passapp.JobSteps.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.HomeActivity;
import com.eldelio.passapp.launcher.Device;
import com.eldelio.passapp.testing.ServerRule;
import com.google.gson.JsonObject;
import com.privilor.sdk.ble.GateReader;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home Bluetooth card lists the reader in range and opens it with the pass; the server gets the access log. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothCardFragmentTest {
    /**
     * A fresh rule for each test; every test here calls signIn on it before Home starts.
     */
    @Rule public final ServerRule server = new ServerRule();

    /** Signed in, the reader in range: Home's Bluetooth card, once it lists the reader's gate. */
    private Device atTheCardInRangeOf(GateReader reader) throws Exception {
        server.signIn("+201001234567");
        GateReader.phoneReady();
        Device device = new Device(null, null);
        start(device, HomeActivity.class);
        open(device, "bleBT");
        // Each evaluation of the lambda sends the advert again before reading passBtn's
        // visibility, so the card keeps the reader listed until the button is VISIBLE.
        expect(device, View.VISIBLE, () -> {
            reader.advertise(-70, true); // it advertises all the time
            return device.top().findViewById(R.id.passBtn).getVisibility();
        });
        return device;
    }

    @Test
    public void rightAfterSignInTheCardOpensTheGateInRangeAndTheAccessIsLogged() throws Exception {
        GateReader reader = new GateReader("00:11:22:33:44:01", "PHGATE01");
        Device device = atTheCardInRangeOf(reader);

        device.tap("passBtn", 1);
        // The tap must have led the phone to connect: connect() has to return a non-empty string
        // before the reader answers.
        assertTrue(reader.connect().length() > 0);

        assertEquals("Pass accepted", toastAfter(device, () -> reader.answer(1)));
        // Only the last entry of accessLogs(102) is read, so it is the newest log's status that
        // must become success.
        expect(device, "success", () -> {
            List<JsonObject> logs = BackendServer.accessLogs(102);
            return logs.get(logs.size() - 1).get("status").getAsString();
        });
    }

    @Test
    public void aPassRefusedAtTheGateSaysWhy() throws Exception {
        // NGGATE01's pass is 1001, whose identity share is not accepted yet (status 1003).
        Device device = atTheCardInRangeOf(new GateReader("00:11:22:33:44:02", "NGGATE01"));
        device.tap("passBtn", 1);
        await(device, () -> device.screen().contains("asks to see your identity"));
        String shown = device.screen();
        assertTrue(shown, shown.contains("Pass policy") && shown.contains("asks to see your identity"));
    }

    @Test
    public void withBluetoothOffTheCardOffersToTurnItOn() throws Exception {
        server.signIn("+201001234567");
        GateReader.phoneReady();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Disabled through the shadow before Home starts, so the card is first built with
        // Bluetooth off.
        shadowOf(adapter).setEnabled(false);
        Device device = new Device(null, null);
        start(device, HomeActivity.class);
        open(device, "bleBT");

        TextView title = device.top().findViewById(R.id.titleTV);
        assertEquals("Bluetooth isn't available Click to enable", title.getText().toString());
        assertFalse(adapter.isEnabled());
        // The assertion just before this tap shows the adapter was still off, so turning it on
        // comes from tapping the empty view.
        device.tap("emptyView", 1);
        assertTrue(adapter.isEnabled());
    }
}
