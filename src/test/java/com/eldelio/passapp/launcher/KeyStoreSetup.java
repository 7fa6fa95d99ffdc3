package com.eldelio.passapp.launcher;

import androidkeystore.AndroidKeyStoreProvider;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Registers the AndroidKeyStore stand-in inside each Robolectric sandbox just before the application is
 * created (the device has it from boot), for every test and for the start. Found through
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 * It also names the VM as a device does, so that Retrofit hands its callbacks to the main thread there too.
 */
public final class KeyStoreSetup implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        AndroidKeyStoreProvider.install();
        System.setProperty("java.vm.name", "Dalvik");
    }
}
