/*
 * Exercises Home's scanner tab with a shadowed back camera, where QrCamera.show feeds a code's
 * text to the scanner as if it were filmed. openScanner signs a phone in, installs the camera and
 * grants CAMERA. It then opens the tab, reports the camera surfaces ready and digs the scan
 * fragment out of Home's nested containers. Tests scan a merchant payment code, a signed identity
 * code made with the app's own SecurityHelper keys, and pass-ID codes built by passIdQr. They then
 * check toasts, pushes, opened screens and server records.
 */
package com.eldelio.passapp.fragments;

import static com.eldelio.passapp.JobSteps.await;
import static com.eldelio.passapp.JobSteps.expect;
import static com.eldelio.passapp.JobSteps.open;
import static com.eldelio.passapp.JobSteps.start;
import static com.eldelio.passapp.JobSteps.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.util.Base64;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;
import com.belvelor.dagger.component.ApplicationComponent;
import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.HomeActivity;
import com.eldelio.passapp.activity.ScannedPassDetailsActivity;
import com.eldelio.passapp.launcher.Device;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.testing.ServerRule;
import com.eldelio.passscan.vision.QrCamera;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home scanner reads a merchant's payment QR, a shown identity QR and a user's pass-ID QR. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QrCamera.BackCamera.class)
public class MerchantScanJobTest {
    private static final String MONA = "+201001234567";

    @Rule public final ServerRule server = new ServerRule();
    private final Device device = new Device(null, null);

