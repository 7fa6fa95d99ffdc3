package com.eldelio.passapp.provider.user;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldelio.passapp.provider.base.AbstractCursor;

/**
 * Users of the app
 */
public class UserCursor extends AbstractCursor implements UserModel {
    /**
     * Wraps a cursor so user rows can be read as typed values by column name.
     */
    public UserCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    @Override
    public long getId() {
        // _id, name and phone_number are required by the model, so a NULL in any of them throws
        // instead of returning null.
        Long res = getLongOrNull(UserColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * User Name
     */
    @Override
    @NonNull
    public String getName() {
        String res = getStringOrNull(UserColumns.NAME);
        if (res == null)
            throw new NullPointerException("The value of 'name' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Phone Number
     */
    @Override
    @NonNull
    public String getPhoneNumber() {
        String res = getStringOrNull(UserColumns.PHONE_NUMBER);
        if (res == null)
            throw new NullPointerException("The value of 'phone_number' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Server id
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public Long getServerId() {
        // This is null only if NULL was stored explicitly. Rows inserted without this column hold
        // the default 0.
        Long res = getLongOrNull(UserColumns.SERVER_ID);
        return res;
    }

    /**
     * Local id
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public Long getLocalId() {
        Long res = getLongOrNull(UserColumns.LOCAL_ID);
        return res;
    }

    /**
     * Lookup key
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getLookupKey() {
        String res = getStringOrNull(UserColumns.LOOKUP_KEY);
        return res;
    }

    /**
     * Is registered
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public Boolean getIsRegistered() {
        // As with server id: NULL only when stored explicitly, otherwise the default 0.
        Boolean res = getBooleanOrNull(UserColumns.IS_REGISTERED);
        return res;
    }

    /**
     * Is sent server
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public Boolean getIsSentServer() {
        Boolean res = getBooleanOrNull(UserColumns.IS_SENT_SERVER);
        return res;
    }

    /**
     * Avatar
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getAvatar() {
        String res = getStringOrNull(UserColumns.AVATAR);
        return res;
    }
}
