package com.eldelio.passapp;

/**
 * The app's extra keys, named like those of com.belvelor.consts.Constants.
 */
public final class Constants {

    /**
     * A DetectedGatesWrapper parcelable; resolves to "prefix.EXTRA_GATE_WRAPPER".
     */
    public static final String EXTRA_GATE_WRAPPER = com.belvelor.consts.Constants.PREFIX + "EXTRA_GATE_WRAPPER";
}
