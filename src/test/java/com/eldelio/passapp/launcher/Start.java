package com.eldelio.passapp.launcher;

import java.io.File;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start (README): runs {@link StartSession} under Robolectric in this JVM, so that standard input reaches
 * it; the session brings up the server stand-in on a free loopback port (inside the sandbox, where the device
 * reads it too) and points the app's service URL at it. Argument: the directory for the PNGs.
 */
public final class Start {
    private Start() {
    }

    public static void main(String[] args) {
        File shots = new File(args.length > 0 ? args[0] : "target/start");
        File[] old = shots.listFiles((dir, name) -> name.endsWith(".png"));
        for (File png : old == null ? new File[0] : old) {
            png.delete();
        }
        System.setProperty(StartSession.SHOTS, shots.getPath());
        Result result = new JUnitCore().run(StartSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("[the app stopped]");
            failure.getException().printStackTrace(System.out);
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