    private TransactionIdentityScanFragment openScanner(String phone) throws Exception {
        server.signIn(phone);
        QrCamera.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        start(device, HomeActivity.class);
        open(device, "scanBT");
        // Reported once the scanner is open; after the scanned-pass screen is closed, the test
        // reports the surfaces again before waiting for a preview.
        QrCamera.surfacesReady(device.top());
        // Two nested containers: Home's fragment sits in fragmentContainer and holds the scan
        // fragment in its own fragment_container.
        Fragment home = ((FragmentActivity) device.top()).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        return (TransactionIdentityScanFragment) home.getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static SecurityHelper phoneKeys() {
        SecurityHelper keys = new SecurityHelper(RuntimeEnvironment.getApplication(), new Connectivity(RuntimeEnvironment.getApplication()));
        // Built by hand, then filled by the application component's inject before any key call is
        // made.
        ApplicationComponent.Companion.get().inject(keys);
        return keys;
    }

    @Test
    public void merchantQrAsksTheUserToPayTheTypedAmount() throws Exception {
        TransactionIdentityScanFragment scanner = openScanner(MONA);
        // Drains the pushes queued so far, so get(0) below is the push sent for this payment.
        BackendServer.takePushes(MONA);

        QrCamera.show("10:1:INV-2291");
        await(device, () -> !scanner.getChildFragmentManager().getFragments().isEmpty());
        // The amount fragment is the scanner's first child once the merchant code has been read.
        TransactionAmountFragment amount = (TransactionAmountFragment) scanner.getChildFragmentManager().getFragments().get(0);
        ((TextInputLayout) amount.requireView().findViewById(R.id.inputLayout)).getEditText().setText("250");

        assertEquals(device.top().getString(R.string.transaction_request_sent), toastAfter(device, () -> device.tap("confirmBT", 1)));
        String push = BackendServer.takePushes(MONA).get(0).get("message");
        assertTrue(push, push.contains("Nile Gym asks you to confirm a payment of 250"));
    }

    @Test
    public void identityQrShowsTheHoldersDocument() throws Exception {
        TransactionIdentityScanFragment scanner = openScanner(MONA);
        SecurityHelper keys = phoneKeys();
        keys.createAndRegisterPassIDKeys();
        // The server must hold the public key before the signed identity code is scanned.
        await(device, () -> BackendServer.records("users", MONA).get(0).getAsJsonObject().has("_public_key"));

        QrCamera.show(keys.getSignedIdentityId(701));
        await(device, () -> !scanner.getChildFragmentManager().getFragments().isEmpty());

        IdentityDetailsDialogFragment shown = (IdentityDetailsDialogFragment) scanner.getChildFragmentManager().getFragments().get(0);
        expect(device, "National ID", () -> ((TextView) shown.requireView().findViewById(R.id.idTypeNameTV)).getText().toString());
    }

    /** A pass-ID QR laid out as SecurityHelper draws it: " passid:", the 4-byte time less 300 s, ":", the hash id. */
    private static String passIdQr(String hashId, int stamp) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // writeBytes keeps only the low byte of each char and writeInt is big-endian. So the bytes
        // are the 8-char prefix, 4 time bytes, ':' and the hash id, Base64-encoded with no line
        // breaks.
        out.writeBytes(" passid:");
        out.writeInt(stamp);
        out.writeBytes(":" + hashId);
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /** Drawn by a phone whose clock is at most a minute ahead, at a second whose code text holds a '/'. */
    private static String freshPassIdQr(String hashId) throws Exception {
        // The cast applies to the seconds, and minus binds tighter than |. With now less 300 equal
        // to 1000, 1000 | 0x3F is 1023, so the stamp lands 0 to 63 seconds above the -300 mark.
        String qr = passIdQr(hashId, (int) (System.currentTimeMillis() / 1000) - 300 | 0x3F);
        // The test stops here if this second's encoding holds no '/'.
        assertTrue(qr, qr.contains("/"));
        return qr;
    }

    /** Salma's pass 1101 has no custom fields: its details show all the same; Mona's pass 1001 shows its custom field. */
    @Test
    public void passIdQrChecksTheHolderInAtTheStaffsOnlyReaderUnlessItIsStale() throws Exception {
        openScanner("+201112223334");
        // Dated 330 s back, 30 s beyond the offset a fresh code uses, and the app answers with the
        // expired toast.
        String stale = passIdQr("u5c2d9e7b13", (int) (System.currentTimeMillis() / 1000) - 330);
        assertEquals("Qr Code is expired", toastAfter(device, () -> QrCamera.show(stale)));
        // The scanner must be previewing again before the next code is shown.
        await(device, QrCamera::isPreviewing); // the scanner takes codes again

        QrCamera.show(freshPassIdQr("u5c2d9e7b13"));
        await(device, () -> device.top() instanceof ScannedPassDetailsActivity);

        ScannedPassDetailsActivity details = (ScannedPassDetailsActivity) device.top();
        assertEquals("Nile Gym Gold", ((TextView) details.findViewById(R.id.tvPassName)).getText().toString());
        // The pass's check-in count on the server must read 1 after this single scan.
        assertEquals(1, BackendServer.pass(1101).get("checkin_count").getAsInt());

        device.back();
        QrCamera.surfacesReady(device.top());
        await(device, QrCamera::isPreviewing);
        QrCamera.away();
        QrCamera.show(freshPassIdQr("u7f3a9c21d4"));
        // This must be a new details screen, not the one still referenced from the first scan.
        await(device, () -> device.top() instanceof ScannedPassDetailsActivity && device.top() != details);
        TextView label = device.top().findViewById(R.id.label1_tv);
        TextView value = device.top().findViewById(R.id.label1_value_tv);
        assertTrue("the custom field row", label.isShown() && value.isShown());
        // The custom field row must be shown, with its label and value joined by ': '.
        assertEquals("Plan: Gold, 12 months", label.getText() + ": " + value.getText());
    }

    @Test
    public void withSeveralEventsTheStaffPicksOneAndTheServersRefusalIsShown() throws Exception {
        TransactionIdentityScanFragment scanner = openScanner(MONA);
        QrCamera.show(freshPassIdQr("u1b8e6f0a97"));
        // settle lets the event choice appear before one is opened by its text.
        device.settle();

        open(device, "Cairo Jazz Night");
        // The server refuses the holder for the chosen event, and the scanner's result line must
        // show that refusal.
        expect(device, "This user does not have access right now",
                () -> ((TextView) scanner.requireView().findViewById(R.id.tv_result)).getText().toString());
    }
}
