package com.eldelio.passapp.launcher;

import android.os.Looper;
import androidkeystore.AndroidKeyStoreProvider;
import com.google.firebase.FirebaseApp;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ContentHandler;
import java.net.URLConnection;
import java.util.Map;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Registers the AndroidKeyStore stand-in inside each Robolectric sandbox just before the application is
 * created (the device has it from boot), for every test and for the start. Found through
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 * It also names the VM as a device does, so that Retrofit hands its callbacks to the main thread there too,
 * and starts each application in a fresh process: Robolectric keeps the classes of a sandbox from test to
 * test, so the process-wide state that the libraries keep in static fields (Firebase's apps and token store,
 * the default event bus, the image loaders, the app's own singletons) is dropped here, before the application
 * is created.
 */
public final class KeyStoreSetup implements TestEnvironmentLifecyclePlugin {
    /** "class#field": static fields that a new process starts without (null). */
    private static final String[] PROCESS_STATE = {
        "com.google.firebase.iid.FirebaseInstanceId#zzb", // its token store, opened with the first application
        "org.greenrobot.eventbus.EventBus#defaultInstance",
        "com.squareup.picasso.Picasso#singleton", // its dispatcher's looper thread ended with the last test
        "com.bumptech.glide.Glide#glide",
        // its record of the snackbar shown last: the timeout that would end it ended with the last test, so a new
        // snackbar would wait for that one to be dismissed
        "com.google.android.material.snackbar.SnackbarManager#snackbarManager",
        // the app's own singletons, built on first use
        "com.eldelio.passapp.data.api.observables.IOObservables#apiModule",
        "com.eldelio.passapp.utils.RxBus#sRxBus",
        "com.belvelor.data.rxBus.BootstrapRxBus#sRxBus",
        "com.belvelor.data.rxBus.BootstrapRxConnectivityBus#sRxBus",
        "com.belvelor.util.SharedPrefUtil#rxSharedPreferences",
        "com.eldelio.passapp.provider.PassAppContactsSQLiteOpenHelper#sInstance",
        "com.eldelio.passapp.bluetooth.nok_nok.DetectedGatesWrapper#instance",
        "com.eldelio.passapp.bluetooth.nok_nok.DetectedGatesWrapper#detectedGates",
        "com.eldelio.passapp.bluetooth.MyBluetoothService#myBluetoothService",
        "com.eldelio.passapp.bluetooth.MyWidgetManager#mBuilder",
        "com.eldelio.passapp.bluetooth.widget.NotificationView#mBuilder",
        "com.eldelio.passapp.firebase.FBM#instance",
    };

    @Override
    public void onSetupApplicationState() {
        AndroidKeyStoreProvider.install();
        System.setProperty("java.vm.name", "Dalvik");
        if (Looper.getMainLooper() != null) { // else no application ran in this sandbox yet, nor Firebase
            FirebaseApp.clearInstancesForTest();
            clear(PROCESS_STATE);
            empty("androidx.core.content.FileProvider#sCache"); // its roots, under the last application's folders
        }
        answerImagesAsStreams();
    }

    /**
     * URL.getContent() of an image gives its InputStream on a device; the JVM's desktop module would make an AWT
     * image source of it. Set once per JVM (the factory can be set only once).
     */
    private static synchronized void answerImagesAsStreams() {
        if (System.getProperty("device.contentHandlers") != null) return;
        System.setProperty("device.contentHandlers", "streams");
        URLConnection.setContentHandlerFactory(type -> !type.startsWith("image/") ? null : new ContentHandler() {
            @Override
            public Object getContent(URLConnection connection) throws IOException {
                return connection.getInputStream();
            }
        });
    }

    /** Empties the static map "class#field", which a new process starts empty. */
    private static void empty(String name) {
        try {
            ((Map<?, ?>) staticField(name).get(null)).clear();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets each "class#field" static field to null. */
    private static void clear(String... fields) {
        for (String name : fields) {
            try {
                staticField(name).set(null, null);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The static field "class#field", made accessible. */
    private static Field staticField(String name) {
        String[] parts = name.split("#");
        try {
            Field field = Class.forName(parts[0]).getDeclaredField(parts[1]);
            field.setAccessible(true);
            return field;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no static field " + name, e);
        }
    }
}
