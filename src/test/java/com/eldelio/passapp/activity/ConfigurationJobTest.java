/*
 * Runs the installer's reader screens against the test server and a simulated BLE reader. Setup
 * signs in, calls GateReader.phoneReady, enables GPS and opens Readers from the drawer. Each test
 * moves the page flipper on by tapping and uses until to wait for the expected ConfigPages. It
 * then lets the reader take the app's connection and checks the result title, what the reader
 * received and what the server recorded.
 */
package com.eldelio.passapp.activity;

import static com.eldelio.passapp.JobSteps.await;
import static com.eldelio.passapp.JobSteps.expect;
import static com.eldelio.passapp.JobSteps.open;
import static com.eldelio.passapp.JobSteps.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.model.AccessPoint;
import com.eldelio.passapp.enums.ConfigPages;
import com.eldelio.passapp.launcher.Device;
import com.eldelio.passapp.testing.ServerRule;
import com.privilor.sdk.ble.GateReader;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The installer provisions a new door reader over BLE and records it, and changes an installed one's Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ConfigurationJobTest {
    @Rule public final ServerRule server = new ServerRule();
    private final Device device = new Device(null, null);

    @Before
    public void installerOpensReaders() throws Exception {
        server.signIn("+201001234567");
        GateReader.phoneReady();
        // GPS is enabled on the shadow location manager before the app starts.
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        start(device, HomeActivity.class);
        open(device, "image_view_user");
        open(device, "Readers");
    }

    /**
     * Waits as await does, then asserts, so a condition that never held fails here. The last check
     * runs outside await, so a condition that throws fails with its own exception.
     */
    private void until(BooleanSupplier condition) {
        await(device, condition::getAsBoolean);
        assertTrue(condition.getAsBoolean());
    }

    private ConfigPages page() {
        // The flipper's displayed child index is read as an ordinal of ConfigPages, so child 0 is
        // the first constant. The enum must therefore list the pages in the flipper's order.
        return ConfigPages.values()[((ViewFlipper) device.top().findViewById(R.id.view_flipper)).getDisplayedChild()];
    }

    private String text(int id) {
        return ((TextView) device.top().findViewById(id)).getText().toString();
    }

    /** Taps a details row and types the value into the input dialog it opens. */
    private void enter(String row, String value) {
        open(device, row);
        // Tapping the row opened an input dialog, which is taken as the latest dialog shown. Its
        // first EditText gets the value, and OK closes the dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(value);
        device.tap("OK", 1);
        device.settle();
    }

    /**
     * Searches depth-first for the first EditText under a view and returns null if there is none.
     * A view that is not a group ends the loop at once.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JSONObject sent(InstallableReader reader) throws Exception {
        String text = reader.configuration.toString();
        assertTrue(text, text.startsWith("-----BEGIN CONFIGURATION-----") && text.endsWith("-----END CONFIGURATION-----"));
        // Strips the markers before parsing: the begin marker is 29 characters long and the end
        // marker 27, so only the JSON between them is parsed.
        return new JSONObject(text.substring(29, text.length() - 27));
    }

    private static AccessPoint serverAccessPoint(String serial) {
        return IOObservables.getAPI().getAccessPointInfoBySerial(serial).toBlocking().first().getAccessPoint();
    }

    /** Scans for readers, picks the one advertising and goes on to the project choice. */
    private void pickScanned(InstallableReader reader) {
        until(() -> page() == ConfigPages.MyReaders && device.top().findViewById(R.id.scan_btn).isShown());
        open(device, "scan_btn");
        // Advertises once after the scan starts, because advertise reaches only scans that are
        // already running.
        reader.advertise();
        open(device, "check_box_select_device");
        device.tap("next_btn", 1);
        until(() -> page() == ConfigPages.SelectProject);
    }

    @Test
    public void aNewReaderIsProvisionedOverBleAndBecomesTheProjectsAccessPoint() throws Exception {
        InstallableReader reader = new InstallableReader("00:11:22:33:44:55", "PASSAPP-RDR-NGGATE03");
        pickScanned(reader);
        open(device, "Nile Gym");
        enter("reader_name_layout", "Gym side door");
        enter("wifi_network_layout", "Gym-WiFi");
        enter("wifi_password_layout", "secret123");
        assertFalse("the details page offers Next alone", device.top().findViewById(R.id.confirm_btn).isShown());
        device.tap("next_btn", 1);
        // The app connects on its own. accept then reports the connection as made and acknowledges
        // each queued write until none are left, which carries the provisioning through.
        until(() -> reader.connections() > 0);
        reader.accept();
        until(() -> page() == ConfigPages.OperationResult);

        assertEquals("Installed Successfully", text(R.id.result_title));
        assertTrue(reader.certificate.toString(), reader.certificate.toString().startsWith("-----BEGIN PUBLIC KEY-----"));
        JSONObject configuration = sent(reader);
        assertEquals("ak_nilegym_5d1e", configuration.getJSONObject("client").getString("client_id"));
        assertEquals("Gym-WiFi", configuration.getJSONObject("wifi").getString("wifi_name"));
        // The serial is the advertised name past its first 12 characters, so PASSAPP-RDR-NGGATE03
        // gives NGGATE03.
        AccessPoint recorded = serverAccessPoint("NGGATE03");
        assertEquals("Gym side door", recorded.getName());
        assertEquals("Gym-WiFi", recorded.getWifiSsid());
    }

    @Test
    public void aReaderCanGoIntoANewProjectWhichTheServerThenListsAsTheInstallers() throws Exception {
        pickScanned(new InstallableReader("00:11:22:33:44:66", "PASSAPP-RDR-HOME0001"));
        open(device, "New");
        device.type("project_name_tv", 1, "Maadi flat");
        device.tap("next_btn", 1);
        until(() -> page() == ConfigPages.SelectedReaderDetails);

        assertEquals("Maadi flat", text(R.id.project_name));
        // The issuers list is fetched straight from the server, so the new project must have been
        // created there and not only shown on screen.
        assertTrue(IOObservables.getIssuers().execute().body().stream().anyMatch(i -> "Maadi flat".equals(i.getName())));
    }

    @Test
    public void anInstalledReadersNewWifiGoesToTheReaderFoundByItsSerialAndToTheServer() throws Exception {
        InstallableReader reader = new InstallableReader("00:11:22:33:44:01", "PASSAPP-RDR-NGGATE01");
        // This test uses no scan, so it only waits for the readers page to show before opening an
        // installed reader from its list.
        until(() -> device.top().findViewById(R.id.scan_btn).isShown());
        open(device, "Nile Gym main gate");
        // The Wi-Fi row first shows the network that the server has on record.
        expect(device, "NG-Gate", () -> text(R.id.wifi_network));
        enter("wifi_network_layout", "NG-Guest");
        device.tap("next_btn", 1);
        // The reader advertises on every check because the app's scan for it may start only after
        // Next, and an advertisement reaches only scans that are running.
        until(() -> {
            reader.advertise();
            return reader.connections() > 0;
        });
        reader.accept();
        until(() -> page() == ConfigPages.OperationResult);

        assertEquals("Installed Successfully", text(R.id.result_title));
        // An empty certificate shows that, for a reader already installed, the app wrote only to
        // the configuration characteristic.
        assertEquals("only the configuration", "", reader.certificate.toString());
        assertEquals("NG-Guest", sent(reader).getJSONObject("wifi").getString("wifi_name"));
        assertEquals("NG-Guest", serverAccessPoint("NGGATE01").getWifiSsid());
    }
}
