package com.eldelio.passscan.activity;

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
import org.robolectric.shadows.ShadowToast;

/** J26 and J27: a staff member picks a project and an event, sees its check-ins, and scans passes in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp", shadows = QrCamera.BackCamera.class)
public class PassScanJobTest {
    private static final String MONA = "+201001234567";

    @Rule public final ServerRule server = new ServerRule();
    private final Device device = new Device(null, null);

    @Before
    public void staffSignedIn() throws Exception {
        server.signIn(MONA);
        QrCamera.install();
    }

    private void openPassScan() {
        device.launch();
        device.pass(1500);
        device.tap("image_view_user", 1);
        device.pass(500);
        device.tap("Pass Scan", 1);
        device.settle();
    }

    /** A finger tap on the list row showing the text: these lists take taps through a touch listener. */
    private void touchRow(String text) {
        View row = shown(device.top().getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        device.settle();
    }

    private static View shown(View view, String text) {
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
        return ((TextView) dialog.requireView().findViewById(R.id.scan_result_message_label)).getText().toString();
    }

    /** Opens the scanner for the whole project (the events page's scan button) and lets the camera start. */
    private ScanActivity projectScanner() {
        openPassScan();
        touchRow("Cairo Arena");
        device.tap("fab", 1);
        device.settle();
        device.tap("allow", 1);
        device.settle();
        QrCamera.surfacesReady(device.top());
        return (ScanActivity) device.top();
    }

    private void scan(String code) throws Exception {
        QrCamera.show(code);
        device.settle();
    }

    @Test
    public void projectsEventsAndAnEventsCheckInsAreTheServers() throws Exception {
        ScannedCheckInBody monasPhone = new ScannedCheckInBody();
        monasPhone.setScannedPhone(MONA);
        IOObservables.getAPI().postScannedCheckInWithEventId(monasPhone, 13, 501).toBlocking().first();
        openPassScan();
        assertTrue(shown(device.top().getWindow().getDecorView(), "Cairo Arena") != null);
        assertTrue("only projects the user scans for", shown(device.top().getWindow().getDecorView(), "Nile Gym") == null);

        touchRow("Cairo Arena");
        assertTrue(shown(device.top().getWindow().getDecorView(), "Museum visits") != null);
        touchRow("Cairo Jazz Night");
        assertEquals("Cairo Jazz Night", device.top().getTitle().toString());
        String serial = BackendServer.pass(1004).get("serial").getAsString();
        assertTrue("the check-in row", shown(device.top().getWindow().getDecorView(), serial) != null);

        device.tap("fab", 1);
        device.settle();
        ScanActivity scanner = (ScanActivity) device.top();
        assertEquals(13, scanner.getIntent().<Project>getParcelableExtra("extras.permission").getId());
        assertEquals(501, scanner.getIntent().<Template>getParcelableExtra("extras.event").getId());
    }

    @Test
    public void scannedPhoneChecksAValidPassOfTheHolderInAndScanAgainTakesTheNext() throws Exception {
        projectScanner();
        scan(MONA);
        assertTrue(resultMessage(), resultMessage().startsWith("Welcome!"));
        assertEquals(1, BackendServer.pass(1004).get("checkin_count").getAsInt());

        device.tap("fab", 1);
        QrCamera.away();
        scan(MONA);
        assertTrue(resultMessage(), resultMessage().startsWith("Welcome!"));
        assertEquals("a single-use ticket is not taken twice", 1, BackendServer.pass(1004).get("checkin_count").getAsInt());
    }

    @Test
    public void aDynamicQrAStaticSerialAndAnUnknownPhoneEachTakeTheirRoute() throws Exception {
        ScanActivity scanner = projectScanner();
        JsonObject ticket = BackendServer.pass(1004);
        scan(PassUtils.generateDynamicPass(ticket.get("serial").getAsString(), ticket.get("serial_signature").getAsString()));
        assertTrue(resultMessage(), resultMessage().startsWith("Welcome!"));

        device.tap("fab", 1);
        scan(BackendServer.pass(1001).get("serial").getAsString());
        assertEquals("This pass is not valid here", resultMessage());

        device.tap("fab", 1);
        scan("+201999999999");
        assertEquals("Error, This number is not registered", ShadowToast.getTextOfLatestToast());
        assertTrue(scanner.isFinishing());
    }
}
