package com.eldelio.passapp.bluetooth;

import static org.junit.Assert.assertEquals;

import backend.BackendServer;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.model.AccessPoint;
import com.eldelio.passapp.event.RemotePassRequest;
import com.eldelio.passapp.launcher.Device;
import com.eldelio.passapp.testing.ServerRule;
import com.google.gson.JsonObject;
import com.privilor.sdk.ble.GateReader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the BLE service's presenter opens a gate by, at Home with the scan running: the range per kind of
 * request, the repeat wait, the chargeable gate, the rejected answer and auto-unlock. Seeded gate: AP 102 PHGATE01
 * (ble_range 65, home 80, auto 55), opened with its first remote pass, 1003 (manual), else 1002 (auto unlock).
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothPresenterTest {
    @Rule public final ServerRule server = new ServerRule();
    private final Device device = new Device(null, null);
    private final GateReader reader = new GateReader("00:11:22:33:44:01", "PHGATE01");

    @Before
    public void atHome() throws Exception {
        server.signIn("+201001234567");
        GateReader.phoneReady();
        device.launch();
        device.pass(1500);
        toThePassesAndBack();
    }

    /** The passes list caches the passes; back at Home the BLE service starts for the remote ones. */
    private void toThePassesAndBack() {
        device.tap("access_pass_iv", 1);
        device.settle();
        device.back();
        device.settle();
    }

    @Test
    public void theRangeDependsOnTheKindOfRequestAndARepeatWaits() {
        ask(-91, RemotePassRequest.TYPE_HOME);
        assertEquals("You are out of the allowed range", ShadowToast.getTextOfLatestToast());
        ask(-66, RemotePassRequest.TYPE_AUTO);
        assertEquals(0, reader.connections());

        ask(-75, RemotePassRequest.TYPE_MANUAL);
        assertEquals(1, reader.connections());
        ask(-60, RemotePassRequest.TYPE_HOME);
        assertEquals("Opening, please wait\u2026", ShadowToast.getTextOfLatestToast());
        assertEquals(1, reader.connections());
    }

    @Test
    public void aRejectionIsShownAndLoggedAsFail() throws Exception {
        ask(-70, RemotePassRequest.TYPE_HOME);
        reader.connect();
        // As on a phone, the reader's answer arrives on a binder thread.
        Thread binder = new Thread(() -> reader.answer(0));
        binder.start();
        binder.join();
        device.settle();

        assertEquals("Pass rejected", ShadowToast.getTextOfLatestToast());
        List<JsonObject> logs = BackendServer.accessLogs(102);
        assertEquals("fail", logs.get(logs.size() - 1).get("status").getAsString());
    }

    @Test
    public void aChargeablePassIsConfirmedThenChargedBeforeTheGateOpens() {
        GateReader spa = new GateReader("00:11:22:33:44:04", "NGSPA03");
        spa.advertise(-60, true);
        EventBus.getDefault().post(new RemotePassRequest(gate(104), RemotePassRequest.TYPE_HOME));
        device.settle();
        assertEquals(0, spa.connections());
        double balance = BackendServer.balanceOf("+201001234567");

        device.tap("Accept", 1);
        device.settle();
        assertEquals(balance - 5, BackendServer.balanceOf("+201001234567"), 0.001);
        assertEquals(1, spa.connections());
    }

    @Test
    public void anAutoUnlockPassOpensByItselfWithinItsAutoRange() throws Exception {
        // With the manual 1003 archived, the gate's remote pass is 1002, unlocked "auto".
        IOObservables.archivePass(1003).execute();
        toThePassesAndBack();
        for (int i = 0; i < 16 && reader.connections() == 0; i++) {
            reader.advertise(-60, true);
            Thread.sleep(500);
        }
        assertEquals(1, reader.connections());
    }

    private void ask(int rssi, int type) {
        reader.advertise(rssi, true);
        EventBus.getDefault().post(new RemotePassRequest(gate(102), type));
        device.settle();
    }

    private static AccessPoint gate(long id) {
        AccessPoint accessPoint = new AccessPoint();
        accessPoint.setId(id);
        accessPoint.setPrivacyType(AccessPoint.PRIVACY_TYPE_PRIVATE_ACCESS);
        return accessPoint;
    }
}
