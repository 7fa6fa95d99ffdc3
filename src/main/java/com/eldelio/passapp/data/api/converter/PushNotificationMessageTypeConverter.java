/*
 * Maps the server's notification type string to a PushNotificationMessageType by comparing the
 * whole string, ignoring case, against a fixed list, so "Pass.Created" becomes CREATED. Any string
 * not in the list becomes NOTIFICATION. Writing is a no-op, so the adapter only works in the
 * reading direction.
 */
package com.eldelio.passapp.data.api.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.eldelio.passapp.data.model.enums.PushNotificationMessageType;

import java.io.IOException;

public class PushNotificationMessageTypeConverter extends TypeAdapter<PushNotificationMessageType>
{

    @Override
    public PushNotificationMessageType read(JsonReader reader) throws IOException
    {
        // nextString also accepts a numeric token as text, but it throws IllegalStateException on
        // a JSON null or any non-scalar token, so those never reach the NOTIFICATION fallback.
        String body = reader.nextString();

        // equalsIgnoreCase compares the full string, so "PASS.CREATED" also yields CREATED, but
        // "pass.created.x" does not.
        if (body.equalsIgnoreCase("pass.created")) {
            return PushNotificationMessageType.CREATED;
        } else if (body.equalsIgnoreCase("pass.transferred")) {
            return PushNotificationMessageType.TRANSFERRED;
        } else if (body.equalsIgnoreCase("pass.accepted")) {
            return PushNotificationMessageType.ACCEPTED;
        } else if (body.equalsIgnoreCase("pass.rejected")) {
            return PushNotificationMessageType.REJECTED;
        } else if (body.equalsIgnoreCase("pass.revoked")) {
            return PushNotificationMessageType.REVOKED;
        } else if (body.equalsIgnoreCase("pass.cloned")) {
            return PushNotificationMessageType.CLONED;
        } else if (body.equalsIgnoreCase("pass.revoked_clone")) {
            return PushNotificationMessageType.REVOKED_CLONE;
        } else if (body.equalsIgnoreCase("pass.enabled_clone")) {
            return PushNotificationMessageType.ENABLED_CLONE;
        } else if (body.equalsIgnoreCase("pass.disabled_clone")) {
            return PushNotificationMessageType.DISABLED_CLONE;
        } else if (body.equalsIgnoreCase("pass.transferred.children_passes")) {
            return PushNotificationMessageType.TRANSFERED_CHILDREN_PASS;
        } else if (body.equalsIgnoreCase("pass.accepted.children_passes")) {
            return PushNotificationMessageType.ACCEPTED_CHILDREN_PASS;
        } else if (body.equalsIgnoreCase("pass.rejected.children_passes")) {
            return PushNotificationMessageType.REJECTED_CHILDREN_PASS;
        } else if (body.equalsIgnoreCase("pass.invitation")) {
            return PushNotificationMessageType.INVITATION;
        } else if (body.equalsIgnoreCase("pass.accepted_invitation")) {
            return PushNotificationMessageType.ACCEPTED_INVITATION;
        } else if (body.equalsIgnoreCase("pass.rejected_invitation")) {
            return PushNotificationMessageType.REJECTED_INVITATION;
        } else if (body.equalsIgnoreCase("pass.revoked_invitation")) {
            return PushNotificationMessageType.REVOKED_INVITATION;
        } else if (body.equalsIgnoreCase("pass.disabled_invitation")) {
            return PushNotificationMessageType.DISABLED_INVITATION;
        } else if (body.equalsIgnoreCase("pass.enabled_invitation")) {
            return PushNotificationMessageType.ENABLED_INVITATION;
        }  else if (body.equalsIgnoreCase("credit.transferred")) {
            return PushNotificationMessageType.CREDIT_TRANSFERRED;
        }  else if (body.equalsIgnoreCase("credit.deposit")) {
            return PushNotificationMessageType.CREDIT_DEPOSIT;
        }  else if (body.equalsIgnoreCase("credit.withdraw")) {
            return PushNotificationMessageType.CREDIT_WITHDRAW;
        }  else if (body.equalsIgnoreCase("custom.message")) {
            return PushNotificationMessageType.CUSTOM_MESSAGE;
        }  else if (body.equalsIgnoreCase("identity.status")) {
            return PushNotificationMessageType.IDENTITY_STATUS;
        }  else if (body.equalsIgnoreCase("pass_id.request")) {
            return PushNotificationMessageType.PASS_ID_REQUEST;
        }  else if (body.equalsIgnoreCase("pass_id.request.accepted")) {
            return PushNotificationMessageType.PASS_ID_ACCEPTED;
        }  else if (body.equalsIgnoreCase("pass_id.request.rejected")) {
            return PushNotificationMessageType.PASS_ID_REJECTED;
        }  else if (body.equalsIgnoreCase("pass_id.request.failed")) {
            return PushNotificationMessageType.PASS_ID_FAILED;
        }  else if (body.equalsIgnoreCase("terminate.session")) {
            return PushNotificationMessageType.LOGOUT;
        }  else if (body.equalsIgnoreCase("checkin.created")) {
            return PushNotificationMessageType.CHECKED_IN;
        }  else if (body.equalsIgnoreCase("pass.expired")) {
            return PushNotificationMessageType.EXPIRED;
        } else {
            return PushNotificationMessageType.NOTIFICATION;
        }
    }

    @Override
    public void write(JsonWriter out, PushNotificationMessageType value) throws IOException
    {
        // Serialization is not supported; nothing is written.
    }
}
