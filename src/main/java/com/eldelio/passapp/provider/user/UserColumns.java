package com.eldelio.passapp.provider.user;

import android.net.Uri;
import android.provider.BaseColumns;

import com.eldelio.passapp.provider.PassAppContactsProvider;

/**
 * Users of the app
 */
public class UserColumns implements BaseColumns {
    public static final String TABLE_NAME = "user";
    public static final Uri CONTENT_URI = Uri.parse(PassAppContactsProvider.CONTENT_URI_BASE + "/" + TABLE_NAME);

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    /**
     * User Name
     */
    public static final String NAME = "name";

    /**
     * Phone Number
     */
    public static final String PHONE_NUMBER = "phone_number";

    /**
     * Server id
     */
    public static final String SERVER_ID = "server_id";

    /**
     * Local id
     */
    public static final String LOCAL_ID = "local_id";

    /**
     * Lookup key
     */
    public static final String LOOKUP_KEY = "lookup_key";

    /**
     * Is registered
     */
    public static final String IS_REGISTERED = "is_registered";

    /**
     * Is sent server
     */
    public static final String IS_SENT_SERVER = "is_sent_server";

    /**
     * Avatar
     */
    public static final String AVATAR = "avatar";

    /**
     * Table-qualified id, "user._id", which stays unambiguous when joined. UserSelection.id also
     * uses it as the column to filter on.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." +_ID;

    // @formatter:off
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            NAME,
            PHONE_NUMBER,
            SERVER_ID,
            LOCAL_ID,
            LOOKUP_KEY,
            IS_REGISTERED,
            IS_SENT_SERVER,
            AVATAR
    };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        // A null projection means all columns, and those include the user fields.
        if (projection == null) return true;
        for (String c: projection) {
            // Matches a bare name or a qualified one such as "user.name". _id is never checked, so
            // {"_id"} returns false while {"_id", "user.name"} returns true.
            if (c.equals(NAME) || c.contains("." + NAME)) return true;
            if (c.equals(PHONE_NUMBER) || c.contains("." + PHONE_NUMBER)) return true;
            if (c.equals(SERVER_ID) || c.contains("." + SERVER_ID)) return true;
            if (c.equals(LOCAL_ID) || c.contains("." + LOCAL_ID)) return true;
            if (c.equals(LOOKUP_KEY) || c.contains("." + LOOKUP_KEY)) return true;
            if (c.equals(IS_REGISTERED) || c.contains("." + IS_REGISTERED)) return true;
            if (c.equals(IS_SENT_SERVER) || c.contains("." + IS_SENT_SERVER)) return true;
            if (c.equals(AVATAR) || c.contains("." + AVATAR)) return true;
        }
        return false;
    }

}
