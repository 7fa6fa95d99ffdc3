/*
 * Converts between cached values and the forms Room stores in columns. Dates map to and from epoch
 * milliseconds, and phone numbers map to and from text through libphonenumber. Model objects and
 * lists map to and from JSON through one shared Gson instance. Every JSON parser routes through
 * two private helpers that turn any failure into null, and toJson is the single serializer whose
 * output those parsers read back.
 */
package com.eldelio.passapp.data.cache;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.eldelio.passapp.data.gson.GsonFactory;
import com.eldelio.passapp.data.model.IdentityType;
import com.eldelio.passapp.data.model.InvitationDurationsModel;
import com.eldelio.passapp.data.model.PassMetaData;
import com.eldelio.passapp.data.model.Place;
import com.eldelio.passapp.data.model.Schedule;
import com.eldelio.passapp.data.model.base.PassableAttributes;
import com.eldelio.passapp.utils.Logr;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public class CacheDBConverters {

    /**
     * Used for non-generic targets. Any exception from Gson, such as malformed JSON, is printed
     * and becomes null, so a corrupt column value loads as a null field instead of failing the
     * query.
     */
    private static <T> T fromJson(String json, Class<T> tClass) {
        try {
            return GsonFactory.getGsonInstance().fromJson(json, tClass);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Takes a reflective Type so that generic targets like List<String> keep their element type,
     * which a plain Class cannot carry after erasure. Failures become null, as above.
     */
    private static <T> T fromJson(String json, Type type) {
        try {
            return GsonFactory.getGsonInstance().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Null passes through as null in both directions; a stored 1000 becomes a Date one second
     * after the epoch, and serializeDate turns it back into 1000.
     */
    @TypeConverter
    public static Date parseDate(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long serializeDate(Date date) {
        return date == null ? null : date.getTime();
    }

    /**
     * Blank or null text yields null. Other text is parsed with US as the default region, so
     * 2025550143, which has no leading plus, is read as +1 202-555-0143. Unparseable text is
     * logged and becomes null.
     */
    @TypeConverter
    public Phonenumber.PhoneNumber parsePhoneNumber(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            return phoneUtil.parse(string, "US");
        } catch (NumberParseException e) {
            Logr.stackTrack(e);
            return null;
        }
    }

    /**
     * The INTERNATIONAL format includes the country code, so parsePhoneNumber reads the value back
     * without relying on its default region.
     */
    @TypeConverter
    public String serializePhoneNumber(Phonenumber.PhoneNumber phone) {
        if (phone == null) {
            return null;
        }
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        return phoneUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
    }

    /**
     * Uses the same Gson instance as the parse methods, so field naming and adapters match when
     * the text is read back.
     */
    @TypeConverter
    public String toJson(Object object) {
        return GsonFactory.getGsonInstance().toJson(object);
    }

    @TypeConverter
    public static List<String> parseStringList(String string) {
        // The anonymous TypeToken subclass captures List<String> at runtime; each generic parser
        // below repeats this with its own target type.
        return fromJson(string, new TypeToken<List<String>>() {
        }.getType());
    }

    @TypeConverter
    public static List<Long> parseLongList(String string) {
        return fromJson(string, new TypeToken<List<Long>>() {
        }.getType());
    }

    @TypeConverter
    public static PassableAttributes parsePassableAttributes(String objectString) {
        return fromJson(objectString, new TypeToken<PassableAttributes>() {
        }.getType());
    }

    @TypeConverter
    public static JsonElement parseJsonElement(String objectString) {
        return fromJson(objectString, JsonElement.class);
    }

    @TypeConverter
    public static PassMetaData parsePassMetaData(String objectString) {
        return fromJson(objectString, PassMetaData.class);
    }

    @TypeConverter
    public static List<Place> parsePlacesList(String string) {
        return fromJson(string, new TypeToken<List<Place>>() {
        }.getType());
    }

    @TypeConverter
    public static List<Schedule> parseSchedulesList(String string) {
        return fromJson(string, new TypeToken<List<Schedule>>() {
        }.getType());
    }

    @TypeConverter
    public static List<InvitationDurationsModel> parseInvitationDurationsList(String string) {
        return fromJson(string, new TypeToken<List<InvitationDurationsModel>>() {
        }.getType());
    }

    @TypeConverter
    public static List<IdentityType> parseIdentityTypesList(String identityTypes){
        return fromJson(identityTypes, new TypeToken<List<IdentityType>>(){}.getType());
    }
}
