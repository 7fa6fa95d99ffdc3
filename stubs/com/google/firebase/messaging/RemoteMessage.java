// Stand-in for Firebase Cloud Messaging / FirebaseInstanceIdService, which no served artifact has.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging is not served here).
 * A message is built from the data map the host delivers; it is a plain data message, so it has
 * no notification part and no special message type.
 */
public class RemoteMessage {
    private final Map<String, String> data;
    private final String messageId = UUID.randomUUID().toString();

    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public Map<String, String> getData() {
        return data;
    }

    /** Always null: a message built from a data map carries no notification payload. */
    public Notification getNotification() {
        return null;
    }

    /** Null for an ordinary data message. */
    public String getMessageType() {
        return null;
    }

    public String getMessageId() {
        return messageId;
    }

    /** The notification payload of a message; data messages have none. */
    public static class Notification {
    }
}
