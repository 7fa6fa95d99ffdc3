/*
 * Reads and writes Identity records in the identities table through Room, storing each record's
 * nested IdentityType flattened into four type_ columns. The constructor prepares one adapter each
 * for insert, delete and update, and the write methods run them inside a transaction. The queries
 * bind their arguments, map cursor rows back into Identity and IdentityType objects, and always
 * close the cursor and release the pooled statement afterwards.
 */
package com.eldelio.passapp.data.cache.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.eldelio.passapp.data.model.Identity;
import com.eldelio.passapp.data.model.IdentityType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IdentitiesDao_Impl implements IdentitiesDao {
  /**
   * Database that owns the transactions and compiles the statements the adapters below use.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Identity> __insertionAdapterOfIdentity;

  private final EntityDeletionOrUpdateAdapter<Identity> __deletionAdapterOfIdentity;

  private final EntityDeletionOrUpdateAdapter<Identity> __updateAdapterOfIdentity;

  public IdentitiesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // REPLACE means inserting an Identity whose id already exists swaps out the old row instead of
    // failing.
    this.__insertionAdapterOfIdentity = new EntityInsertionAdapter<Identity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `identities` (`id`,`front_image`,`back_image`,`status`,`type_id`,`type_name`,`type_icon`,`type_sides`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column order of the INSERT text, so reordering
      // columns there means renumbering every bind here.
      @Override
      public void bind(SupportSQLiteStatement stmt, Identity value) {
        stmt.bindLong(1, value.getId());
        if (value.getFrontImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFrontImage());
        }
        if (value.getBackImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBackImage());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        // A null IdentityType is written as nulls in all four type columns, which is exactly the
        // state the queries read back as a null type.
        final IdentityType _identityType = value.getIdentityType();
        if (_identityType != null) {
          stmt.bindLong(5, _identityType.getId());
          if (_identityType.getName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _identityType.getName());
          }
          if (_identityType.getIcon() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _identityType.getIcon());
          }
          stmt.bindLong(8, _identityType.getSides());
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
      }
    };
    // Deletes by primary key only; the other fields of the passed Identity play no part.
    this.__deletionAdapterOfIdentity = new EntityDeletionOrUpdateAdapter<Identity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `identities` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Identity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // OR ABORT makes a constraint violation fail the statement, and so the surrounding
    // transaction, instead of replacing rows.
    this.__updateAdapterOfIdentity = new EntityDeletionOrUpdateAdapter<Identity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `identities` SET `id` = ?,`front_image` = ?,`back_image` = ?,`status` = ?,`type_id` = ?,`type_name` = ?,`type_icon` = ?,`type_sides` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Identity value) {
        stmt.bindLong(1, value.getId());
        if (value.getFrontImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFrontImage());
        }
        if (value.getBackImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBackImage());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        final IdentityType _identityType = value.getIdentityType();
        if (_identityType != null) {
          stmt.bindLong(5, _identityType.getId());
          if (_identityType.getName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _identityType.getName());
          }
          if (_identityType.getIcon() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _identityType.getIcon());
          }
          stmt.bindLong(8, _identityType.getSides());
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        // Slot 9 is the WHERE key. Slot 1 rewrites id with the same value, so an update cannot
        // move a row to a new id.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  /**
   * Empty because every column maps directly to a long or a string, with no custom converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The assert blocks this blocking call inside a suspending transaction. setTransactionSuccessful
   * is reached only if the insert does not throw, and otherwise endTransaction rolls the change
   * back.
   */
  @Override
  public void insert(final Identity mIdentity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIdentity.insert(mIdentity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list goes into one transaction, so on an exception none of the identities are
   * stored.
   */
  @Override
  public void insert(final List<Identity> mIdentities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIdentity.insert(mIdentities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Identity mIdentity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfIdentity.handle(mIdentity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An Identity whose id has no row changes nothing and raises no error, since the count returned
   * by handle is discarded.
   */
  @Override
  public void update(final Identity mIdentity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfIdentity.handle(mIdentity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Matches on the nested type's id, not the identity id. With no match it returns null. With
   * several matches only the first row is used, in whatever order SQLite returns, since the query
   * has no ORDER BY.
   */
  @Override
  public Identity getIdentity(final int typeId) {
    final String _sql = "SELECT * FROM identities WHERE type_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, typeId);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name, so the mapping holds whatever column order SELECT *
      // returns; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFrontImage = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image");
      final int _cursorIndexOfBackImage = CursorUtil.getColumnIndexOrThrow(_cursor, "back_image");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
      final int _cursorIndexOfTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "type_icon");
      final int _cursorIndexOfTypeSides = CursorUtil.getColumnIndexOrThrow(_cursor, "type_sides");
      final Identity _result;
      if (_cursor.moveToFirst()) {
        final IdentityType _tmpIdentityType;
        // The type is null only when all four type columns are null. If any one holds a value an
        // IdentityType is built, and the null numeric columns among the rest read as 0 from the
        // cursor.
        if ((_cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfTypeName)) && _cursor.isNull(_cursorIndexOfTypeIcon) && _cursor.isNull(_cursorIndexOfTypeSides)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = new IdentityType();
          _tmpIdentityType.setId(_cursor.getLong(_cursorIndexOfTypeId));
          _tmpIdentityType.setName(_cursor.isNull(_cursorIndexOfTypeName) ? null : _cursor.getString(_cursorIndexOfTypeName));
          _tmpIdentityType.setIcon(_cursor.isNull(_cursorIndexOfTypeIcon) ? null : _cursor.getString(_cursorIndexOfTypeIcon));
          _tmpIdentityType.setSides(_cursor.getInt(_cursorIndexOfTypeSides));
        }
        _result = new Identity();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setFrontImage(_cursor.isNull(_cursorIndexOfFrontImage) ? null : _cursor.getString(_cursorIndexOfFrontImage));
        _result.setBackImage(_cursor.isNull(_cursorIndexOfBackImage) ? null : _cursor.getString(_cursorIndexOfBackImage));
        _result.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
        _result.setIdentityType(_tmpIdentityType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Releasing after the close hands the statement back to Room's shared pool for the next
      // query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Identity> getAllIdentities() {
    // Ordered by type_id ascending; with no rows the result is an empty list, never null.
    final String _sql = "SELECT * FROM identities ORDER BY type_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFrontImage = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image");
      final int _cursorIndexOfBackImage = CursorUtil.getColumnIndexOrThrow(_cursor, "back_image");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
      final int _cursorIndexOfTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "type_icon");
      final int _cursorIndexOfTypeSides = CursorUtil.getColumnIndexOrThrow(_cursor, "type_sides");
      // Capacity is preset to the row count, so the list does not grow during the loop.
      final List<Identity> _result = new ArrayList<Identity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Identity _item;
        final IdentityType _tmpIdentityType;
        if ((_cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfTypeName)) && _cursor.isNull(_cursorIndexOfTypeIcon) && _cursor.isNull(_cursorIndexOfTypeSides)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = new IdentityType();
          _tmpIdentityType.setId(_cursor.getLong(_cursorIndexOfTypeId));
          _tmpIdentityType.setName(_cursor.isNull(_cursorIndexOfTypeName) ? null : _cursor.getString(_cursorIndexOfTypeName));
          _tmpIdentityType.setIcon(_cursor.isNull(_cursorIndexOfTypeIcon) ? null : _cursor.getString(_cursorIndexOfTypeIcon));
          _tmpIdentityType.setSides(_cursor.getInt(_cursorIndexOfTypeSides));
        }
        _item = new Identity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setFrontImage(_cursor.isNull(_cursorIndexOfFrontImage) ? null : _cursor.getString(_cursorIndexOfFrontImage));
        _item.setBackImage(_cursor.isNull(_cursorIndexOfBackImage) ? null : _cursor.getString(_cursorIndexOfBackImage));
        _item.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
        _item.setIdentityType(_tmpIdentityType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getIdentitiesCount() {
    // count(id) skips null ids, and an aggregate always yields one row, so the else branch only
    // guards against an empty cursor.
    final String _sql = "SELECT count(id) FROM identities";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
