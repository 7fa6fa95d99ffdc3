/*
 * Gson fills one push notification payload by reflection from its JSON keys. The "type" string
 * becomes a PushNotificationMessageType through the named converter rather than through Gson's
 * default enum mapping.
 */
package com.eldelio.passapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.data.api.converter.PushNotificationMessageTypeConverter;
import com.eldelio.passapp.data.model.enums.PushNotificationMessageType;

public class PushNotificationMessage {

    @JsonAdapter(PushNotificationMessageTypeConverter.class)
    @SerializedName("type")
    @Expose
    PushNotificationMessageType type;

    @SerializedName("pass_id")
    @Expose
    long passId;

    @SerializedName("actor_id")
    @Expose
    long actorId;

    /**
     * Stays false when the payload has no "is_new" key; it is read through isNewCloud.
     */
    @SerializedName("is_new")
    @Expose
    Boolean isNew = false;

    public long getActorId() {
        return actorId;
    }

    public long getPassId() {
        return passId;
    }

    public PushNotificationMessageType getType() {
        return type;
    }

    public Boolean isNewCloud() {
        return isNew;
    }
}
