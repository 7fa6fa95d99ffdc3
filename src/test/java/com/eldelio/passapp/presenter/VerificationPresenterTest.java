/*
 * Runs the sign-in flow of VerificationActivity on a Robolectric device against the server that
 * ServerRule starts for each test, and checks the toasts, the flipper page and the countdown texts
 * the presenter shows. askCodeFor types a number, taps Next and then allow, and waits for the code
 * page; enterCode fills the four digit fields and taps Next. The tests cover a wrong or empty
 * code, a server failing the code request, a rate-limited request, and the resend, call and
 * correct-code path that ends on the home screen's pass list.
 */
package com.eldelio.passapp.presenter;

import static com.eldelio.passapp.JobSteps.await;
import static com.eldelio.passapp.JobSteps.awaitPassesListed;
import static com.eldelio.passapp.JobSteps.open;
import static com.eldelio.passapp.JobSteps.shownAfter;
import static com.eldelio.passapp.JobSteps.start;
import static com.eldelio.passapp.JobSteps.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;
import android.widget.ViewFlipper;


import backend.BackendServer;
import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.HomeActivity;
import com.eldelio.passapp.activity.VerificationActivity;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.launcher.Backend;
import com.eldelio.passapp.launcher.Device;
import com.eldelio.passapp.testing.ServerRule;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The sign-in presenter's error branches and timers, on the verification screen against the server. */
@RunWith(RobolectricTestRunner.class)
public class VerificationPresenterTest {
    /**
     * The number is in international form, so PhoneNumberUtil can parse it with no default region,
     * as the direct _getVerifyObservable call below does.
     */
    private static final String MONA = "+201001234567";

    /**
     * The rule starts the server before each test, and after it closes every device and stops the
     * server.
     */
    @Rule public final ServerRule server = new ServerRule();
    private final Device device = new Device(null, null);

    /** Asks for a code and waits for the server's answer: the code page, with the code sent or the wait shown. */
    private void askCodeFor(String phone) {
        start(device, VerificationActivity.class);
        device.type("edit_text_phone_number", 1, phone);
        device.tap("phone_number_next_btn", 1);
        device.tap("allow", 1);
        // Page 1 of the view flipper is the code page and page 0 the phone page, as the
        // server-error test shows by staying on page 0.
        await(device, () -> shownPage() == 1);
    }

    private void enterCode(String code) {
        for (int i = 0; i < 4; i++) {
            // For an empty code each of the four fields gets an empty string, so substring is
            // never called past the end of the code.
            device.type("digit_" + (i + 1), 1, code.isEmpty() ? "" : code.substring(i, i + 1));
        }
        device.tap("code_next_btn", 1);
        device.settle();
    }

    private String text(int id) {
        // String.valueOf turns the CharSequence from getText into a String for comparison.
        return String.valueOf(((TextView) device.top().findViewById(id)).getText());
    }

    private int shownPage() {
        return ((ViewFlipper) device.top().findViewById(R.id.view_flipper)).getDisplayedChild();
    }

