/*
 * Robolectric tests that walk a staff member from the home screen into pass scanning against the
 * rule's backend, with QrCamera standing in for the camera. Before each test the staff phone signs
 * in and the camera is reset. openPassScan and touchRow move through the screens, and
 * projectScanner goes on into the scanner and raises its preview surfaces. scan then feeds one QR
 * frame to the scanner. Each test checks both the screen (rows, titles, the result dialog found by
 * its fragment tag) and what the server stored (BackendServer.pass).
 */
package com.eldelio.passscan.activity;

import static com.eldelio.passapp.JobSteps.await;
import static com.eldelio.passapp.JobSteps.expect;
import static com.eldelio.passapp.JobSteps.open;
import static com.eldelio.passapp.JobSteps.start;
import static com.eldelio.passapp.JobSteps.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.eldelio.passapp.activity.HomeActivity;
import com.eldelio.passapp.data.api.body.ScannedCheckInBody;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.launcher.Device;
import com.eldelio.passapp.testing.ServerRule;
import com.eldelio.passapp.utils.PassUtils;
import com.eldelio.passscan.fragment.dialog.PassScanResultFragmentDialog;
import com.eldelio.passscan.model.Project;
import com.eldelio.passscan.model.Template;
import com.eldelio.passscan.vision.QrCamera;
import com.google.gson.JsonObject;
import com.privilor.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A staff member picks a project and an event, sees its check-ins, and scans passes in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp", shadows = QrCamera.BackCamera.class)
public class PassScanJobTest {
    /**
     * The signed-in staff phone, also used as the pass holder's phone that gets scanned and
     * checked in.
     */
    private static final String MONA = "+201001234567";

    @Rule public final ServerRule server = new ServerRule();
    private final Device device = new Device(null, null);

    @Before
    public void staffSignedIn() throws Exception {
        server.signIn(MONA);
        // install clears the camera remembered from an earlier test, so show() fails until this
        // test's scanner opens its own camera.
        QrCamera.install();
    }

    private void openPassScan() {
        start(device, HomeActivity.class);
        open(device, "image_view_user");
        open(device, "Pass Scan");
    }

    private boolean onScreen(String text) {
        // Searches only the activity's own window, so text inside a dialog, which has its own
        // window, is not found; resultMessage reads the dialog through its fragment instead.
        return shown(device.top().getWindow().getDecorView(), text) != null;
    }

    /** A finger tap on the list row showing the text, once the server's list shows it: these lists take taps through a touch listener. */
    private void touchRow(String text) {
        // The list is filled from the server after the screen opens, so wait first; shown() would
        // return null before that.
        await(device, () -> onScreen(text));
        View row = shown(device.top().getWindow().getDecorView(), text);
        // Climbs from the matched text to the list's direct child, the whole row; for text outside
        // any RecyclerView the climb passes the window root and throws.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        // getX/getY are relative to the parent list, the coordinates the list's dispatchTouchEvent
        // expects; a row at y 120 with height 80 is tapped at y 160.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up share one downTime 50 ms apart, a short tap rather than a long press, sent
        // to the list so its touch listener sees both.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        device.settle();
    }

    private static View shown(View view, String text) {
        // Depth-first in child order and returns the first match; isShown also requires every
        // ancestor to be visible, and contentEquals compares styled text by its characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String resultMessage() {
        PassScanResultFragmentDialog dialog = (PassScanResultFragmentDialog)
                ((FragmentActivity) device.top()).getSupportFragmentManager().findFragmentByTag("scan_result");
        // Returns a screen dump instead of null, so startsWith checks are simply false and a
        // failed assertion shows what was on screen.
        if (dialog == null) {
            return "no result dialog on the screen:\n" + device.screen();
        }
        return ((TextView) dialog.requireView().findViewById(R.id.scan_result_message_label)).getText().toString();
    }

