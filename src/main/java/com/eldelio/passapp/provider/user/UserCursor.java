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
        return getLongOrNull(UserColumns.SERVER_ID);
    }

    /**
     * Local id
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public Long getLocalId() {
        return getLongOrNull(UserColumns.LOCAL_ID);
    }

    /**
     * Lookup key
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getLookupKey() {
        return getStringOrNull(UserColumns.LOOKUP_KEY);
    }

    /**
     * Is registered
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public Boolean getIsRegistered() {
        // As with server id: NULL only when stored explicitly, otherwise the default 0.
        return getBooleanOrNull(UserColumns.IS_REGISTERED);
    }

    /**
     * Is sent server
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public Boolean getIsSentServer() {
        return getBooleanOrNull(UserColumns.IS_SENT_SERVER);
    }

    /**
     * Avatar
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getAvatar() {
        return getStringOrNull(UserColumns.AVATAR);
    }
}
