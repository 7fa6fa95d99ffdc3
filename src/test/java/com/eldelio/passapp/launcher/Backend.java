package com.eldelio.passapp.launcher;

import backend.BackendServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

    /** Takes the pushes the server queued for the user whose device holds this push token (Google's relay). */
    public static List<Map<String, String>> takePushesFor(String token) {
        List<Map<String, String>> pushes = new ArrayList<>();
        for (JsonElement user : BackendServer.records("users", null)) {
            JsonObject u = user.getAsJsonObject();
            if (u.has("_device_token") && token.equals(u.get("_device_token").getAsString()) && u.has("phone")) {
                pushes.addAll(BackendServer.takePushes(u.get("phone").getAsString()));
            }
        }
        return pushes;
    }
}
