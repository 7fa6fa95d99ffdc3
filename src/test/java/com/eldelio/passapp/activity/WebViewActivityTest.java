/*
 * Checks that the web page screen shows pages served by the test backend. From Home, the user
 * drawer's Terms and Conditions entry opens WebViewActivity with that title, and a direct
 * Navigator call with "Privacy" and 2 then loads the privacy policy. The page is read from the
 * last loadDataWithBaseURL call recorded by Robolectric's WebView shadow, so the activity has to
 * load HTML as data and not by URL.
 */
package com.eldelio.passapp.activity;

import static com.eldelio.passapp.JobSteps.await;
import static com.eldelio.passapp.JobSteps.open;
import static com.eldelio.passapp.JobSteps.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldelio.passapp.R;
import com.eldelio.passapp.launcher.Device;
import com.eldelio.passapp.navigation.Navigator;
import com.eldelio.passapp.testing.ServerRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Terms and conditions from the drawer, and the privacy policy, both pages of the server. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Rule public final ServerRule server = new ServerRule();

    /**
     * Gives the data of the latest loadDataWithBaseURL call on the top activity's webview; it
     * changes only when a new page is loaded.
     */
    private static String page(Device device) {
        WebView web = device.top().findViewById(R.id.webview);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void drawerTermsShowTheServersTermsAndThePrivacyPageItsPolicy() throws Exception {
        server.signIn("+201001234567");
        Device device = new Device(null, null);
        start(device, HomeActivity.class);
        open(device, "image_view_user");
        open(device, "Terms and Conditions");
        await(device, () -> device.top() instanceof WebViewActivity);
        assertTrue(String.valueOf(device.top()), device.top() instanceof WebViewActivity);
        assertEquals("Terms and Conditions", String.valueOf(((AppCompatActivity) device.top()).getSupportActionBar().getTitle()));
        // The content is fetched after the screen is up, so the test waits for the heading before
        // asserting it.
        await(device, () -> page(device).contains("<h1>Terms and conditions</h1>")); // the server's page
        assertTrue(page(device), page(device).contains("<h1>Terms and conditions</h1>"));

        // Uses the current top activity as the context, so the second page is requested without
        // going back through the drawer.
        Navigator.navigateToTermsAndConditionsActivity(device.top(), "Privacy", 2);
        await(device, () -> page(device).contains("<h1>Privacy policy</h1>"));
        assertTrue(page(device), page(device).contains("<h1>Privacy policy</h1>"));
    }
}
