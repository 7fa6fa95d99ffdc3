package com.eldelio.passapp.launcher;

import android.os.Looper;
import androidkeystore.AndroidKeyStoreProvider;
import com.google.firebase.FirebaseApp;
import java.lang.reflect.Field;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Registers the AndroidKeyStore stand-in inside each Robolectric sandbox just before the application is
 * created (the device has it from boot), for every test and for the start. Found through
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 * It also names the VM as a device does, so that Retrofit hands its callbacks to the main thread there too,
 * and starts each application in a fresh process: Robolectric keeps the classes of a sandbox from test to
 * test, so the process-wide state that the libraries keep in static fields (Firebase's apps and token store,
 * the default event bus) is dropped here, before the application is created; the app's own is dropped by
 * the test support (testing/ServerRule).
 */
public final class KeyStoreSetup implements TestEnvironmentLifecyclePlugin {
    /** "class#field": static fields that a new process starts without (null). */
    private static final String[] PROCESS_STATE = {
        "com.google.firebase.iid.FirebaseInstanceId#zzb", // its token store, opened with the first application
        "org.greenrobot.eventbus.EventBus#defaultInstance",
    };

    @Override
    public void onSetupApplicationState() {
        AndroidKeyStoreProvider.install();
        System.setProperty("java.vm.name", "Dalvik");
        if (Looper.getMainLooper() != null) { // else no application ran in this sandbox yet, nor Firebase
            FirebaseApp.clearInstancesForTest();
            clear(PROCESS_STATE);
        }
    }

    /** Sets each "class#field" static field to null. */
    public static void clear(String... fields) {
        for (String name : fields) {
            String[] parts = name.split("#");
            try {
                Field field = Class.forName(parts[0]).getDeclaredField(parts[1]);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no static field " + name, e);
            }
        }
    }
}
