/*
 * Covers two ways a session ends: tapping Log out in the drawer, and a server restarted so that it
 * no longer knows the session. Both end on the verification screen with no access token left in
 * the app's preferences.
 */
package com.eldelio.passapp.activity;

import static com.eldelio.passapp.JobSteps.await;
import static com.eldelio.passapp.JobSteps.open;
import static com.eldelio.passapp.JobSteps.start;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import backend.BackendServer;
import com.eldelio.passapp.launcher.Backend;
import com.eldelio.passapp.launcher.Device;
import com.eldelio.passapp.presenter.IdentitiesPresenter;
import com.eldelio.passapp.testing.ServerRule;
import java.net.URI;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log out from the drawer, and the log out that a 401 of the server brings. */
@RunWith(RobolectricTestRunner.class)
public class LogOutTest {
    @Rule public final ServerRule server = new ServerRule();
    private final Device device = new Device(null, null);

    @Before
    public void signedIn() throws Exception {
        server.signIn("+201001234567");
    }

    /**
     * Reads the access token from the app's private preferences file; returns null when none is
     * stored.
     */
    private static String storedToken() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("passapp_prefs", Context.MODE_PRIVATE)
                .getString("access_token", null);
    }

    @Test
    public void drawerLogOutClearsTokensAndCacheAndShowsTheSignIn() {
        start(device, HomeActivity.class);
        IdentitiesPresenter cache = ((HomeActivity) device.top()).identitiesPresenter;
        // Waits for the presenter to hold the user first. That way, its null after log out shows
        // it was cleared and not merely never loaded.
        await(device, () -> cache.getUser() != null);
        assertNotNull(cache.getUser());

        open(device, "image_view_user");
        open(device, "Log out");
        await(device, () -> device.top() instanceof VerificationActivity);
        assertTrue(String.valueOf(device.top()), device.top() instanceof VerificationActivity);
        assertNull(storedToken());
        assertNull(cache.getUser());
    }

    @Test
    public void sessionTheServerNoLongerKnowsLogsOutOnItsFirstAnswer() throws Exception {
        // The restarted server takes the port of the URL the app is pointed at, so the app's first
        // request reaches it.
        int port = URI.create(System.getProperty(Backend.SERVICE_URL)).getPort();
        BackendServer.start(port); // a fresh server: the stored session is unknown to it
        start(device, VerificationActivity.class);
        assertTrue(String.valueOf(device.top()), device.top() instanceof VerificationActivity);
        // The toast comes from handling the first answer's 401. The token check after it shows the
        // session was also dropped.
        await(device, () -> ShadowToast.showedToast("Your session has expired. Please sign in again."));
        assertTrue(ShadowToast.showedToast("Your session has expired. Please sign in again."));
        assertNull(storedToken());
    }
}
