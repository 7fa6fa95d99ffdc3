package com.eldelio.passapp.launcher;

import backend.BackendServer;
import java.io.IOException;
import java.io.UncheckedIOException;

/** The server stand-in (stubs/backend) on loopback, with the app's service-URL setting pointed at it. */
public final class Backend {
    /** The app's service-URL setting (NewApiModule, NetworkModule). */
    public static final String SERVICE_URL = "passapp.service.url";

    private Backend() {
    }

    /** Starts the server with fresh seeded state on this port (0: a free one); returns the port. */
    public static int start(int port) {
        try {
            port = BackendServer.start(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty(SERVICE_URL, "http://127.0.0.1:" + port + "/");
        return port;
    }

    public static void stop() {
        BackendServer.stop();
    }
}
