/*
 * Launches the app with no server rule and no sign-in, then checks two things: the launcher
 * activity is the splash, and the splash then hands the front over to the verification screen
 * within await's default 60 seconds.
 */
package com.eldelio.passapp;

import static com.eldelio.passapp.JobSteps.await;
import static org.junit.Assert.assertTrue;

import com.eldelio.passapp.activity.SplashActivity;
import com.eldelio.passapp.activity.VerificationActivity;
import com.eldelio.passapp.launcher.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher activity of the manifest, then the screen it leads to. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashLeadsToVerificationWhenNoTokenIsStored() {
        Device device = new Device(null, null);
        assertTrue(device.launch() instanceof SplashActivity);
        await(device, () -> device.top() instanceof VerificationActivity);
        // If the wait ran out, the message names the activity that is in front.
        assertTrue(String.valueOf(device.top()), device.top() instanceof VerificationActivity);
    }
}
