/*
 * Drives phone sign-in end to end on a simulated device, against the test backend that ServerRule
 * provides. The phone screen normalizes and checks the number. The code screen takes the digits
 * that the server issued. A new user then goes through SetProfileActivity to HomeActivity. The
 * first test proves that the stored access token works by calling the profile API with it. The
 * second checks the country code taken from the telephony network country and the two error
 * messages the phone field can show.
 */
package com.eldelio.passapp.activity;

import static com.eldelio.passapp.JobSteps.await;
import static com.eldelio.passapp.JobSteps.expect;
import static com.eldelio.passapp.JobSteps.open;
import static com.eldelio.passapp.JobSteps.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import com.eldelio.passapp.R;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.launcher.Device;
import com.eldelio.passapp.testing.ServerRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign in by phone number and SMS code; a new user sets a name and lands on Home. */
@RunWith(RobolectricTestRunner.class)
public class VerificationActivityTest {
    /**
     * Each test gets a fresh backend, whose issued SMS codes and user records the assertions read
     * back.
     */
    @Rule public final ServerRule server = new ServerRule();

    @Test
    public void newPhoneSignsInWithTheSmsCodeNamesItselfAndReachesHome() {
        Device device = new Device(null, null);
        start(device, VerificationActivity.class);
        device.type("edit_text_phone_number", 1, "+20 109 876 5432");
        device.tap("phone_number_next_btn", 1);
        device.tap("allow", 1);
        // The typed "+20 109 876 5432" comes back with its spaces removed, so the screen shows the
        // number as one international string.
        expect(device, "+201098765432", () -> text(device, R.id.userPhoneNumberTV));

        // The code is read from the server, keyed by the normalized number, rather than typed
        // blind; it must have at least four characters, one for each field digit_1 to digit_4.
        String code = BackendServer.lastCodeFor("+201098765432");
        for (int i = 0; i < 4; i++) {
            device.type("digit_" + (i + 1), 1, code.substring(i, i + 1));
        }
        open(device, "code_next_btn");
        // await polls until the next screen is on top; the assertTrue after it reports the actual
        // top activity if the wait gave up.
        await(device, () -> device.top() instanceof SetProfileActivity);
        assertTrue(String.valueOf(device.top()), device.top() instanceof SetProfileActivity);

        device.type("edit_text_name", 1, "Nour Samir");
        open(device, "button_continue");
        await(device, () -> device.top() instanceof HomeActivity);
        assertTrue(String.valueOf(device.top()), device.top() instanceof HomeActivity);
        expect(device, "Nour Samir", () -> text(device, R.id.user_name_tv));

        // the issued token is kept and sent: the server knows the user by it
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("passapp_prefs", Context.MODE_PRIVATE)
                .getString("access_token", "");
        assertFalse(token.isEmpty());
        // The profile request goes out with the stored token, so getting the new name back shows
        // that the server knows this user by that token.
        assertEquals("Nour Samir", IOObservables.getAPI().userProfile().toBlocking().first().getName());
    }

    @Test
    public void phoneIsReadInTheNetworkCountryAndAnEmptyOrInvalidOneIsRefused() {
        // The network country must be set before start, because the screen reads it on creation.
        // Here it yields the "+20" prefix, which turns the local "0100 123 4567" below into
        // "+201001234567".
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setNetworkCountryIso("eg");
        Device device = new Device(null, null);
        start(device, VerificationActivity.class);
        assertEquals("+20", text(device, R.id.text_view_country_code));

        device.tap("phone_number_next_btn", 1);
        device.settle();
        // settle lets the tap's handling finish before the error is read; an empty field and a
        // too-short number give different messages.
        assertEquals("Enter your phone number", error(device));
        device.type("edit_text_phone_number", 1, "0100 12");
        device.tap("phone_number_next_btn", 1);
        device.settle();
        assertEquals("This phone number is not valid", error(device));

        device.type("edit_text_phone_number", 1, "0100 123 4567");
        device.tap("phone_number_next_btn", 1);
        device.tap("allow", 1);
        expect(device, "+201001234567", () -> text(device, R.id.userPhoneNumberTV));
        assertNotNull(BackendServer.lastCodeFor("+201001234567"));
    }

    /**
     * Reads the error set on the phone field of the top activity; String.valueOf turns a missing
     * error into the text "null" instead of throwing.
     */
    private static String error(Device device) {
        return String.valueOf(((EditText) device.top().findViewById(R.id.edit_text_phone_number)).getError());
    }

    /**
     * Reads any TextView of the top activity by id; it is package-visible so other tests here can
     * use it.
     */
    static String text(Device device, int id) {
        return String.valueOf(((TextView) device.top().findViewById(id)).getText());
    }
}
