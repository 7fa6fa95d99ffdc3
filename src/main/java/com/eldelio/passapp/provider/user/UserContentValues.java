/*
 * Collects the ContentValues for one user row through chained put calls, each of which returns
 * this. The values are then written through a ContentResolver, either with the inherited insert or
 * with update filtered by a UserSelection. Only keys that were put are present in the values. The
 * put...Null methods store an explicit SQL NULL for their column.
 */
package com.eldelio.passapp.provider.user;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldelio.passapp.provider.base.AbstractContentValues;

/**
 * Users of the app
 */
public class UserContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return UserColumns.CONTENT_URI;
    }


    /**
     * User Name
     */
    public UserContentValues putName(@NonNull String value) {
        // name and phone_number are NOT NULL in the schema, so null is rejected here with
        // IllegalArgumentException before it reaches SQLite, despite the @NonNull hint.
        if (value == null) throw new IllegalArgumentException("name must not be null");
        contentValues.put(UserColumns.NAME, value);
        return this;
    }


    /**
     * Phone Number
     */
    public UserContentValues putPhoneNumber(@NonNull String value) {
        if (value == null) throw new IllegalArgumentException("phoneNumber must not be null");
        // phone_number is UNIQUE with ON CONFLICT REPLACE, so inserting a number that is already
        // stored deletes the old row and adds this one under a new _id.
        contentValues.put(UserColumns.PHONE_NUMBER, value);
        return this;
    }


    /**
     * Server id
     */
    public UserContentValues putServerId(@Nullable Long value) {
        // A null Long stores SQL NULL rather than the column's DEFAULT 0; the default applies only
        // when the key is never put.
        contentValues.put(UserColumns.SERVER_ID, value);
        return this;
    }

    public UserContentValues putServerIdNull() {
        contentValues.putNull(UserColumns.SERVER_ID);
        return this;
    }

    /**
     * Local id
     */
    public UserContentValues putLocalId(@Nullable Long value) {
        contentValues.put(UserColumns.LOCAL_ID, value);
        return this;
    }

    public UserContentValues putLocalIdNull() {
        contentValues.putNull(UserColumns.LOCAL_ID);
        return this;
    }

    /**
     * Lookup key
     */
    public UserContentValues putLookupKey(@Nullable String value) {
        contentValues.put(UserColumns.LOOKUP_KEY, value);
        return this;
    }

    public UserContentValues putLookupKeyNull() {
        contentValues.putNull(UserColumns.LOOKUP_KEY);
        return this;
    }

    /**
     * Is registered
     */
    public UserContentValues putIsRegistered(@Nullable Boolean value) {
        // A Boolean is bound as 1 or 0 in the INTEGER column.
        contentValues.put(UserColumns.IS_REGISTERED, value);
        return this;
    }

    public UserContentValues putIsRegisteredNull() {
        contentValues.putNull(UserColumns.IS_REGISTERED);
        return this;
    }

    /**
     * Is sent server
     */
    public UserContentValues putIsSentServer(@Nullable Boolean value) {
        contentValues.put(UserColumns.IS_SENT_SERVER, value);
        return this;
    }

    public UserContentValues putIsSentServerNull() {
        contentValues.putNull(UserColumns.IS_SENT_SERVER);
        return this;
    }

    /**
     * Avatar
     */
    public UserContentValues putAvatar(@Nullable String value) {
        contentValues.put(UserColumns.AVATAR, value);
        return this;
    }

    public UserContentValues putAvatarNull() {
        contentValues.putNull(UserColumns.AVATAR);
        return this;
    }

    public int update(ContentResolver contentResolver, @Nullable UserSelection where) {
        // With a null where, both the selection and its arguments are null, so no row filter is
        // sent to the provider.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }
}
