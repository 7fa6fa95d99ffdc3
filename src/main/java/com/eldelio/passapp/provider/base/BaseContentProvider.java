package com.eldelio.passapp.provider.base;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.ArrayList;

/**
 * A content provider over one SQLite database. Subclasses give the open helper and map each URI
 * to its table and selection; this class runs the SQL and notifies observers of the URI.
 */
public abstract class BaseContentProvider extends ContentProvider {

    /**
     * Where a URI's rows live: the table written to, the tables read from, the id column, the
     * selection (the caller's, restricted to the id of an item URI) and the default order.
     */
    public static class QueryParams {
        public String table;
        public String tablesWithJoins;
        public String idColumn;
        public String selection;
        public String orderBy;
    }

    protected abstract SQLiteOpenHelper getOpenHelper();

    protected abstract QueryParams buildQueryParams(Uri uri, String selection, String[] selectionArgs);

    /**
     * Whether changes are also handed to a sync adapter when observers are notified.
     */
    protected boolean isSyncEnabled() {
        return false;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null, isSyncEnabled());
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = buildQueryParams(uri, null, null).table;
        long rowId = getOpenHelper().getWritableDatabase().insertOrThrow(table, null, values);
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, rowId);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        String table = buildQueryParams(uri, null, null).table;
        SQLiteDatabase db = getOpenHelper().getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (ContentValues row : values) {
                if (db.insert(table, null, row) != -1) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        QueryParams params = buildQueryParams(uri, selection, selectionArgs);
        int count = getOpenHelper().getWritableDatabase().update(params.table, values, params.selection, selectionArgs);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        QueryParams params = buildQueryParams(uri, selection, selectionArgs);
        int count = getOpenHelper().getWritableDatabase().delete(params.table, params.selection, selectionArgs);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        QueryParams params = buildQueryParams(uri, selection, selectionArgs);
        Cursor cursor = getOpenHelper().getReadableDatabase().query(params.tablesWithJoins, projection, params.selection,
                selectionArgs, null, null, sortOrder == null ? params.orderBy : sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Runs the whole batch in one transaction: either every operation applies or none does.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        SQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }
}
