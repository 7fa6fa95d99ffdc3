package com.eldelio.passapp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.HomeActivity;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.launcher.Device;
import com.eldelio.passapp.testing.ServerRule;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The sign-in presenter's error branches and timers, on the verification screen against the server. */
@RunWith(RobolectricTestRunner.class)
public class VerificationPresenterTest {
    private static final String MONA = "+201001234567";

    @Rule public final ServerRule server = new ServerRule();
    private final Device device = new Device(null, null);

    private void askCodeFor(String phone) {
        device.launch();
        device.pass(1500);
        device.type("edit_text_phone_number", 1, phone);
        device.tap("phone_number_next_btn", 1);
        device.tap("allow", 1);
        device.settle();
    }

    private void enterCode(String code) {
        for (int i = 0; i < 4; i++) {
            device.type("digit_" + (i + 1), 1, code.isEmpty() ? "" : code.substring(i, i + 1));
        }
        device.tap("code_next_btn", 1);
        device.settle();
    }

    private String text(int id) {
        return String.valueOf(((TextView) device.top().findViewById(id)).getText());
    }

    private int shownPage() {
        return ((ViewFlipper) device.top().findViewById(R.id.view_flipper)).getDisplayedChild();
    }

    @Test
    public void wrongOrMissingCodeShowsTheErrorAndStoresNoToken() {
        askCodeFor(MONA);
        String real = BackendServer.lastCodeFor(MONA);
        enterCode(String.format("%04d", (Integer.parseInt(real) + 1) % 10000));
        assertEquals("Phone verification code is invalid", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shownPage());

        enterCode("");
        assertEquals("Enter the 4-digit code", ShadowToast.getTextOfLatestToast());
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("passapp_prefs", Context.MODE_PRIVATE)
                .getString("access_token", ""));
    }

    @Test
    public void askingTooOftenShowsTheWaitAndCountsTheResendDown() throws Exception {
        for (int i = 0; i < 5; i++) {
            IOObservables._getVerifyObservable(PhoneNumberUtil.getInstance().parse(MONA, null)).toBlocking().lastOrDefault(null);
        }
        askCodeFor(MONA);
        assertEquals("Please wait 10 minutes before asking for a new code", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shownPage());
        device.pass(1000);
        assertTrue(text(R.id.verification_text_view_resend), text(R.id.verification_text_view_resend).startsWith("Resend Code in: 09:5"));
        assertFalse(device.top().findViewById(R.id.verification_text_view_resend).isEnabled());
    }

    @Test
    public void resendStartsTheCallCountdownThenTheCallSendsTheCodeAndANamedUserGoesHomeToItsPasses() {
        askCodeFor(MONA);
        device.tap("verification_text_view_resend", 1);
        device.settle();
        device.pass(1000);
        assertTrue(text(R.id.verification_text_view_call), text(R.id.verification_text_view_call).startsWith("Call me in: 04:5"));

        device.pass(5 * 60 * 1000);
        assertEquals("Call me", text(R.id.verification_text_view_call));
        device.tap("verification_text_view_call", 1);
        device.settle();
        assertEquals("You will receive a phone call shortly.", ShadowToast.getTextOfLatestToast());

        enterCode(BackendServer.lastCodeFor(MONA));
        assertTrue(String.valueOf(device.top()), device.top() instanceof HomeActivity);

        // the issued token lists the user's passes: the server's list, as PassesPresenter shows it
        device.tap("access_pass_iv", 1);
        device.settle();
        Fragment passes = ((FragmentActivity) device.top()).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        int shown = ((RecyclerView) passes.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount();
        assertEquals(IOObservables.getAPI().listActivePassesFromCloud2(1L, Integer.MAX_VALUE, "no-cache").toBlocking().first()
                .getRecords().size(), shown);
        assertTrue(shown > 0);
    }
}
