package com.eldelio.passapp.fragments;

import static com.eldelio.passapp.JobSteps.awaitPassesListed;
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

/** J7: the home Bluetooth card lists the reader in range and opens it with the pass; the server gets the access log. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothCardFragmentTest {
    @Rule public final ServerRule server = new ServerRule();

    @Test
    public void theCardOpensTheGateInRangeAndTheAccessIsLogged() throws Exception {
        server.signIn("+201001234567");
        GateReader.phoneReady();
        GateReader reader = new GateReader("00:11:22:33:44:01", "PHGATE01");
        Device device = new Device(null, null);
        start(device, HomeActivity.class);
        // The passes list caches the passes; back at Home the BLE service starts for the remote ones.
        open(device, "access_pass_iv");
        awaitPassesListed(device);
        device.back();
        device.settle();
        open(device, "bleBT");

        reader.advertise(-70, true);
        expect(device, View.VISIBLE, () -> device.top().findViewById(R.id.passBtn).getVisibility());

        device.tap("passBtn", 1);
        assertTrue(reader.connect().length() > 0);

        assertEquals("Pass accepted", toastAfter(device, () -> reader.answer(1)));
        expect(device, "success", () -> {
            List<JsonObject> logs = BackendServer.accessLogs(102);
            return logs.get(logs.size() - 1).get("status").getAsString();
        });
    }

    @Test
    public void withBluetoothOffTheCardOffersToTurnItOn() throws Exception {
        server.signIn("+201001234567");
        GateReader.phoneReady();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        Device device = new Device(null, null);
        start(device, HomeActivity.class);
        open(device, "bleBT");

        TextView title = device.top().findViewById(R.id.titleTV);
        assertEquals("Bluetooth isn't available Click to enable", title.getText().toString());
        assertFalse(adapter.isEnabled());
        device.tap("emptyView", 1);
        assertTrue(adapter.isEnabled());
    }
}
