/*
 * Signs in, starts on Home and checks the dashboard and the drawer. Dashboard values are awaited
 * with expect, since they arrive from the server after Home shows. Each card or shortcut is tapped
 * with open, and the fragment it put into a container is checked. The drawer test opens each item,
 * goes back and asserts that the same Home instance is in front again.
 */
package com.eldelio.passapp.activity;

import static com.eldelio.passapp.JobSteps.expect;
import static com.eldelio.passapp.JobSteps.open;
import static com.eldelio.passapp.JobSteps.start;
import static com.eldelio.passapp.activity.VerificationActivityTest.text;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eldelio.passapp.R;
import com.eldelio.passapp.fragments.BluetoothCardFragment;
import com.eldelio.passapp.fragments.IdentitiesListFragment;
import com.eldelio.passapp.fragments.MapFragment;
import com.eldelio.passapp.fragments.PassCardFragment;
import com.eldelio.passapp.fragments.PassesFragment;
import com.eldelio.passapp.fragments.PaymentFragment;
import com.eldelio.passapp.fragments.TransactionIdentityScanFragment;
import com.eldelio.passapp.launcher.Device;
import com.eldelio.passapp.testing.ServerRule;
import com.eldelio.passscan.activity.PassScanActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home dashboard of a signed-in user, its cards and shortcuts, and every drawer item. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule public final ServerRule server = new ServerRule();
    private final Device device = new Device(null, null);

    @Before
    public void signedIn() throws Exception {
        server.signIn("+201001234567");
        start(device, HomeActivity.class);
    }

    /**
     * fragmentContainer holds Home's top fragment itself. Any other container is looked up in that
     * fragment's child fragment manager, which is how the cards' fragment_container is found.
     */
    private Fragment shown(int container) {
        Fragment home = ((FragmentActivity) device.top()).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        return container == R.id.fragmentContainer ? home : home.getChildFragmentManager().findFragmentById(container);
    }

    private void tapAndSee(String view, int container, Class<? extends Fragment> expected) {
        open(device, view);
        // When the wrong fragment came up, the message names the one actually shown.
        assertTrue(view + " showed " + shown(container), expected.isInstance(shown(container)));
    }

    @Test
    public void dashboardShowsTheServersUserAndBalanceAndEachCardOpensItsView() {
        assertTrue(String.valueOf(device.top()), device.top() instanceof HomeActivity);
        expect(device, "Mona Adel", () -> text(device, R.id.user_name_tv));
        expect(device, "201001234567", () -> text(device, R.id.user_phone_tv));
        expect(device, "500.0 EGP", () -> text(device, R.id.balance_tv));
        expect(device, "Mona Adel", () -> text(device, R.id.side_menu_header_username_tv));

        tapAndSee("passIdBT", R.id.fragment_container, PassCardFragment.class);
        tapAndSee("bleBT", R.id.fragment_container, BluetoothCardFragment.class);
        open(device, "scanBT");
        open(device, "allow"); // the scanner asks for the camera
        // This is checked directly rather than through tapAndSee, since the camera prompt sits
        // between the tap and the fragment.
        assertTrue(String.valueOf(shown(R.id.fragment_container)), shown(R.id.fragment_container) instanceof TransactionIdentityScanFragment);
        tapAndSee("locationBT", R.id.fragment_container, MapFragment.class);

        tapAndSee("identities_iv", R.id.fragmentContainer, IdentitiesListFragment.class);
        // Back leaves the shortcut's view so that the next shortcut is tapped from the dashboard.
        device.back();
        tapAndSee("access_pass_iv", R.id.fragmentContainer, PassesFragment.class);
        device.back();
        tapAndSee("open_payment_tv", R.id.fragmentContainer, PaymentFragment.class);
    }

    @Test
    public void everyDrawerItemOpensItsScreen() {
        // This instance is kept so assertSame can prove two things: each drawer screen opened on
        // top of this Home, and back returned to the same instance rather than a new one.
        Activity home = device.top();
        Object[][] items = {
                {"Notifications", NotificationsActivity.class}, {"PassApp Web", QRLoginActivity.class},
                {"Pass Store", CardCollapsingActivity.class}, {"Pass Scan", PassScanActivity.class},
                {"Archive", ArchivedPassesActivity.class}, {"Readers", ConfigurationActivity.class},
                {"Terms and Conditions", WebViewActivity.class}};
        for (Object[] item : items) {
            open(device, "image_view_user");
            // the toolbar's bell is also "Notifications": the drawer's row is the second
            open(device, (String) item[0], item[0].equals("Notifications") ? 2 : 1);
            assertTrue(item[0] + " opened " + device.top(), ((Class<?>) item[1]).isInstance(device.top()));
            // settle after back lets the finishing screen go before the front activity is
            // compared.
            device.back();
            device.settle();
            assertSame(home, device.top());
        }
        open(device, "image_view_user");
        // The Home item ends the drawer run without starting a new activity, so the same instance
        // stays in front.
        open(device, "Home");
        assertSame(home, device.top());
    }
}
