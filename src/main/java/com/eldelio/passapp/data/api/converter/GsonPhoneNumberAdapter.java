/*
 * Converts libphonenumber PhoneNumber values to and from JSON strings. It writes them in
 * international format and reads them with the US as the default region. Both methods are
 * synchronized on the adapter instance, so one adapter never runs them at the same time.
 */
package com.eldelio.passapp.data.api.converter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.lang.reflect.Type;

public class GsonPhoneNumberAdapter implements JsonSerializer<Phonenumber.PhoneNumber>,
        JsonDeserializer<Phonenumber.PhoneNumber>
{
    @Override
    public synchronized Phonenumber.PhoneNumber deserialize(final JsonElement json, final Type typeOfT,
                                                            final JsonDeserializationContext context)
    {
        try {
            // The "US" region applies only to numbers without a leading + and country code; a
            // string that starts with + and a country code keeps that country.
            return PhoneNumberUtil.getInstance().parse(json.getAsString(), "US");
        } catch (NumberParseException e) {
            // A string that cannot be parsed yields null for the field instead of failing the
            // whole document.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public synchronized JsonElement serialize(final Phonenumber.PhoneNumber src, final Type typeOfSrc,
                                              final JsonSerializationContext context)
    {
        return new JsonPrimitive(PhoneNumberUtil.getInstance().format(src, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL));
    }
}
