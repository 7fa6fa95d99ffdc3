/*
 * Builds six strict UTC SimpleDateFormat instances once per adapter and shares them between both
 * directions. serialize always writes with the first pattern. deserialize takes a JSON number as
 * epoch milliseconds. Otherwise it tries the patterns in order and returns the first date that
 * consumes the whole trimmed text, and throws JsonParseException when none does.
 */
package com.eldelio.passapp.data.api.converter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes dates as ISO-8601 in UTC, e.g. "2024-05-01T09:30:00.000Z". Reads ISO-8601 with or
 * without milliseconds and with "Z" or an offset, a time without a zone (taken as UTC), a plain
 * date, and a JSON number as epoch milliseconds.
 */
public class GsonUTCDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    /**
     * The first pattern is also the output format, so changing it changes what is written for
     * every date.
     */
    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd"
    };

    private final SimpleDateFormat[] formats = new SimpleDateFormat[PATTERNS.length];

    public GsonUTCDateAdapter() {
        for (int i = 0; i < PATTERNS.length; i++) {
            formats[i] = new SimpleDateFormat(PATTERNS[i], Locale.US);
            // Patterns without an offset read and write in UTC; the XXX patterns take the zone
            // from the text instead.
            formats[i].setTimeZone(TimeZone.getTimeZone("UTC"));
            formats[i].setLenient(false);
        }
    }

    @Override
    public synchronized JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(formats[0].format(date));
    }

    @Override
    public synchronized Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isNumber()) {
            return new Date(primitive.getAsLong());
        }
        String text = json.getAsString().trim();
        for (SimpleDateFormat format : formats) {
            // A fresh position is used for each pattern. parse(text, position) returns null
            // instead of throwing, and the index check rejects partial matches: "2024-05-01 09:30"
            // fails the seconds pattern, then "yyyy-MM-dd" stops at 10 of 16 characters.
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        throw new JsonParseException(new ParseException("Unparseable date: \"" + text + "\"", 0));
    }
}
