package com.eldelio.passapp.data.db;

/**
 * Describes properties relative to the local cache database.
 */
public class AppDatabase {

    /**
     * The database target {@link #VERSION}.
     */
    public static final int VERSION = 6;

    /**
     * The database {@link #NAME}.
     */
    public static final String NAME = "passapp";
}
