/*
 * Round-trips phone numbers through a Gson that has only GsonPhoneNumberAdapter registered. A
 * number is written as a JSON string in international format and reads back equal to the original.
 * A string without a plus sign is read with US as its region. Text that is not a number becomes
 * null rather than an error.
 */
package com.eldelio.passapp.data.api.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import org.junit.Test;

/** The user's phone number as the app sends it to the server and reads it back (sign-in, profile). */
public class GsonPhoneNumberAdapterTest {
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Phonenumber.PhoneNumber.class, new GsonPhoneNumberAdapter()).create();

    @Test
    public void internationalFormRoundTripsWithItsCountryCode() throws Exception {
        // The "US" region plays no part here, since the string carries its own +44 prefix.
        Phonenumber.PhoneNumber number = PhoneNumberUtil.getInstance().parse("+44 20 7946 0958", "US");
        String json = gson.toJson(number, Phonenumber.PhoneNumber.class);
        assertEquals("\"+44 20 7946 0958\"", json);
        assertEquals(number, gson.fromJson(json, Phonenumber.PhoneNumber.class));
    }

    @Test
    public void numberWithoutCountryCodeIsReadAsUsAndGarbageAsNull() {
        // Ten digits with no prefix give country code 1 and keep the digits as the national
        // number.
        Phonenumber.PhoneNumber us = gson.fromJson("\"2025550123\"", Phonenumber.PhoneNumber.class);
        assertEquals(1, us.getCountryCode());
        assertEquals(2025550123L, us.getNationalNumber());
        assertNull(gson.fromJson("\"not a number\"", Phonenumber.PhoneNumber.class));
    }
}
