/*
 * Runs the profile edit from Home's drawer against the test backend, signed in as the user. The
 * profile screen must open showing the current name. A new avatar is picked from the gallery, and
 * the test waits until the form has saved it. Then the new name is submitted. The test checks the
 * toast, Home's name label and the profile the server returns. pictureShown reads the form's
 * private saved-image path by reflection. picture writes the image file the chooser hands back.
 */
package com.eldelio.passapp.activity;

import static com.eldelio.passapp.JobSteps.await;
import static com.eldelio.passapp.JobSteps.expect;
import static com.eldelio.passapp.JobSteps.open;
import static com.eldelio.passapp.JobSteps.start;
import static com.eldelio.passapp.JobSteps.toastAfter;
import static com.eldelio.passapp.activity.VerificationActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.model.User;
import com.eldelio.passapp.fragments.SetProfileFragment;
import com.eldelio.passapp.launcher.Device;
import com.eldelio.passapp.testing.ServerRule;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Edit the profile (name and avatar) from the drawer header; the server keeps it and Home shows it. */
@RunWith(RobolectricTestRunner.class)
public class SetProfileActivityTest {
    @Rule public final ServerRule server = new ServerRule();

    @Test
    public void drawerHeaderOpensTheProfileWhoseNewNameAndAvatarTheServerKeeps() throws Exception {
        server.signIn("+201001234567");
        Device device = new Device(null, null);
        start(device, HomeActivity.class);
        // From Home, image_view_user and then the drawer header's name lead to the profile screen.
        open(device, "image_view_user");
        open(device, "side_menu_header_username_tv");
        await(device, () -> device.top() instanceof SetProfileActivity);
        assertTrue(String.valueOf(device.top()), device.top() instanceof SetProfileActivity);
        // The form must first show the name the server holds.
        expect(device, "Mona Adel", () -> text(device, R.id.edit_text_name));

        // On the profile screen the same id is the avatar; Gallery, then the permission prompt,
        // lead to the image chooser.
        open(device, "image_view_user");
        device.tap("Gallery", 1);
        device.tap("allow", 1);
        device.settle();
        device.pick(picture().toString()); // in the system's image chooser
        device.onStep(System::gc); // the phone collects garbage while the picture loads
        await(device, () -> pictureShown(device)); // the user waits for the new picture

        device.type("edit_text_name", 1, "Mona A. Adel");
        // toastAfter returns the text of the toast that the continue tap leaves.
        assertEquals("Profile updated", toastAfter(device, () -> device.tap("button_continue", 1)));
        await(device, () -> device.top() instanceof HomeActivity);
        assertTrue(String.valueOf(device.top()), device.top() instanceof HomeActivity);
        expect(device, "Mona A. Adel", () -> text(device, R.id.user_name_tv));
        // The profile is read back from the server: the new name and an avatar must be stored.
        User kept = IOObservables.getAPI().userProfile().toBlocking().first();
        assertEquals("Mona A. Adel", kept.getName());
        assertNotNull(kept.getAvatar());
    }

    /** The profile screen shows the picked picture once it is resized and saved (Picasso, then the io thread). */
    private static boolean pictureShown(Device device) {
        // The form is the fragment in fragment_container; the cast fails if the top screen is not
        // a FragmentActivity.
        Fragment form = ((FragmentActivity) device.top()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        try {
            // updatedImagePath is private, so it is read by reflection and stays null until the
            // picture is saved; a missing field raises an AssertionError at once instead of
            // reading as not yet shown.
            Field saved = SetProfileFragment.class.getDeclaredField("updatedImagePath");
            saved.setAccessible(true);
            return saved.get(form) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Uri picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        // A 64-by-64 magenta PNG; PNG is lossless, so the quality of 100 has no effect. The stream
        // is closed before the Uri is returned, so the file is complete when picked, and each call
        // overwrites gallery.png.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
