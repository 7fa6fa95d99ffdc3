/*
 * Builds and caches one shared Gson instance configured for the app's JSON. The first call to
 * getGsonInstance creates the builder and stores the result in a static field, and later calls
 * return that same object. The configuration adds custom adapters for dates and phone numbers,
 * sets snake_case field naming, and adds a factory that picks the PassableAttributes subclass from
 * a type field.
 */
package com.eldelio.passapp.data.gson;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.i18n.phonenumbers.Phonenumber;
import com.eldelio.passapp.data.api.converter.GsonPhoneNumberAdapter;
import com.eldelio.passapp.data.api.converter.GsonUTCDateAdapter;
import com.eldelio.passapp.data.model.BoardingPassable;
import com.eldelio.passapp.data.model.InvitationPassable;
import com.eldelio.passapp.data.model.MembershipPassable;
import com.eldelio.passapp.data.model.TicketPassable;
import com.eldelio.passapp.data.model.base.PassableAttributes;

import java.util.Date;

/**
 * Singleton Gson factory.
 */
public final class GsonFactory {

    /**
     * Stays null until the first getGsonInstance call, and afterwards holds the instance that
     * every caller shares.
     */
    private static Gson gson;

    /**
     * Factory method
     *
     * @return a {@link Gson} singleton instance in case of being already initialized or a new instance otherwise.
     */
    public static Gson getGsonInstance() {

        // Returns early so the configuration below runs only once, when the field is still unset.
        if (gson != null) {
            return gson;
        }

        GsonBuilder builder = new GsonBuilder();

        builder.registerTypeAdapter(Date.class, new GsonUTCDateAdapter());
        builder.registerTypeAdapter(Phonenumber.PhoneNumber.class, new GsonPhoneNumberAdapter());
        // With this factory, a JSON object containing "passable_type": "Boarding" is read as
        // BoardingPassable, and writing such an object puts that label back into the JSON.
        builder.registerTypeAdapterFactory(getPassableAttributesType());
        // Fields without @SerializedName are mapped from camelCase to snake_case, so a field named
        // minVersionCode would read the key min_version_code.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);

        gson = builder.create();

        return gson;
    }

    /**
     * Maps each of the four label strings to its subclass, and the labels must match the values in
     * the JSON exactly.
     */
    private static RuntimeTypeAdapterFactory<PassableAttributes> getPassableAttributesType() {
        return RuntimeTypeAdapterFactory
                .of(PassableAttributes.class, "passable_type")
                .registerSubtype(MembershipPassable.class, "Membership")
                .registerSubtype(BoardingPassable.class, "Boarding")
                .registerSubtype(InvitationPassable.class, "Invitation")
                .registerSubtype(TicketPassable.class, "Ticket");
    }
}
