package com.eldelio.passapp.bluetooth;

import static com.eldelio.passapp.JobSteps.await;
import static com.eldelio.passapp.JobSteps.awaitPassesListed;
import static com.eldelio.passapp.JobSteps.expect;
import static com.eldelio.passapp.JobSteps.open;
import static com.eldelio.passapp.JobSteps.start;
import static com.eldelio.passapp.JobSteps.toastAfter;
import static org.junit.Assert.assertEquals;

import backend.BackendServer;
import com.eldelio.passapp.activity.HomeActivity;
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
        start(device, HomeActivity.class);
        toThePassesAndBack();
    }

    /** The passes list caches the passes; back at Home the BLE service starts for the remote ones. */
    private void toThePassesAndBack() {
        open(device, "access_pass_iv");
        awaitPassesListed(device);
        device.back();
        device.settle();
    }

    @Test
    public void theRangeDependsOnTheKindOfRequestAndARepeatWaits() {
        assertEquals("You are out of the allowed range", toastAfter(device, () -> ask(-91, RemotePassRequest.TYPE_HOME)));
        ask(-66, RemotePassRequest.TYPE_AUTO);
        assertEquals(0, reader.connections());

        ask(-75, RemotePassRequest.TYPE_MANUAL);
        expect(device, 1, reader::connections);
        assertEquals("Opening, please wait\u2026", toastAfter(device, () -> ask(-60, RemotePassRequest.TYPE_HOME)));
        assertEquals(1, reader.connections());
    }

    @Test
    public void aRejectionIsShownAndLoggedAsFail() throws Exception {
        ask(-70, RemotePassRequest.TYPE_HOME);
        await(device, () -> reader.connections() > 0);
        reader.connect();
        // As on a phone, the reader's answer arrives on a binder thread.
        Thread binder = new Thread(() -> reader.answer(0));

        assertEquals("Pass rejected", toastAfter(device, binder::start));
        expect(device, "fail", () -> lastAccess(102));
    }

    @Test
    public void aChargeablePassIsConfirmedThenChargedBeforeTheGateOpens() {
        GateReader spa = new GateReader("00:11:22:33:44:04", "NGSPA03");
        spa.advertise(-60, true);
        EventBus.getDefault().post(new RemotePassRequest(gate(104), RemotePassRequest.TYPE_HOME));
        device.settle();
        assertEquals(0, spa.connections());
        double balance = BackendServer.balanceOf("+201001234567");

        open(device, "Accept");
        await(device, () -> spa.connections() > 0); // charged first, then the gate is opened
        assertEquals(balance - 5, BackendServer.balanceOf("+201001234567"), 0.001);
        assertEquals(1, spa.connections());
    }

    @Test
    public void anAutoUnlockPassOpensByItselfWithinItsAutoRange() throws Exception {
        // With the manual 1003 archived, the gate's remote pass is 1002, unlocked "auto".
        IOObservables.archivePass(1003).execute();
        toThePassesAndBack();
        await(device, () -> { // the reader keeps advertising
            reader.advertise(-60, true);
            return reader.connections() > 0;
        });
        assertEquals(1, reader.connections());
    }

    private void ask(int rssi, int type) {
        reader.advertise(rssi, true);
        EventBus.getDefault().post(new RemotePassRequest(gate(102), type));
        device.settle();
    }

    private static String lastAccess(long gate) {
        List<JsonObject> logs = BackendServer.accessLogs(gate);
        return logs.get(logs.size() - 1).get("status").getAsString();
    }

    private static AccessPoint gate(long id) {
        AccessPoint accessPoint = new AccessPoint();
        accessPoint.setId(id);
        accessPoint.setPrivacyType(AccessPoint.PRIVACY_TYPE_PRIVATE_ACCESS);
        return accessPoint;
    }
}