    @Test
    public void wrongOrMissingCodeShowsTheErrorAndStoresNoToken() {
        askCodeFor(MONA);
        String real = BackendServer.lastCodeFor(MONA);
        assertEquals("Phone verification code is invalid",
                toastAfter(device, () -> enterCode(String.format("%04d", (Integer.parseInt(real) + 1) % 10000))));
        // After the rejected code the flipper is expected to stay on the code page.
        await(device, () -> shownPage() == 1);
        assertEquals(1, shownPage());

        assertEquals("Enter the 4-digit code", toastAfter(device, () -> enterCode("")));
        // The token is read straight from the app's passapp_prefs file; the default "" means that
        // neither attempt saved a token.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("passapp_prefs", Context.MODE_PRIVATE)
                .getString("access_token", ""));
    }

    @Test
    public void aServerErrorOnTheCodeRequestIsShownAndTheNumberCanBeSentAgain() throws Exception {
        // The failing server takes the running server's port, read from the service URL property,
        // so the app's requests reach it unchanged; Backend.stop frees that port first.
        int port = URI.create(System.getProperty(Backend.SERVICE_URL)).getPort();
        Backend.stop();
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        failing.createContext("/", exchange -> { // the server, failing
            // A length of -1 sends the 500 status with no body, which the app shows in the toast
            // below.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            start(device, VerificationActivity.class);
            device.type("edit_text_phone_number", 1, MONA);
            assertEquals("HTTP 500 Internal Server Error", toastAfter(device, () -> {
                device.tap("phone_number_next_btn", 1);
                device.tap("allow", 1);
            }));
            // The flipper stays on the phone page, so the typed number is still there when the
            // server comes back.
            assertEquals(0, shownPage());
        } finally {
            // Stopping in finally frees the port for BackendServer.start, even when an assertion
            // above fails.
            failing.stop(0);
        }
        BackendServer.start(port); // the server is back: the user taps Next again
        // The number typed before is still in the field, so tapping Next alone asks for a code
        // again.
        device.tap("phone_number_next_btn", 1);
        await(device, () -> shownPage() == 1);
        assertEquals(1, shownPage());
    }

    @Test
    public void askingTooOftenShowsTheWaitAndCountsTheResendDown() throws Exception {
        for (int i = 0; i < 5; i++) {
            // Five code requests made straight through the API, each awaited with toBlocking, come
            // before the screen's own request, which then gets the ten-minute wait.
            IOObservables._getVerifyObservable(PhoneNumberUtil.getInstance().parse(MONA, null)).toBlocking().lastOrDefault(null);
        }
        // The countdown is watched from the start, as it ticks on however long the server takes to answer.
        List<String> resend = shownAfter(device, R.id.verification_text_view_resend,
                shown -> shown.stream().anyMatch(t -> t.startsWith("Resend Code in: 09:5")), () -> askCodeFor(MONA));
        // The wait arrives as a toast, yet the flipper still moves to the code page, and the
        // resend link is disabled and counting down; a text starting "09:5" appears within the
        // first ten seconds of the count.
        assertEquals("Please wait 10 minutes before asking for a new code", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shownPage());
        assertTrue(resend.toString(), resend.stream().anyMatch(t -> t.startsWith("Resend Code in: 09:5")));
        assertFalse(device.top().findViewById(R.id.verification_text_view_resend).isEnabled());
    }

    @Test
    public void resendStartsTheCallCountdownThenTheCallSendsTheCodeAndANamedUserGoesHomeToItsPasses() {
        askCodeFor(MONA);
        List<String> call = shownAfter(device, R.id.verification_text_view_call,
                shown -> shown.stream().anyMatch(t -> t.startsWith("Call me in: 04:5")), () -> device.tap("verification_text_view_resend", 1));
        // Tapping resend starts a five-minute call countdown, seen as "Call me in: 04:5" within
        // its first ten seconds.
        assertTrue(call.toString(), call.stream().anyMatch(t -> t.startsWith("Call me in: 04:5")));

        device.pass(5 * 60 * 1000); // the call countdown's five minutes, on the device's clock
        // Once five minutes have passed on the device's clock, the countdown is over and the label
        // reads just "Call me".
        assertEquals("Call me", text(R.id.verification_text_view_call));
        assertEquals("You will receive a phone call shortly.", toastAfter(device, () -> device.tap("verification_text_view_call", 1)));

        // The code is read from the server's log with lastCodeFor; entering it for this number is
        // expected to lead to HomeActivity.
        enterCode(BackendServer.lastCodeFor(MONA));
        await(device, () -> device.top() instanceof HomeActivity);
        assertTrue(String.valueOf(device.top()), device.top() instanceof HomeActivity);

        // the issued token lists the user's passes: the server's list, as PassesPresenter shows it
        open(device, "access_pass_iv");
        // A pass count above zero shows that the token issued at sign-in was accepted when the
        // passes were listed.
        assertTrue(awaitPassesListed(device) > 0);
    }
}
