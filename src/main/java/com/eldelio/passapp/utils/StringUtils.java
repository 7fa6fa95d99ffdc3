/*
 * Null-safe string comparisons: two nulls are equal, and a null never equals a non-null. Otherwise
 * String.equals or equalsIgnoreCase decides.
 */
package com.eldelio.passapp.utils;

public class StringUtils {

    public static boolean equal(String string1, String string2) {
        return string1 == null ? string2 == null : string1.equals(string2);
    }

    public static boolean equalIgnoreCase(String string1, String string2) {
        return string1 == null ? string2 == null : string1.equalsIgnoreCase(string2);
    }
}
