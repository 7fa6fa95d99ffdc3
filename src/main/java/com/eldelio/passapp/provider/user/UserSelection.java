/*
 * Builds a WHERE clause over the user table, one condition per chained call, then runs it through
 * a ContentResolver and wraps the resulting Cursor in a UserCursor. The filter methods only pick
 * the column and the kind of test. They hand the values to the helpers of AbstractSelection, whose
 * sel() and args() later supply the clause and its arguments to query. Each method returns this,
 * so conditions accumulate in call order on one shared instance.
 */
package com.eldelio.passapp.provider.user;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.eldelio.passapp.provider.base.AbstractSelection;

/**
 * Users of the app
 */
public class UserSelection extends AbstractSelection<UserSelection> {
    @Override
    protected Uri baseUri() {
        return UserColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code UserCursor} object, which is positioned before the first entry, or null
     */
    public UserCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The URI, clause and arguments come from the base class. A null sortOrder leaves the
        // ordering to the provider.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // ContentResolver.query can return null, for example when the provider cannot be reached,
        // and that null is passed on rather than wrapped.
        if (cursor == null) return null;
        return new UserCursor(cursor);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, projection, null)}.
     */
    public UserCursor query(ContentResolver contentResolver, String[] projection) {
        // Only the sort order is defaulted; the projection is passed through unchanged.
        return query(contentResolver, projection, null);
    }


    /**
     * Equivalent of calling {@code query(contentResolver, null, null)}.
     */
    public UserCursor query(ContentResolver contentResolver) {
        // Projection and sort order are both null, so every column is requested.
        return query(contentResolver, null, null);
    }


    /**
     * Filters on the qualified "user._id" taken from DEFAULT_ORDER. The primitive long varargs go
     * through toObjectArray before reaching the same equality helper the other columns use.
     */
    public UserSelection id(long... value) {
        addEquals(UserColumns.DEFAULT_ORDER, toObjectArray(value));
        return this;
    }

    /**
     * Each text column gets the same family of tests: equality, its negation, and Like, Contains,
     * StartsWith and EndsWith, each forwarded to the matching AbstractSelection helper.
     */
    public UserSelection name(String... value) {
        addEquals(UserColumns.NAME, value);
        return this;
    }

    public UserSelection nameNot(String... value) {
        addNotEquals(UserColumns.NAME, value);
        return this;
    }

    public UserSelection nameLike(String... value) {
        addLike(UserColumns.NAME, value);
        return this;
    }

    public UserSelection nameContains(String... value) {
        addContains(UserColumns.NAME, value);
        return this;
    }

    public UserSelection nameStartsWith(String... value) {
        addStartsWith(UserColumns.NAME, value);
        return this;
    }

    public UserSelection nameEndsWith(String... value) {
        addEndsWith(UserColumns.NAME, value);
        return this;
    }

    /**
     * phone_number is unique in the table, so an equality test on a single number selects at most
     * one row.
     */
    public UserSelection phoneNumber(String... value) {
        addEquals(UserColumns.PHONE_NUMBER, value);
        return this;
    }

    public UserSelection phoneNumberNot(String... value) {
        addNotEquals(UserColumns.PHONE_NUMBER, value);
        return this;
    }

    public UserSelection phoneNumberLike(String... value) {
        addLike(UserColumns.PHONE_NUMBER, value);
        return this;
    }

    public UserSelection phoneNumberContains(String... value) {
        addContains(UserColumns.PHONE_NUMBER, value);
        return this;
    }

    public UserSelection phoneNumberStartsWith(String... value) {
        addStartsWith(UserColumns.PHONE_NUMBER, value);
        return this;
    }

    public UserSelection phoneNumberEndsWith(String... value) {
        addEndsWith(UserColumns.PHONE_NUMBER, value);
        return this;
    }

    /**
     * Numeric columns take boxed Long values for the equality tests but a primitive long for the
     * range tests, so a range bound can never be null.
     */
    public UserSelection serverId(Long... value) {
        addEquals(UserColumns.SERVER_ID, value);
        return this;
    }

    public UserSelection serverIdNot(Long... value) {
        addNotEquals(UserColumns.SERVER_ID, value);
        return this;
    }

    public UserSelection serverIdGt(long value) {
        addGreaterThan(UserColumns.SERVER_ID, value);
        return this;
    }

    public UserSelection serverIdGtEq(long value) {
        addGreaterThanOrEquals(UserColumns.SERVER_ID, value);
        return this;
    }

    /**
     * Lt and LtEq differ only in whether the bound itself matches: serverIdLt(5) leaves out 5,
     * while serverIdLtEq(5) keeps it.
     */
    public UserSelection serverIdLt(long value) {
        addLessThan(UserColumns.SERVER_ID, value);
        return this;
    }

    public UserSelection serverIdLtEq(long value) {
        addLessThanOrEquals(UserColumns.SERVER_ID, value);
        return this;
    }

    /**
     * local_id offers the same tests as server_id; both columns default to 0 when not put on
     * insert.
     */
    public UserSelection localId(Long... value) {
        addEquals(UserColumns.LOCAL_ID, value);
        return this;
    }

    public UserSelection localIdNot(Long... value) {
        addNotEquals(UserColumns.LOCAL_ID, value);
        return this;
    }

    public UserSelection localIdGt(long value) {
        addGreaterThan(UserColumns.LOCAL_ID, value);
        return this;
    }

    public UserSelection localIdGtEq(long value) {
        addGreaterThanOrEquals(UserColumns.LOCAL_ID, value);
        return this;
    }

    public UserSelection localIdLt(long value) {
        addLessThan(UserColumns.LOCAL_ID, value);
        return this;
    }

    public UserSelection localIdLtEq(long value) {
        addLessThanOrEquals(UserColumns.LOCAL_ID, value);
        return this;
    }

    /**
     * lookup_key has its own index, IDX_USER_LOOKUP_KEY, so equality tests on it can be answered
     * from that index.
     */
    public UserSelection lookupKey(String... value) {
        addEquals(UserColumns.LOOKUP_KEY, value);
        return this;
    }

    public UserSelection lookupKeyNot(String... value) {
        addNotEquals(UserColumns.LOOKUP_KEY, value);
        return this;
    }

    public UserSelection lookupKeyLike(String... value) {
        addLike(UserColumns.LOOKUP_KEY, value);
        return this;
    }

    public UserSelection lookupKeyContains(String... value) {
        addContains(UserColumns.LOOKUP_KEY, value);
        return this;
    }

    public UserSelection lookupKeyStartsWith(String... value) {
        addStartsWith(UserColumns.LOOKUP_KEY, value);
        return this;
    }

    public UserSelection lookupKeyEndsWith(String... value) {
        addEndsWith(UserColumns.LOOKUP_KEY, value);
        return this;
    }

    /**
     * Takes a single Boolean rather than varargs. booleanToObjectArray turns it into the value
     * list for the equality test.
     */
    public UserSelection isRegistered(Boolean value) {
        addEquals(UserColumns.IS_REGISTERED, booleanToObjectArray(value));
        return this;
    }

    public UserSelection isSentServer(Boolean value) {
        addEquals(UserColumns.IS_SENT_SERVER, booleanToObjectArray(value));
        return this;
    }

    /**
     * avatar has no default in the schema, so rows inserted without it hold NULL.
     */
    public UserSelection avatar(String... value) {
        addEquals(UserColumns.AVATAR, value);
        return this;
    }

    public UserSelection avatarNot(String... value) {
        addNotEquals(UserColumns.AVATAR, value);
        return this;
    }

    public UserSelection avatarLike(String... value) {
        addLike(UserColumns.AVATAR, value);
        return this;
    }

    public UserSelection avatarContains(String... value) {
        addContains(UserColumns.AVATAR, value);
        return this;
    }

    public UserSelection avatarStartsWith(String... value) {
        addStartsWith(UserColumns.AVATAR, value);
        return this;
    }

    /**
     * Like the other builder methods it returns this, so further conditions or query can follow.
     */
    public UserSelection avatarEndsWith(String... value) {
        addEndsWith(UserColumns.AVATAR, value);
        return this;
    }
}
