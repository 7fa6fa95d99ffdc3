/*
 * Parses a time string with a caller-supplied pattern and returns it as a Calendar in the default
 * time zone, or null when parsing fails.
 */
package com.eldelio.passapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static Calendar getCalendarFromFormat(String time, String format) {
        Date date = null;
        // The English locale makes month and day names parse the same whatever the device
        // language.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            Logr.stackTrack(e,true);
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }
}
