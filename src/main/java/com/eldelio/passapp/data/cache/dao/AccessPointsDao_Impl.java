/*
 * Stores AccessPoint objects, together with their nested Admin and that admin's PassStats, as flat
 * rows of the access_points table and rebuilds them on read, all through one RoomDatabase. Writes
 * go through three entity adapters and one shared delete statement, all built once in the
 * constructor. Each write method wraps its adapter call in a transaction that commits only if
 * setTransactionSuccessful is reached. The four read methods each acquire a pooled query, map
 * every column by name into new objects, and close the cursor and release the query in a finally
 * block. Dates pass through CacheDBConverters in both directions, and the admin comes back as null
 * only when all thirteen admin_ columns are NULL.
 */
package com.eldelio.passapp.data.cache.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.eldelio.passapp.data.cache.CacheDBConverters;
import com.eldelio.passapp.data.model.AccessPoint;
import com.eldelio.passapp.data.model.Admin;
import com.eldelio.passapp.data.model.PassStats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The class-wide suppression covers the unchecked and deprecated library calls used below. Every
 * public method is a blocking call that runs on the caller's thread against the single database
 * held in __db.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccessPointsDao_Impl implements AccessPointsDao {
  // The database that every adapter, statement, transaction and query in this class is bound to.
  // It is set once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Writes a whole AccessPoint, replacing any row it conflicts with. Both insert overloads use it,
  // so the single-item and list inserts share the same column mapping.
  private final EntityInsertionAdapter<AccessPoint> __insertionAdapterOfAccessPoint;

  // Deletes by id only; no other field of the passed AccessPoint affects which row goes.
  private final EntityDeletionOrUpdateAdapter<AccessPoint> __deletionAdapterOfAccessPoint;

  // Rewrites all thirty columns of the row whose id matches the passed object. It never inserts a
  // missing row.
  private final EntityDeletionOrUpdateAdapter<AccessPoint> __updateAdapterOfAccessPoint;

  // Holds the bulk delete of private rows so its compiled statement can be reused across calls to
  // deleteAllPrivate instead of being prepared each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPrivate;

  // Builds the four write helpers against the given database and does no SQL work itself. Every
  // helper captures __db, so this DAO must be used with the same database it was created for.
  public AccessPointsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs the INSERT text below with a bind method that fills its thirty
    // placeholders from one AccessPoint.
    this.__insertionAdapterOfAccessPoint = new EntityInsertionAdapter<AccessPoint>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind positions used below: id is 1, the entity's own columns
        // run from 2 to 17, and the flattened admin takes 18 to 30. Adding or reordering a column
        // means changing the placeholders and every bind index together. OR REPLACE makes SQLite
        // delete a row that clashes on a unique or primary key and then insert the new one.
        return "INSERT OR REPLACE INTO `access_points` (`id`,`name`,`serial_number`,`latitude`,`longitude`,`cost_per_pass`,`privacy`,`ble_range`,`home_ble_range`,`auto_ble_range`,`created_at`,`updated_at`,`wifi_ssid`,`wifi_password`,`address`,`type_icon`,`accessory_icon`,`admin_id`,`admin_name`,`admin_email`,`admin_logo`,`admin_address`,`admin_country`,`admin_website`,`admin_icon`,`admin_business_category`,`admin_theme_color`,`admin_phone_number`,`admin_stats_total_passes`,`admin_stats_checkedin_passes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AccessPoint value) {
        // id is a primitive, so it is bound directly and can never be NULL.
        stmt.bindLong(1, value.id);
        // Each nullable string is bound as NULL when absent, because bindString does not take a
        // null value. The same pattern repeats for the other string columns.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.serialNumber == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.serialNumber);
        }
        // latitude and longitude are boxed values; the null check keeps a missing coordinate from
        // being unboxed, which would throw, and stores it as NULL instead.
        if (value.latitude == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.longitude);
        }
        // costPerPass is a primitive, so it always gets a number, and a value of 0 is stored as 0
        // rather than NULL.
        stmt.bindLong(6, value.costPerPass);
        if (value.privacyType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.privacyType);
        }
        // The three BLE ranges come through getters and are bound as longs without null checks, so
        // each row always has all three.
        stmt.bindLong(8, value.getBleRange());
        stmt.bindLong(9, value.getHomeBleRange());
        stmt.bindLong(10, value.getAutoBleRange());
        // The creation date is first turned into a Long by CacheDBConverters; only when that
        // result is null is the column left NULL.
        final Long _tmp = CacheDBConverters.serializeDate(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        // The update date takes the same conversion as the creation date and goes to position 12.
        final Long _tmp_1 = CacheDBConverters.serializeDate(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        // The Wi-Fi name, Wi-Fi password, address and both icon strings are read through getters
        // and bound in positions 13 to 17.
        if (value.getWifiSsid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWifiSsid());
        }
        if (value.getWifiPassword() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWifiPassword());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAddress());
        }
        if (value.getTypeIcon() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTypeIcon());
        }
        if (value.getAccessoryIcon() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAccessoryIcon());
        }
        // The admin is read once into a local, and its fields are flattened into the admin_
        // columns 18 to 30 instead of a separate table.
        final Admin _tmpAdmin = value.getAdmin();
        if (_tmpAdmin != null) {
          // admin_id is bound as a number whenever an admin is present, even if every other admin
          // field is null. On read, a non-NULL admin_id alone is enough to rebuild an Admin, so an
          // admin written here always comes back as an object.
          stmt.bindLong(18, _tmpAdmin.id);
          if (_tmpAdmin.name == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpAdmin.name);
          }
          if (_tmpAdmin.email == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpAdmin.email);
          }
          if (_tmpAdmin.logo == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpAdmin.logo);
          }
          if (_tmpAdmin.address == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpAdmin.address);
          }
          if (_tmpAdmin.country == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpAdmin.country);
          }
          if (_tmpAdmin.website == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpAdmin.website);
          }
          if (_tmpAdmin.icon == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpAdmin.icon);
          }
          if (_tmpAdmin.businessCategory == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpAdmin.businessCategory);
          }
          if (_tmpAdmin.themeColor == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpAdmin.themeColor);
          }
          if (_tmpAdmin.phoneNumber == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpAdmin.phoneNumber);
          }
          // PassStats sits one level deeper and fills only positions 29 and 30; a missing stats
          // object leaves both NULL while the rest of the admin is still written.
          final PassStats _tmpStats = _tmpAdmin.stats;
          if (_tmpStats != null) {
            stmt.bindLong(29, _tmpStats.getTotalPasses());
            stmt.bindLong(30, _tmpStats.getCheckedInPasses());
          } else {
            stmt.bindNull(29);
            stmt.bindNull(30);
          }
        } else {
          // With no admin, every one of the thirteen admin columns is NULL. That is exactly the
          // state the readers turn back into a null admin, so null round-trips as null.
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
      }
    };
    // Delete adapter: the statement text is the WHERE clause on id, and bind fills its single
    // placeholder.
    this.__deletionAdapterOfAccessPoint = new EntityDeletionOrUpdateAdapter<AccessPoint>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `access_points` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AccessPoint value) {
        // Only the id reaches the database. An object whose id matches no row deletes nothing and
        // raises no error.
        stmt.bindLong(1, value.id);
      }
    };
    // Update adapter: the SET list mirrors the insert column order, followed by one extra
    // placeholder for the WHERE clause.
    this.__updateAdapterOfAccessPoint = new EntityDeletionOrUpdateAdapter<AccessPoint>(__db) {
      @Override
      public String createQuery() {
        // There are thirty-one placeholders: 1 to 30 set the columns and 31 selects the row. OR
        // ABORT makes a constraint violation fail this statement with an exception instead of
        // replacing or skipping a row.
        return "UPDATE OR ABORT `access_points` SET `id` = ?,`name` = ?,`serial_number` = ?,`latitude` = ?,`longitude` = ?,`cost_per_pass` = ?,`privacy` = ?,`ble_range` = ?,`home_ble_range` = ?,`auto_ble_range` = ?,`created_at` = ?,`updated_at` = ?,`wifi_ssid` = ?,`wifi_password` = ?,`address` = ?,`type_icon` = ?,`accessory_icon` = ?,`admin_id` = ?,`admin_name` = ?,`admin_email` = ?,`admin_logo` = ?,`admin_address` = ?,`admin_country` = ?,`admin_website` = ?,`admin_icon` = ?,`admin_business_category` = ?,`admin_theme_color` = ?,`admin_phone_number` = ?,`admin_stats_total_passes` = ?,`admin_stats_checkedin_passes` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AccessPoint value) {
        // Positions 1 to 30 are bound exactly as in the insertion adapter, so a change to one
        // mapping has to be made in both.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.serialNumber == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.serialNumber);
        }
        if (value.latitude == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.longitude);
        }
        stmt.bindLong(6, value.costPerPass);
        if (value.privacyType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.privacyType);
        }
        // The BLE ranges are always written on update, so a caller cannot leave the stored ranges
        // untouched by omitting them.
        stmt.bindLong(8, value.getBleRange());
        stmt.bindLong(9, value.getHomeBleRange());
        stmt.bindLong(10, value.getAutoBleRange());
        final Long _tmp = CacheDBConverters.serializeDate(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        final Long _tmp_1 = CacheDBConverters.serializeDate(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        if (value.getWifiSsid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWifiSsid());
        }
        if (value.getWifiPassword() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWifiPassword());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAddress());
        }
        if (value.getTypeIcon() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTypeIcon());
        }
        if (value.getAccessoryIcon() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAccessoryIcon());
        }
        // An update with a null admin clears all the admin columns of the stored row rather than
        // keeping the old admin values.
        final Admin _tmpAdmin = value.getAdmin();
        if (_tmpAdmin != null) {
          stmt.bindLong(18, _tmpAdmin.id);
          if (_tmpAdmin.name == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpAdmin.name);
          }
          if (_tmpAdmin.email == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpAdmin.email);
          }
          if (_tmpAdmin.logo == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpAdmin.logo);
          }
          if (_tmpAdmin.address == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpAdmin.address);
          }
          if (_tmpAdmin.country == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpAdmin.country);
          }
          if (_tmpAdmin.website == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpAdmin.website);
          }
          if (_tmpAdmin.icon == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpAdmin.icon);
          }
          if (_tmpAdmin.businessCategory == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpAdmin.businessCategory);
          }
          if (_tmpAdmin.themeColor == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpAdmin.themeColor);
          }
          if (_tmpAdmin.phoneNumber == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpAdmin.phoneNumber);
          }
          // Stats are replaced as a pair: a null stats object sets both pass counts to NULL even
          // if the admin itself is present.
          final PassStats _tmpStats = _tmpAdmin.stats;
          if (_tmpStats != null) {
            stmt.bindLong(29, _tmpStats.getTotalPasses());
            stmt.bindLong(30, _tmpStats.getCheckedInPasses());
          } else {
            stmt.bindNull(29);
            stmt.bindNull(30);
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
        // The WHERE id takes the same value as SET id in position 1, so an update never moves a
        // row to a new id. For example, an object with id 7 rewrites row 7 and leaves its key as
        // 7.
        stmt.bindLong(31, value.id);
      }
    };
    // Shared statement with no bind arguments; Room hands out a compiled instance on acquire and
    // takes it back on release.
    this.__preparedStmtOfDeleteAllPrivate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The leading and trailing newlines and spaces are only whitespace in SQL. The literal
        // 'private_access' must match the value getPrivateAccessPoints filters on, or the two
        // would act on different row sets.
        final String _query = "\n"
                + "        DELETE FROM access_points WHERE privacy = 'private_access'\n"
                + "    ";
        return _query;
      }
    };
  }

  // Returns an empty list because CacheDBConverters is called here only through static methods and
  // needs no converter instance supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Removes the row with the given object's id inside its own transaction.
  @Override
  public void delete(final AccessPoint accessPoint) {
    // Room check that throws if this blocking call is made in a suspending-transaction context
    // where it could not run correctly.
    __db.assertNotSuspendingTransaction();
    // The transaction nests inside one the caller may already hold, so a caller can group this
    // delete with other writes.
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE. A missing row counts as zero affected rows and is
      // not treated as an error.
      __deletionAdapterOfAccessPoint.handle(accessPoint);
      // Marking success before endTransaction is what makes the delete commit. If handle throws,
      // this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on an exception, so the transaction started above is always closed.
      __db.endTransaction();
    }
  }

  // Deletes every row whose privacy column is exactly 'private_access', in one statement and one
  // transaction.
  @Override
  public void deleteAllPrivate() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // no other caller can reuse it while this delete is still running.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPrivate.acquire();
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is discarded, so callers cannot tell whether anything
      // was removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in the same finally block, so the statement is returned
      // for reuse whether the delete succeeded or threw.
      __preparedStmtOfDeleteAllPrivate.release(_stmt);
    }
  }

  // Looks up one access point by id and returns it fully built, or null when no row has that id.
  @Override
  public AccessPoint getAccessPointById(final long id) {
    final String _sql = "SELECT * FROM access_points WHERE id=?";
    // Takes a pooled query object sized for one argument; it must be released in the finally block
    // below, or the pool loses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind positions start at 1, matching the single ? in the SQL.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal, so the cursor
    // reads the database directly until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the order SELECT * returns them in does not matter. A column
      // missing from the table makes this throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCostPerPass = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_per_pass");
      final int _cursorIndexOfPrivacyType = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy");
      final int _cursorIndexOfBleRange = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_range");
      final int _cursorIndexOfHomeBleRange = CursorUtil.getColumnIndexOrThrow(_cursor, "home_ble_range");
      final int _cursorIndexOfAutoBleRange = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_ble_range");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfWifiSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_ssid");
      final int _cursorIndexOfWifiPass = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_password");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "type_icon");
      final int _cursorIndexOfAccessoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "accessory_icon");
      // The admin's id, name and address columns get a _1 suffix only to tell them apart from the
      // access point's own id, name and address.
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_id");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_email");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_logo");
      final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_address");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_country");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_website");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_icon");
      final int _cursorIndexOfBusinessCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_business_category");
      final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_theme_color");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_phone_number");
      final int _cursorIndexOfTotalPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_stats_total_passes");
      final int _cursorIndexOfCheckedInPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_stats_checkedin_passes");
      final AccessPoint _result;
      // Only the first row is used. With no row, the result is null rather than an empty object.
      if (_cursor.moveToFirst()) {
        final Admin _tmpAdmin;
        // An Admin is built if any of the thirteen admin columns is non-NULL. Because the writers
        // bind admin_id whenever an admin exists, a row written with an admin always passes this
        // test, and one written without an admin never does.
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfLogo) && _cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfBusinessCategory) && _cursor.isNull(_cursorIndexOfThemeColor) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfTotalPasses) && _cursor.isNull(_cursorIndexOfCheckedInPasses))) {
          final PassStats _tmpStats;
          // Stats are rebuilt only when at least one pass count is non-NULL, so a pair of NULL
          // counts comes back as a null stats object inside the admin.
          if (!(_cursor.isNull(_cursorIndexOfTotalPasses) && _cursor.isNull(_cursorIndexOfCheckedInPasses))) {
            _tmpStats = new PassStats();
            final int _tmpTotalPasses;
            _tmpTotalPasses = _cursor.getInt(_cursorIndexOfTotalPasses);
            _tmpStats.setTotalPasses(_tmpTotalPasses);
            final int _tmpCheckedInPasses;
            _tmpCheckedInPasses = _cursor.getInt(_cursorIndexOfCheckedInPasses);
            _tmpStats.setCheckedInPasses(_tmpCheckedInPasses);
          } else {
            _tmpStats = null;
          }
          // The Admin is created only after the stats, so it can take the finished stats object at
          // the end of this block.
          _tmpAdmin = new Admin();
          // admin_id is read with getLong without a null check, inside the branch where at least
          // one admin column is non-NULL.
          _tmpAdmin.id = _cursor.getLong(_cursorIndexOfId_1);
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpAdmin.name = null;
          } else {
            _tmpAdmin.name = _cursor.getString(_cursorIndexOfName_1);
          }
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpAdmin.email = null;
          } else {
            _tmpAdmin.email = _cursor.getString(_cursorIndexOfEmail);
          }
          if (_cursor.isNull(_cursorIndexOfLogo)) {
            _tmpAdmin.logo = null;
          } else {
            _tmpAdmin.logo = _cursor.getString(_cursorIndexOfLogo);
          }
          if (_cursor.isNull(_cursorIndexOfAddress_1)) {
            _tmpAdmin.address = null;
          } else {
            _tmpAdmin.address = _cursor.getString(_cursorIndexOfAddress_1);
          }
          if (_cursor.isNull(_cursorIndexOfCountry)) {
            _tmpAdmin.country = null;
          } else {
            _tmpAdmin.country = _cursor.getString(_cursorIndexOfCountry);
          }
          if (_cursor.isNull(_cursorIndexOfWebsite)) {
            _tmpAdmin.website = null;
          } else {
            _tmpAdmin.website = _cursor.getString(_cursorIndexOfWebsite);
          }
          if (_cursor.isNull(_cursorIndexOfIcon)) {
            _tmpAdmin.icon = null;
          } else {
            _tmpAdmin.icon = _cursor.getString(_cursorIndexOfIcon);
          }
          if (_cursor.isNull(_cursorIndexOfBusinessCategory)) {
            _tmpAdmin.businessCategory = null;
          } else {
            _tmpAdmin.businessCategory = _cursor.getString(_cursorIndexOfBusinessCategory);
          }
          if (_cursor.isNull(_cursorIndexOfThemeColor)) {
            _tmpAdmin.themeColor = null;
          } else {
            _tmpAdmin.themeColor = _cursor.getString(_cursorIndexOfThemeColor);
          }
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpAdmin.phoneNumber = null;
          } else {
            _tmpAdmin.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
          // The stats object, or null, is attached last so the admin is complete before it is
          // placed on the access point.
          _tmpAdmin.stats = _tmpStats;
        } else {
          // Thirteen NULL admin columns mean no admin, which mirrors the writer that stores a null
          // admin as all NULLs.
          _tmpAdmin = null;
        }
        // The access point is created after its admin has been decided, so setAdmin at the end of
        // this block can attach it directly.
        _result = new AccessPoint();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _result.serialNumber = null;
        } else {
          _result.serialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        // A NULL coordinate stays null here rather than becoming 0.0, which keeps "no location"
        // apart from a real zero.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _result.latitude = null;
        } else {
          _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _result.longitude = null;
        } else {
          _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        // costPerPass, the three BLE ranges and the entity id are primitives read with no null
        // check, matching the writers, which never store NULL in them.
        _result.costPerPass = _cursor.getInt(_cursorIndexOfCostPerPass);
        if (_cursor.isNull(_cursorIndexOfPrivacyType)) {
          _result.privacyType = null;
        } else {
          _result.privacyType = _cursor.getString(_cursorIndexOfPrivacyType);
        }
        final long _tmpBleRange;
        _tmpBleRange = _cursor.getLong(_cursorIndexOfBleRange);
        _result.setBleRange(_tmpBleRange);
        final long _tmpHomeBleRange;
        _tmpHomeBleRange = _cursor.getLong(_cursorIndexOfHomeBleRange);
        _result.setHomeBleRange(_tmpHomeBleRange);
        final long _tmpAutoBleRange;
        _tmpAutoBleRange = _cursor.getLong(_cursorIndexOfAutoBleRange);
        _result.setAutoBleRange(_tmpAutoBleRange);
        // A NULL date column passes null into CacheDBConverters.parseDate, so whatever that method
        // returns for null becomes the creation date.
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = CacheDBConverters.parseDate(_tmp);
        _result.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        // The update date follows the same path as the creation date, with its own temporary so
        // the two values never mix.
        _tmpUpdatedAt = CacheDBConverters.parseDate(_tmp_1);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpWifiSsid;
        if (_cursor.isNull(_cursorIndexOfWifiSsid)) {
          _tmpWifiSsid = null;
        } else {
          _tmpWifiSsid = _cursor.getString(_cursorIndexOfWifiSsid);
        }
        // Strings that live behind setters are read into locals first and then passed in; public
        // fields such as name are assigned directly.
        _result.setWifiSsid(_tmpWifiSsid);
        final String _tmpWifiPassword;
        if (_cursor.isNull(_cursorIndexOfWifiPass)) {
          _tmpWifiPassword = null;
        } else {
          _tmpWifiPassword = _cursor.getString(_cursorIndexOfWifiPass);
        }
        _result.setWifiPassword(_tmpWifiPassword);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpTypeIcon;
        if (_cursor.isNull(_cursorIndexOfTypeIcon)) {
          _tmpTypeIcon = null;
        } else {
          _tmpTypeIcon = _cursor.getString(_cursorIndexOfTypeIcon);
        }
        _result.setTypeIcon(_tmpTypeIcon);
        final String _tmpAccessoryIcon;
        if (_cursor.isNull(_cursorIndexOfAccessoryIcon)) {
          _tmpAccessoryIcon = null;
        } else {
          _tmpAccessoryIcon = _cursor.getString(_cursorIndexOfAccessoryIcon);
        }
        _result.setAccessoryIcon(_tmpAccessoryIcon);
        // The admin built at the start of this row, or null, is attached last.
        _result.setAdmin(_tmpAdmin);
      } else {
        // No matching id gives null, so callers must check for it before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping throws, and in
      // that order, because the cursor was built from this query.
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the access point whose serial number matches the argument without regard to letter case,
  // or returns null.
  @Override
  public AccessPoint getAccessPointBySerial(final String serialNumber) {
    // Both sides are lowered inside SQLite, so "AB12" matches a stored "ab12". SQLite's built-in
    // LOWER folds only ASCII letters, so other characters must match exactly.
    final String _sql = "SELECT * FROM access_points WHERE LOWER(serial_number)=LOWER(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null serial binds NULL. LOWER(NULL) is NULL, and a NULL comparison is never true, so no
    // row matches and the method returns null.
    if (serialNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serialNumber);
    }
    // The same blocking-context check as the other methods, done after binding and before the
    // query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found by name, just as in getAccessPointById, so both methods depend on
      // the same column names.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCostPerPass = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_per_pass");
      final int _cursorIndexOfPrivacyType = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy");
      final int _cursorIndexOfBleRange = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_range");
      final int _cursorIndexOfHomeBleRange = CursorUtil.getColumnIndexOrThrow(_cursor, "home_ble_range");
      final int _cursorIndexOfAutoBleRange = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_ble_range");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfWifiSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_ssid");
      final int _cursorIndexOfWifiPass = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_password");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "type_icon");
      final int _cursorIndexOfAccessoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "accessory_icon");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_id");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_email");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_logo");
      final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_address");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_country");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_website");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_icon");
      final int _cursorIndexOfBusinessCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_business_category");
      final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_theme_color");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_phone_number");
      final int _cursorIndexOfTotalPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_stats_total_passes");
      final int _cursorIndexOfCheckedInPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_stats_checkedin_passes");
      final AccessPoint _result;
      // If several stored serials differ only in case, all of them match, and only the first row
      // SQLite returns is mapped.
      if (_cursor.moveToFirst()) {
        final Admin _tmpAdmin;
        // The same all-NULL test decides between building an Admin and returning none, applied to
        // this single matching row.
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfLogo) && _cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfBusinessCategory) && _cursor.isNull(_cursorIndexOfThemeColor) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfTotalPasses) && _cursor.isNull(_cursorIndexOfCheckedInPasses))) {
          final PassStats _tmpStats;
          if (!(_cursor.isNull(_cursorIndexOfTotalPasses) && _cursor.isNull(_cursorIndexOfCheckedInPasses))) {
            _tmpStats = new PassStats();
            final int _tmpTotalPasses;
            _tmpTotalPasses = _cursor.getInt(_cursorIndexOfTotalPasses);
            _tmpStats.setTotalPasses(_tmpTotalPasses);
            final int _tmpCheckedInPasses;
            _tmpCheckedInPasses = _cursor.getInt(_cursorIndexOfCheckedInPasses);
            _tmpStats.setCheckedInPasses(_tmpCheckedInPasses);
          } else {
            _tmpStats = null;
          }
          // Admin fields are copied one column at a time, each NULL column becoming a null field.
          _tmpAdmin = new Admin();
          _tmpAdmin.id = _cursor.getLong(_cursorIndexOfId_1);
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpAdmin.name = null;
          } else {
            _tmpAdmin.name = _cursor.getString(_cursorIndexOfName_1);
          }
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpAdmin.email = null;
          } else {
            _tmpAdmin.email = _cursor.getString(_cursorIndexOfEmail);
          }
          if (_cursor.isNull(_cursorIndexOfLogo)) {
            _tmpAdmin.logo = null;
          } else {
            _tmpAdmin.logo = _cursor.getString(_cursorIndexOfLogo);
          }
          if (_cursor.isNull(_cursorIndexOfAddress_1)) {
            _tmpAdmin.address = null;
          } else {
            _tmpAdmin.address = _cursor.getString(_cursorIndexOfAddress_1);
          }
          if (_cursor.isNull(_cursorIndexOfCountry)) {
            _tmpAdmin.country = null;
          } else {
            _tmpAdmin.country = _cursor.getString(_cursorIndexOfCountry);
          }
          if (_cursor.isNull(_cursorIndexOfWebsite)) {
            _tmpAdmin.website = null;
          } else {
            _tmpAdmin.website = _cursor.getString(_cursorIndexOfWebsite);
          }
          if (_cursor.isNull(_cursorIndexOfIcon)) {
            _tmpAdmin.icon = null;
          } else {
            _tmpAdmin.icon = _cursor.getString(_cursorIndexOfIcon);
          }
          if (_cursor.isNull(_cursorIndexOfBusinessCategory)) {
            _tmpAdmin.businessCategory = null;
          } else {
            _tmpAdmin.businessCategory = _cursor.getString(_cursorIndexOfBusinessCategory);
          }
          if (_cursor.isNull(_cursorIndexOfThemeColor)) {
            _tmpAdmin.themeColor = null;
          } else {
            _tmpAdmin.themeColor = _cursor.getString(_cursorIndexOfThemeColor);
          }
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpAdmin.phoneNumber = null;
          } else {
            _tmpAdmin.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
          _tmpAdmin.stats = _tmpStats;
        } else {
          _tmpAdmin = null;
        }
        // The access point mapping below is the same column-to-field mapping as in
        // getAccessPointById, so all four readers stay in step with the writers.
        _result = new AccessPoint();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _result.serialNumber = null;
        } else {
          _result.serialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _result.latitude = null;
        } else {
          _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _result.longitude = null;
        } else {
          _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _result.costPerPass = _cursor.getInt(_cursorIndexOfCostPerPass);
        if (_cursor.isNull(_cursorIndexOfPrivacyType)) {
          _result.privacyType = null;
        } else {
          _result.privacyType = _cursor.getString(_cursorIndexOfPrivacyType);
        }
        final long _tmpBleRange;
        _tmpBleRange = _cursor.getLong(_cursorIndexOfBleRange);
        _result.setBleRange(_tmpBleRange);
        final long _tmpHomeBleRange;
        _tmpHomeBleRange = _cursor.getLong(_cursorIndexOfHomeBleRange);
        _result.setHomeBleRange(_tmpHomeBleRange);
        final long _tmpAutoBleRange;
        _tmpAutoBleRange = _cursor.getLong(_cursorIndexOfAutoBleRange);
        _result.setAutoBleRange(_tmpAutoBleRange);
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        // CacheDBConverters.parseDate turns the stored long back into a Date, the reverse of
        // serializeDate in the adapters.
        _tmpCreatedAt = CacheDBConverters.parseDate(_tmp);
        _result.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = CacheDBConverters.parseDate(_tmp_1);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpWifiSsid;
        if (_cursor.isNull(_cursorIndexOfWifiSsid)) {
          _tmpWifiSsid = null;
        } else {
          _tmpWifiSsid = _cursor.getString(_cursorIndexOfWifiSsid);
        }
        _result.setWifiSsid(_tmpWifiSsid);
        final String _tmpWifiPassword;
        if (_cursor.isNull(_cursorIndexOfWifiPass)) {
          _tmpWifiPassword = null;
        } else {
          _tmpWifiPassword = _cursor.getString(_cursorIndexOfWifiPass);
        }
        _result.setWifiPassword(_tmpWifiPassword);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpTypeIcon;
        if (_cursor.isNull(_cursorIndexOfTypeIcon)) {
          _tmpTypeIcon = null;
        } else {
          _tmpTypeIcon = _cursor.getString(_cursorIndexOfTypeIcon);
        }
        _result.setTypeIcon(_tmpTypeIcon);
        final String _tmpAccessoryIcon;
        if (_cursor.isNull(_cursorIndexOfAccessoryIcon)) {
          _tmpAccessoryIcon = null;
        } else {
          _tmpAccessoryIcon = _cursor.getString(_cursorIndexOfAccessoryIcon);
        }
        _result.setAccessoryIcon(_tmpAccessoryIcon);
        // Attaching the admin last means the returned object is never seen with some admin columns
        // mapped and others not.
        _result.setAdmin(_tmpAdmin);
      } else {
        _result = null;
      }
      // Returns the first case-insensitive match, or null when nothing matched.
      return _result;
    } finally {
      // Cleanup mirrors getAccessPointById: the cursor is closed first, then the pooled query is
      // returned.
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every stored access point into a new list, each one built with the same mapping the
  // single-row lookups use.
  @Override
  public List<AccessPoint> getAccessPoints() {
    // There is no ORDER BY, so SQL does not define the order of the returned list.
    final String _sql = "SELECT * FROM access_points";
    // No arguments, so the pooled query is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCostPerPass = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_per_pass");
      final int _cursorIndexOfPrivacyType = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy");
      final int _cursorIndexOfBleRange = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_range");
      final int _cursorIndexOfHomeBleRange = CursorUtil.getColumnIndexOrThrow(_cursor, "home_ble_range");
      final int _cursorIndexOfAutoBleRange = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_ble_range");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfWifiSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_ssid");
      final int _cursorIndexOfWifiPass = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_password");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "type_icon");
      final int _cursorIndexOfAccessoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "accessory_icon");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_id");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_email");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_logo");
      final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_address");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_country");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_website");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_icon");
      final int _cursorIndexOfBusinessCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_business_category");
      final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_theme_color");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_phone_number");
      final int _cursorIndexOfTotalPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_stats_total_passes");
      final int _cursorIndexOfCheckedInPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_stats_checkedin_passes");
      // The list is sized to the cursor's row count up front, so adding the rows does not need to
      // grow it.
      final List<AccessPoint> _result = new ArrayList<AccessPoint>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once and stops
      // after the last one.
      while (_cursor.moveToNext()) {
        final AccessPoint _item;
        final Admin _tmpAdmin;
        // The admin test runs again for each row, so one list can hold access points with and
        // without an admin.
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfLogo) && _cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfBusinessCategory) && _cursor.isNull(_cursorIndexOfThemeColor) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfTotalPasses) && _cursor.isNull(_cursorIndexOfCheckedInPasses))) {
          final PassStats _tmpStats;
          // Stats are decided per row too: an admin whose two pass counts are both NULL gets null
          // stats.
          if (!(_cursor.isNull(_cursorIndexOfTotalPasses) && _cursor.isNull(_cursorIndexOfCheckedInPasses))) {
            _tmpStats = new PassStats();
            final int _tmpTotalPasses;
            _tmpTotalPasses = _cursor.getInt(_cursorIndexOfTotalPasses);
            _tmpStats.setTotalPasses(_tmpTotalPasses);
            final int _tmpCheckedInPasses;
            _tmpCheckedInPasses = _cursor.getInt(_cursorIndexOfCheckedInPasses);
            _tmpStats.setCheckedInPasses(_tmpCheckedInPasses);
          } else {
            _tmpStats = null;
          }
          _tmpAdmin = new Admin();
          _tmpAdmin.id = _cursor.getLong(_cursorIndexOfId_1);
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpAdmin.name = null;
          } else {
            _tmpAdmin.name = _cursor.getString(_cursorIndexOfName_1);
          }
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpAdmin.email = null;
          } else {
            _tmpAdmin.email = _cursor.getString(_cursorIndexOfEmail);
          }
          if (_cursor.isNull(_cursorIndexOfLogo)) {
            _tmpAdmin.logo = null;
          } else {
            _tmpAdmin.logo = _cursor.getString(_cursorIndexOfLogo);
          }
          if (_cursor.isNull(_cursorIndexOfAddress_1)) {
            _tmpAdmin.address = null;
          } else {
            _tmpAdmin.address = _cursor.getString(_cursorIndexOfAddress_1);
          }
          if (_cursor.isNull(_cursorIndexOfCountry)) {
            _tmpAdmin.country = null;
          } else {
            _tmpAdmin.country = _cursor.getString(_cursorIndexOfCountry);
          }
          if (_cursor.isNull(_cursorIndexOfWebsite)) {
            _tmpAdmin.website = null;
          } else {
            _tmpAdmin.website = _cursor.getString(_cursorIndexOfWebsite);
          }
          if (_cursor.isNull(_cursorIndexOfIcon)) {
            _tmpAdmin.icon = null;
          } else {
            _tmpAdmin.icon = _cursor.getString(_cursorIndexOfIcon);
          }
          if (_cursor.isNull(_cursorIndexOfBusinessCategory)) {
            _tmpAdmin.businessCategory = null;
          } else {
            _tmpAdmin.businessCategory = _cursor.getString(_cursorIndexOfBusinessCategory);
          }
          if (_cursor.isNull(_cursorIndexOfThemeColor)) {
            _tmpAdmin.themeColor = null;
          } else {
            _tmpAdmin.themeColor = _cursor.getString(_cursorIndexOfThemeColor);
          }
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpAdmin.phoneNumber = null;
          } else {
            _tmpAdmin.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
          _tmpAdmin.stats = _tmpStats;
        } else {
          _tmpAdmin = null;
        }
        // A new AccessPoint is created for every row, so no two entries in the list share an
        // object.
        _item = new AccessPoint();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _item.serialNumber = null;
        } else {
          _item.serialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.costPerPass = _cursor.getInt(_cursorIndexOfCostPerPass);
        if (_cursor.isNull(_cursorIndexOfPrivacyType)) {
          _item.privacyType = null;
        } else {
          _item.privacyType = _cursor.getString(_cursorIndexOfPrivacyType);
        }
        final long _tmpBleRange;
        _tmpBleRange = _cursor.getLong(_cursorIndexOfBleRange);
        _item.setBleRange(_tmpBleRange);
        final long _tmpHomeBleRange;
        _tmpHomeBleRange = _cursor.getLong(_cursorIndexOfHomeBleRange);
        _item.setHomeBleRange(_tmpHomeBleRange);
        final long _tmpAutoBleRange;
        _tmpAutoBleRange = _cursor.getLong(_cursorIndexOfAutoBleRange);
        _item.setAutoBleRange(_tmpAutoBleRange);
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        // A row whose created_at is NULL still gets whatever parseDate returns for null, the same
        // as in the single-row lookups.
        _tmpCreatedAt = CacheDBConverters.parseDate(_tmp);
        _item.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = CacheDBConverters.parseDate(_tmp_1);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpWifiSsid;
        if (_cursor.isNull(_cursorIndexOfWifiSsid)) {
          _tmpWifiSsid = null;
        } else {
          _tmpWifiSsid = _cursor.getString(_cursorIndexOfWifiSsid);
        }
        _item.setWifiSsid(_tmpWifiSsid);
        final String _tmpWifiPassword;
        if (_cursor.isNull(_cursorIndexOfWifiPass)) {
          _tmpWifiPassword = null;
        } else {
          _tmpWifiPassword = _cursor.getString(_cursorIndexOfWifiPass);
        }
        _item.setWifiPassword(_tmpWifiPassword);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpTypeIcon;
        if (_cursor.isNull(_cursorIndexOfTypeIcon)) {
          _tmpTypeIcon = null;
        } else {
          _tmpTypeIcon = _cursor.getString(_cursorIndexOfTypeIcon);
        }
        _item.setTypeIcon(_tmpTypeIcon);
        final String _tmpAccessoryIcon;
        if (_cursor.isNull(_cursorIndexOfAccessoryIcon)) {
          _tmpAccessoryIcon = null;
        } else {
          _tmpAccessoryIcon = _cursor.getString(_cursorIndexOfAccessoryIcon);
        }
        _item.setAccessoryIcon(_tmpAccessoryIcon);
        // The admin, or null, is attached before the item is added, so every list entry is
        // complete.
        _item.setAdmin(_tmpAdmin);
        // Items are appended in cursor order.
        _result.add(_item);
      }
      // An empty table gives an empty list, never null.
      return _result;
    } finally {
      // Cleanup runs even when mapping a row throws partway through the list, and the partly
      // filled list is then dropped.
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as getAccessPoints, limited to the rows deleteAllPrivate would remove.
  @Override
  public List<AccessPoint> getPrivateAccessPoints() {
    // The match is exact and case-sensitive on 'private_access'. Rows whose privacy is NULL or any
    // other value are left out.
    final String _sql = "SELECT * FROM access_points WHERE privacy='private_access'";
    // Zero bind slots, since the filter value is written into the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCostPerPass = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_per_pass");
      final int _cursorIndexOfPrivacyType = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy");
      final int _cursorIndexOfBleRange = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_range");
      final int _cursorIndexOfHomeBleRange = CursorUtil.getColumnIndexOrThrow(_cursor, "home_ble_range");
      final int _cursorIndexOfAutoBleRange = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_ble_range");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfWifiSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_ssid");
      final int _cursorIndexOfWifiPass = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_password");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "type_icon");
      final int _cursorIndexOfAccessoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "accessory_icon");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_id");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_email");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_logo");
      final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_address");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_country");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_website");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_icon");
      final int _cursorIndexOfBusinessCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_business_category");
      final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_theme_color");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_phone_number");
      final int _cursorIndexOfTotalPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_stats_total_passes");
      final int _cursorIndexOfCheckedInPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_stats_checkedin_passes");
      // The list is sized from the filtered row count, which can be zero.
      final List<AccessPoint> _result = new ArrayList<AccessPoint>(_cursor.getCount());
      // Each matching row becomes its own list entry, in cursor order.
      while (_cursor.moveToNext()) {
        final AccessPoint _item;
        final Admin _tmpAdmin;
        // Private rows go through the same admin test as public ones.
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfLogo) && _cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfBusinessCategory) && _cursor.isNull(_cursorIndexOfThemeColor) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfTotalPasses) && _cursor.isNull(_cursorIndexOfCheckedInPasses))) {
          final PassStats _tmpStats;
          if (!(_cursor.isNull(_cursorIndexOfTotalPasses) && _cursor.isNull(_cursorIndexOfCheckedInPasses))) {
            _tmpStats = new PassStats();
            final int _tmpTotalPasses;
            _tmpTotalPasses = _cursor.getInt(_cursorIndexOfTotalPasses);
            _tmpStats.setTotalPasses(_tmpTotalPasses);
            final int _tmpCheckedInPasses;
            _tmpCheckedInPasses = _cursor.getInt(_cursorIndexOfCheckedInPasses);
            _tmpStats.setCheckedInPasses(_tmpCheckedInPasses);
          } else {
            _tmpStats = null;
          }
          _tmpAdmin = new Admin();
          _tmpAdmin.id = _cursor.getLong(_cursorIndexOfId_1);
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpAdmin.name = null;
          } else {
            _tmpAdmin.name = _cursor.getString(_cursorIndexOfName_1);
          }
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpAdmin.email = null;
          } else {
            _tmpAdmin.email = _cursor.getString(_cursorIndexOfEmail);
          }
          if (_cursor.isNull(_cursorIndexOfLogo)) {
            _tmpAdmin.logo = null;
          } else {
            _tmpAdmin.logo = _cursor.getString(_cursorIndexOfLogo);
          }
          if (_cursor.isNull(_cursorIndexOfAddress_1)) {
            _tmpAdmin.address = null;
          } else {
            _tmpAdmin.address = _cursor.getString(_cursorIndexOfAddress_1);
          }
          if (_cursor.isNull(_cursorIndexOfCountry)) {
            _tmpAdmin.country = null;
          } else {
            _tmpAdmin.country = _cursor.getString(_cursorIndexOfCountry);
          }
          if (_cursor.isNull(_cursorIndexOfWebsite)) {
            _tmpAdmin.website = null;
          } else {
            _tmpAdmin.website = _cursor.getString(_cursorIndexOfWebsite);
          }
          if (_cursor.isNull(_cursorIndexOfIcon)) {
            _tmpAdmin.icon = null;
          } else {
            _tmpAdmin.icon = _cursor.getString(_cursorIndexOfIcon);
          }
          if (_cursor.isNull(_cursorIndexOfBusinessCategory)) {
            _tmpAdmin.businessCategory = null;
          } else {
            _tmpAdmin.businessCategory = _cursor.getString(_cursorIndexOfBusinessCategory);
          }
          if (_cursor.isNull(_cursorIndexOfThemeColor)) {
            _tmpAdmin.themeColor = null;
          } else {
            _tmpAdmin.themeColor = _cursor.getString(_cursorIndexOfThemeColor);
          }
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpAdmin.phoneNumber = null;
          } else {
            _tmpAdmin.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
          _tmpAdmin.stats = _tmpStats;
        } else {
          _tmpAdmin = null;
        }
        // The access point is built only after its admin has been decided, as in the other
        // readers.
        _item = new AccessPoint();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _item.serialNumber = null;
        } else {
          _item.serialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.costPerPass = _cursor.getInt(_cursorIndexOfCostPerPass);
        if (_cursor.isNull(_cursorIndexOfPrivacyType)) {
          _item.privacyType = null;
        } else {
          _item.privacyType = _cursor.getString(_cursorIndexOfPrivacyType);
        }
        final long _tmpBleRange;
        _tmpBleRange = _cursor.getLong(_cursorIndexOfBleRange);
        _item.setBleRange(_tmpBleRange);
        final long _tmpHomeBleRange;
        _tmpHomeBleRange = _cursor.getLong(_cursorIndexOfHomeBleRange);
        _item.setHomeBleRange(_tmpHomeBleRange);
        final long _tmpAutoBleRange;
        _tmpAutoBleRange = _cursor.getLong(_cursorIndexOfAutoBleRange);
        _item.setAutoBleRange(_tmpAutoBleRange);
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        // The dates go through CacheDBConverters.parseDate, the same as in the other readers.
        _tmpCreatedAt = CacheDBConverters.parseDate(_tmp);
        _item.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = CacheDBConverters.parseDate(_tmp_1);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpWifiSsid;
        if (_cursor.isNull(_cursorIndexOfWifiSsid)) {
          _tmpWifiSsid = null;
        } else {
          _tmpWifiSsid = _cursor.getString(_cursorIndexOfWifiSsid);
        }
        _item.setWifiSsid(_tmpWifiSsid);
        final String _tmpWifiPassword;
        if (_cursor.isNull(_cursorIndexOfWifiPass)) {
          _tmpWifiPassword = null;
        } else {
          _tmpWifiPassword = _cursor.getString(_cursorIndexOfWifiPass);
        }
        _item.setWifiPassword(_tmpWifiPassword);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpTypeIcon;
        if (_cursor.isNull(_cursorIndexOfTypeIcon)) {
          _tmpTypeIcon = null;
        } else {
          _tmpTypeIcon = _cursor.getString(_cursorIndexOfTypeIcon);
        }
        _item.setTypeIcon(_tmpTypeIcon);
        final String _tmpAccessoryIcon;
        if (_cursor.isNull(_cursorIndexOfAccessoryIcon)) {
          _tmpAccessoryIcon = null;
        } else {
          _tmpAccessoryIcon = _cursor.getString(_cursorIndexOfAccessoryIcon);
        }
        _item.setAccessoryIcon(_tmpAccessoryIcon);
        // The admin is attached to the item before it joins the result list.
        _item.setAdmin(_tmpAdmin);
        _result.add(_item);
      }
      // With no private rows the result is an empty list, not null.
      return _result;
    } finally {
      // The cursor and pooled query are released on both the normal and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts one access point, replacing any row it conflicts with, inside its own transaction.
  @Override
  public void insert(final AccessPoint accessPoint) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds all thirty columns and runs the INSERT OR REPLACE. The row id SQLite
      // returns is discarded.
      __insertionAdapterOfAccessPoint.insert(accessPoint);
      // The insert commits only if this line is reached; an exception skips it, and endTransaction
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row whose id equals the given object's id. If no row has that id, nothing
  // changes and nothing is inserted.
  @Override
  public void update(final AccessPoint accessPoint) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE OR ABORT. A constraint failure throws before success is marked, so
      // the transaction rolls back.
      __updateAdapterOfAccessPoint.handle(accessPoint);
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is always ended, whichever path was taken.
      __db.endTransaction();
    }
  }

  // Inserts a whole list in one transaction. If any item fails, the ones already written are
  // rolled back with it.
  @Override
  public void insert(final List<AccessPoint> accessPoints) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Items are inserted in list order. If two items share a key, the later one replaces the
      // earlier, so the last one is what stays stored.
      __insertionAdapterOfAccessPoint.insert(accessPoints);
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally commits the batch only if every item was inserted.
      __db.endTransaction();
    }
  }
}