    /** Opens the scanner for the whole project (the events page's scan button) and lets the camera start. */
    private ScanActivity projectScanner() {
        openPassScan();
        touchRow("Cairo Arena");
        open(device, "fab");
        open(device, "allow");
        // Fires surfaceCreated on each SurfaceView so the scanner can start its preview; without
        // it show() throws "no camera preview is running".
        QrCamera.surfacesReady(device.top());
        return (ScanActivity) device.top();
    }

    private void scan(String code) throws Exception {
        QrCamera.show(code);
        device.settle();
    }

    /** Waits for the scan's result dialog (the server checks the pass in) and asserts that its message starts so. */
    private void welcomed() {
        await(device, () -> resultMessage().startsWith("Welcome!"));
        // Asserts again after the wait so that a failure reports the dialog's actual message or
        // the screen dump.
        assertTrue(resultMessage(), resultMessage().startsWith("Welcome!"));
    }

    @Test
    public void projectsEventsAndAnEventsCheckInsAreTheServers() throws Exception {
        ScannedCheckInBody monasPhone = new ScannedCheckInBody();
        monasPhone.setScannedPhone(MONA);
        // Blocks until the server records the check-in of project 13, event 501, so the event's
        // list already holds pass 1004's row when the screens load.
        IOObservables.getAPI().postScannedCheckInWithEventId(monasPhone, 13, 501).toBlocking().first();
        openPassScan();
        await(device, () -> onScreen("Cairo Arena"));
        assertTrue(onScreen("Cairo Arena"));
        // Nile Gym is a project the staff member does not scan for.
        assertTrue("only projects the user scans for", !onScreen("Nile Gym"));

        touchRow("Cairo Arena");
        await(device, () -> onScreen("Museum visits"));
        assertTrue(onScreen("Museum visits"));
        touchRow("Cairo Jazz Night");
        assertEquals("Cairo Jazz Night", device.top().getTitle().toString());
        String serial = BackendServer.pass(1004).get("serial").getAsString();
        await(device, () -> onScreen(serial));
        assertTrue("the check-in row", onScreen(serial));

        open(device, "fab");
        ScanActivity scanner = (ScanActivity) device.top();
        // The event page's scan button hands the scanner the project and event as parcelable
        // extras, the ids used in the check-in above.
        assertEquals(13, scanner.getIntent().<Project>getParcelableExtra("extras.permission").getId());
        assertEquals(501, scanner.getIntent().<Template>getParcelableExtra("extras.event").getId());
    }

    @Test
    public void scannedPhoneChecksAValidPassOfTheHolderInAndScanAgainTakesTheNext() throws Exception {
        projectScanner();
        scan(MONA);
        welcomed();
        // Scanning the holder's phone checked in pass 1004 once.
        assertEquals(1, BackendServer.pass(1004).get("checkin_count").getAsInt());

        device.tap("fab", 1);
        // Blank frames let the scanner drop the code it last saw before the same phone is shown
        // again.
        QrCamera.away();
        scan(MONA);
        welcomed();
        // The second scan is still welcomed, but the count stays at 1.
        assertEquals("a single-use ticket is not taken twice", 1, BackendServer.pass(1004).get("checkin_count").getAsInt());
    }

    @Test
    public void aDynamicQrAStaticSerialAndAnUnknownPhoneEachTakeTheirRoute() throws Exception {
        ScanActivity scanner = projectScanner();
        JsonObject ticket = BackendServer.pass(1004);
        // The dynamic QR is built from pass 1004's serial and its signature.
        scan(PassUtils.generateDynamicPass(ticket.get("serial").getAsString(), ticket.get("serial_signature").getAsString()));
        welcomed();

        device.tap("fab", 1);
        // A bare serial of another pass, 1001, is refused with this message.
        scan(BackendServer.pass(1001).get("serial").getAsString());
        expect(device, "This pass is not valid here", this::resultMessage);

        device.tap("fab", 1);
        // An unknown phone gives an error toast, and the scanner then closes.
        assertEquals("Error, This number is not registered", toastAfter(device, () -> scan("+201999999999")));
        await(device, scanner::isFinishing);
        assertTrue(scanner.isFinishing());
    }
}
