/*
 * Opens and versions the passapp_contacts.db SQLite file through one lazily created helper shared
 * by the process. getInstance builds it from the application context. On API 11 and later it uses
 * the constructor that takes a DefaultDatabaseErrorHandler. onCreate creates the user table and
 * its lookup_key index between the pre-create and post-create hooks of
 * PassAppSQLiteOpenHelperCallbacks. onOpen turns on foreign key enforcement for writable
 * connections, and onUpgrade hands the whole migration to the same callbacks object.
 */
package com.eldelio.passapp.provider;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.eldelio.passapp.provider.user.UserColumns;

public class PassAppContactsSQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String TAG = PassAppContactsSQLiteOpenHelper.class.getSimpleName();

    public static final String DATABASE_FILE_NAME = "passapp_contacts.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs. Through the
     * callbacks, that drops the user table and all its rows.
     */
    private static final int DATABASE_VERSION = 6;
    /**
     * Set once by getInstance and then never replaced, so the Context passed to later calls is
     * ignored.
     */
    private static PassAppContactsSQLiteOpenHelper sInstance;
    private final Context mContext;
    private final PassAppSQLiteOpenHelperCallbacks mOpenHelperCallbacks;

    // @formatter:off
    public static final String SQL_CREATE_TABLE_USER = "CREATE TABLE IF NOT EXISTS "
            + UserColumns.TABLE_NAME + " ( "
            + UserColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + UserColumns.NAME + " TEXT NOT NULL, "
            + UserColumns.PHONE_NUMBER + " TEXT NOT NULL, "
            + UserColumns.SERVER_ID + " INTEGER DEFAULT 0, "
            + UserColumns.LOCAL_ID + " INTEGER DEFAULT 0, "
            + UserColumns.LOOKUP_KEY + " TEXT, "
            + UserColumns.IS_REGISTERED + " INTEGER DEFAULT 0, "
            + UserColumns.IS_SENT_SERVER + " INTEGER DEFAULT 0, "
            + UserColumns.AVATAR + " TEXT "
            + ", CONSTRAINT phone_number_unique UNIQUE (" + UserColumns.PHONE_NUMBER + ") ON CONFLICT REPLACE"
            + " );";
    // @formatter:on

    public static final String SQL_CREATE_INDEX_USER_LOOKUP_KEY = "CREATE INDEX IDX_USER_LOOKUP_KEY "
            + " ON " + UserColumns.TABLE_NAME + " ( " + UserColumns.LOOKUP_KEY + " );";

    private PassAppContactsSQLiteOpenHelper(Context context) {
        super(context, DATABASE_FILE_NAME, null, DATABASE_VERSION);
        mContext = context;
        mOpenHelperCallbacks = new PassAppSQLiteOpenHelperCallbacks();
    }

    
    public static PassAppContactsSQLiteOpenHelper getInstance(Context context) {
        if (sInstance == null) {
            // Keeps the application context rather than the caller's, so the long-lived singleton
            // does not hold an Activity or Service.
            sInstance = newInstance(context.getApplicationContext());
        }
        return sInstance;
    }

    
    private static PassAppContactsSQLiteOpenHelper newInstance(Context context) {
        // The SQLiteOpenHelper constructor that takes a DatabaseErrorHandler only exists from API
        // 11, so older devices use the four-argument one.
        if (Build.VERSION.SDK_INT < 11) {
            return newInstancePreHoneycomb(context);
        }
        return newInstancePostHoneycomb(context);
    }

    
    @TargetApi(11)
    private static PassAppContactsSQLiteOpenHelper newInstancePostHoneycomb(Context context) {
        return new PassAppContactsSQLiteOpenHelper(context, new DefaultDatabaseErrorHandler());
    }

    @TargetApi(11)
    private PassAppContactsSQLiteOpenHelper(Context context, DatabaseErrorHandler errorHandler) {
        super(context, DATABASE_FILE_NAME, null, DATABASE_VERSION, errorHandler);
        mContext = context;
        mOpenHelperCallbacks = new PassAppSQLiteOpenHelperCallbacks();
    }
    

    private static PassAppContactsSQLiteOpenHelper newInstancePreHoneycomb(Context context) {
        return new PassAppContactsSQLiteOpenHelper(context);
    }

    private void setForeignKeyConstraintsEnabled(SQLiteDatabase db) {
        if (Build.VERSION.SDK_INT < 16) {
            setForeignKeyConstraintsEnabledPreJellyBean(db);
        } else {
            setForeignKeyConstraintsEnabledPostJellyBean(db);
        }
    }

    @TargetApi(16)
    private void setForeignKeyConstraintsEnabledPostJellyBean(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    private void setForeignKeyConstraintsEnabledPreJellyBean(SQLiteDatabase db) {
        db.execSQL("PRAGMA foreign_keys=ON;");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The pre-create hook runs before any table exists. The post-create hook runs after both
        // the table and the index are in place. Both hooks have empty bodies in
        // PassAppSQLiteOpenHelperCallbacks.
        mOpenHelperCallbacks.onPreCreate(mContext, db);
        db.execSQL(SQL_CREATE_TABLE_USER);
        // The index statement has no IF NOT EXISTS, so it must follow the table creation and fails
        // if the index already exists.
        db.execSQL(SQL_CREATE_INDEX_USER_LOOKUP_KEY);
        mOpenHelperCallbacks.onPostCreate(mContext, db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Foreign key enforcement is switched on only for writable connections; a read-only open
        // skips it.
        if (!db.isReadOnly()) {
            setForeignKeyConstraintsEnabled(db);
        }
        mOpenHelperCallbacks.onOpen(mContext, db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper calls this only when the stored version is lower than DATABASE_VERSION.
        // Every such upgrade, whatever oldVersion and newVersion are, goes to the callbacks.
        mOpenHelperCallbacks.onUpgrade(mContext, db, oldVersion, newVersion);
    }
}
