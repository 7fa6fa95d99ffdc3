/*
 * Robolectric tests of BleHelper against GateReader readers played by the Bluetooth shadows. setUp
 * readies the phone, shortens the helper's timings and starts a scan for one known private gate.
 * One test checks which advertisements are reported as gates in range and that they drop out when
 * not heard again. Another checks the bytes written to the reader for a dynamic and a public pass,
 * and the last the status sequence that follows the reader's notification. Reports arrive through
 * the callback and are polled by awaitReport.
 */
package com.privilor.sdk.ble.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.privilor.sdk.ble.GateReader;
import com.privilor.sdk.ble.listener.BlePassCallback;
import com.privilor.sdk.model.base.AccessPoint;
import com.privilor.sdk.model.base.Pass;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The gate SDK against a reader played by Robolectric's Bluetooth shadows: which advertisements are gates in range,
 * what the reader is written, how its answer is read.
 */
@RunWith(RobolectricTestRunner.class)
public class BleHelperTest {
    /**
     * Written by the callback and polled from the test thread, so it is synchronized; awaitReport
     * locks it for its compound checks.
     */
    private final List<List<AccessPoint>> reports = Collections.synchronizedList(new ArrayList<>());
    private final List<Integer> statuses = new ArrayList<>();
    /**
     * The one known gate; the helper updates this same object, so its RSSI can be read after a
     * scan.
     */
    private final AccessPoint gate = new AccessPoint() { };
    private BleHelper helper;

    @Before
    public void setUp() {
        GateReader.phoneReady();
        // As BluetoothPresenter sets them, with shorter intervals.
        BleHelper.Companion.setSCANNING_TIMEOUT(0);
        BleHelper.Companion.setUPDATE_RESULTS_INTERVAL(200);
        BleHelper.Companion.setADVERTISING_TIMEOUT(1000);
        helper = new BleHelper(RuntimeEnvironment.getApplication(), new BlePassCallback() {
            @Override public void onScanningStatusChanged(int status) { }
            @Override public void onUpdateScanningResult(List<AccessPoint> accessPoints) { reports.add(new ArrayList<>(accessPoints)); }
            @Override public void onScanFinished(List<AccessPoint> accessPoints) { }
            @Override public void onDeviceConnectionStatusChanged(int status, AccessPoint accessPoint, Pass pass) { statuses.add(status); }
        });
        gate.id = 102;
        gate.serialNumber = "PHGATE01";
        gate.privacyType = AccessPoint.PRIVACY_TYPE_PRIVATE_ACCESS;
        helper.startScan(Collections.singletonList(gate));
    }

    @After
    public void tearDown() {
        helper.stopScan();
    }

    @Test
    public void onlyKnownAndPublicReadersAdvertisingTheServiceAreGatesInRange() throws Exception {
        // Only the first two count: the known serial, and a "P#" name read as a public gate with
        // serial ARENA9. A name that fits neither is ignored, and a reader without the service
        // UUID never passes the scan filter.
        new GateReader("00:11:22:33:44:01", "PHGATE01").advertise(-70, true);
        new GateReader("00:11:22:33:44:02", "P#ARENA9").advertise(-60, true);
        new GateReader("00:11:22:33:44:03", "Headphones").advertise(-40, true);
        new GateReader("00:11:22:33:44:04", "PHGATE01-b").advertise(-40, false);

        List<AccessPoint> inRange = awaitReport(list -> list.size() == 2);
        // The known gate object itself carries the RSSI of its advertisement, here -70.
        assertEquals(-70, gate.getRSSI());
        assertEquals("ARENA9", inRange.get(1).getSerialNumber());
        assertEquals(AccessPoint.PRIVACY_TYPE_PUBLIC_ACCESS, inRange.get(1).getPrivacyType());

        // Not heard again within ADVERTISING_TIMEOUT: out of range.
        awaitReport(List::isEmpty);
    }

    @Test
    public void theReaderIsWrittenTheDynamicPassOrThePublicPassAsIs() {
        GateReader reader = new GateReader("00:11:22:33:44:01", "PHGATE01");
        reader.advertise(-70, true);
        byte[] serial = "PS0001002".getBytes(StandardCharsets.US_ASCII);
        byte[] signature = {9, 8, 7, 6, 5, 4, 3, 2, 1};
        long now = System.currentTimeMillis() / 1000;

        helper.requestAccess(gate, pass(Base64.encodeToString(serial, Base64.NO_WRAP), Base64.encodeToString(signature, Base64.NO_WRAP)));
        // Payload: serial bytes, a big-endian 4-byte time in seconds, then the signature bytes;
        // here 9 + 4 + 9 = 22 bytes before Base64.
        ByteBuffer data = ByteBuffer.wrap(Base64.decode(reader.connect(), Base64.NO_WRAP));
        byte[] head = new byte[serial.length];
        data.get(head);
        assertArrayEquals(serial, head);
        // The written time is 300 seconds before now, within 5 s of slack for the run.
        assertTrue(Math.abs(now - 300 - data.getInt()) <= 5);
        byte[] tail = new byte[data.remaining()];
        data.get(tail);
        assertArrayEquals(signature, tail);

        Pass publicPass = pass(null, null);
        publicPass.passingDataType = Pass.PASSING_DATA_TYPE_PUBLIC;
        publicPass.passingData = "1:1700000000:c2lnbmF0dXJl";
        helper.requestAccess(gate, publicPass);
        // A public pass is written as its passingData string, unchanged.
        assertEquals(publicPass.passingData, reader.connect());
    }

    @Test
    public void theReadersNotificationAcceptsOnlyWithOne() {
        GateReader reader = new GateReader("00:11:22:33:44:01", "PHGATE01");
        reader.advertise(-70, true);
        helper.requestAccess(gate, pass("UFMx", "c2ln"));
        reader.connect();
        reader.answer(1);
        // An answer of 1 gives statuses 1, 2, 3 and closes the connection; any other answer ends
        // with 4 instead of 3.
        assertEquals(Arrays.asList(1, 2, 3), statuses);
        assertTrue(reader.closed());

        statuses.clear();
        helper.requestAccess(gate, pass("UFMx", "c2ln"));
        reader.connect();
        reader.answer(0);
        assertEquals(Arrays.asList(1, 2, 4), statuses);
    }

    /**
     * Only the latest report is tested, so a matching report that was superseded before a poll is
     * missed; polls every 50 ms for up to 60 s.
     */
    private List<AccessPoint> awaitReport(Predicate<List<AccessPoint>> wanted) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000; // generous: the machine may be busy
        while (System.currentTimeMillis() < end) {
            // The lock is the synchronized list's own, so isEmpty, size and get see one consistent
            // list while the callback adds.
            synchronized (reports) {
                if (!reports.isEmpty() && wanted.test(reports.get(reports.size() - 1))) {
                    return reports.get(reports.size() - 1);
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no such report in " + reports);
    }

    /**
     * serial and signature are Base64 strings, as
     * theReaderIsWrittenTheDynamicPassOrThePublicPassAsIs encodes them.
     */
    private static Pass pass(String serial, String signature) {
        Pass pass = new Pass() { };
        pass.id = 1002;
        pass.serial = serial;
        pass.serialSignature = signature;
        return pass;
    }
}
