/*
 * Routes content URIs under the com.eldelio.passapp.provider authority to the single user table,
 * and leaves the insert, query, update and delete work to BaseContentProvider. The static block
 * registers two patterns in URI_MATCHER: "user" for the whole table and "user/#" for one row by
 * numeric id. buildQueryParams turns a matched URI into the table, id column, default order and
 * WHERE clause. getType reports the MIME type for the same two patterns. The database comes from
 * the shared PassAppContactsSQLiteOpenHelper instance.
 */
package com.eldelio.passapp.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.eldelio.passapp.provider.base.BaseContentProvider;
import com.eldelio.passapp.provider.user.UserColumns;

public class PassAppContactsProvider extends BaseContentProvider {
    private static final String TAG = PassAppContactsProvider.class.getSimpleName();

    private static final boolean DEBUG = false;

    private static final String TYPE_CURSOR_ITEM = "vnd.android.cursor.item/";
    private static final String TYPE_CURSOR_DIR = "vnd.android.cursor.dir/";

    public static final String AUTHORITY = "com.eldelio.passapp.provider";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

    private static final int URI_TYPE_USER = 0;
    private static final int URI_TYPE_USER_ID = 1;

    /**
     * NO_MATCH is the code returned for any URI not registered in the static block;
     * buildQueryParams rejects such URIs and getType maps them to null.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    @Override
    protected SQLiteOpenHelper getOpenHelper() {
        // Returns the process-wide singleton, so every provider call works on the same open helper
        // instance.
        return PassAppContactsSQLiteOpenHelper.getInstance(getContext());
    }

    @Override
    protected QueryParams buildQueryParams(Uri uri, String selection, String[] selectionArgs) {
        QueryParams queryParams = new QueryParams();

        int uriType = URI_MATCHER.match(uri);
        switch (uriType) {

            default:
                throw new IllegalArgumentException("The uri '" + uri + "' is not supported by this ContentProvider");
            case URI_TYPE_USER:
            case URI_TYPE_USER_ID:

                // Both URI forms read the same table with the same id column and default order;
                // only the WHERE clause differs between them.
                queryParams.table = UserColumns.TABLE_NAME;
                queryParams.idColumn = UserColumns._ID;
                queryParams.tablesWithJoins = UserColumns.TABLE_NAME;
                queryParams.orderBy = UserColumns.DEFAULT_ORDER;

                final String userIdValue;
                if (uriType == URI_TYPE_USER_ID) {
                    // The "#" pattern matches only digits, so the last segment is a numeric id and
                    // is written into the SQL unquoted.
                    userIdValue = uri.getLastPathSegment();
                } else {
                    userIdValue = null;
                }

                if (userIdValue != null) {
                    if (selection != null) {
                        queryParams.selection = queryParams.table
                                + "." + queryParams.idColumn + "=" + userIdValue
                                + " and (" + selection + ")";
                    } else {
                        queryParams.selection = queryParams.table
                                + "." + queryParams.idColumn + "=" + userIdValue;
                    }
                } else {
                    // On the table URI the caller's selection is used as is, possibly null;
                    // selectionArgs is not read in this method.
                    queryParams.selection = selection;
                }
                break;
        }
        return queryParams;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values){
        return super.bulkInsert(uri, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return super.delete(uri, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        int uriType = URI_MATCHER.match(uri);
        // Unknown URIs give null here, whereas buildQueryParams throws IllegalArgumentException
        // for them.
        switch (uriType) {
            case URI_TYPE_USER:
                return TYPE_CURSOR_DIR + UserColumns.TABLE_NAME;
            case URI_TYPE_USER_ID:
                return TYPE_CURSOR_ITEM + UserColumns.TABLE_NAME;
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return super.insert(uri, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return super.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return super.update(uri, values, selection, selectionArgs);
    }

    @Override
    protected boolean isSyncEnabled() {
        return false;
    }

    static {
        // Runs at class initialisation, after URI_MATCHER's own initialiser, because static
        // initialisers run in textual order. Both patterns must be registered before any match
        // call.
        URI_MATCHER.addURI(AUTHORITY, "user", URI_TYPE_USER);
        URI_MATCHER.addURI(AUTHORITY, "user/#", URI_TYPE_USER_ID);
    }
}
