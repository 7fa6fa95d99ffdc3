/*
 * Holds shared string keys. EXTRA_ITEMS evaluates to "prefix.EXTRA_LIST_ITEMS".
 */
package com.belvelor.consts;

public final class Constants {

    public static final String PREFIX = "prefix.";

    public static final String EXTRA_ITEMS = PREFIX + "EXTRA_LIST_ITEMS";
}
