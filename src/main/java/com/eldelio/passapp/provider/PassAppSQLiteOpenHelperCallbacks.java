/*
 * Hooks called by PassAppContactsSQLiteOpenHelper around creating, opening and upgrading the
 * database; only onUpgrade does any work.
 */
package com.eldelio.passapp.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.eldelio.passapp.provider.user.UserColumns;

public class PassAppSQLiteOpenHelperCallbacks {

        private static final String TAG = "PassAppSQLiteOpenHelperCallbacks";

    public void onPreCreate(Context context, SQLiteDatabase db) {

        }

    public void onPostCreate(Context context, SQLiteDatabase db) {

        }

    public void onOpen(Context context, SQLiteDatabase db) {

        }

    public void onUpgrade(Context context, SQLiteDatabase db, int oldVersion, int newVersion) {
                // Dropping the table also drops its lookup_key index, so the index statement,
                // which lacks IF NOT EXISTS, can run again. All user rows are lost on any upgrade.
                db.execSQL("DROP TABLE IF EXISTS " + UserColumns.TABLE_NAME);
                db.execSQL(PassAppContactsSQLiteOpenHelper.SQL_CREATE_TABLE_USER);
                db.execSQL(PassAppContactsSQLiteOpenHelper.SQL_CREATE_INDEX_USER_LOOKUP_KEY);

    }
}
