/*
 * Stores and queries the links between passes and access points in a local SQLite cache through
 * the Room library, and turns joined rows back into AccessPoint and Pass objects. Each write runs
 * in its own transaction on the shared RoomDatabase, using insert and delete statements that the
 * constructor sets up once and every call reuses. Each read binds one argument, finds every column
 * position by name, then walks the cursor and fills one new object per row. Embedded Admin, User,
 * Event and PassStats objects are rebuilt from prefixed columns, and each is left null when all
 * its columns are NULL. Removing a pass's access points depends on its link rows, so it must run
 * before those rows are deleted.
 */
package com.eldelio.passapp.data.cache.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.eldelio.passapp.data.cache.CacheDBConverters;
import com.eldelio.passapp.data.cache.relation.PassAccessPointJoin;
import com.eldelio.passapp.data.model.AccessPoint;
import com.eldelio.passapp.data.model.Admin;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.model.PassStats;
import com.eldelio.passapp.data.model.User;
import com.eldelio.passscan.model.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each public method blocks and runs its SQL on the calling thread, against the one RoomDatabase
 * given to the constructor. The three statement holders below are created once per instance and
 * shared by every call made through it. Reads never open an explicit transaction. Each write opens
 * and closes exactly one transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PassesAccessPointsDao_Impl implements PassesAccessPointsDao {
  // Every method queries this database. Its beginTransaction, setTransactionSuccessful and
  // endTransaction calls frame each write, and all three statement holders are bound to this same
  // instance.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement for link rows and copies each PassAccessPointJoin into
  // it through bind. Both insert overloads reuse it; the list overload runs it once per element.
  private final EntityInsertionAdapter<PassAccessPointJoin> __insertionAdapterOfPassAccessPointJoin;

  // Reusable holder for the DELETE that removes access_points rows linked to a pass. Each acquire
  // is paired with a release in a finally block, so the statement goes back to the holder for the
  // next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAccessPointsForPass;

  // Reusable holder for the DELETE that removes every link row of one pass. Only
  // deletePassAccessPointsJoin uses it, with the same acquire and release pairing.
  private final SharedSQLiteStatement __preparedStmtOfDeletePassAccessPointsJoin;

  // This converters instance exists because parsePhoneNumber is called on an instance. Every other
  // conversion in the class (parseDate, the list parsers, parseJsonElement, parsePassMetaData,
  // parsePassableAttributes) is called statically on CacheDBConverters. This object is therefore
  // touched only when a user_phone or owner_phone column is read.
  private final CacheDBConverters __cacheDBConverters = new CacheDBConverters();

  // Stores the database and sets up the three statement holders. Each holder supplies its SQL
  // through an overridden createQuery, so the SQL text for every write in this class is defined
  // here.
  public PassesAccessPointsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter is tied to the same database and is used only inside the transactions that the
    // two insert methods open. Its createQuery and bind overrides fix the SQL and decide how one
    // PassAccessPointJoin fills it.
    this.__insertionAdapterOfPassAccessPointJoin = new EntityInsertionAdapter<PassAccessPointJoin>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a new row that collides with an existing row on a unique or primary key
        // declared for the table deletes the old row and is then written. Writing the same pass
        // and access point pair twice therefore raises no constraint error. If the table declares
        // no such key, a repeat simply adds another identical row.
        return "INSERT OR REPLACE INTO `passes_access_points_join` (`pass_id`,`access_point_id`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PassAccessPointJoin value) {
        // The column list above fixes the placeholder order: position 1 takes the pass id and
        // position 2 the access point id. A join with passId 7 and accessPointId 3 writes
        // pass_id=7, access_point_id=3. Swapping the two bind calls would store every link
        // reversed.
        stmt.bindLong(1, value.getPassId());
        stmt.bindLong(2, value.getAccessPointId());
      }
    };
    // This statement removes the access_points rows themselves, not the link rows, for a given
    // pass.
    this.__preparedStmtOfDeleteAccessPointsForPass = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The subquery reads the link table to find the pass's access points, so it finds rows
        // only while those links still exist. Example: pass 7 linked to access points 3 and 4
        // removes access points 3 and 4. If deletePassAccessPointsJoin(7) ran first, the subquery
        // returns nothing and no access point is removed. An access point that is also linked to
        // another pass is removed as well, because the query checks only the link to this pass.
        final String _query = "\n" +
                "           DELETE FROM access_points WHERE id IN\n" +
                "           (SELECT access_point_id FROM passes_access_points_join WHERE pass_id=?)\n" +
                "           ";
        return _query;
      }
    };
    // Second shared statement, kept apart from the access point delete so that each DELETE is
    // prepared and reused on its own.
    this.__preparedStmtOfDeletePassAccessPointsJoin = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every link row of the pass in one statement, whatever access points they point
        // to. The access_points rows stay, so call deleteAccessPointsForPass first when both are
        // wanted. A pass id with no links deletes zero rows and raises no error.
        final String _query = "DELETE FROM passes_access_points_join WHERE pass_id=?";
        return _query;
      }
    };
  }

  // Writes one link row inside its own transaction. If the adapter throws,
  // setTransactionSuccessful is skipped, and endTransaction in the finally block rolls the write
  // back before the exception reaches the caller.
  @Override
  public void insert(final PassAccessPointJoin join) {
    // Fails if the caller is inside a suspending (coroutine) transaction, where this blocking call
    // must not run. Every query and write method here makes this check before any SQL runs.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPassAccessPointJoin.insert(join);
      // Marks the transaction to commit. It must come after the insert and before endTransaction,
      // because endTransaction commits only when this flag has been set.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits when the flag was set and rolls back otherwise. Placing it in
      // finally closes the transaction even when the insert throws, so the database is not left
      // with an open transaction.
      __db.endTransaction();
    }
  }

  // Writes all links in the list inside one transaction. A failure on any element rolls back the
  // ones already written, leaving the table as it was before the call. An empty list commits a
  // transaction that changed nothing.
  @Override
  public void insert(final List<PassAccessPointJoin> joins) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs the same compiled statement once per element, in list order.
      // Under OR REPLACE, a later element that collides with an earlier one on a key replaces it,
      // so the last duplicate wins.
      __insertionAdapterOfPassAccessPointJoin.insert(joins);
      __db.setTransactionSuccessful();
    } finally {
      // Closing in finally also covers a failure partway through the list. The success flag was
      // never set, so every row written so far in this call is undone.
      __db.endTransaction();
    }
  }

  // Deletes the access_points rows linked to passId and leaves the link rows in place. The bound
  // statement runs inside a transaction, so a failure leaves the table unchanged.
  @Override
  public void deleteAccessPointsForPass(final long passId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and given back in the finally block
    // after endTransaction. It therefore returns to its holder on both success and failure and can
    // be reused by the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccessPointsForPass.acquire();
    int _argIndex = 1;
    // Binds passId to the only placeholder, the pass_id=? inside the subquery. Binding happens
    // before the transaction opens; only the execute step runs inside it.
    _stmt.bindLong(_argIndex, passId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and that count is dropped here.
      // Callers cannot tell a pass with no linked access points from one whose access points were
      // deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends first, committing or rolling back, and only then is the statement
      // handed back to its holder.
      __db.endTransaction();
      __preparedStmtOfDeleteAccessPointsForPass.release(_stmt);
    }
  }

  // Deletes all link rows for passId in a transaction. It follows the same acquire, bind, execute
  // and release sequence as deleteAccessPointsForPass, using its own shared statement.
  @Override
  public void deletePassAccessPointsJoin(final long passId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePassAccessPointsJoin.acquire();
    int _argIndex = 1;
    // Binds the pass id to pass_id=?, the only placeholder in this statement.
    _stmt.bindLong(_argIndex, passId);
    __db.beginTransaction();
    try {
      // The row count is ignored here too. Zero matching rows is not an error and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in the finally block, so the statement goes back to its
      // holder even when the delete throws.
      __preparedStmtOfDeletePassAccessPointsJoin.release(_stmt);
    }
  }

  // Returns every access point linked to passId, each with its embedded Admin rebuilt from the
  // admin_ columns. The result is a new list, empty when the pass has no links. The query runs
  // without an explicit transaction.
  @Override
  public List<AccessPoint> getAccessPointsForPass(final long passId) {
    // SELECT * over the join returns the access_points columns plus the link table columns. Only
    // the access point and admin columns are read below, by name. There is no ORDER BY, so row
    // order is not guaranteed. An access point linked twice to the same pass would appear twice.
    final String _sql = "\n" +
            "           SELECT * FROM access_points\n" +
            "           INNER JOIN passes_access_points_join\n" +
            "           ON access_points.id=passes_access_points_join.access_point_id\n" +
            "           WHERE passes_access_points_join.pass_id=?\n" +
            "           ";
    // Takes a query object from Room's shared pool with room for one argument. It must be released
    // in the finally block below so it goes back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, passId);
    __db.assertNotSuspendingTransaction();
    // Runs the query and returns a cursor over the result. The cursor is closed in finally, even
    // if mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is found once by name before the loop. getColumnIndexOrThrow throws
      // if a name is absent, so a renamed access_points column fails here on the first call
      // instead of yielding wrong values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
      // Access point coordinates are located here and later mapped as nullable Doubles.
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCostPerPass = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_per_pass");
      final int _cursorIndexOfPrivacyType = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy");
      final int _cursorIndexOfBleRange = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_range");
      final int _cursorIndexOfHomeBleRange = CursorUtil.getColumnIndexOrThrow(_cursor, "home_ble_range");
      final int _cursorIndexOfAutoBleRange = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_ble_range");
      // The created_at and updated_at columns of the access point. Both go through parseDate
      // below.
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfWifiSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_ssid");
      final int _cursorIndexOfWifiPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_password");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "type_icon");
      final int _cursorIndexOfAccessoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "accessory_icon");
      // Columns with the admin_ prefix hold the Admin embedded in each access point row, including
      // its two nested stats columns. They are read into an object only when at least one of them
      // is non-NULL.
      final int _cursorIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_id");
      final int _cursorIndexOfAdminName = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_name");
      final int _cursorIndexOfAdminEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_email");
      final int _cursorIndexOfAdminLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_logo");
      final int _cursorIndexOfAdminAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_address");
      final int _cursorIndexOfAdminCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_country");
      final int _cursorIndexOfAdminWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_website");
      final int _cursorIndexOfAdminIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_icon");
      // Business category, theme color and phone number are the last admin text columns. The two
      // stats columns after them belong to the nested PassStats.
      final int _cursorIndexOfAdminBusinessCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_business_category");
      final int _cursorIndexOfAdminThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_theme_color");
      final int _cursorIndexOfAdminPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_phone_number");
      final int _cursorIndexOfAdminStatsTotalPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_stats_total_passes");
      final int _cursorIndexOfAdminStatsCheckedInPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_stats_checkedin_passes");
      // Capacity is set to the row count so the list does not grow while it fills. With no
      // matching rows this is an empty list, and it is still returned.
      final List<AccessPoint> _result = new ArrayList<AccessPoint>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last. Every row is
      // visited exactly once, and an empty cursor skips the loop.
      while (_cursor.moveToNext()) {
        final AccessPoint _item;
        final Admin _tmpAdmin;
        // An Admin is built when any one of its thirteen columns is non-NULL, and stays null only
        // when all of them are NULL. Example: admin_id NULL with admin_name set still yields an
        // Admin. Its id is then read from the NULL column, and the Android SQLite cursor returns 0
        // for that.
        if (!(_cursor.isNull(_cursorIndexOfAdminId) && _cursor.isNull(_cursorIndexOfAdminName) && _cursor.isNull(_cursorIndexOfAdminEmail) && _cursor.isNull(_cursorIndexOfAdminLogo) && _cursor.isNull(_cursorIndexOfAdminAddress) && _cursor.isNull(_cursorIndexOfAdminCountry) && _cursor.isNull(_cursorIndexOfAdminWebsite) && _cursor.isNull(_cursorIndexOfAdminIcon) && _cursor.isNull(_cursorIndexOfAdminBusinessCategory) && _cursor.isNull(_cursorIndexOfAdminThemeColor) && _cursor.isNull(_cursorIndexOfAdminPhoneNumber) && _cursor.isNull(_cursorIndexOfAdminStatsTotalPasses) && _cursor.isNull(_cursorIndexOfAdminStatsCheckedInPasses))) {
          final PassStats _tmpAdminStats;
          // Nested stats follow the same rule using only the two admin_stats_ columns, and both
          // NULL gives null stats. If only the total is set, say 12, the checked-in count is read
          // from its NULL column as 0, giving stats of 12 and 0.
          if (!(_cursor.isNull(_cursorIndexOfAdminStatsTotalPasses) && _cursor.isNull(_cursorIndexOfAdminStatsCheckedInPasses))) {
            _tmpAdminStats = new PassStats();
            final int _tmpTotalPasses;
            _tmpTotalPasses = _cursor.getInt(_cursorIndexOfAdminStatsTotalPasses);
            _tmpAdminStats.setTotalPasses(_tmpTotalPasses);
            final int _tmpCheckedInPasses;
            // The checked-in count is read the same way. A row with 30 total and 9 checked in
            // yields stats of 30 and 9.
            _tmpCheckedInPasses = _cursor.getInt(_cursorIndexOfAdminStatsCheckedInPasses);
            _tmpAdminStats.setCheckedInPasses(_tmpCheckedInPasses);
          } else {
            _tmpAdminStats = null;
          }
          // The Admin object is created only after its stats are resolved, and the stats are
          // attached last.
          _tmpAdmin = new Admin();
          final long _tmpId;
          // The admin id is a primitive long. A NULL admin_id in a row that still has other admin
          // data reads as 0 instead of causing the Admin to be skipped.
          _tmpId = _cursor.getLong(_cursorIndexOfAdminId);
          _tmpAdmin.id = _tmpId;
          final String _tmpName;
          // Each nullable text column is checked with isNull first and mapped to Java null. The
          // same pattern repeats for every String field in this class.
          if (_cursor.isNull(_cursorIndexOfAdminName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfAdminName);
          }
          _tmpAdmin.name = _tmpName;
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfAdminEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfAdminEmail);
          }
          _tmpAdmin.email = _tmpEmail;
          final String _tmpLogo;
          if (_cursor.isNull(_cursorIndexOfAdminLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _cursor.getString(_cursorIndexOfAdminLogo);
          }
          _tmpAdmin.logo = _tmpLogo;
          final String _tmpAddress;
          if (_cursor.isNull(_cursorIndexOfAdminAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _cursor.getString(_cursorIndexOfAdminAddress);
          }
          _tmpAdmin.address = _tmpAddress;
          final String _tmpCountry;
          if (_cursor.isNull(_cursorIndexOfAdminCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _cursor.getString(_cursorIndexOfAdminCountry);
          }
          _tmpAdmin.country = _tmpCountry;
          final String _tmpWebsite;
          if (_cursor.isNull(_cursorIndexOfAdminWebsite)) {
            _tmpWebsite = null;
          } else {
            _tmpWebsite = _cursor.getString(_cursorIndexOfAdminWebsite);
          }
          _tmpAdmin.website = _tmpWebsite;
          final String _tmpIcon;
          if (_cursor.isNull(_cursorIndexOfAdminIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(_cursorIndexOfAdminIcon);
          }
          _tmpAdmin.icon = _tmpIcon;
          final String _tmpBusinessCategory;
          if (_cursor.isNull(_cursorIndexOfAdminBusinessCategory)) {
            _tmpBusinessCategory = null;
          } else {
            _tmpBusinessCategory = _cursor.getString(_cursorIndexOfAdminBusinessCategory);
          }
          _tmpAdmin.businessCategory = _tmpBusinessCategory;
          final String _tmpThemeColor;
          if (_cursor.isNull(_cursorIndexOfAdminThemeColor)) {
            _tmpThemeColor = null;
          } else {
            _tmpThemeColor = _cursor.getString(_cursorIndexOfAdminThemeColor);
          }
          _tmpAdmin.themeColor = _tmpThemeColor;
          final String _tmpPhoneNumber;
          if (_cursor.isNull(_cursorIndexOfAdminPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfAdminPhoneNumber);
          }
          _tmpAdmin.phoneNumber = _tmpPhoneNumber;
          // The stats were settled before the Admin existed. Assigning them here attaches either
          // the built PassStats or null.
          _tmpAdmin.stats = _tmpAdminStats;
        } else {
          _tmpAdmin = null;
        }
        // An access point is created for every row, unlike its Admin, because a row exists only
        // when the join matched an access_points id.
        _item = new AccessPoint();
        final long _tmpAccessPointId;
        // This is the access_points id the join matched access_point_id against. It is read as a
        // primitive long.
        _tmpAccessPointId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpAccessPointId;
        final String _tmpAccessPointName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpAccessPointName = null;
        } else {
          _tmpAccessPointName = _cursor.getString(_cursorIndexOfName);
        }
        _item.name = _tmpAccessPointName;
        final String _tmpSerialNumber;
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _tmpSerialNumber = null;
        } else {
          _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        _item.serialNumber = _tmpSerialNumber;
        // Latitude and longitude are nullable Doubles, so a NULL coordinate stays null here. The
        // Pass place coordinates in the pass queries use primitive doubles instead and become 0.0.
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item.latitude = _tmpLatitude;
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.longitude = _tmpLongitude;
        final int _tmpCostPerPass;
        // The cost per pass is a primitive int, so a NULL value reads as 0 rather than null.
        _tmpCostPerPass = _cursor.getInt(_cursorIndexOfCostPerPass);
        _item.costPerPass = _tmpCostPerPass;
        final String _tmpPrivacyType;
        if (_cursor.isNull(_cursorIndexOfPrivacyType)) {
          _tmpPrivacyType = null;
        } else {
          _tmpPrivacyType = _cursor.getString(_cursorIndexOfPrivacyType);
        }
        _item.privacyType = _tmpPrivacyType;
        final long _tmpBleRange;
        // The three BLE range columns are read as primitive longs through setters, so a NULL range
        // becomes 0.
        _tmpBleRange = _cursor.getLong(_cursorIndexOfBleRange);
        _item.setBleRange(_tmpBleRange);
        final long _tmpHomeBleRange;
        _tmpHomeBleRange = _cursor.getLong(_cursorIndexOfHomeBleRange);
        _item.setHomeBleRange(_tmpHomeBleRange);
        final long _tmpAutoBleRange;
        _tmpAutoBleRange = _cursor.getLong(_cursorIndexOfAutoBleRange);
        _item.setAutoBleRange(_tmpAutoBleRange);
        final Long _tmpCreatedAtMillis;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAtMillis = null;
        } else {
          _tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        // created_at is read as a nullable Long and passed through CacheDBConverters.parseDate
        // before setCreatedAt. A NULL column passes null, and that converter decides what null
        // becomes.
        _item.setCreatedAt(CacheDBConverters.parseDate(_tmpCreatedAtMillis));
        final Long _tmpUpdatedAtMillis;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAtMillis = null;
        } else {
          _tmpUpdatedAtMillis = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        // updated_at takes the same nullable-Long-to-parseDate path as created_at but
        // independently, so either one may be null on its own.
        _item.setUpdatedAt(CacheDBConverters.parseDate(_tmpUpdatedAtMillis));
        final String _tmpWifiSsid;
        if (_cursor.isNull(_cursorIndexOfWifiSsid)) {
          _tmpWifiSsid = null;
        } else {
          _tmpWifiSsid = _cursor.getString(_cursorIndexOfWifiSsid);
        }
        // The Wi-Fi SSID and password are copied as plain column text, null when NULL, with no
        // conversion.
        _item.setWifiSsid(_tmpWifiSsid);
        final String _tmpWifiPassword;
        if (_cursor.isNull(_cursorIndexOfWifiPassword)) {
          _tmpWifiPassword = null;
        } else {
          _tmpWifiPassword = _cursor.getString(_cursorIndexOfWifiPassword);
        }
        _item.setWifiPassword(_tmpWifiPassword);
        final String _tmpAccessPointAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAccessPointAddress = null;
        } else {
          _tmpAccessPointAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        // This address belongs to the access point itself. The Admin's address came from the
        // separate admin_address column.
        _item.setAddress(_tmpAccessPointAddress);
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
        // The Admin, possibly null, is attached last, after all access point fields are set.
        _item.setAdmin(_tmpAdmin);
        _result.add(_item);
      }
      // The returned list keeps cursor order. It is built fresh on each call, so changes to it do
      // not reach the database.
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run on success and on any exception. A
      // failed mapping therefore leaves neither the cursor open nor the pooled query out of the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every pass linked to accessPointId by numeric id. Each Pass is rebuilt with its
  // embedded user, owner, event and admin. With no matching links the result is an empty list.
  @Override
  public List<Pass> getPassesForAccessPoint(final long accessPointId) {
    // The join keeps only passes that have a link row for this access point, and a pass linked
    // twice appears twice. The link table's own columns are selected too but never read.
    final String _sql = "\n" +
            "           SELECT * FROM passes\n" +
            "           INNER JOIN passes_access_points_join\n" +
            "           ON passes.id=passes_access_points_join.pass_id\n" +
            "           WHERE passes_access_points_join.access_point_id=?\n" +
            "           ";
    // The single argument slot receives the access point id, and the query object is released in
    // finally like the one in getAccessPointsForPass.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accessPointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every passes column and every prefixed embedded column is found by name before the loop.
      // This list must match the passes table, because a missing name throws on the first call.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfSerialSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_signature");
      final int _cursorIndexOfUnlockMode = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_mode");
      final int _cursorIndexOfSerialType = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_type");
      final int _cursorIndexOfRemoteAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_access");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rent_status");
      final int _cursorIndexOfInvitationDurationName = CursorUtil.getColumnIndexOrThrow(_cursor, "invitation_duration_name");
      // The lookup uses this exact spelling, invation_durations, so the table column must carry
      // the same name. Changing only one side would make getColumnIndexOrThrow throw.
      final int _cursorIndexOfInvitationDurationsModels = CursorUtil.getColumnIndexOrThrow(_cursor, "invation_durations");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "template_name");
      final int _cursorIndexOfClonedRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "cloned_relationship");
      // is_new_cloud is the only Pass flag mapped to a nullable Boolean. Every other flag column
      // of the pass below becomes a primitive boolean.
      final int _cursorIndexOfIsNewCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_cloud");
      final int _cursorIndexOfPassRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_requirements");
      final int _cursorIndexOfOptionalIdentitiesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "optional_identities_ids");
      // Five date columns of the pass, starts_at, ends_at, created_at, updated_at and suspend_at,
      // are located here and further down. All five go through parseDate.
      final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "starts_at");
      final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ends_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
      final int _cursorIndexOfPassType = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_type");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted");
      final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
      final int _cursorIndexOfChargeable = CursorUtil.getColumnIndexOrThrow(_cursor, "chargeable");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfTransferable = CursorUtil.getColumnIndexOrThrow(_cursor, "transferable");
      final int _cursorIndexOfCheckInMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_maximum");
      final int _cursorIndexOfCheckInCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_count");
      // schedule and places hold text that the loop hands to parseSchedulesList and
      // parsePlacesList rather than reading field by field.
      final int _cursorIndexOfSchedules = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
      final int _cursorIndexOfPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "places");
      final int _cursorIndexOfPassableType = CursorUtil.getColumnIndexOrThrow(_cursor, "passable_type");
      final int _cursorIndexOfPassableAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "passable_attributes");
      final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "place_address");
      final int _cursorIndexOfPlaceLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "place_longitude");
      final int _cursorIndexOfPlaceLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "place_latitude");
      final int _cursorIndexOfPlaceEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "place_email");
      final int _cursorIndexOfPlaceWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "place_website");
      final int _cursorIndexOfPlacePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "place_phone");
      final int _cursorIndexOfPlaceTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "place_twitter");
      final int _cursorIndexOfPlaceFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "place_facebook");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfCustomDesign = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_design");
      final int _cursorIndexOfCloneCount = CursorUtil.getColumnIndexOrThrow(_cursor, "clone_count");
      final int _cursorIndexOfClonedDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "clone_disabled");
      final int _cursorIndexOfCloneType = CursorUtil.getColumnIndexOrThrow(_cursor, "clone_type");
      final int _cursorIndexOfInvitationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "invitation_count");
      final int _cursorIndexOfInvitationType = CursorUtil.getColumnIndexOrThrow(_cursor, "invitation_type");
      final int _cursorIndexOfInvitationDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "invitation_disabled");
      final int _cursorIndexOfInvitationParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "invitation_parent_id");
      final int _cursorIndexOfClonedParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloned_parent_id");
      final int _cursorIndexOfExpirationType = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_type");
      final int _cursorIndexOfMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "multiplier");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfIdentityShareAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_share_accepted");
      final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_data");
      // The price column is named pass_price in the table while the setter is setPrice. The lookup
      // must use the column name.
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_price");
      final int _cursorIndexOfSuspendAt = CursorUtil.getColumnIndexOrThrow(_cursor, "suspend_at");
      // From here on, prefixed columns feed the embedded objects. The user_ and owner_ columns
      // each build a User, the event_ columns build an Event with nested stats, and the admin_
      // columns build an Admin.
      final int _cursorIndexOfHashId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_hash_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "user_credit");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "user_currency");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "user_balance");
      final int _cursorIndexOfIdVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id_verified");
      final int _cursorIndexOfOwnerHashId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_hash_id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
      final int _cursorIndexOfOwnerAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_avatar");
      final int _cursorIndexOfOwnerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_phone");
      final int _cursorIndexOfOwnerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_status");
      final int _cursorIndexOfOwnerCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_credit");
      final int _cursorIndexOfOwnerCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_currency");
      final int _cursorIndexOfOwnerBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_balance");
      final int _cursorIndexOfOwnerIdVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id_verified");
      // Event columns use the event_ prefix and its stats use event_stats_. These six columns
      // together decide whether an Event is built.
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "event_reference");
      final int _cursorIndexOfEventTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "event_terms");
      final int _cursorIndexOfTotalPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "event_stats_total_passes");
      final int _cursorIndexOfCheckedInPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "event_stats_checkedin_passes");
      // The admin columns reuse the names read by getAccessPointsForPass, now taken from the
      // passes row.
      final int _cursorIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_id");
      final int _cursorIndexOfAdminName = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_email");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_logo");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_address");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_country");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_website");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_icon");
      final int _cursorIndexOfBusinessCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_business_category");
      final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_theme_color");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_phone_number");
      final int _cursorIndexOfAdminTotalPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_stats_total_passes");
      final int _cursorIndexOfAdminCheckedInPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_stats_checkedin_passes");
      // Sized to the row count. It is returned empty when the access point has no linked passes.
      final List<Pass> _result = new ArrayList<Pass>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A Pass is created for every row. Only its embedded objects may end up null.
        final Pass _item = new Pass();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpSerial;
        if (_cursor.isNull(_cursorIndexOfSerial)) {
          _tmpSerial = null;
        } else {
          _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
        }
        _item.serial = _tmpSerial;
        final String _tmpSerialSignature;
        if (_cursor.isNull(_cursorIndexOfSerialSignature)) {
          _tmpSerialSignature = null;
        } else {
          _tmpSerialSignature = _cursor.getString(_cursorIndexOfSerialSignature);
        }
        _item.serialSignature = _tmpSerialSignature;
        final String _tmpUnlockMode;
        if (_cursor.isNull(_cursorIndexOfUnlockMode)) {
          _tmpUnlockMode = null;
        } else {
          _tmpUnlockMode = _cursor.getString(_cursorIndexOfUnlockMode);
        }
        _item.unlockMode = _tmpUnlockMode;
        final String _tmpSerialType;
        if (_cursor.isNull(_cursorIndexOfSerialType)) {
          _tmpSerialType = null;
        } else {
          _tmpSerialType = _cursor.getString(_cursorIndexOfSerialType);
        }
        _item.serialType = _tmpSerialType;
        final boolean _tmpRemoteAccess;
        final int _tmpRemoteAccessInt;
        _tmpRemoteAccessInt = _cursor.getInt(_cursorIndexOfRemoteAccess);
        // Booleans are stored as integers and mapped with != 0, so 1 or any other nonzero value
        // reads true and 0 reads false. A NULL column reads as 0, so it becomes false, never null.
        _tmpRemoteAccess = _tmpRemoteAccessInt != 0;
        _item.remoteAccess = _tmpRemoteAccess;
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        }
        // Flag, status and rent status are plain text copied through setters, null when the column
        // is NULL.
        _item.setFlag(_tmpFlag);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpRentStatus;
        if (_cursor.isNull(_cursorIndexOfRentStatus)) {
          _tmpRentStatus = null;
        } else {
          _tmpRentStatus = _cursor.getString(_cursorIndexOfRentStatus);
        }
        _item.setRentStatus(_tmpRentStatus);
        final String _tmpInvitationDurationName;
        if (_cursor.isNull(_cursorIndexOfInvitationDurationName)) {
          _tmpInvitationDurationName = null;
        } else {
          _tmpInvitationDurationName = _cursor.getString(_cursorIndexOfInvitationDurationName);
        }
        _item.setInvitationDurationName(_tmpInvitationDurationName);
        final String _tmpInvitationDurationsJson;
        if (_cursor.isNull(_cursorIndexOfInvitationDurationsModels)) {
          _tmpInvitationDurationsJson = null;
        } else {
          _tmpInvitationDurationsJson = _cursor.getString(_cursorIndexOfInvitationDurationsModels);
        }
        // The column text goes to CacheDBConverters.parseInvitationDurationsList, and a NULL
        // column passes null. The shape of the result depends on that converter.
        _item.setInvitationDurationsModels(CacheDBConverters.parseInvitationDurationsList(_tmpInvitationDurationsJson));
        final String _tmpTemplateName;
        if (_cursor.isNull(_cursorIndexOfTemplateName)) {
          _tmpTemplateName = null;
        } else {
          _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        }
        _item.setTemplateName(_tmpTemplateName);
        final String _tmpClonedRelationship;
        if (_cursor.isNull(_cursorIndexOfClonedRelationship)) {
          _tmpClonedRelationship = null;
        } else {
          _tmpClonedRelationship = _cursor.getString(_cursorIndexOfClonedRelationship);
        }
        _item.setClonedRelationship(_tmpClonedRelationship);
        final Boolean _tmpIsNewCloud;
        final Integer _tmpIsNewCloudInt;
        if (_cursor.isNull(_cursorIndexOfIsNewCloud)) {
          _tmpIsNewCloudInt = null;
        } else {
          _tmpIsNewCloudInt = _cursor.getInt(_cursorIndexOfIsNewCloud);
        }
        // is_new_cloud is the one tri-state flag: NULL gives null, 0 gives false, and any other
        // number gives true. Example: stored 1 maps to Boolean true, while stored NULL leaves
        // isNewCloud null rather than false.
        if (_tmpIsNewCloudInt == null) {
          _tmpIsNewCloud = null;
        } else {
          _tmpIsNewCloud = _tmpIsNewCloudInt != 0;
        }
        _item.setIsNewCloud(_tmpIsNewCloud);
        final String _tmpPassRequirementsJson;
        if (_cursor.isNull(_cursorIndexOfPassRequirements)) {
          _tmpPassRequirementsJson = null;
        } else {
          _tmpPassRequirementsJson = _cursor.getString(_cursorIndexOfPassRequirements);
        }
        // Required identities and optional identity ids are both decoded by the same
        // parseIdentityTypesList converter. Each receives its own column's text.
        _item.setPassRequirements(CacheDBConverters.parseIdentityTypesList(_tmpPassRequirementsJson));
        final String _tmpOptionalIdentitiesIdsJson;
        if (_cursor.isNull(_cursorIndexOfOptionalIdentitiesIds)) {
          _tmpOptionalIdentitiesIdsJson = null;
        } else {
          _tmpOptionalIdentitiesIdsJson = _cursor.getString(_cursorIndexOfOptionalIdentitiesIds);
        }
        _item.setOptionalIdentitiesIds(CacheDBConverters.parseIdentityTypesList(_tmpOptionalIdentitiesIdsJson));
        final Long _tmpStartsAtMillis;
        if (_cursor.isNull(_cursorIndexOfStartsAt)) {
          _tmpStartsAtMillis = null;
        } else {
          _tmpStartsAtMillis = _cursor.getLong(_cursorIndexOfStartsAt);
        }
        // Each timestamp, including suspend_at further down, is read as a nullable Long and passed
        // through CacheDBConverters.parseDate. NULL stays distinct from 0 at least until the
        // converter receives it.
        _item.setStartsAt(CacheDBConverters.parseDate(_tmpStartsAtMillis));
        final Long _tmpEndsAtMillis;
        if (_cursor.isNull(_cursorIndexOfEndsAt)) {
          _tmpEndsAtMillis = null;
        } else {
          _tmpEndsAtMillis = _cursor.getLong(_cursorIndexOfEndsAt);
        }
        _item.setEndsAt(CacheDBConverters.parseDate(_tmpEndsAtMillis));
        final Long _tmpCreatedAtMillis;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAtMillis = null;
        } else {
          _tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(CacheDBConverters.parseDate(_tmpCreatedAtMillis));
        final Long _tmpUpdatedAtMillis;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAtMillis = null;
        } else {
          _tmpUpdatedAtMillis = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdatedAt(CacheDBConverters.parseDate(_tmpUpdatedAtMillis));
        final long _tmpParent;
        // parent is a primitive long. A NULL parent reads as 0, the same value a stored 0 gives.
        _tmpParent = _cursor.getLong(_cursorIndexOfParent);
        _item.setParent(_tmpParent);
        final String _tmpPassType;
        if (_cursor.isNull(_cursorIndexOfPassType)) {
          _tmpPassType = null;
        } else {
          _tmpPassType = _cursor.getString(_cursorIndexOfPassType);
        }
        _item.setPassType(_tmpPassType);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final boolean _tmpAccepted;
        final int _tmpAcceptedInt;
        _tmpAcceptedInt = _cursor.getInt(_cursorIndexOfAccepted);
        _tmpAccepted = _tmpAcceptedInt != 0;
        // accepted, expired, chargeable and transferable each follow the nonzero-is-true rule.
        // Example: a stored expired of 0 gives false even if ends_at has passed, because no dates
        // are compared here.
        _item.setAccepted(_tmpAccepted);
        final boolean _tmpExpired;
        final int _tmpExpiredInt;
        _tmpExpiredInt = _cursor.getInt(_cursorIndexOfExpired);
        _tmpExpired = _tmpExpiredInt != 0;
        _item.setExpired(_tmpExpired);
        final boolean _tmpChargeable;
        final int _tmpChargeableInt;
        _tmpChargeableInt = _cursor.getInt(_cursorIndexOfChargeable);
        _tmpChargeable = _tmpChargeableInt != 0;
        _item.setChargeable(_tmpChargeable);
        final long _tmpTerms;
        // terms is read as a primitive long, not as a boolean, so its stored number passes through
        // unchanged.
        _tmpTerms = _cursor.getLong(_cursorIndexOfTerms);
        _item.setTerms(_tmpTerms);
        final boolean _tmpTransferable;
        final int _tmpTransferableInt;
        _tmpTransferableInt = _cursor.getInt(_cursorIndexOfTransferable);
        _tmpTransferable = _tmpTransferableInt != 0;
        _item.setTransferable(_tmpTransferable);
        final int _tmpCheckInMaximum;
        // The maximum and current check-in counts are primitive ints copied as stored, with NULL
        // read as 0. This read does not compare the count against the maximum.
        _tmpCheckInMaximum = _cursor.getInt(_cursorIndexOfCheckInMaximum);
        _item.setCheckInMaximum(_tmpCheckInMaximum);
        final int _tmpCheckInCount;
        _tmpCheckInCount = _cursor.getInt(_cursorIndexOfCheckInCount);
        _item.setCheckInCount(_tmpCheckInCount);
        final String _tmpSchedulesJson;
        if (_cursor.isNull(_cursorIndexOfSchedules)) {
          _tmpSchedulesJson = null;
        } else {
          _tmpSchedulesJson = _cursor.getString(_cursorIndexOfSchedules);
        }
        // Schedules and places are decoded from their text columns by their own converters. Each
        // converter receives null for a NULL column.
        _item.setSchedules(CacheDBConverters.parseSchedulesList(_tmpSchedulesJson));
        final String _tmpPlacesJson;
        if (_cursor.isNull(_cursorIndexOfPlaces)) {
          _tmpPlacesJson = null;
        } else {
          _tmpPlacesJson = _cursor.getString(_cursorIndexOfPlaces);
        }
        _item.setPlaces(CacheDBConverters.parsePlacesList(_tmpPlacesJson));
        final String _tmpPassableType;
        if (_cursor.isNull(_cursorIndexOfPassableType)) {
          _tmpPassableType = null;
        } else {
          _tmpPassableType = _cursor.getString(_cursorIndexOfPassableType);
        }
        _item.setPassableType(_tmpPassableType);
        final String _tmpPassableAttributesJson;
        if (_cursor.isNull(_cursorIndexOfPassableAttributes)) {
          _tmpPassableAttributesJson = null;
        } else {
          _tmpPassableAttributesJson = _cursor.getString(_cursorIndexOfPassableAttributes);
        }
        // passable_type is copied as text, while passable_attributes goes through
        // parsePassableAttributes. The two are not checked against each other here.
        _item.setPassableAttributes(CacheDBConverters.parsePassableAttributes(_tmpPassableAttributesJson));
        final String _tmpPlaceName;
        if (_cursor.isNull(_cursorIndexOfPlaceName)) {
          _tmpPlaceName = null;
        } else {
          _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
        }
        _item.setPlaceName(_tmpPlaceName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpPlaceAddress;
        if (_cursor.isNull(_cursorIndexOfPlaceAddress)) {
          _tmpPlaceAddress = null;
        } else {
          _tmpPlaceAddress = _cursor.getString(_cursorIndexOfPlaceAddress);
        }
        _item.setPlaceAddress(_tmpPlaceAddress);
        // Place coordinates are primitive doubles, so a NULL coordinate reads as 0.0 rather than
        // null.
        final double _tmpPlaceLongitude;
        _tmpPlaceLongitude = _cursor.getDouble(_cursorIndexOfPlaceLongitude);
        _item.setPlaceLongitude(_tmpPlaceLongitude);
        final double _tmpPlaceLatitude;
        _tmpPlaceLatitude = _cursor.getDouble(_cursorIndexOfPlaceLatitude);
        _item.setPlaceLatitude(_tmpPlaceLatitude);
        final String _tmpPlaceEmail;
        if (_cursor.isNull(_cursorIndexOfPlaceEmail)) {
          _tmpPlaceEmail = null;
        } else {
          _tmpPlaceEmail = _cursor.getString(_cursorIndexOfPlaceEmail);
        }
        _item.setPlaceEmail(_tmpPlaceEmail);
        final String _tmpPlaceWebsite;
        if (_cursor.isNull(_cursorIndexOfPlaceWebsite)) {
          _tmpPlaceWebsite = null;
        } else {
          _tmpPlaceWebsite = _cursor.getString(_cursorIndexOfPlaceWebsite);
        }
        _item.setPlaceWebsite(_tmpPlaceWebsite);
        final String _tmpPlacePhone;
        if (_cursor.isNull(_cursorIndexOfPlacePhone)) {
          _tmpPlacePhone = null;
        } else {
          _tmpPlacePhone = _cursor.getString(_cursorIndexOfPlacePhone);
        }
        _item.setPlacePhone(_tmpPlacePhone);
        final String _tmpPlaceTwitter;
        if (_cursor.isNull(_cursorIndexOfPlaceTwitter)) {
          _tmpPlaceTwitter = null;
        } else {
          _tmpPlaceTwitter = _cursor.getString(_cursorIndexOfPlaceTwitter);
        }
        _item.setPlaceTwitter(_tmpPlaceTwitter);
        final String _tmpPlaceFacebook;
        if (_cursor.isNull(_cursorIndexOfPlaceFacebook)) {
          _tmpPlaceFacebook = null;
        } else {
          _tmpPlaceFacebook = _cursor.getString(_cursorIndexOfPlaceFacebook);
        }
        _item.setPlaceFacebook(_tmpPlaceFacebook);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final String _tmpCustomDesignJson;
        if (_cursor.isNull(_cursorIndexOfCustomDesign)) {
          _tmpCustomDesignJson = null;
        } else {
          _tmpCustomDesignJson = _cursor.getString(_cursorIndexOfCustomDesign);
        }
        // custom_design is passed to parseJsonElement as the column text, so that converter
        // decides its structure.
        _item.setCustomDesign(CacheDBConverters.parseJsonElement(_tmpCustomDesignJson));
        final int _tmpCloneCount;
        _tmpCloneCount = _cursor.getInt(_cursorIndexOfCloneCount);
        _item.setCloneCount(_tmpCloneCount);
        final boolean _tmpClonedDisabled;
        final int _tmpClonedDisabledInt;
        _tmpClonedDisabledInt = _cursor.getInt(_cursorIndexOfClonedDisabled);
        _tmpClonedDisabled = _tmpClonedDisabledInt != 0;
        // clone_disabled maps to setCloneDisabled by the nonzero-is-true rule. clone_count and
        // clone_type are copied as stored.
        _item.setCloneDisabled(_tmpClonedDisabled);
        final String _tmpCloneType;
        if (_cursor.isNull(_cursorIndexOfCloneType)) {
          _tmpCloneType = null;
        } else {
          _tmpCloneType = _cursor.getString(_cursorIndexOfCloneType);
        }
        _item.setCloneType(_tmpCloneType);
        final int _tmpInvitationCount;
        _tmpInvitationCount = _cursor.getInt(_cursorIndexOfInvitationCount);
        _item.setInvitationCount(_tmpInvitationCount);
        final String _tmpInvitationType;
        if (_cursor.isNull(_cursorIndexOfInvitationType)) {
          _tmpInvitationType = null;
        } else {
          _tmpInvitationType = _cursor.getString(_cursorIndexOfInvitationType);
        }
        _item.setInvitationType(_tmpInvitationType);
        final boolean _tmpInvitationDisabled;
        final int _tmpInvitationDisabledInt;
        _tmpInvitationDisabledInt = _cursor.getInt(_cursorIndexOfInvitationDisabled);
        _tmpInvitationDisabled = _tmpInvitationDisabledInt != 0;
        _item.setInvitationDisabled(_tmpInvitationDisabled);
        final int _tmpInvitationParentId;
        // Invitation and clone parent ids are read as ints, unlike the long parent above. A NULL
        // id reads as 0.
        _tmpInvitationParentId = _cursor.getInt(_cursorIndexOfInvitationParentId);
        _item.setInvitationParentId(_tmpInvitationParentId);
        final int _tmpClonedParentId;
        _tmpClonedParentId = _cursor.getInt(_cursorIndexOfClonedParentId);
        _item.setClonedParentId(_tmpClonedParentId);
        final String _tmpExpirationType;
        if (_cursor.isNull(_cursorIndexOfExpirationType)) {
          _tmpExpirationType = null;
        } else {
          _tmpExpirationType = _cursor.getString(_cursorIndexOfExpirationType);
        }
        _item.setExpirationType(_tmpExpirationType);
        final int _tmpMultiplier;
        _tmpMultiplier = _cursor.getInt(_cursorIndexOfMultiplier);
        // multiplier is a primitive int copied as stored, with NULL read as 0.
        _item.setMultiplier(_tmpMultiplier);
        final boolean _tmpArchived;
        final int _tmpArchivedInt;
        _tmpArchivedInt = _cursor.getInt(_cursorIndexOfArchived);
        _tmpArchived = _tmpArchivedInt != 0;
        _item.setArchived(_tmpArchived);
        final boolean _tmpIdentityShareAccepted;
        final int _tmpIdentityShareAcceptedInt;
        _tmpIdentityShareAcceptedInt = _cursor.getInt(_cursorIndexOfIdentityShareAccepted);
        _tmpIdentityShareAccepted = _tmpIdentityShareAcceptedInt != 0;
        // identity_share_accepted and archived are the last two integer flags. Each is true for
        // any nonzero value.
        _item.setIdentityShareAccepted(_tmpIdentityShareAccepted);
        final String _tmpMetaDataJson;
        if (_cursor.isNull(_cursorIndexOfMetaData)) {
          _tmpMetaDataJson = null;
        } else {
          _tmpMetaDataJson = _cursor.getString(_cursorIndexOfMetaData);
        }
        // The meta_data text goes through parsePassMetaData and is null when the column is NULL.
        _item.setMetaData(CacheDBConverters.parsePassMetaData(_tmpMetaDataJson));
        final float _tmpPrice;
        // pass_price is read with getFloat, so the stored value is narrowed to float precision. A
        // NULL price reads as 0.
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final Long _tmpSuspendAtMillis;
        if (_cursor.isNull(_cursorIndexOfSuspendAt)) {
          _tmpSuspendAtMillis = null;
        } else {
          _tmpSuspendAtMillis = _cursor.getLong(_cursorIndexOfSuspendAt);
        }
        _item.setSuspendAt(CacheDBConverters.parseDate(_tmpSuspendAtMillis));
        final User _tmpUser;
        // A User is built when any of its ten user_ columns is non-NULL, and stays null when all
        // ten are NULL. Example: with only user_name set, a User is still created with id 0,
        // credit 0 and idVerified false, because those fields are read from NULL columns as
        // primitives.
        if (!(_cursor.isNull(_cursorIndexOfHashId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAvatar) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfUserStatus) && _cursor.isNull(_cursorIndexOfCredit) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfIdVerified))) {
          _tmpUser = new User();
          final String _tmpHashId;
          if (_cursor.isNull(_cursorIndexOfHashId)) {
            _tmpHashId = null;
          } else {
            _tmpHashId = _cursor.getString(_cursorIndexOfHashId);
          }
          _tmpUser.setHashId(_tmpHashId);
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          // setId receives 0 when user_id is NULL but another user column caused the User to
          // exist.
          _tmpUser.setId(_tmpUserId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpUser.setName(_tmpName);
          final String _tmpAvatar;
          if (_cursor.isNull(_cursorIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
          }
          _tmpUser.setAvatar(_tmpAvatar);
          final String _tmpPhoneText;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhoneText = null;
          } else {
            _tmpPhoneText = _cursor.getString(_cursorIndexOfPhone);
          }
          // The phone text goes through the converters instance, the only non-static converter
          // call in this class. A NULL column passes null to it.
          _tmpUser.setPhone(__cacheDBConverters.parsePhoneNumber(_tmpPhoneText));
          final String _tmpUserStatus;
          if (_cursor.isNull(_cursorIndexOfUserStatus)) {
            _tmpUserStatus = null;
          } else {
            _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
          }
          _tmpUser.setStatus(_tmpUserStatus);
          final int _tmpCredit;
          _tmpCredit = _cursor.getInt(_cursorIndexOfCredit);
          _tmpUser.setCredit(_tmpCredit);
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          _tmpUser.setCurrency(_tmpCurrency);
          // Balance stays a nullable Double, so NULL keeps it null. Credit, just above, is a
          // primitive int and turns NULL into 0.
          final Double _tmpBalance;
          if (_cursor.isNull(_cursorIndexOfBalance)) {
            _tmpBalance = null;
          } else {
            _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
          }
          _tmpUser.setBalance(_tmpBalance);
          final boolean _tmpIdVerified;
          final int _tmpIdVerifiedInt;
          _tmpIdVerifiedInt = _cursor.getInt(_cursorIndexOfIdVerified);
          _tmpIdVerified = _tmpIdVerifiedInt != 0;
          // Id verification uses the nonzero rule, so a NULL user_id_verified gives false for a
          // User that exists.
          _tmpUser.setIdVerified(_tmpIdVerified);
        } else {
          _tmpUser = null;
        }
        final User _tmpOwner;
        // The owner uses the same ten-column rule on the owner_ columns and yields a separate User
        // object. A row can have a user and no owner, or an owner and no user.
        if (!(_cursor.isNull(_cursorIndexOfOwnerHashId) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfOwnerName) && _cursor.isNull(_cursorIndexOfOwnerAvatar) && _cursor.isNull(_cursorIndexOfOwnerPhone) && _cursor.isNull(_cursorIndexOfOwnerStatus) && _cursor.isNull(_cursorIndexOfOwnerCredit) && _cursor.isNull(_cursorIndexOfOwnerCurrency) && _cursor.isNull(_cursorIndexOfOwnerBalance) && _cursor.isNull(_cursorIndexOfOwnerIdVerified))) {
          _tmpOwner = new User();
          final String _tmpOwnerHashId;
          if (_cursor.isNull(_cursorIndexOfOwnerHashId)) {
            _tmpOwnerHashId = null;
          } else {
            _tmpOwnerHashId = _cursor.getString(_cursorIndexOfOwnerHashId);
          }
          _tmpOwner.setHashId(_tmpOwnerHashId);
          final long _tmpOwnerId;
          _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
          _tmpOwner.setId(_tmpOwnerId);
          final String _tmpOwnerName;
          if (_cursor.isNull(_cursorIndexOfOwnerName)) {
            _tmpOwnerName = null;
          } else {
            _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
          }
          _tmpOwner.setName(_tmpOwnerName);
          final String _tmpOwnerAvatar;
          if (_cursor.isNull(_cursorIndexOfOwnerAvatar)) {
            _tmpOwnerAvatar = null;
          } else {
            _tmpOwnerAvatar = _cursor.getString(_cursorIndexOfOwnerAvatar);
          }
          _tmpOwner.setAvatar(_tmpOwnerAvatar);
          final String _tmpOwnerPhoneText;
          if (_cursor.isNull(_cursorIndexOfOwnerPhone)) {
            _tmpOwnerPhoneText = null;
          } else {
            _tmpOwnerPhoneText = _cursor.getString(_cursorIndexOfOwnerPhone);
          }
          // Owner phone text goes through the same instance converter as the user phone.
          _tmpOwner.setPhone(__cacheDBConverters.parsePhoneNumber(_tmpOwnerPhoneText));
          final String _tmpOwnerStatus;
          if (_cursor.isNull(_cursorIndexOfOwnerStatus)) {
            _tmpOwnerStatus = null;
          } else {
            _tmpOwnerStatus = _cursor.getString(_cursorIndexOfOwnerStatus);
          }
          _tmpOwner.setStatus(_tmpOwnerStatus);
          final int _tmpOwnerCredit;
          _tmpOwnerCredit = _cursor.getInt(_cursorIndexOfOwnerCredit);
          _tmpOwner.setCredit(_tmpOwnerCredit);
          final String _tmpOwnerCurrency;
          if (_cursor.isNull(_cursorIndexOfOwnerCurrency)) {
            _tmpOwnerCurrency = null;
          } else {
            _tmpOwnerCurrency = _cursor.getString(_cursorIndexOfOwnerCurrency);
          }
          _tmpOwner.setCurrency(_tmpOwnerCurrency);
          final Double _tmpOwnerBalance;
          if (_cursor.isNull(_cursorIndexOfOwnerBalance)) {
            _tmpOwnerBalance = null;
          } else {
            _tmpOwnerBalance = _cursor.getDouble(_cursorIndexOfOwnerBalance);
          }
          _tmpOwner.setBalance(_tmpOwnerBalance);
          final boolean _tmpOwnerIdVerified;
          final int _tmpOwnerIdVerifiedInt;
          _tmpOwnerIdVerifiedInt = _cursor.getInt(_cursorIndexOfOwnerIdVerified);
          _tmpOwnerIdVerified = _tmpOwnerIdVerifiedInt != 0;
          _tmpOwner.setIdVerified(_tmpOwnerIdVerified);
        } else {
          _tmpOwner = null;
        }
        final Event _tmpEvent;
        // An Event is built when any of its six columns, including the two event_stats_ columns,
        // is non-NULL. If only event_stats_total_passes is set, an Event is still created with id
        // 0 and terms 0, plus stats whose checked-in count is 0.
        if (!(_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfEventName) && _cursor.isNull(_cursorIndexOfReference) && _cursor.isNull(_cursorIndexOfEventTerms) && _cursor.isNull(_cursorIndexOfTotalPasses) && _cursor.isNull(_cursorIndexOfCheckedInPasses))) {
          final PassStats _tmpEventStats;
          // Stats are null only when both stats columns are NULL. One non-NULL column is enough to
          // build them.
          if (!(_cursor.isNull(_cursorIndexOfTotalPasses) && _cursor.isNull(_cursorIndexOfCheckedInPasses))) {
            _tmpEventStats = new PassStats();
            final int _tmpTotalPasses;
            _tmpTotalPasses = _cursor.getInt(_cursorIndexOfTotalPasses);
            _tmpEventStats.setTotalPasses(_tmpTotalPasses);
            final int _tmpCheckedInPasses;
            _tmpCheckedInPasses = _cursor.getInt(_cursorIndexOfCheckedInPasses);
            _tmpEventStats.setCheckedInPasses(_tmpCheckedInPasses);
          } else {
            _tmpEventStats = null;
          }
          // The Event is created after its stats are settled, so the stats object can be attached
          // at the end.
          _tmpEvent = new Event();
          final long _tmpEventId;
          _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
          _tmpEvent.setId(_tmpEventId);
          final String _tmpEventName;
          if (_cursor.isNull(_cursorIndexOfEventName)) {
            _tmpEventName = null;
          } else {
            _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
          }
          _tmpEvent.setName(_tmpEventName);
          final String _tmpReference;
          if (_cursor.isNull(_cursorIndexOfReference)) {
            _tmpReference = null;
          } else {
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
          }
          _tmpEvent.setReference(_tmpReference);
          final long _tmpEventTerms;
          // Event terms is a primitive long, so NULL reads as 0.
          _tmpEventTerms = _cursor.getLong(_cursorIndexOfEventTerms);
          _tmpEvent.setTerms(_tmpEventTerms);
          // setStats receives null when both event stats columns were NULL.
          _tmpEvent.setStats(_tmpEventStats);
        } else {
          _tmpEvent = null;
        }
        final Admin _tmpAdmin;
        // The Admin follows the same thirteen-column rule as in getAccessPointsForPass, reading
        // the admin_ columns of the passes row.
        if (!(_cursor.isNull(_cursorIndexOfAdminId) && _cursor.isNull(_cursorIndexOfAdminName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfLogo) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfBusinessCategory) && _cursor.isNull(_cursorIndexOfThemeColor) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfAdminTotalPasses) && _cursor.isNull(_cursorIndexOfAdminCheckedInPasses))) {
          final PassStats _tmpAdminStats;
          if (!(_cursor.isNull(_cursorIndexOfAdminTotalPasses) && _cursor.isNull(_cursorIndexOfAdminCheckedInPasses))) {
            _tmpAdminStats = new PassStats();
            final int _tmpAdminTotalPasses;
            _tmpAdminTotalPasses = _cursor.getInt(_cursorIndexOfAdminTotalPasses);
            _tmpAdminStats.setTotalPasses(_tmpAdminTotalPasses);
            final int _tmpAdminCheckedInPasses;
            _tmpAdminCheckedInPasses = _cursor.getInt(_cursorIndexOfAdminCheckedInPasses);
            _tmpAdminStats.setCheckedInPasses(_tmpAdminCheckedInPasses);
          } else {
            _tmpAdminStats = null;
          }
          _tmpAdmin = new Admin();
          final long _tmpAdminId;
          _tmpAdminId = _cursor.getLong(_cursorIndexOfAdminId);
          // The admin id is read as a primitive long, and is 0 when NULL.
          _tmpAdmin.id = _tmpAdminId;
          final String _tmpAdminName;
          if (_cursor.isNull(_cursorIndexOfAdminName)) {
            _tmpAdminName = null;
          } else {
            _tmpAdminName = _cursor.getString(_cursorIndexOfAdminName);
          }
          _tmpAdmin.name = _tmpAdminName;
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          _tmpAdmin.email = _tmpEmail;
          final String _tmpLogo;
          if (_cursor.isNull(_cursorIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
          }
          _tmpAdmin.logo = _tmpLogo;
          final String _tmpAddress;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          }
          _tmpAdmin.address = _tmpAddress;
          final String _tmpCountry;
          if (_cursor.isNull(_cursorIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          }
          _tmpAdmin.country = _tmpCountry;
          final String _tmpWebsite;
          if (_cursor.isNull(_cursorIndexOfWebsite)) {
            _tmpWebsite = null;
          } else {
            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
          }
          _tmpAdmin.website = _tmpWebsite;
          final String _tmpIcon;
          if (_cursor.isNull(_cursorIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          }
          _tmpAdmin.icon = _tmpIcon;
          final String _tmpBusinessCategory;
          if (_cursor.isNull(_cursorIndexOfBusinessCategory)) {
            _tmpBusinessCategory = null;
          } else {
            _tmpBusinessCategory = _cursor.getString(_cursorIndexOfBusinessCategory);
          }
          _tmpAdmin.businessCategory = _tmpBusinessCategory;
          final String _tmpThemeColor;
          if (_cursor.isNull(_cursorIndexOfThemeColor)) {
            _tmpThemeColor = null;
          } else {
            _tmpThemeColor = _cursor.getString(_cursorIndexOfThemeColor);
          }
          _tmpAdmin.themeColor = _tmpThemeColor;
          final String _tmpPhoneNumber;
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
          _tmpAdmin.phoneNumber = _tmpPhoneNumber;
          // The nested stats are assigned directly to the public field, as getAccessPointsForPass
          // does.
          _tmpAdmin.stats = _tmpAdminStats;
        } else {
          _tmpAdmin = null;
        }
        // The embedded objects are attached only after all four are resolved. Each setter may
        // receive null when its column group was entirely NULL.
        _item.setUser(_tmpUser);
        _item.setOwner(_tmpOwner);
        _item.setEvent(_tmpEvent);
        _item.setAdmin(_tmpAdmin);
        _result.add(_item);
      }
      // The list keeps the cursor's row order, which the query leaves unspecified.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Maps rows the same way as getPassesForAccessPoint(long), but the query keeps only passes whose
  // remote_access is stored as 1. With no linked remote passes the result is an empty list.
  @Override
  public List<Pass> getRemotePassesForAccessPoint(final long accessPointId) {
    // remote_access=1 matches only the stored value 1. The mapping below would read a stored 2 as
    // true, but this query does not return such a row.
    final String _sql = "\n" +
            "           SELECT * FROM passes\n" +
            "           INNER JOIN passes_access_points_join\n" +
            "           ON passes.id=passes_access_points_join.pass_id\n" +
            "           WHERE passes_access_points_join.access_point_id=? AND passes.remote_access=1\n" +
            "           ";
    // The query object comes from Room's shared pool with room for one argument. Releasing it in
    // finally makes it available to later queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accessPointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These column lookups repeat those of getPassesForAccessPoint(long) one for one. A column
      // added to passes has to be added to all three pass queries, or it stays unread.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfSerialSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_signature");
      final int _cursorIndexOfUnlockMode = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_mode");
      final int _cursorIndexOfSerialType = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_type");
      // remote_access is still looked up and mapped, even though the WHERE clause already fixes
      // its value.
      final int _cursorIndexOfRemoteAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_access");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rent_status");
      final int _cursorIndexOfInvitationDurationName = CursorUtil.getColumnIndexOrThrow(_cursor, "invitation_duration_name");
      final int _cursorIndexOfInvitationDurationsModels = CursorUtil.getColumnIndexOrThrow(_cursor, "invation_durations");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "template_name");
      final int _cursorIndexOfClonedRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "cloned_relationship");
      final int _cursorIndexOfIsNewCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_cloud");
      final int _cursorIndexOfPassRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_requirements");
      final int _cursorIndexOfOptionalIdentitiesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "optional_identities_ids");
      final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "starts_at");
      final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ends_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
      final int _cursorIndexOfPassType = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_type");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted");
      final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
      final int _cursorIndexOfChargeable = CursorUtil.getColumnIndexOrThrow(_cursor, "chargeable");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfTransferable = CursorUtil.getColumnIndexOrThrow(_cursor, "transferable");
      final int _cursorIndexOfCheckInMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_maximum");
      final int _cursorIndexOfCheckInCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_count");
      final int _cursorIndexOfSchedules = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
      final int _cursorIndexOfPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "places");
      final int _cursorIndexOfPassableType = CursorUtil.getColumnIndexOrThrow(_cursor, "passable_type");
      final int _cursorIndexOfPassableAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "passable_attributes");
      final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "place_address");
      final int _cursorIndexOfPlaceLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "place_longitude");
      final int _cursorIndexOfPlaceLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "place_latitude");
      final int _cursorIndexOfPlaceEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "place_email");
      final int _cursorIndexOfPlaceWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "place_website");
      final int _cursorIndexOfPlacePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "place_phone");
      final int _cursorIndexOfPlaceTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "place_twitter");
      final int _cursorIndexOfPlaceFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "place_facebook");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfCustomDesign = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_design");
      final int _cursorIndexOfCloneCount = CursorUtil.getColumnIndexOrThrow(_cursor, "clone_count");
      final int _cursorIndexOfClonedDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "clone_disabled");
      final int _cursorIndexOfCloneType = CursorUtil.getColumnIndexOrThrow(_cursor, "clone_type");
      final int _cursorIndexOfInvitationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "invitation_count");
      final int _cursorIndexOfInvitationType = CursorUtil.getColumnIndexOrThrow(_cursor, "invitation_type");
      final int _cursorIndexOfInvitationDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "invitation_disabled");
      final int _cursorIndexOfInvitationParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "invitation_parent_id");
      final int _cursorIndexOfClonedParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloned_parent_id");
      final int _cursorIndexOfExpirationType = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_type");
      final int _cursorIndexOfMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "multiplier");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfIdentityShareAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_share_accepted");
      final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_data");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_price");
      final int _cursorIndexOfSuspendAt = CursorUtil.getColumnIndexOrThrow(_cursor, "suspend_at");
      // The embedded user columns start here. The same ten columns decide whether the User exists,
      // as in the id-based pass query.
      final int _cursorIndexOfHashId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_hash_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "user_credit");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "user_currency");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "user_balance");
      final int _cursorIndexOfIdVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id_verified");
      final int _cursorIndexOfOwnerHashId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_hash_id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
      final int _cursorIndexOfOwnerAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_avatar");
      final int _cursorIndexOfOwnerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_phone");
      final int _cursorIndexOfOwnerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_status");
      final int _cursorIndexOfOwnerCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_credit");
      final int _cursorIndexOfOwnerCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_currency");
      final int _cursorIndexOfOwnerBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_balance");
      final int _cursorIndexOfOwnerIdVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id_verified");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "event_reference");
      final int _cursorIndexOfEventTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "event_terms");
      final int _cursorIndexOfTotalPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "event_stats_total_passes");
      final int _cursorIndexOfCheckedInPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "event_stats_checkedin_passes");
      final int _cursorIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_id");
      final int _cursorIndexOfAdminName = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_email");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_logo");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_address");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_country");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_website");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_icon");
      final int _cursorIndexOfBusinessCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_business_category");
      final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_theme_color");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_phone_number");
      final int _cursorIndexOfAdminTotalPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_stats_total_passes");
      final int _cursorIndexOfAdminCheckedInPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_stats_checkedin_passes");
      final List<Pass> _result = new ArrayList<Pass>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Pass _item = new Pass();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpSerial;
        if (_cursor.isNull(_cursorIndexOfSerial)) {
          _tmpSerial = null;
        } else {
          _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
        }
        _item.serial = _tmpSerial;
        final String _tmpSerialSignature;
        if (_cursor.isNull(_cursorIndexOfSerialSignature)) {
          _tmpSerialSignature = null;
        } else {
          _tmpSerialSignature = _cursor.getString(_cursorIndexOfSerialSignature);
        }
        _item.serialSignature = _tmpSerialSignature;
        final String _tmpUnlockMode;
        if (_cursor.isNull(_cursorIndexOfUnlockMode)) {
          _tmpUnlockMode = null;
        } else {
          _tmpUnlockMode = _cursor.getString(_cursorIndexOfUnlockMode);
        }
        _item.unlockMode = _tmpUnlockMode;
        final String _tmpSerialType;
        if (_cursor.isNull(_cursorIndexOfSerialType)) {
          _tmpSerialType = null;
        } else {
          _tmpSerialType = _cursor.getString(_cursorIndexOfSerialType);
        }
        _item.serialType = _tmpSerialType;
        final boolean _tmpRemoteAccess;
        final int _tmpRemoteAccessInt;
        _tmpRemoteAccessInt = _cursor.getInt(_cursorIndexOfRemoteAccess);
        _tmpRemoteAccess = _tmpRemoteAccessInt != 0;
        // Every row this query returns has remote_access equal to 1, so remoteAccess is always set
        // to true here.
        _item.remoteAccess = _tmpRemoteAccess;
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        }
        _item.setFlag(_tmpFlag);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpRentStatus;
        if (_cursor.isNull(_cursorIndexOfRentStatus)) {
          _tmpRentStatus = null;
        } else {
          _tmpRentStatus = _cursor.getString(_cursorIndexOfRentStatus);
        }
        _item.setRentStatus(_tmpRentStatus);
        final String _tmpInvitationDurationName;
        if (_cursor.isNull(_cursorIndexOfInvitationDurationName)) {
          _tmpInvitationDurationName = null;
        } else {
          _tmpInvitationDurationName = _cursor.getString(_cursorIndexOfInvitationDurationName);
        }
        _item.setInvitationDurationName(_tmpInvitationDurationName);
        final String _tmpInvitationDurationsJson;
        if (_cursor.isNull(_cursorIndexOfInvitationDurationsModels)) {
          _tmpInvitationDurationsJson = null;
        } else {
          _tmpInvitationDurationsJson = _cursor.getString(_cursorIndexOfInvitationDurationsModels);
        }
        // Invitation durations come from the invation_durations column and are decoded exactly as
        // in the id-based query.
        _item.setInvitationDurationsModels(CacheDBConverters.parseInvitationDurationsList(_tmpInvitationDurationsJson));
        final String _tmpTemplateName;
        if (_cursor.isNull(_cursorIndexOfTemplateName)) {
          _tmpTemplateName = null;
        } else {
          _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        }
        _item.setTemplateName(_tmpTemplateName);
        final String _tmpClonedRelationship;
        if (_cursor.isNull(_cursorIndexOfClonedRelationship)) {
          _tmpClonedRelationship = null;
        } else {
          _tmpClonedRelationship = _cursor.getString(_cursorIndexOfClonedRelationship);
        }
        _item.setClonedRelationship(_tmpClonedRelationship);
        final Boolean _tmpIsNewCloud;
        final Integer _tmpIsNewCloudInt;
        // NULL stays null for is_new_cloud, while a stored 0 gives false and a stored 3 gives
        // true.
        if (_cursor.isNull(_cursorIndexOfIsNewCloud)) {
          _tmpIsNewCloudInt = null;
        } else {
          _tmpIsNewCloudInt = _cursor.getInt(_cursorIndexOfIsNewCloud);
        }
        if (_tmpIsNewCloudInt == null) {
          _tmpIsNewCloud = null;
        } else {
          _tmpIsNewCloud = _tmpIsNewCloudInt != 0;
        }
        _item.setIsNewCloud(_tmpIsNewCloud);
        final String _tmpPassRequirementsJson;
        if (_cursor.isNull(_cursorIndexOfPassRequirements)) {
          _tmpPassRequirementsJson = null;
        } else {
          _tmpPassRequirementsJson = _cursor.getString(_cursorIndexOfPassRequirements);
        }
        _item.setPassRequirements(CacheDBConverters.parseIdentityTypesList(_tmpPassRequirementsJson));
        final String _tmpOptionalIdentitiesIdsJson;
        if (_cursor.isNull(_cursorIndexOfOptionalIdentitiesIds)) {
          _tmpOptionalIdentitiesIdsJson = null;
        } else {
          _tmpOptionalIdentitiesIdsJson = _cursor.getString(_cursorIndexOfOptionalIdentitiesIds);
        }
        _item.setOptionalIdentitiesIds(CacheDBConverters.parseIdentityTypesList(_tmpOptionalIdentitiesIdsJson));
        final Long _tmpStartsAtMillis;
        if (_cursor.isNull(_cursorIndexOfStartsAt)) {
          _tmpStartsAtMillis = null;
        } else {
          _tmpStartsAtMillis = _cursor.getLong(_cursorIndexOfStartsAt);
        }
        // starts_at and ends_at are converted but not checked against each other or against the
        // clock. Passes outside their date range are still returned.
        _item.setStartsAt(CacheDBConverters.parseDate(_tmpStartsAtMillis));
        final Long _tmpEndsAtMillis;
        if (_cursor.isNull(_cursorIndexOfEndsAt)) {
          _tmpEndsAtMillis = null;
        } else {
          _tmpEndsAtMillis = _cursor.getLong(_cursorIndexOfEndsAt);
        }
        _item.setEndsAt(CacheDBConverters.parseDate(_tmpEndsAtMillis));
        final Long _tmpCreatedAtMillis;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAtMillis = null;
        } else {
          _tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(CacheDBConverters.parseDate(_tmpCreatedAtMillis));
        final Long _tmpUpdatedAtMillis;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAtMillis = null;
        } else {
          _tmpUpdatedAtMillis = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdatedAt(CacheDBConverters.parseDate(_tmpUpdatedAtMillis));
        final long _tmpParent;
        _tmpParent = _cursor.getLong(_cursorIndexOfParent);
        _item.setParent(_tmpParent);
        final String _tmpPassType;
        if (_cursor.isNull(_cursorIndexOfPassType)) {
          _tmpPassType = null;
        } else {
          _tmpPassType = _cursor.getString(_cursorIndexOfPassType);
        }
        _item.setPassType(_tmpPassType);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final boolean _tmpAccepted;
        final int _tmpAcceptedInt;
        _tmpAcceptedInt = _cursor.getInt(_cursorIndexOfAccepted);
        _tmpAccepted = _tmpAcceptedInt != 0;
        _item.setAccepted(_tmpAccepted);
        final boolean _tmpExpired;
        final int _tmpExpiredInt;
        _tmpExpiredInt = _cursor.getInt(_cursorIndexOfExpired);
        _tmpExpired = _tmpExpiredInt != 0;
        _item.setExpired(_tmpExpired);
        final boolean _tmpChargeable;
        final int _tmpChargeableInt;
        _tmpChargeableInt = _cursor.getInt(_cursorIndexOfChargeable);
        _tmpChargeable = _tmpChargeableInt != 0;
        _item.setChargeable(_tmpChargeable);
        final long _tmpTerms;
        _tmpTerms = _cursor.getLong(_cursorIndexOfTerms);
        _item.setTerms(_tmpTerms);
        final boolean _tmpTransferable;
        final int _tmpTransferableInt;
        _tmpTransferableInt = _cursor.getInt(_cursorIndexOfTransferable);
        _tmpTransferable = _tmpTransferableInt != 0;
        _item.setTransferable(_tmpTransferable);
        final int _tmpCheckInMaximum;
        // The check-in maximum and count are copied without being compared. A remote pass whose
        // count has reached its maximum is still returned.
        _tmpCheckInMaximum = _cursor.getInt(_cursorIndexOfCheckInMaximum);
        _item.setCheckInMaximum(_tmpCheckInMaximum);
        final int _tmpCheckInCount;
        _tmpCheckInCount = _cursor.getInt(_cursorIndexOfCheckInCount);
        _item.setCheckInCount(_tmpCheckInCount);
        final String _tmpSchedulesJson;
        if (_cursor.isNull(_cursorIndexOfSchedules)) {
          _tmpSchedulesJson = null;
        } else {
          _tmpSchedulesJson = _cursor.getString(_cursorIndexOfSchedules);
        }
        _item.setSchedules(CacheDBConverters.parseSchedulesList(_tmpSchedulesJson));
        final String _tmpPlacesJson;
        if (_cursor.isNull(_cursorIndexOfPlaces)) {
          _tmpPlacesJson = null;
        } else {
          _tmpPlacesJson = _cursor.getString(_cursorIndexOfPlaces);
        }
        _item.setPlaces(CacheDBConverters.parsePlacesList(_tmpPlacesJson));
        final String _tmpPassableType;
        if (_cursor.isNull(_cursorIndexOfPassableType)) {
          _tmpPassableType = null;
        } else {
          _tmpPassableType = _cursor.getString(_cursorIndexOfPassableType);
        }
        _item.setPassableType(_tmpPassableType);
        final String _tmpPassableAttributesJson;
        if (_cursor.isNull(_cursorIndexOfPassableAttributes)) {
          _tmpPassableAttributesJson = null;
        } else {
          _tmpPassableAttributesJson = _cursor.getString(_cursorIndexOfPassableAttributes);
        }
        _item.setPassableAttributes(CacheDBConverters.parsePassableAttributes(_tmpPassableAttributesJson));
        final String _tmpPlaceName;
        if (_cursor.isNull(_cursorIndexOfPlaceName)) {
          _tmpPlaceName = null;
        } else {
          _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
        }
        _item.setPlaceName(_tmpPlaceName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpPlaceAddress;
        if (_cursor.isNull(_cursorIndexOfPlaceAddress)) {
          _tmpPlaceAddress = null;
        } else {
          _tmpPlaceAddress = _cursor.getString(_cursorIndexOfPlaceAddress);
        }
        _item.setPlaceAddress(_tmpPlaceAddress);
        final double _tmpPlaceLongitude;
        _tmpPlaceLongitude = _cursor.getDouble(_cursorIndexOfPlaceLongitude);
        _item.setPlaceLongitude(_tmpPlaceLongitude);
        final double _tmpPlaceLatitude;
        _tmpPlaceLatitude = _cursor.getDouble(_cursorIndexOfPlaceLatitude);
        _item.setPlaceLatitude(_tmpPlaceLatitude);
        final String _tmpPlaceEmail;
        if (_cursor.isNull(_cursorIndexOfPlaceEmail)) {
          _tmpPlaceEmail = null;
        } else {
          _tmpPlaceEmail = _cursor.getString(_cursorIndexOfPlaceEmail);
        }
        _item.setPlaceEmail(_tmpPlaceEmail);
        final String _tmpPlaceWebsite;
        if (_cursor.isNull(_cursorIndexOfPlaceWebsite)) {
          _tmpPlaceWebsite = null;
        } else {
          _tmpPlaceWebsite = _cursor.getString(_cursorIndexOfPlaceWebsite);
        }
        _item.setPlaceWebsite(_tmpPlaceWebsite);
        final String _tmpPlacePhone;
        if (_cursor.isNull(_cursorIndexOfPlacePhone)) {
          _tmpPlacePhone = null;
        } else {
          _tmpPlacePhone = _cursor.getString(_cursorIndexOfPlacePhone);
        }
        _item.setPlacePhone(_tmpPlacePhone);
        final String _tmpPlaceTwitter;
        if (_cursor.isNull(_cursorIndexOfPlaceTwitter)) {
          _tmpPlaceTwitter = null;
        } else {
          _tmpPlaceTwitter = _cursor.getString(_cursorIndexOfPlaceTwitter);
        }
        _item.setPlaceTwitter(_tmpPlaceTwitter);
        final String _tmpPlaceFacebook;
        if (_cursor.isNull(_cursorIndexOfPlaceFacebook)) {
          _tmpPlaceFacebook = null;
        } else {
          _tmpPlaceFacebook = _cursor.getString(_cursorIndexOfPlaceFacebook);
        }
        _item.setPlaceFacebook(_tmpPlaceFacebook);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final String _tmpCustomDesignJson;
        if (_cursor.isNull(_cursorIndexOfCustomDesign)) {
          _tmpCustomDesignJson = null;
        } else {
          _tmpCustomDesignJson = _cursor.getString(_cursorIndexOfCustomDesign);
        }
        _item.setCustomDesign(CacheDBConverters.parseJsonElement(_tmpCustomDesignJson));
        final int _tmpCloneCount;
        _tmpCloneCount = _cursor.getInt(_cursorIndexOfCloneCount);
        _item.setCloneCount(_tmpCloneCount);
        final boolean _tmpClonedDisabled;
        final int _tmpClonedDisabledInt;
        _tmpClonedDisabledInt = _cursor.getInt(_cursorIndexOfClonedDisabled);
        _tmpClonedDisabled = _tmpClonedDisabledInt != 0;
        _item.setCloneDisabled(_tmpClonedDisabled);
        final String _tmpCloneType;
        if (_cursor.isNull(_cursorIndexOfCloneType)) {
          _tmpCloneType = null;
        } else {
          _tmpCloneType = _cursor.getString(_cursorIndexOfCloneType);
        }
        _item.setCloneType(_tmpCloneType);
        final int _tmpInvitationCount;
        _tmpInvitationCount = _cursor.getInt(_cursorIndexOfInvitationCount);
        _item.setInvitationCount(_tmpInvitationCount);
        final String _tmpInvitationType;
        if (_cursor.isNull(_cursorIndexOfInvitationType)) {
          _tmpInvitationType = null;
        } else {
          _tmpInvitationType = _cursor.getString(_cursorIndexOfInvitationType);
        }
        _item.setInvitationType(_tmpInvitationType);
        final boolean _tmpInvitationDisabled;
        final int _tmpInvitationDisabledInt;
        _tmpInvitationDisabledInt = _cursor.getInt(_cursorIndexOfInvitationDisabled);
        _tmpInvitationDisabled = _tmpInvitationDisabledInt != 0;
        _item.setInvitationDisabled(_tmpInvitationDisabled);
        final int _tmpInvitationParentId;
        _tmpInvitationParentId = _cursor.getInt(_cursorIndexOfInvitationParentId);
        _item.setInvitationParentId(_tmpInvitationParentId);
        final int _tmpClonedParentId;
        _tmpClonedParentId = _cursor.getInt(_cursorIndexOfClonedParentId);
        _item.setClonedParentId(_tmpClonedParentId);
        final String _tmpExpirationType;
        if (_cursor.isNull(_cursorIndexOfExpirationType)) {
          _tmpExpirationType = null;
        } else {
          _tmpExpirationType = _cursor.getString(_cursorIndexOfExpirationType);
        }
        _item.setExpirationType(_tmpExpirationType);
        final int _tmpMultiplier;
        _tmpMultiplier = _cursor.getInt(_cursorIndexOfMultiplier);
        _item.setMultiplier(_tmpMultiplier);
        final boolean _tmpArchived;
        final int _tmpArchivedInt;
        _tmpArchivedInt = _cursor.getInt(_cursorIndexOfArchived);
        _tmpArchived = _tmpArchivedInt != 0;
        _item.setArchived(_tmpArchived);
        final boolean _tmpIdentityShareAccepted;
        final int _tmpIdentityShareAcceptedInt;
        _tmpIdentityShareAcceptedInt = _cursor.getInt(_cursorIndexOfIdentityShareAccepted);
        _tmpIdentityShareAccepted = _tmpIdentityShareAcceptedInt != 0;
        _item.setIdentityShareAccepted(_tmpIdentityShareAccepted);
        final String _tmpMetaDataJson;
        if (_cursor.isNull(_cursorIndexOfMetaData)) {
          _tmpMetaDataJson = null;
        } else {
          _tmpMetaDataJson = _cursor.getString(_cursorIndexOfMetaData);
        }
        _item.setMetaData(CacheDBConverters.parsePassMetaData(_tmpMetaDataJson));
        final float _tmpPrice;
        // Example: a pass_price of 12.5 comes back as exactly 12.5f, while a value such as 0.1
        // comes back as the nearest float.
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final Long _tmpSuspendAtMillis;
        if (_cursor.isNull(_cursorIndexOfSuspendAt)) {
          _tmpSuspendAtMillis = null;
        } else {
          _tmpSuspendAtMillis = _cursor.getLong(_cursorIndexOfSuspendAt);
        }
        // suspend_at is converted like the other dates. This query does not filter out a suspended
        // pass.
        _item.setSuspendAt(CacheDBConverters.parseDate(_tmpSuspendAtMillis));
        final User _tmpUser;
        // The user check, like the owner, event and admin checks below, looks at every column of
        // its group. A row whose user columns are all NULL leaves the Pass with a null user.
        if (!(_cursor.isNull(_cursorIndexOfHashId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAvatar) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfUserStatus) && _cursor.isNull(_cursorIndexOfCredit) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfIdVerified))) {
          _tmpUser = new User();
          final String _tmpHashId;
          if (_cursor.isNull(_cursorIndexOfHashId)) {
            _tmpHashId = null;
          } else {
            _tmpHashId = _cursor.getString(_cursorIndexOfHashId);
          }
          _tmpUser.setHashId(_tmpHashId);
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          _tmpUser.setId(_tmpUserId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpUser.setName(_tmpName);
          final String _tmpAvatar;
          if (_cursor.isNull(_cursorIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
          }
          _tmpUser.setAvatar(_tmpAvatar);
          final String _tmpPhoneText;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhoneText = null;
          } else {
            _tmpPhoneText = _cursor.getString(_cursorIndexOfPhone);
          }
          // The user phone text is decoded by the instance converter, and NULL text is passed as
          // null.
          _tmpUser.setPhone(__cacheDBConverters.parsePhoneNumber(_tmpPhoneText));
          final String _tmpUserStatus;
          if (_cursor.isNull(_cursorIndexOfUserStatus)) {
            _tmpUserStatus = null;
          } else {
            _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
          }
          _tmpUser.setStatus(_tmpUserStatus);
          final int _tmpCredit;
          _tmpCredit = _cursor.getInt(_cursorIndexOfCredit);
          _tmpUser.setCredit(_tmpCredit);
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          _tmpUser.setCurrency(_tmpCurrency);
          final Double _tmpBalance;
          if (_cursor.isNull(_cursorIndexOfBalance)) {
            _tmpBalance = null;
          } else {
            _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
          }
          _tmpUser.setBalance(_tmpBalance);
          final boolean _tmpIdVerified;
          final int _tmpIdVerifiedInt;
          _tmpIdVerifiedInt = _cursor.getInt(_cursorIndexOfIdVerified);
          _tmpIdVerified = _tmpIdVerifiedInt != 0;
          _tmpUser.setIdVerified(_tmpIdVerified);
        } else {
          _tmpUser = null;
        }
        final User _tmpOwner;
        // Owner columns are checked independently of the user columns. The same ten-column rule
        // decides whether an owner object exists.
        if (!(_cursor.isNull(_cursorIndexOfOwnerHashId) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfOwnerName) && _cursor.isNull(_cursorIndexOfOwnerAvatar) && _cursor.isNull(_cursorIndexOfOwnerPhone) && _cursor.isNull(_cursorIndexOfOwnerStatus) && _cursor.isNull(_cursorIndexOfOwnerCredit) && _cursor.isNull(_cursorIndexOfOwnerCurrency) && _cursor.isNull(_cursorIndexOfOwnerBalance) && _cursor.isNull(_cursorIndexOfOwnerIdVerified))) {
          _tmpOwner = new User();
          final String _tmpOwnerHashId;
          if (_cursor.isNull(_cursorIndexOfOwnerHashId)) {
            _tmpOwnerHashId = null;
          } else {
            _tmpOwnerHashId = _cursor.getString(_cursorIndexOfOwnerHashId);
          }
          _tmpOwner.setHashId(_tmpOwnerHashId);
          final long _tmpOwnerId;
          _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
          _tmpOwner.setId(_tmpOwnerId);
          final String _tmpOwnerName;
          if (_cursor.isNull(_cursorIndexOfOwnerName)) {
            _tmpOwnerName = null;
          } else {
            _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
          }
          _tmpOwner.setName(_tmpOwnerName);
          final String _tmpOwnerAvatar;
          if (_cursor.isNull(_cursorIndexOfOwnerAvatar)) {
            _tmpOwnerAvatar = null;
          } else {
            _tmpOwnerAvatar = _cursor.getString(_cursorIndexOfOwnerAvatar);
          }
          _tmpOwner.setAvatar(_tmpOwnerAvatar);
          final String _tmpOwnerPhoneText;
          if (_cursor.isNull(_cursorIndexOfOwnerPhone)) {
            _tmpOwnerPhoneText = null;
          } else {
            _tmpOwnerPhoneText = _cursor.getString(_cursorIndexOfOwnerPhone);
          }
          _tmpOwner.setPhone(__cacheDBConverters.parsePhoneNumber(_tmpOwnerPhoneText));
          final String _tmpOwnerStatus;
          if (_cursor.isNull(_cursorIndexOfOwnerStatus)) {
            _tmpOwnerStatus = null;
          } else {
            _tmpOwnerStatus = _cursor.getString(_cursorIndexOfOwnerStatus);
          }
          _tmpOwner.setStatus(_tmpOwnerStatus);
          final int _tmpOwnerCredit;
          _tmpOwnerCredit = _cursor.getInt(_cursorIndexOfOwnerCredit);
          _tmpOwner.setCredit(_tmpOwnerCredit);
          final String _tmpOwnerCurrency;
          if (_cursor.isNull(_cursorIndexOfOwnerCurrency)) {
            _tmpOwnerCurrency = null;
          } else {
            _tmpOwnerCurrency = _cursor.getString(_cursorIndexOfOwnerCurrency);
          }
          _tmpOwner.setCurrency(_tmpOwnerCurrency);
          final Double _tmpOwnerBalance;
          if (_cursor.isNull(_cursorIndexOfOwnerBalance)) {
            _tmpOwnerBalance = null;
          } else {
            _tmpOwnerBalance = _cursor.getDouble(_cursorIndexOfOwnerBalance);
          }
          _tmpOwner.setBalance(_tmpOwnerBalance);
          final boolean _tmpOwnerIdVerified;
          final int _tmpOwnerIdVerifiedInt;
          _tmpOwnerIdVerifiedInt = _cursor.getInt(_cursorIndexOfOwnerIdVerified);
          _tmpOwnerIdVerified = _tmpOwnerIdVerifiedInt != 0;
          _tmpOwner.setIdVerified(_tmpOwnerIdVerified);
        } else {
          _tmpOwner = null;
        }
        final Event _tmpEvent;
        // The event check includes the two stats columns, so stats data alone is enough to create
        // an Event.
        if (!(_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfEventName) && _cursor.isNull(_cursorIndexOfReference) && _cursor.isNull(_cursorIndexOfEventTerms) && _cursor.isNull(_cursorIndexOfTotalPasses) && _cursor.isNull(_cursorIndexOfCheckedInPasses))) {
          final PassStats _tmpEventStats;
          // Example: a stored total of 50 with checked-in NULL gives stats of 50 and 0.
          if (!(_cursor.isNull(_cursorIndexOfTotalPasses) && _cursor.isNull(_cursorIndexOfCheckedInPasses))) {
            _tmpEventStats = new PassStats();
            final int _tmpTotalPasses;
            _tmpTotalPasses = _cursor.getInt(_cursorIndexOfTotalPasses);
            _tmpEventStats.setTotalPasses(_tmpTotalPasses);
            final int _tmpCheckedInPasses;
            _tmpCheckedInPasses = _cursor.getInt(_cursorIndexOfCheckedInPasses);
            _tmpEventStats.setCheckedInPasses(_tmpCheckedInPasses);
          } else {
            _tmpEventStats = null;
          }
          _tmpEvent = new Event();
          final long _tmpEventId;
          _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
          _tmpEvent.setId(_tmpEventId);
          final String _tmpEventName;
          if (_cursor.isNull(_cursorIndexOfEventName)) {
            _tmpEventName = null;
          } else {
            _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
          }
          _tmpEvent.setName(_tmpEventName);
          final String _tmpReference;
          if (_cursor.isNull(_cursorIndexOfReference)) {
            _tmpReference = null;
          } else {
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
          }
          _tmpEvent.setReference(_tmpReference);
          final long _tmpEventTerms;
          _tmpEventTerms = _cursor.getLong(_cursorIndexOfEventTerms);
          _tmpEvent.setTerms(_tmpEventTerms);
          _tmpEvent.setStats(_tmpEventStats);
        } else {
          _tmpEvent = null;
        }
        final Admin _tmpAdmin;
        // Thirteen admin_ columns decide whether the Admin exists, and two of them also decide its
        // nested stats.
        if (!(_cursor.isNull(_cursorIndexOfAdminId) && _cursor.isNull(_cursorIndexOfAdminName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfLogo) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfBusinessCategory) && _cursor.isNull(_cursorIndexOfThemeColor) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfAdminTotalPasses) && _cursor.isNull(_cursorIndexOfAdminCheckedInPasses))) {
          final PassStats _tmpAdminStats;
          if (!(_cursor.isNull(_cursorIndexOfAdminTotalPasses) && _cursor.isNull(_cursorIndexOfAdminCheckedInPasses))) {
            _tmpAdminStats = new PassStats();
            final int _tmpAdminTotalPasses;
            _tmpAdminTotalPasses = _cursor.getInt(_cursorIndexOfAdminTotalPasses);
            _tmpAdminStats.setTotalPasses(_tmpAdminTotalPasses);
            final int _tmpAdminCheckedInPasses;
            _tmpAdminCheckedInPasses = _cursor.getInt(_cursorIndexOfAdminCheckedInPasses);
            _tmpAdminStats.setCheckedInPasses(_tmpAdminCheckedInPasses);
          } else {
            _tmpAdminStats = null;
          }
          _tmpAdmin = new Admin();
          final long _tmpAdminId;
          _tmpAdminId = _cursor.getLong(_cursorIndexOfAdminId);
          // An admin id that is NULL while other admin data is present reads as 0.
          _tmpAdmin.id = _tmpAdminId;
          final String _tmpAdminName;
          if (_cursor.isNull(_cursorIndexOfAdminName)) {
            _tmpAdminName = null;
          } else {
            _tmpAdminName = _cursor.getString(_cursorIndexOfAdminName);
          }
          _tmpAdmin.name = _tmpAdminName;
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          _tmpAdmin.email = _tmpEmail;
          final String _tmpLogo;
          if (_cursor.isNull(_cursorIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
          }
          _tmpAdmin.logo = _tmpLogo;
          final String _tmpAddress;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          }
          _tmpAdmin.address = _tmpAddress;
          final String _tmpCountry;
          if (_cursor.isNull(_cursorIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          }
          _tmpAdmin.country = _tmpCountry;
          final String _tmpWebsite;
          if (_cursor.isNull(_cursorIndexOfWebsite)) {
            _tmpWebsite = null;
          } else {
            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
          }
          _tmpAdmin.website = _tmpWebsite;
          final String _tmpIcon;
          if (_cursor.isNull(_cursorIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          }
          _tmpAdmin.icon = _tmpIcon;
          final String _tmpBusinessCategory;
          if (_cursor.isNull(_cursorIndexOfBusinessCategory)) {
            _tmpBusinessCategory = null;
          } else {
            _tmpBusinessCategory = _cursor.getString(_cursorIndexOfBusinessCategory);
          }
          _tmpAdmin.businessCategory = _tmpBusinessCategory;
          final String _tmpThemeColor;
          if (_cursor.isNull(_cursorIndexOfThemeColor)) {
            _tmpThemeColor = null;
          } else {
            _tmpThemeColor = _cursor.getString(_cursorIndexOfThemeColor);
          }
          _tmpAdmin.themeColor = _tmpThemeColor;
          final String _tmpPhoneNumber;
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
          _tmpAdmin.phoneNumber = _tmpPhoneNumber;
          _tmpAdmin.stats = _tmpAdminStats;
        } else {
          _tmpAdmin = null;
        }
        // User, owner, event and admin are all local to this loop pass, so nothing from a previous
        // row carries over into this Pass.
        _item.setUser(_tmpUser);
        _item.setOwner(_tmpOwner);
        _item.setEvent(_tmpEvent);
        _item.setAdmin(_tmpAdmin);
        _result.add(_item);
      }
      // Empty when the access point has no linked passes, or when none of them has remote_access
      // stored as 1.
      return _result;
    } finally {
      // Resources are freed on every path, including when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up passes by access point serial number instead of id, then maps rows exactly as
  // getPassesForAccessPoint(long) does. The serial is compared inside SQL without regard to case.
  @Override
  public List<Pass> getPassesForAccessPoint(final String accessPointSerial) {
    // LOWER on both sides makes the serial match ignore case, and SQLite's built-in LOWER folds
    // only ASCII letters. The scalar subquery yields one id. If no access point has the serial it
    // yields NULL, the = comparison is never true, and the result is empty. If two access points
    // share the serial, only the first id the subquery produces is used.
    final String _sql = "\n" +
            "           SELECT * FROM passes\n" +
            "           INNER JOIN passes_access_points_join\n" +
            "           ON passes.id=passes_access_points_join.pass_id\n" +
            "           WHERE passes_access_points_join.access_point_id = \n" +
            "           (SELECT id FROM access_points WHERE LOWER(serial_number)=LOWER(?))\n" +
            "           ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null serial binds SQL NULL, and LOWER(NULL) is NULL, so no access point matches. The
    // method then returns an empty list rather than throwing.
    if (accessPointSerial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accessPointSerial);
    }
    // The suspending-transaction check comes after binding, as in the other read methods, but
    // still before any SQL runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions come from names, so the extra link columns in SELECT * do not shift which
      // column each field reads.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfSerialSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_signature");
      final int _cursorIndexOfUnlockMode = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_mode");
      final int _cursorIndexOfSerialType = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_type");
      final int _cursorIndexOfRemoteAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_access");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rent_status");
      final int _cursorIndexOfInvitationDurationName = CursorUtil.getColumnIndexOrThrow(_cursor, "invitation_duration_name");
      final int _cursorIndexOfInvitationDurationsModels = CursorUtil.getColumnIndexOrThrow(_cursor, "invation_durations");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "template_name");
      final int _cursorIndexOfClonedRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "cloned_relationship");
      final int _cursorIndexOfIsNewCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_cloud");
      final int _cursorIndexOfPassRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_requirements");
      final int _cursorIndexOfOptionalIdentitiesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "optional_identities_ids");
      final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "starts_at");
      final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ends_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
      final int _cursorIndexOfPassType = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_type");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted");
      final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
      final int _cursorIndexOfChargeable = CursorUtil.getColumnIndexOrThrow(_cursor, "chargeable");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfTransferable = CursorUtil.getColumnIndexOrThrow(_cursor, "transferable");
      final int _cursorIndexOfCheckInMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_maximum");
      final int _cursorIndexOfCheckInCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_count");
      final int _cursorIndexOfSchedules = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
      final int _cursorIndexOfPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "places");
      final int _cursorIndexOfPassableType = CursorUtil.getColumnIndexOrThrow(_cursor, "passable_type");
      final int _cursorIndexOfPassableAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "passable_attributes");
      final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "place_address");
      final int _cursorIndexOfPlaceLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "place_longitude");
      final int _cursorIndexOfPlaceLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "place_latitude");
      final int _cursorIndexOfPlaceEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "place_email");
      final int _cursorIndexOfPlaceWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "place_website");
      final int _cursorIndexOfPlacePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "place_phone");
      final int _cursorIndexOfPlaceTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "place_twitter");
      final int _cursorIndexOfPlaceFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "place_facebook");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfCustomDesign = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_design");
      final int _cursorIndexOfCloneCount = CursorUtil.getColumnIndexOrThrow(_cursor, "clone_count");
      final int _cursorIndexOfClonedDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "clone_disabled");
      final int _cursorIndexOfCloneType = CursorUtil.getColumnIndexOrThrow(_cursor, "clone_type");
      final int _cursorIndexOfInvitationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "invitation_count");
      final int _cursorIndexOfInvitationType = CursorUtil.getColumnIndexOrThrow(_cursor, "invitation_type");
      final int _cursorIndexOfInvitationDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "invitation_disabled");
      final int _cursorIndexOfInvitationParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "invitation_parent_id");
      final int _cursorIndexOfClonedParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloned_parent_id");
      final int _cursorIndexOfExpirationType = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_type");
      final int _cursorIndexOfMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "multiplier");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfIdentityShareAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_share_accepted");
      final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_data");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_price");
      final int _cursorIndexOfSuspendAt = CursorUtil.getColumnIndexOrThrow(_cursor, "suspend_at");
      final int _cursorIndexOfHashId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_hash_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "user_credit");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "user_currency");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "user_balance");
      final int _cursorIndexOfIdVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id_verified");
      final int _cursorIndexOfOwnerHashId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_hash_id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
      final int _cursorIndexOfOwnerAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_avatar");
      final int _cursorIndexOfOwnerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_phone");
      final int _cursorIndexOfOwnerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_status");
      final int _cursorIndexOfOwnerCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_credit");
      final int _cursorIndexOfOwnerCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_currency");
      final int _cursorIndexOfOwnerBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_balance");
      final int _cursorIndexOfOwnerIdVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id_verified");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "event_reference");
      final int _cursorIndexOfEventTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "event_terms");
      final int _cursorIndexOfTotalPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "event_stats_total_passes");
      final int _cursorIndexOfCheckedInPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "event_stats_checkedin_passes");
      final int _cursorIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_id");
      final int _cursorIndexOfAdminName = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_email");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_logo");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_address");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_country");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_website");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_icon");
      final int _cursorIndexOfBusinessCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_business_category");
      final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_theme_color");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_phone_number");
      final int _cursorIndexOfAdminTotalPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_stats_total_passes");
      final int _cursorIndexOfAdminCheckedInPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_stats_checkedin_passes");
      final List<Pass> _result = new ArrayList<Pass>(_cursor.getCount());
      // Each cursor row becomes one new Pass. Because the subquery fixes a single access point id,
      // each row is a pass linked to that one access point.
      while (_cursor.moveToNext()) {
        final Pass _item = new Pass();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpSerial;
        if (_cursor.isNull(_cursorIndexOfSerial)) {
          _tmpSerial = null;
        } else {
          _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
        }
        _item.serial = _tmpSerial;
        final String _tmpSerialSignature;
        if (_cursor.isNull(_cursorIndexOfSerialSignature)) {
          _tmpSerialSignature = null;
        } else {
          _tmpSerialSignature = _cursor.getString(_cursorIndexOfSerialSignature);
        }
        _item.serialSignature = _tmpSerialSignature;
        final String _tmpUnlockMode;
        if (_cursor.isNull(_cursorIndexOfUnlockMode)) {
          _tmpUnlockMode = null;
        } else {
          _tmpUnlockMode = _cursor.getString(_cursorIndexOfUnlockMode);
        }
        _item.unlockMode = _tmpUnlockMode;
        final String _tmpSerialType;
        if (_cursor.isNull(_cursorIndexOfSerialType)) {
          _tmpSerialType = null;
        } else {
          _tmpSerialType = _cursor.getString(_cursorIndexOfSerialType);
        }
        _item.serialType = _tmpSerialType;
        final boolean _tmpRemoteAccess;
        final int _tmpRemoteAccessInt;
        _tmpRemoteAccessInt = _cursor.getInt(_cursorIndexOfRemoteAccess);
        // Unlike getRemotePassesForAccessPoint, this overload returns passes with any
        // remote_access value, so this flag can be true or false.
        _tmpRemoteAccess = _tmpRemoteAccessInt != 0;
        _item.remoteAccess = _tmpRemoteAccess;
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        }
        _item.setFlag(_tmpFlag);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpRentStatus;
        if (_cursor.isNull(_cursorIndexOfRentStatus)) {
          _tmpRentStatus = null;
        } else {
          _tmpRentStatus = _cursor.getString(_cursorIndexOfRentStatus);
        }
        _item.setRentStatus(_tmpRentStatus);
        final String _tmpInvitationDurationName;
        if (_cursor.isNull(_cursorIndexOfInvitationDurationName)) {
          _tmpInvitationDurationName = null;
        } else {
          _tmpInvitationDurationName = _cursor.getString(_cursorIndexOfInvitationDurationName);
        }
        _item.setInvitationDurationName(_tmpInvitationDurationName);
        final String _tmpInvitationDurationsJson;
        if (_cursor.isNull(_cursorIndexOfInvitationDurationsModels)) {
          _tmpInvitationDurationsJson = null;
        } else {
          _tmpInvitationDurationsJson = _cursor.getString(_cursorIndexOfInvitationDurationsModels);
        }
        _item.setInvitationDurationsModels(CacheDBConverters.parseInvitationDurationsList(_tmpInvitationDurationsJson));
        final String _tmpTemplateName;
        if (_cursor.isNull(_cursorIndexOfTemplateName)) {
          _tmpTemplateName = null;
        } else {
          _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        }
        _item.setTemplateName(_tmpTemplateName);
        final String _tmpClonedRelationship;
        if (_cursor.isNull(_cursorIndexOfClonedRelationship)) {
          _tmpClonedRelationship = null;
        } else {
          _tmpClonedRelationship = _cursor.getString(_cursorIndexOfClonedRelationship);
        }
        _item.setClonedRelationship(_tmpClonedRelationship);
        final Boolean _tmpIsNewCloud;
        final Integer _tmpIsNewCloudInt;
        if (_cursor.isNull(_cursorIndexOfIsNewCloud)) {
          _tmpIsNewCloudInt = null;
        } else {
          _tmpIsNewCloudInt = _cursor.getInt(_cursorIndexOfIsNewCloud);
        }
        if (_tmpIsNewCloudInt == null) {
          _tmpIsNewCloud = null;
        } else {
          // The tri-state rule applies here too: a stored NULL stays null, so callers must treat
          // isNewCloud as possibly null.
          _tmpIsNewCloud = _tmpIsNewCloudInt != 0;
        }
        _item.setIsNewCloud(_tmpIsNewCloud);
        final String _tmpPassRequirementsJson;
        if (_cursor.isNull(_cursorIndexOfPassRequirements)) {
          _tmpPassRequirementsJson = null;
        } else {
          _tmpPassRequirementsJson = _cursor.getString(_cursorIndexOfPassRequirements);
        }
        // pass_requirements and optional_identities_ids are decoded separately into their own
        // setters. Each gets its own column text, or null when that column is NULL.
        _item.setPassRequirements(CacheDBConverters.parseIdentityTypesList(_tmpPassRequirementsJson));
        final String _tmpOptionalIdentitiesIdsJson;
        if (_cursor.isNull(_cursorIndexOfOptionalIdentitiesIds)) {
          _tmpOptionalIdentitiesIdsJson = null;
        } else {
          _tmpOptionalIdentitiesIdsJson = _cursor.getString(_cursorIndexOfOptionalIdentitiesIds);
        }
        _item.setOptionalIdentitiesIds(CacheDBConverters.parseIdentityTypesList(_tmpOptionalIdentitiesIdsJson));
        final Long _tmpStartsAtMillis;
        if (_cursor.isNull(_cursorIndexOfStartsAt)) {
          _tmpStartsAtMillis = null;
        } else {
          _tmpStartsAtMillis = _cursor.getLong(_cursorIndexOfStartsAt);
        }
        // The stored start and end values are converted independently, and neither is compared
        // with the other here.
        _item.setStartsAt(CacheDBConverters.parseDate(_tmpStartsAtMillis));
        final Long _tmpEndsAtMillis;
        if (_cursor.isNull(_cursorIndexOfEndsAt)) {
          _tmpEndsAtMillis = null;
        } else {
          _tmpEndsAtMillis = _cursor.getLong(_cursorIndexOfEndsAt);
        }
        _item.setEndsAt(CacheDBConverters.parseDate(_tmpEndsAtMillis));
        final Long _tmpCreatedAtMillis;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAtMillis = null;
        } else {
          _tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(CacheDBConverters.parseDate(_tmpCreatedAtMillis));
        final Long _tmpUpdatedAtMillis;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAtMillis = null;
        } else {
          _tmpUpdatedAtMillis = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdatedAt(CacheDBConverters.parseDate(_tmpUpdatedAtMillis));
        final long _tmpParent;
        _tmpParent = _cursor.getLong(_cursorIndexOfParent);
        _item.setParent(_tmpParent);
        final String _tmpPassType;
        if (_cursor.isNull(_cursorIndexOfPassType)) {
          _tmpPassType = null;
        } else {
          _tmpPassType = _cursor.getString(_cursorIndexOfPassType);
        }
        _item.setPassType(_tmpPassType);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final boolean _tmpAccepted;
        final int _tmpAcceptedInt;
        _tmpAcceptedInt = _cursor.getInt(_cursorIndexOfAccepted);
        _tmpAccepted = _tmpAcceptedInt != 0;
        _item.setAccepted(_tmpAccepted);
        final boolean _tmpExpired;
        final int _tmpExpiredInt;
        _tmpExpiredInt = _cursor.getInt(_cursorIndexOfExpired);
        _tmpExpired = _tmpExpiredInt != 0;
        _item.setExpired(_tmpExpired);
        final boolean _tmpChargeable;
        final int _tmpChargeableInt;
        _tmpChargeableInt = _cursor.getInt(_cursorIndexOfChargeable);
        _tmpChargeable = _tmpChargeableInt != 0;
        _item.setChargeable(_tmpChargeable);
        final long _tmpTerms;
        _tmpTerms = _cursor.getLong(_cursorIndexOfTerms);
        _item.setTerms(_tmpTerms);
        final boolean _tmpTransferable;
        final int _tmpTransferableInt;
        _tmpTransferableInt = _cursor.getInt(_cursorIndexOfTransferable);
        _tmpTransferable = _tmpTransferableInt != 0;
        _item.setTransferable(_tmpTransferable);
        final int _tmpCheckInMaximum;
        _tmpCheckInMaximum = _cursor.getInt(_cursorIndexOfCheckInMaximum);
        // The check-in counts come straight from the row, and no check-in logic runs in this read.
        _item.setCheckInMaximum(_tmpCheckInMaximum);
        final int _tmpCheckInCount;
        _tmpCheckInCount = _cursor.getInt(_cursorIndexOfCheckInCount);
        _item.setCheckInCount(_tmpCheckInCount);
        final String _tmpSchedulesJson;
        if (_cursor.isNull(_cursorIndexOfSchedules)) {
          _tmpSchedulesJson = null;
        } else {
          _tmpSchedulesJson = _cursor.getString(_cursorIndexOfSchedules);
        }
        _item.setSchedules(CacheDBConverters.parseSchedulesList(_tmpSchedulesJson));
        final String _tmpPlacesJson;
        if (_cursor.isNull(_cursorIndexOfPlaces)) {
          _tmpPlacesJson = null;
        } else {
          _tmpPlacesJson = _cursor.getString(_cursorIndexOfPlaces);
        }
        _item.setPlaces(CacheDBConverters.parsePlacesList(_tmpPlacesJson));
        final String _tmpPassableType;
        if (_cursor.isNull(_cursorIndexOfPassableType)) {
          _tmpPassableType = null;
        } else {
          _tmpPassableType = _cursor.getString(_cursorIndexOfPassableType);
        }
        _item.setPassableType(_tmpPassableType);
        final String _tmpPassableAttributesJson;
        if (_cursor.isNull(_cursorIndexOfPassableAttributes)) {
          _tmpPassableAttributesJson = null;
        } else {
          _tmpPassableAttributesJson = _cursor.getString(_cursorIndexOfPassableAttributes);
        }
        // The passable attributes text of the matched pass is decoded by parsePassableAttributes,
        // and null text is passed when the column is NULL.
        _item.setPassableAttributes(CacheDBConverters.parsePassableAttributes(_tmpPassableAttributesJson));
        final String _tmpPlaceName;
        if (_cursor.isNull(_cursorIndexOfPlaceName)) {
          _tmpPlaceName = null;
        } else {
          _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
        }
        _item.setPlaceName(_tmpPlaceName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpPlaceAddress;
        if (_cursor.isNull(_cursorIndexOfPlaceAddress)) {
          _tmpPlaceAddress = null;
        } else {
          _tmpPlaceAddress = _cursor.getString(_cursorIndexOfPlaceAddress);
        }
        _item.setPlaceAddress(_tmpPlaceAddress);
        final double _tmpPlaceLongitude;
        _tmpPlaceLongitude = _cursor.getDouble(_cursorIndexOfPlaceLongitude);
        _item.setPlaceLongitude(_tmpPlaceLongitude);
        final double _tmpPlaceLatitude;
        _tmpPlaceLatitude = _cursor.getDouble(_cursorIndexOfPlaceLatitude);
        // Example: place_latitude NULL with place_longitude 2.35 gives coordinates of 0.0 and
        // 2.35, with nothing to show that the latitude was missing.
        _item.setPlaceLatitude(_tmpPlaceLatitude);
        final String _tmpPlaceEmail;
        if (_cursor.isNull(_cursorIndexOfPlaceEmail)) {
          _tmpPlaceEmail = null;
        } else {
          _tmpPlaceEmail = _cursor.getString(_cursorIndexOfPlaceEmail);
        }
        _item.setPlaceEmail(_tmpPlaceEmail);
        final String _tmpPlaceWebsite;
        if (_cursor.isNull(_cursorIndexOfPlaceWebsite)) {
          _tmpPlaceWebsite = null;
        } else {
          _tmpPlaceWebsite = _cursor.getString(_cursorIndexOfPlaceWebsite);
        }
        _item.setPlaceWebsite(_tmpPlaceWebsite);
        final String _tmpPlacePhone;
        if (_cursor.isNull(_cursorIndexOfPlacePhone)) {
          _tmpPlacePhone = null;
        } else {
          _tmpPlacePhone = _cursor.getString(_cursorIndexOfPlacePhone);
        }
        _item.setPlacePhone(_tmpPlacePhone);
        final String _tmpPlaceTwitter;
        if (_cursor.isNull(_cursorIndexOfPlaceTwitter)) {
          _tmpPlaceTwitter = null;
        } else {
          _tmpPlaceTwitter = _cursor.getString(_cursorIndexOfPlaceTwitter);
        }
        _item.setPlaceTwitter(_tmpPlaceTwitter);
        final String _tmpPlaceFacebook;
        if (_cursor.isNull(_cursorIndexOfPlaceFacebook)) {
          _tmpPlaceFacebook = null;
        } else {
          _tmpPlaceFacebook = _cursor.getString(_cursorIndexOfPlaceFacebook);
        }
        _item.setPlaceFacebook(_tmpPlaceFacebook);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final String _tmpCustomDesignJson;
        if (_cursor.isNull(_cursorIndexOfCustomDesign)) {
          _tmpCustomDesignJson = null;
        } else {
          _tmpCustomDesignJson = _cursor.getString(_cursorIndexOfCustomDesign);
        }
        _item.setCustomDesign(CacheDBConverters.parseJsonElement(_tmpCustomDesignJson));
        final int _tmpCloneCount;
        _tmpCloneCount = _cursor.getInt(_cursorIndexOfCloneCount);
        _item.setCloneCount(_tmpCloneCount);
        final boolean _tmpClonedDisabled;
        final int _tmpClonedDisabledInt;
        _tmpClonedDisabledInt = _cursor.getInt(_cursorIndexOfClonedDisabled);
        _tmpClonedDisabled = _tmpClonedDisabledInt != 0;
        _item.setCloneDisabled(_tmpClonedDisabled);
        final String _tmpCloneType;
        if (_cursor.isNull(_cursorIndexOfCloneType)) {
          _tmpCloneType = null;
        } else {
          _tmpCloneType = _cursor.getString(_cursorIndexOfCloneType);
        }
        _item.setCloneType(_tmpCloneType);
        final int _tmpInvitationCount;
        _tmpInvitationCount = _cursor.getInt(_cursorIndexOfInvitationCount);
        _item.setInvitationCount(_tmpInvitationCount);
        final String _tmpInvitationType;
        if (_cursor.isNull(_cursorIndexOfInvitationType)) {
          _tmpInvitationType = null;
        } else {
          _tmpInvitationType = _cursor.getString(_cursorIndexOfInvitationType);
        }
        _item.setInvitationType(_tmpInvitationType);
        final boolean _tmpInvitationDisabled;
        final int _tmpInvitationDisabledInt;
        _tmpInvitationDisabledInt = _cursor.getInt(_cursorIndexOfInvitationDisabled);
        _tmpInvitationDisabled = _tmpInvitationDisabledInt != 0;
        _item.setInvitationDisabled(_tmpInvitationDisabled);
        final int _tmpInvitationParentId;
        _tmpInvitationParentId = _cursor.getInt(_cursorIndexOfInvitationParentId);
        _item.setInvitationParentId(_tmpInvitationParentId);
        final int _tmpClonedParentId;
        _tmpClonedParentId = _cursor.getInt(_cursorIndexOfClonedParentId);
        _item.setClonedParentId(_tmpClonedParentId);
        final String _tmpExpirationType;
        if (_cursor.isNull(_cursorIndexOfExpirationType)) {
          _tmpExpirationType = null;
        } else {
          _tmpExpirationType = _cursor.getString(_cursorIndexOfExpirationType);
        }
        _item.setExpirationType(_tmpExpirationType);
        final int _tmpMultiplier;
        _tmpMultiplier = _cursor.getInt(_cursorIndexOfMultiplier);
        _item.setMultiplier(_tmpMultiplier);
        final boolean _tmpArchived;
        final int _tmpArchivedInt;
        _tmpArchivedInt = _cursor.getInt(_cursorIndexOfArchived);
        _tmpArchived = _tmpArchivedInt != 0;
        _item.setArchived(_tmpArchived);
        final boolean _tmpIdentityShareAccepted;
        final int _tmpIdentityShareAcceptedInt;
        _tmpIdentityShareAcceptedInt = _cursor.getInt(_cursorIndexOfIdentityShareAccepted);
        _tmpIdentityShareAccepted = _tmpIdentityShareAcceptedInt != 0;
        _item.setIdentityShareAccepted(_tmpIdentityShareAccepted);
        final String _tmpMetaDataJson;
        if (_cursor.isNull(_cursorIndexOfMetaData)) {
          _tmpMetaDataJson = null;
        } else {
          _tmpMetaDataJson = _cursor.getString(_cursorIndexOfMetaData);
        }
        // Meta data goes through parsePassMetaData on the class, not through the converters
        // instance field.
        _item.setMetaData(CacheDBConverters.parsePassMetaData(_tmpMetaDataJson));
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final Long _tmpSuspendAtMillis;
        if (_cursor.isNull(_cursorIndexOfSuspendAt)) {
          _tmpSuspendAtMillis = null;
        } else {
          _tmpSuspendAtMillis = _cursor.getLong(_cursorIndexOfSuspendAt);
        }
        // A NULL suspend_at reaches parseDate as null, which keeps it apart from a stored 0.
        _item.setSuspendAt(CacheDBConverters.parseDate(_tmpSuspendAtMillis));
        final User _tmpUser;
        // Example for the user group: a row with only user_hash_id and user_balance set builds a
        // User with that hash id and balance. Name and status are null, credit is 0 and idVerified
        // is false.
        if (!(_cursor.isNull(_cursorIndexOfHashId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAvatar) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfUserStatus) && _cursor.isNull(_cursorIndexOfCredit) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfIdVerified))) {
          _tmpUser = new User();
          final String _tmpHashId;
          if (_cursor.isNull(_cursorIndexOfHashId)) {
            _tmpHashId = null;
          } else {
            _tmpHashId = _cursor.getString(_cursorIndexOfHashId);
          }
          _tmpUser.setHashId(_tmpHashId);
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          _tmpUser.setId(_tmpUserId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpUser.setName(_tmpName);
          final String _tmpAvatar;
          if (_cursor.isNull(_cursorIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
          }
          _tmpUser.setAvatar(_tmpAvatar);
          final String _tmpPhoneText;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhoneText = null;
          } else {
            _tmpPhoneText = _cursor.getString(_cursorIndexOfPhone);
          }
          // parsePhoneNumber is the only conversion called on the converters field. It is used
          // here for the user phone and below for the owner phone.
          _tmpUser.setPhone(__cacheDBConverters.parsePhoneNumber(_tmpPhoneText));
          final String _tmpUserStatus;
          if (_cursor.isNull(_cursorIndexOfUserStatus)) {
            _tmpUserStatus = null;
          } else {
            _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
          }
          _tmpUser.setStatus(_tmpUserStatus);
          final int _tmpCredit;
          _tmpCredit = _cursor.getInt(_cursorIndexOfCredit);
          _tmpUser.setCredit(_tmpCredit);
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          _tmpUser.setCurrency(_tmpCurrency);
          final Double _tmpBalance;
          if (_cursor.isNull(_cursorIndexOfBalance)) {
            _tmpBalance = null;
          } else {
            _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
          }
          _tmpUser.setBalance(_tmpBalance);
          final boolean _tmpIdVerified;
          final int _tmpIdVerifiedInt;
          _tmpIdVerifiedInt = _cursor.getInt(_cursorIndexOfIdVerified);
          _tmpIdVerified = _tmpIdVerifiedInt != 0;
          _tmpUser.setIdVerified(_tmpIdVerified);
        } else {
          _tmpUser = null;
        }
        final User _tmpOwner;
        // Owner example: when all ten owner_ columns are NULL, owner stays null even if a user was
        // built from the user_ columns.
        if (!(_cursor.isNull(_cursorIndexOfOwnerHashId) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfOwnerName) && _cursor.isNull(_cursorIndexOfOwnerAvatar) && _cursor.isNull(_cursorIndexOfOwnerPhone) && _cursor.isNull(_cursorIndexOfOwnerStatus) && _cursor.isNull(_cursorIndexOfOwnerCredit) && _cursor.isNull(_cursorIndexOfOwnerCurrency) && _cursor.isNull(_cursorIndexOfOwnerBalance) && _cursor.isNull(_cursorIndexOfOwnerIdVerified))) {
          _tmpOwner = new User();
          final String _tmpOwnerHashId;
          if (_cursor.isNull(_cursorIndexOfOwnerHashId)) {
            _tmpOwnerHashId = null;
          } else {
            _tmpOwnerHashId = _cursor.getString(_cursorIndexOfOwnerHashId);
          }
          _tmpOwner.setHashId(_tmpOwnerHashId);
          final long _tmpOwnerId;
          _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
          _tmpOwner.setId(_tmpOwnerId);
          final String _tmpOwnerName;
          if (_cursor.isNull(_cursorIndexOfOwnerName)) {
            _tmpOwnerName = null;
          } else {
            _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
          }
          _tmpOwner.setName(_tmpOwnerName);
          final String _tmpOwnerAvatar;
          if (_cursor.isNull(_cursorIndexOfOwnerAvatar)) {
            _tmpOwnerAvatar = null;
          } else {
            _tmpOwnerAvatar = _cursor.getString(_cursorIndexOfOwnerAvatar);
          }
          _tmpOwner.setAvatar(_tmpOwnerAvatar);
          final String _tmpOwnerPhoneText;
          if (_cursor.isNull(_cursorIndexOfOwnerPhone)) {
            _tmpOwnerPhoneText = null;
          } else {
            _tmpOwnerPhoneText = _cursor.getString(_cursorIndexOfOwnerPhone);
          }
          _tmpOwner.setPhone(__cacheDBConverters.parsePhoneNumber(_tmpOwnerPhoneText));
          final String _tmpOwnerStatus;
          if (_cursor.isNull(_cursorIndexOfOwnerStatus)) {
            _tmpOwnerStatus = null;
          } else {
            _tmpOwnerStatus = _cursor.getString(_cursorIndexOfOwnerStatus);
          }
          _tmpOwner.setStatus(_tmpOwnerStatus);
          final int _tmpOwnerCredit;
          _tmpOwnerCredit = _cursor.getInt(_cursorIndexOfOwnerCredit);
          _tmpOwner.setCredit(_tmpOwnerCredit);
          final String _tmpOwnerCurrency;
          if (_cursor.isNull(_cursorIndexOfOwnerCurrency)) {
            _tmpOwnerCurrency = null;
          } else {
            _tmpOwnerCurrency = _cursor.getString(_cursorIndexOfOwnerCurrency);
          }
          _tmpOwner.setCurrency(_tmpOwnerCurrency);
          final Double _tmpOwnerBalance;
          if (_cursor.isNull(_cursorIndexOfOwnerBalance)) {
            _tmpOwnerBalance = null;
          } else {
            _tmpOwnerBalance = _cursor.getDouble(_cursorIndexOfOwnerBalance);
          }
          _tmpOwner.setBalance(_tmpOwnerBalance);
          final boolean _tmpOwnerIdVerified;
          final int _tmpOwnerIdVerifiedInt;
          _tmpOwnerIdVerifiedInt = _cursor.getInt(_cursorIndexOfOwnerIdVerified);
          _tmpOwnerIdVerified = _tmpOwnerIdVerifiedInt != 0;
          _tmpOwner.setIdVerified(_tmpOwnerIdVerified);
        } else {
          _tmpOwner = null;
        }
        final Event _tmpEvent;
        // If all six event columns are NULL, the event stays null and the nested stats check is
        // never reached.
        if (!(_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfEventName) && _cursor.isNull(_cursorIndexOfReference) && _cursor.isNull(_cursorIndexOfEventTerms) && _cursor.isNull(_cursorIndexOfTotalPasses) && _cursor.isNull(_cursorIndexOfCheckedInPasses))) {
          final PassStats _tmpEventStats;
          if (!(_cursor.isNull(_cursorIndexOfTotalPasses) && _cursor.isNull(_cursorIndexOfCheckedInPasses))) {
            _tmpEventStats = new PassStats();
            final int _tmpTotalPasses;
            _tmpTotalPasses = _cursor.getInt(_cursorIndexOfTotalPasses);
            _tmpEventStats.setTotalPasses(_tmpTotalPasses);
            final int _tmpCheckedInPasses;
            _tmpCheckedInPasses = _cursor.getInt(_cursorIndexOfCheckedInPasses);
            _tmpEventStats.setCheckedInPasses(_tmpCheckedInPasses);
          } else {
            _tmpEventStats = null;
          }
          _tmpEvent = new Event();
          final long _tmpEventId;
          _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
          // The event id is a primitive long, 0 when the column is NULL but the Event exists.
          _tmpEvent.setId(_tmpEventId);
          final String _tmpEventName;
          if (_cursor.isNull(_cursorIndexOfEventName)) {
            _tmpEventName = null;
          } else {
            _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
          }
          _tmpEvent.setName(_tmpEventName);
          final String _tmpReference;
          if (_cursor.isNull(_cursorIndexOfReference)) {
            _tmpReference = null;
          } else {
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
          }
          _tmpEvent.setReference(_tmpReference);
          final long _tmpEventTerms;
          _tmpEventTerms = _cursor.getLong(_cursorIndexOfEventTerms);
          _tmpEvent.setTerms(_tmpEventTerms);
          // The stats resolved above are attached whether they were built or left null.
          _tmpEvent.setStats(_tmpEventStats);
        } else {
          _tmpEvent = null;
        }
        final Admin _tmpAdmin;
        // Admin example: with only admin_theme_color set, the Admin has id 0, that theme color and
        // null for the other text fields. Its stats are null because both stats columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfAdminId) && _cursor.isNull(_cursorIndexOfAdminName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfLogo) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfBusinessCategory) && _cursor.isNull(_cursorIndexOfThemeColor) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfAdminTotalPasses) && _cursor.isNull(_cursorIndexOfAdminCheckedInPasses))) {
          final PassStats _tmpAdminStats;
          if (!(_cursor.isNull(_cursorIndexOfAdminTotalPasses) && _cursor.isNull(_cursorIndexOfAdminCheckedInPasses))) {
            _tmpAdminStats = new PassStats();
            final int _tmpAdminTotalPasses;
            _tmpAdminTotalPasses = _cursor.getInt(_cursorIndexOfAdminTotalPasses);
            _tmpAdminStats.setTotalPasses(_tmpAdminTotalPasses);
            final int _tmpAdminCheckedInPasses;
            _tmpAdminCheckedInPasses = _cursor.getInt(_cursorIndexOfAdminCheckedInPasses);
            _tmpAdminStats.setCheckedInPasses(_tmpAdminCheckedInPasses);
          } else {
            _tmpAdminStats = null;
          }
          _tmpAdmin = new Admin();
          final long _tmpAdminId;
          _tmpAdminId = _cursor.getLong(_cursorIndexOfAdminId);
          _tmpAdmin.id = _tmpAdminId;
          final String _tmpAdminName;
          if (_cursor.isNull(_cursorIndexOfAdminName)) {
            _tmpAdminName = null;
          } else {
            _tmpAdminName = _cursor.getString(_cursorIndexOfAdminName);
          }
          _tmpAdmin.name = _tmpAdminName;
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          _tmpAdmin.email = _tmpEmail;
          final String _tmpLogo;
          if (_cursor.isNull(_cursorIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
          }
          _tmpAdmin.logo = _tmpLogo;
          final String _tmpAddress;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          }
          _tmpAdmin.address = _tmpAddress;
          final String _tmpCountry;
          if (_cursor.isNull(_cursorIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          }
          _tmpAdmin.country = _tmpCountry;
          final String _tmpWebsite;
          if (_cursor.isNull(_cursorIndexOfWebsite)) {
            _tmpWebsite = null;
          } else {
            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
          }
          _tmpAdmin.website = _tmpWebsite;
          final String _tmpIcon;
          if (_cursor.isNull(_cursorIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          }
          _tmpAdmin.icon = _tmpIcon;
          final String _tmpBusinessCategory;
          if (_cursor.isNull(_cursorIndexOfBusinessCategory)) {
            _tmpBusinessCategory = null;
          } else {
            _tmpBusinessCategory = _cursor.getString(_cursorIndexOfBusinessCategory);
          }
          _tmpAdmin.businessCategory = _tmpBusinessCategory;
          final String _tmpThemeColor;
          if (_cursor.isNull(_cursorIndexOfThemeColor)) {
            _tmpThemeColor = null;
          } else {
            _tmpThemeColor = _cursor.getString(_cursorIndexOfThemeColor);
          }
          _tmpAdmin.themeColor = _tmpThemeColor;
          final String _tmpPhoneNumber;
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
          _tmpAdmin.phoneNumber = _tmpPhoneNumber;
          // The admin stats, possibly null, are attached through the public stats field.
          _tmpAdmin.stats = _tmpAdminStats;
        } else {
          _tmpAdmin = null;
        }
        // The attach order matches the other pass queries. A null argument leaves that embedded
        // object absent.
        _item.setUser(_tmpUser);
        _item.setOwner(_tmpOwner);
        _item.setEvent(_tmpEvent);
        _item.setAdmin(_tmpAdmin);
        _result.add(_item);
      }
      // Empty when no access point has the serial, when the serial is null, or when the matched
      // access point has no linked passes.
      return _result;
    } finally {
      // The cursor and pooled query are released on every path, as in the other read methods.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no type converters for the database to supply. The only converters object used here is
  // created directly in this class, so nothing has to be passed in.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
