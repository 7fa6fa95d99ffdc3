/*
 * Drives the web-portal scanner screen on a Robolectric device. Before each test a user signs in,
 * Home opens, the drawer leads to the scanner, the camera prompt is allowed, and the scanner
 * activity must then be on top. scan feeds decoded text straight to the scanner fragment without
 * the camera and lets the device settle. Outcomes are read in two places: the title of the latest
 * dialog on screen, and the server's records, which hold either the login stored for a scanned
 * code or the count of active passes.
 */
package com.eldelio.passapp.fragments;

import static com.eldelio.passapp.JobSteps.await;
import static com.eldelio.passapp.JobSteps.expect;
import static com.eldelio.passapp.JobSteps.open;
import static com.eldelio.passapp.JobSteps.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.HomeActivity;
import com.eldelio.passapp.activity.QRLoginActivity;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.launcher.Device;
import com.eldelio.passapp.testing.ServerRule;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The "PassApp Web" scanner: web-portal login by QR, and a pass added by QR. */
@RunWith(RobolectricTestRunner.class)
public class QRLoginFragmentTest {
    private static final String MONA = "+201001234567";

    @Rule public final ServerRule server = new ServerRule();
    private final Device device = new Device(null, null);

    @Before
    public void scannerOpenFromTheDrawer() throws Exception {
        server.signIn(MONA);
        start(device, HomeActivity.class);
        open(device, "image_view_user");
        open(device, "PassApp Web");
        open(device, "allow"); // the scanner asks for the camera
        // The top activity goes into the failure message, so a failing run names the screen that
        // opened instead.
        assertTrue(String.valueOf(device.top()), device.top() instanceof QRLoginActivity);
    }

    private void scan(String qr) {
        // The fragment is found in the top activity by its container id, so scan works only while
        // the scanner screen is on top. The Result carries only the text and the format, with no
        // raw bytes or points.
        QRLoginFragment scanner = (QRLoginFragment) ((FragmentActivity) device.top()).getSupportFragmentManager()
                .findFragmentById(R.id.activity_qr_login_layout);
        scanner.handleResult(new Result(qr, null, null, BarcodeFormat.QR_CODE));
        device.settle();
    }

    private static String dialogTitle() {
        return String.valueOf(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText());
    }

    private static long passCount() {
        return IOObservables.getAPI().listActivePassesFromCloud2(1L, Integer.MAX_VALUE, "no-cache").toBlocking().first()
                .getRecords().size();
    }

    @Test
    public void scannedPortalCodeSignsThePortalInAndTheScreenCloses() {
        scan("WEB-7Q2M-4KD9");
        expect(device, "Logged In Successfully!", QRLoginFragmentTest::dialogTitle);
        assertEquals(MONA, BackendServer.webLoginOf("WEB-7Q2M-4KD9"));
        await(device, () -> device.top() instanceof HomeActivity); // the dialog closes the screen after a while
        assertTrue(String.valueOf(device.top()), device.top() instanceof HomeActivity);
    }

    @Test
    public void demoQrAddsAPassUnknownCodeFailsAndConnectionCodeLogsInByPhoneAndToken() {
        // The count is read before the scan so the check is relative: one pass more than before,
        // however many the account already holds.
        long passes = passCount();
        scan("f4114a59-cfba-4577-928d-cbe0410494a1");
        expect(device, passes + 1, QRLoginFragmentTest::passCount);

        scan("WEB-0000-0000");
        expect(device, "Couldn't Login", QRLoginFragmentTest::dialogTitle);

        scan("connectionId=7f2c");
        expect(device, "Logged In Successfully!", QRLoginFragmentTest::dialogTitle);
        assertEquals(MONA, BackendServer.webLoginOf("connectionId=7f2c"));
    }
}
