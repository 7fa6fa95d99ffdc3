/*
 * Defines and manages the local SQLite cache of passes, notifications, users, identities, paged
 * response totals and access points through the Room library. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates the tables, drops them on a destructive migration, turns on
 * foreign keys on open, and checks on open that each live table matches the expected columns and
 * keys. createInvalidationTracker names every table so that observers are told when rows change.
 * clearAllTables empties every table in one transaction and then compacts the file. The DAO
 * accessors each create their DAO once, lazily, and share it across threads; each DAO runs against
 * this database.
 */
package com.eldelio.passapp.data.cache;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.eldelio.passapp.data.cache.dao.AccessPointsDao;
import com.eldelio.passapp.data.cache.dao.AccessPointsDao_Impl;
import com.eldelio.passapp.data.cache.dao.IdentitiesDao;
import com.eldelio.passapp.data.cache.dao.IdentitiesDao_Impl;
import com.eldelio.passapp.data.cache.dao.NotificationsDao;
import com.eldelio.passapp.data.cache.dao.NotificationsDao_Impl;
import com.eldelio.passapp.data.cache.dao.PagedResponsesDao;
import com.eldelio.passapp.data.cache.dao.PagedResponsesDao_Impl;
import com.eldelio.passapp.data.cache.dao.PassesAccessPointsDao;
import com.eldelio.passapp.data.cache.dao.PassesAccessPointsDao_Impl;
import com.eldelio.passapp.data.cache.dao.PassesDao;
import com.eldelio.passapp.data.cache.dao.PassesDao_Impl;
import com.eldelio.passapp.data.cache.dao.UsersDao;
import com.eldelio.passapp.data.cache.dao.UsersDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unchecked casts and deprecated library calls are used by design here, so their warnings are
 * silenced for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDatabase_Impl extends CacheDatabase {
  // Each DAO field starts null and is set once, inside the matching accessor's synchronized block.
  // volatile lets the accessor's unlocked null check see a fully built DAO that another thread
  // published.
  private volatile PassesDao _passesDao;

  private volatile AccessPointsDao _accessPointsDao;

  private volatile PassesAccessPointsDao _passesAccessPointsDao;

  private volatile NotificationsDao _notificationsDao;

  private volatile UsersDao _usersDao;

  private volatile IdentitiesDao _identitiesDao;

  private volatile PagedResponsesDao _pagedResponsesDao;

  // Room calls this once while building the database. The helper it returns controls every create,
  // upgrade, open and validation step described by the delegate below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 10 is what RoomOpenHelper compares with the version stored in the file to
    // decide between creating, migrating or simply opening it. The two strings passed after the
    // delegate are the identity hash and the legacy hash, and RoomOpenHelper checks them against
    // room_master_table. They must change together with any change to the table definitions here.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      // Runs only on a database file that has no schema yet. IF NOT EXISTS lets a partly built
      // file be finished without failing on tables that already exist.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every pass is one wide row keyed by id. The user_, owner_, event_ and admin_ column
        // groups are stored flat in that same row, so reading a pass needs no join. Columns marked
        // NOT NULL must be given on every insert. Any change here must also be made to the
        // matching TableInfo.Column entries in onValidateSchema, or validation fails when the
        // database is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS `passes` (`id` INTEGER NOT NULL, `serial` TEXT, `serial_signature` TEXT, `unlock_mode` TEXT, `serial_type` TEXT, `remote_access` INTEGER NOT NULL, `flag` TEXT, `status` TEXT, `rent_status` TEXT, `invitation_duration_name` TEXT, `invation_durations` TEXT, `template_name` TEXT, `cloned_relationship` TEXT, `is_new_cloud` INTEGER, `pass_requirements` TEXT, `optional_identities_ids` TEXT, `starts_at` INTEGER, `ends_at` INTEGER, `created_at` INTEGER, `updated_at` INTEGER, `parent` INTEGER NOT NULL, `pass_type` TEXT, `image_url` TEXT, `accepted` INTEGER NOT NULL, `expired` INTEGER NOT NULL, `chargeable` INTEGER NOT NULL, `terms` INTEGER NOT NULL, `transferable` INTEGER NOT NULL, `checkin_maximum` INTEGER NOT NULL, `checkin_count` INTEGER NOT NULL, `schedule` TEXT, `places` TEXT, `passable_type` TEXT, `passable_attributes` TEXT, `place_name` TEXT, `description` TEXT, `place_address` TEXT, `place_longitude` REAL NOT NULL, `place_latitude` REAL NOT NULL, `place_email` TEXT, `place_website` TEXT, `place_phone` TEXT, `place_twitter` TEXT, `place_facebook` TEXT, `message` TEXT, `custom_design` TEXT, `clone_count` INTEGER NOT NULL, `clone_disabled` INTEGER NOT NULL, `clone_type` TEXT, `invitation_count` INTEGER NOT NULL, `invitation_type` TEXT, `invitation_disabled` INTEGER NOT NULL, `invitation_parent_id` INTEGER NOT NULL, `cloned_parent_id` INTEGER NOT NULL, `expiration_type` TEXT, `multiplier` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `identity_share_accepted` INTEGER NOT NULL, `meta_data` TEXT, `pass_price` REAL NOT NULL, `suspend_at` INTEGER, `user_hash_id` TEXT, `user_id` INTEGER, `user_name` TEXT, `user_avatar` TEXT, `user_phone` TEXT, `user_status` TEXT, `user_credit` INTEGER, `user_currency` TEXT, `user_balance` REAL, `user_id_verified` INTEGER, `owner_hash_id` TEXT, `owner_id` INTEGER, `owner_name` TEXT, `owner_avatar` TEXT, `owner_phone` TEXT, `owner_status` TEXT, `owner_credit` INTEGER, `owner_currency` TEXT, `owner_balance` REAL, `owner_id_verified` INTEGER, `event_id` INTEGER, `event_name` TEXT, `event_reference` TEXT, `event_terms` INTEGER, `event_stats_total_passes` INTEGER, `event_stats_checkedin_passes` INTEGER, `admin_id` INTEGER, `admin_name` TEXT, `admin_email` TEXT, `admin_logo` TEXT, `admin_address` TEXT, `admin_country` TEXT, `admin_website` TEXT, `admin_icon` TEXT, `admin_business_category` TEXT, `admin_theme_color` TEXT, `admin_phone_number` TEXT, `admin_stats_total_passes` INTEGER, `admin_stats_checkedin_passes` INTEGER, PRIMARY KEY(`id`))");
        // Notification rows are keyed by id. owner_id, actor_id and acted_upon_id are plain NOT
        // NULL integers with no foreign key, so nothing stops them from pointing at rows that are
        // missing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER NOT NULL, `owner_id` INTEGER NOT NULL, `actor_id` INTEGER NOT NULL, `acted_upon_id` INTEGER NOT NULL, `acted_upon_type` TEXT, `action` TEXT, `avatar_url` TEXT, `notification_type` TEXT, `created_at` INTEGER, `actor_type` TEXT, PRIMARY KEY(`id`))");
        // In the users table only id is the key. hash_id is nullable and not unique, so two rows
        // may share a hash_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`hash_id` TEXT, `id` INTEGER NOT NULL, `name` TEXT, `avatar` TEXT, `phone` TEXT, `status` TEXT, `credit` INTEGER NOT NULL, `currency` TEXT, `balance` REAL, `id_verified` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Identity rows hold the type_ fields in the same row. All of them are nullable apart from
        // the id key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `identities` (`id` INTEGER NOT NULL, `front_image` TEXT, `back_image` TEXT, `status` TEXT, `type_id` INTEGER, `type_name` TEXT, `type_icon` TEXT, `type_sides` INTEGER, PRIMARY KEY(`id`))");
        // paged_responses keeps one total_items count per type value. Because type is the primary
        // key, writing the same type again collides with the existing row instead of adding a
        // second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `paged_responses` (`type` INTEGER NOT NULL, `total_items` INTEGER NOT NULL, PRIMARY KEY(`type`))");
        // Access points are keyed by id and carry the same admin_ column group as passes, so both
        // tables must be kept in step if that group changes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `access_points` (`id` INTEGER NOT NULL, `name` TEXT, `serial_number` TEXT, `latitude` REAL, `longitude` REAL, `cost_per_pass` INTEGER NOT NULL, `privacy` TEXT, `ble_range` INTEGER NOT NULL, `home_ble_range` INTEGER NOT NULL, `auto_ble_range` INTEGER NOT NULL, `created_at` INTEGER, `updated_at` INTEGER, `wifi_ssid` TEXT, `wifi_password` TEXT, `address` TEXT, `type_icon` TEXT, `accessory_icon` TEXT, `admin_id` INTEGER, `admin_name` TEXT, `admin_email` TEXT, `admin_logo` TEXT, `admin_address` TEXT, `admin_country` TEXT, `admin_website` TEXT, `admin_icon` TEXT, `admin_business_category` TEXT, `admin_theme_color` TEXT, `admin_phone_number` TEXT, `admin_stats_total_passes` INTEGER, `admin_stats_checkedin_passes` INTEGER, PRIMARY KEY(`id`))");
        // The join table links passes to access points many-to-many, and its composite key allows
        // each pair only once. ON DELETE CASCADE removes the links when either side is deleted,
        // but only while foreign keys are enabled, which onOpen does on every open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `passes_access_points_join` (`pass_id` INTEGER NOT NULL, `access_point_id` INTEGER NOT NULL, PRIMARY KEY(`pass_id`, `access_point_id`), FOREIGN KEY(`pass_id`) REFERENCES `passes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`access_point_id`) REFERENCES `access_points`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // room_master_table holds the identity hash that RoomOpenHelper reads back on later opens
        // to confirm the file matches this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The id is fixed, so INSERT OR REPLACE always overwrites the one row instead of adding
        // more. The value written must equal the identity hash passed to RoomOpenHelper, or later
        // opens reject the file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec9396b7f2a0b6fb52a0550e70ef8d64')");
      }

      // Called when Room falls back to a destructive migration. After the tables are dropped it
      // runs createAllTables again, so any data in them is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Dropping passes first does not break the join table's foreign key, because DROP TABLE is
        // not blocked by references and the join table is dropped a few lines later anyway.
        db.execSQL("DROP TABLE IF EXISTS `passes`");
        db.execSQL("DROP TABLE IF EXISTS `notifications`");
        db.execSQL("DROP TABLE IF EXISTS `users`");
        db.execSQL("DROP TABLE IF EXISTS `identities`");
        db.execSQL("DROP TABLE IF EXISTS `paged_responses`");
        db.execSQL("DROP TABLE IF EXISTS `access_points`");
        db.execSQL("DROP TABLE IF EXISTS `passes_access_points_join`");
        // mCallbacks is null when no callbacks were added to the builder, so the loop is guarded.
        // An indexed loop is used, so no iterator is allocated.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file, so user callbacks can seed data into tables that
      // already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after creation or migration and after validation has passed.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The open database is stored before anything else, so later calls on this instance
        // (transactions, DAO queries) find a live connection.
        mDatabase = db;
        // SQLite keeps foreign keys off by default and the setting lasts only for a connection, so
        // it must be turned on again at each open. Without it, the CASCADE deletes on the join
        // table would not run.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection before user callbacks run, so writes made
        // inside those callbacks are seen by observers.
        internalInitInvalidationTracker(db);
        // User onOpen callbacks run last, when foreign keys and tracking are both already active.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration step. It removes FTS sync triggers so migrations can change
      // tables without those triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Drops the full-text sync triggers from the open database.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs to happen after migrations in this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares each table as it exists in the file with the schema this class expects. Tables
      // are checked in a fixed order and the first mismatch returns at once, so later tables are
      // not checked in that pass. A false result makes RoomOpenHelper fail the open, showing the
      // Expected and Found text.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The initial capacity of 100 equals the number of columns added below for passes, so the
        // map does not resize while it is filled.
        final HashMap<String, TableInfo.Column> _columnsPasses = new HashMap<String, TableInfo.Column>(100);
        // The Column arguments are the name, the SQLite type affinity, the NOT NULL flag, the
        // position in the primary key (0 means not part of it), the default value (none) and where
        // the definition came from. Here id is position 1, the only key column.
        _columnsPasses.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("serial", new TableInfo.Column("serial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("serial_signature", new TableInfo.Column("serial_signature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("unlock_mode", new TableInfo.Column("unlock_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("serial_type", new TableInfo.Column("serial_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull true here matches remote_access INTEGER NOT NULL in the DDL. A mismatch in this
        // flag alone is enough to fail validation.
        _columnsPasses.put("remote_access", new TableInfo.Column("remote_access", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("rent_status", new TableInfo.Column("rent_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("invitation_duration_name", new TableInfo.Column("invitation_duration_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("invation_durations", new TableInfo.Column("invation_durations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("template_name", new TableInfo.Column("template_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("cloned_relationship", new TableInfo.Column("cloned_relationship", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // is_new_cloud is INTEGER without NOT NULL, so notNull is false, unlike the NOT NULL flags
        // around it. The expected flag must follow the DDL for each column.
        _columnsPasses.put("is_new_cloud", new TableInfo.Column("is_new_cloud", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("pass_requirements", new TableInfo.Column("pass_requirements", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("optional_identities_ids", new TableInfo.Column("optional_identities_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("starts_at", new TableInfo.Column("starts_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("ends_at", new TableInfo.Column("ends_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("pass_type", new TableInfo.Column("pass_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("accepted", new TableInfo.Column("accepted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("expired", new TableInfo.Column("expired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("chargeable", new TableInfo.Column("chargeable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("terms", new TableInfo.Column("terms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("transferable", new TableInfo.Column("transferable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("checkin_maximum", new TableInfo.Column("checkin_maximum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("checkin_count", new TableInfo.Column("checkin_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("schedule", new TableInfo.Column("schedule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("places", new TableInfo.Column("places", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("passable_type", new TableInfo.Column("passable_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("passable_attributes", new TableInfo.Column("passable_attributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("place_name", new TableInfo.Column("place_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("place_address", new TableInfo.Column("place_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL NOT NULL columns like this one must be non-null in every stored row; the nullable
        // REAL columns further down, such as user_balance, need not be.
        _columnsPasses.put("place_longitude", new TableInfo.Column("place_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("place_latitude", new TableInfo.Column("place_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("place_email", new TableInfo.Column("place_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("place_website", new TableInfo.Column("place_website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("place_phone", new TableInfo.Column("place_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("place_twitter", new TableInfo.Column("place_twitter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("place_facebook", new TableInfo.Column("place_facebook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("custom_design", new TableInfo.Column("custom_design", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("clone_count", new TableInfo.Column("clone_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("clone_disabled", new TableInfo.Column("clone_disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("clone_type", new TableInfo.Column("clone_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("invitation_count", new TableInfo.Column("invitation_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("invitation_type", new TableInfo.Column("invitation_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("invitation_disabled", new TableInfo.Column("invitation_disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("invitation_parent_id", new TableInfo.Column("invitation_parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("cloned_parent_id", new TableInfo.Column("cloned_parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("expiration_type", new TableInfo.Column("expiration_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("multiplier", new TableInfo.Column("multiplier", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("identity_share_accepted", new TableInfo.Column("identity_share_accepted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("meta_data", new TableInfo.Column("meta_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // pass_price is REAL and NOT NULL, so notNull is true here to match the DDL.
        _columnsPasses.put("pass_price", new TableInfo.Column("pass_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("suspend_at", new TableInfo.Column("suspend_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("user_hash_id", new TableInfo.Column("user_hash_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("user_avatar", new TableInfo.Column("user_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("user_phone", new TableInfo.Column("user_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("user_status", new TableInfo.Column("user_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("user_credit", new TableInfo.Column("user_credit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("user_currency", new TableInfo.Column("user_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("user_balance", new TableInfo.Column("user_balance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("user_id_verified", new TableInfo.Column("user_id_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("owner_hash_id", new TableInfo.Column("owner_hash_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("owner_id", new TableInfo.Column("owner_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("owner_name", new TableInfo.Column("owner_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("owner_avatar", new TableInfo.Column("owner_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("owner_phone", new TableInfo.Column("owner_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("owner_status", new TableInfo.Column("owner_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("owner_credit", new TableInfo.Column("owner_credit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("owner_currency", new TableInfo.Column("owner_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("owner_balance", new TableInfo.Column("owner_balance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("owner_id_verified", new TableInfo.Column("owner_id_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("event_id", new TableInfo.Column("event_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("event_name", new TableInfo.Column("event_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("event_reference", new TableInfo.Column("event_reference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("event_terms", new TableInfo.Column("event_terms", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("event_stats_total_passes", new TableInfo.Column("event_stats_total_passes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("event_stats_checkedin_passes", new TableInfo.Column("event_stats_checkedin_passes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("admin_id", new TableInfo.Column("admin_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("admin_name", new TableInfo.Column("admin_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("admin_email", new TableInfo.Column("admin_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("admin_logo", new TableInfo.Column("admin_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("admin_address", new TableInfo.Column("admin_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("admin_country", new TableInfo.Column("admin_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("admin_website", new TableInfo.Column("admin_website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("admin_icon", new TableInfo.Column("admin_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("admin_business_category", new TableInfo.Column("admin_business_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("admin_theme_color", new TableInfo.Column("admin_theme_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("admin_phone_number", new TableInfo.Column("admin_phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("admin_stats_total_passes", new TableInfo.Column("admin_stats_total_passes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasses.put("admin_stats_checkedin_passes", new TableInfo.Column("admin_stats_checkedin_passes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // passes has no foreign keys or indices, so both expected sets are empty. The live table
        // must have none either, or equals fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPasses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPasses = new HashSet<TableInfo.Index>(0);
        // Pairs the table name with the expected columns, foreign keys and indices, making one
        // value that can be compared as a whole.
        final TableInfo _infoPasses = new TableInfo("passes", _columnsPasses, _foreignKeysPasses, _indicesPasses);
        // Reads the live definition of the passes table from the open file. If the table is
        // missing, the result has no columns and cannot equal the expected value.
        final TableInfo _existingPasses = TableInfo.read(db, "passes");
        // Equality covers the table name, the columns, the foreign keys and the indices, so a
        // changed type, NOT NULL flag or key position in any column is a mismatch.
        if (! _infoPasses.equals(_existingPasses)) {
          // The message names the table and the entity class bound to it, then prints the expected
          // and found definitions so that the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "passes(com.eldelio.passapp.data.model.Pass).\n"
                  + " Expected:\n" + _infoPasses + "\n"
                  + " Found:\n" + _existingPasses);
        }
        // Capacity 10 equals the ten notification columns that follow.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(10);
        _columnsNotifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("owner_id", new TableInfo.Column("owner_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("actor_id", new TableInfo.Column("actor_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("acted_upon_id", new TableInfo.Column("acted_upon_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("acted_upon_type", new TableInfo.Column("acted_upon_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_type", new TableInfo.Column("notification_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("actor_type", new TableInfo.Column("actor_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(db, "notifications");
        if (! _infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.eldelio.passapp.data.model.Notification).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // Capacity 10 equals the ten user columns that follow.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(10);
        _columnsUsers.put("hash_id", new TableInfo.Column("hash_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is key position 1 even though hash_id is listed first. The key position, not the
        // order of the columns, defines the primary key.
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("credit", new TableInfo.Column("credit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("balance", new TableInfo.Column("balance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("id_verified", new TableInfo.Column("id_verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.eldelio.passapp.data.model.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // Capacity 8 equals the eight identity columns that follow.
        final HashMap<String, TableInfo.Column> _columnsIdentities = new HashMap<String, TableInfo.Column>(8);
        _columnsIdentities.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentities.put("front_image", new TableInfo.Column("front_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentities.put("back_image", new TableInfo.Column("back_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentities.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentities.put("type_id", new TableInfo.Column("type_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentities.put("type_name", new TableInfo.Column("type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentities.put("type_icon", new TableInfo.Column("type_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentities.put("type_sides", new TableInfo.Column("type_sides", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIdentities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIdentities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIdentities = new TableInfo("identities", _columnsIdentities, _foreignKeysIdentities, _indicesIdentities);
        final TableInfo _existingIdentities = TableInfo.read(db, "identities");
        if (! _infoIdentities.equals(_existingIdentities)) {
          return new RoomOpenHelper.ValidationResult(false, "identities(com.eldelio.passapp.data.model.Identity).\n"
                  + " Expected:\n" + _infoIdentities + "\n"
                  + " Found:\n" + _existingIdentities);
        }
        // Capacity 2 covers type and total_items.
        final HashMap<String, TableInfo.Column> _columnsPagedResponses = new HashMap<String, TableInfo.Column>(2);
        // type is both the key and NOT NULL, so each type value has at most one count row.
        _columnsPagedResponses.put("type", new TableInfo.Column("type", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagedResponses.put("total_items", new TableInfo.Column("total_items", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPagedResponses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPagedResponses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPagedResponses = new TableInfo("paged_responses", _columnsPagedResponses, _foreignKeysPagedResponses, _indicesPagedResponses);
        final TableInfo _existingPagedResponses = TableInfo.read(db, "paged_responses");
        if (! _infoPagedResponses.equals(_existingPagedResponses)) {
          return new RoomOpenHelper.ValidationResult(false, "paged_responses(com.eldelio.passapp.data.model.PagedResponseCache).\n"
                  + " Expected:\n" + _infoPagedResponses + "\n"
                  + " Found:\n" + _existingPagedResponses);
        }
        // Capacity 30 equals the thirty access point columns that follow.
        final HashMap<String, TableInfo.Column> _columnsAccessPoints = new HashMap<String, TableInfo.Column>(30);
        _columnsAccessPoints.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("serial_number", new TableInfo.Column("serial_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("cost_per_pass", new TableInfo.Column("cost_per_pass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("privacy", new TableInfo.Column("privacy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("ble_range", new TableInfo.Column("ble_range", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("home_ble_range", new TableInfo.Column("home_ble_range", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("auto_ble_range", new TableInfo.Column("auto_ble_range", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("wifi_ssid", new TableInfo.Column("wifi_ssid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("wifi_password", new TableInfo.Column("wifi_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("type_icon", new TableInfo.Column("type_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("accessory_icon", new TableInfo.Column("accessory_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("admin_id", new TableInfo.Column("admin_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("admin_name", new TableInfo.Column("admin_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("admin_email", new TableInfo.Column("admin_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("admin_logo", new TableInfo.Column("admin_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("admin_address", new TableInfo.Column("admin_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("admin_country", new TableInfo.Column("admin_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("admin_website", new TableInfo.Column("admin_website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("admin_icon", new TableInfo.Column("admin_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("admin_business_category", new TableInfo.Column("admin_business_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("admin_theme_color", new TableInfo.Column("admin_theme_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("admin_phone_number", new TableInfo.Column("admin_phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("admin_stats_total_passes", new TableInfo.Column("admin_stats_total_passes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessPoints.put("admin_stats_checkedin_passes", new TableInfo.Column("admin_stats_checkedin_passes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccessPoints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccessPoints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccessPoints = new TableInfo("access_points", _columnsAccessPoints, _foreignKeysAccessPoints, _indicesAccessPoints);
        final TableInfo _existingAccessPoints = TableInfo.read(db, "access_points");
        if (! _infoAccessPoints.equals(_existingAccessPoints)) {
          return new RoomOpenHelper.ValidationResult(false, "access_points(com.eldelio.passapp.data.model.AccessPoint).\n"
                  + " Expected:\n" + _infoAccessPoints + "\n"
                  + " Found:\n" + _existingAccessPoints);
        }
        // The join table's two columns together form its composite key.
        final HashMap<String, TableInfo.Column> _columnsPassesAccessPointsJoin = new HashMap<String, TableInfo.Column>(2);
        // Key position 1 makes pass_id the first column of the composite key, as in PRIMARY
        // KEY(pass_id, access_point_id).
        _columnsPassesAccessPointsJoin.put("pass_id", new TableInfo.Column("pass_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 2 places access_point_id second. Swapping the two positions would no longer
        // match the DDL and validation would fail.
        _columnsPassesAccessPointsJoin.put("access_point_id", new TableInfo.Column("access_point_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // The ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns, in that order.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPassesAccessPointsJoin = new HashSet<TableInfo.ForeignKey>(2);
        // CASCADE comes before NO ACTION because the ON DELETE action comes first, matching ON
        // UPDATE NO ACTION ON DELETE CASCADE in the DDL.
        _foreignKeysPassesAccessPointsJoin.add(new TableInfo.ForeignKey("passes", "CASCADE", "NO ACTION",Arrays.asList("pass_id"),Arrays.asList("id")));
        _foreignKeysPassesAccessPointsJoin.add(new TableInfo.ForeignKey("access_points", "CASCADE", "NO ACTION",Arrays.asList("access_point_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPassesAccessPointsJoin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPassesAccessPointsJoin = new TableInfo("passes_access_points_join", _columnsPassesAccessPointsJoin, _foreignKeysPassesAccessPointsJoin, _indicesPassesAccessPointsJoin);
        final TableInfo _existingPassesAccessPointsJoin = TableInfo.read(db, "passes_access_points_join");
        if (! _infoPassesAccessPointsJoin.equals(_existingPassesAccessPointsJoin)) {
          return new RoomOpenHelper.ValidationResult(false, "passes_access_points_join(com.eldelio.passapp.data.cache.relation.PassAccessPointJoin).\n"
                  + " Expected:\n" + _infoPassesAccessPointsJoin + "\n"
                  + " Found:\n" + _existingPassesAccessPointsJoin);
        }
        // Reached only when all seven tables match. The null message means there is no error to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ec9396b7f2a0b6fb52a0550e70ef8d64", "79864b30d2d19b05d7e900ca5d39cc6d");
    // The file name comes from the Room configuration, and a null name gives an in-memory database
    // under SupportSQLiteOpenHelper's rules. The callback is the RoomOpenHelper built above, so
    // every create, upgrade and open goes through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory set on the Room builder decides how SQLite is actually opened. This class
    // depends only on the SupportSQLiteOpenHelper it returns.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Every table listed here is watched for changes, so observers of queries on them are told when
  // rows change. A new table that is not added here would never notify its observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables are mapped, as none of the tables here are FTS tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are defined, so the map from views to the tables they read is empty.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names must match the names in the CREATE statements exactly, because the tracker
    // finds tables by name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "passes","notifications","users","identities","paged_responses","access_points","passes_access_points_join");
  }

  // Deletes every row in every table but keeps the schema, then compacts the file. It blocks while
  // running, which is why it refuses the main thread.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opens a writable connection, creating or migrating the file first if it has not been opened
    // yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From API level 21 the device's SQLite supports defer_foreign_keys. Older devices must turn
    // foreign key checks off entirely instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // The transaction makes the clear all or nothing. If any DELETE fails, no table is left half
      // cleared.
      super.beginTransaction();
      // defer_foreign_keys holds foreign key checks until commit and resets itself when the
      // transaction ends, so nothing has to switch it back later.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Deleting passes cascades to matching join rows once foreign keys are on. With checks
      // deferred, any remaining violation is judged only at commit, when every table is empty.
      _db.execSQL("DELETE FROM `passes`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `identities`");
      _db.execSQL("DELETE FROM `paged_responses`");
      _db.execSQL("DELETE FROM `access_points`");
      // Clears any join rows that cascades did not already remove, for example on old devices
      // where foreign keys are off and nothing cascades.
      _db.execSQL("DELETE FROM `passes_access_points_join`");
      // Without this mark, endTransaction rolls back and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after an exception: it commits only if the transaction was marked successful,
      // and otherwise rolls back.
      super.endTransaction();
      // Turns foreign keys back on for old devices whether the clear succeeded or not, so the
      // connection does not stay without constraint checks.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces a full write-ahead log checkpoint so that deleted pages reach the main file before
      // VACUUM runs. The query returns a cursor, which is closed at once so it is not leaked.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, and a caller may still hold an outer transaction after
      // endTransaction, so it runs only when none is open.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the space the deleted rows used.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation needs, so that Room
  // can match them with converter instances supplied on the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry asks the DAO implementation's static method for its own list, so this map stays
    // correct without listing converter classes here.
    _typeConvertersMap.put(PassesDao.class, PassesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccessPointsDao.class, AccessPointsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PassesAccessPointsDao.class, PassesAccessPointsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationsDao.class, NotificationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UsersDao.class, UsersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IdentitiesDao.class, IdentitiesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PagedResponsesDao.class, PagedResponsesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns the single PassesDao for this database. The other six accessors below follow the same
  // locking pattern.
  @Override
  public PassesDao passes() {
    // Fast path: once the DAO exists, callers read the volatile field without taking a lock.
    if (_passesDao != null) {
      return _passesDao;
    } else {
      // Locking on this database means two threads that both saw null cannot each build their own
      // DAO.
      synchronized(this) {
        // The second null check inside the lock makes a thread that lost the race reuse the
        // instance the winning thread built.
        if(_passesDao == null) {
          _passesDao = new PassesDao_Impl(this);
        }
        return _passesDao;
      }
    }
  }

  // Lazily builds the single AccessPointsDao under the same double-checked lock as passes().
  @Override
  public AccessPointsDao accessPoints() {
    if (_accessPointsDao != null) {
      return _accessPointsDao;
    } else {
      synchronized(this) {
        if(_accessPointsDao == null) {
          _accessPointsDao = new AccessPointsDao_Impl(this);
        }
        return _accessPointsDao;
      }
    }
  }

  // Lazily builds the single DAO for the pass and access point links, bound to this database.
  @Override
  public PassesAccessPointsDao passesAccessPoints() {
    if (_passesAccessPointsDao != null) {
      return _passesAccessPointsDao;
    } else {
      synchronized(this) {
        if(_passesAccessPointsDao == null) {
          _passesAccessPointsDao = new PassesAccessPointsDao_Impl(this);
        }
        return _passesAccessPointsDao;
      }
    }
  }

  // Lazily builds the single NotificationsDao, sharing this database's connection and change
  // tracker.
  @Override
  public NotificationsDao notifications() {
    if (_notificationsDao != null) {
      return _notificationsDao;
    } else {
      synchronized(this) {
        if(_notificationsDao == null) {
          _notificationsDao = new NotificationsDao_Impl(this);
        }
        return _notificationsDao;
      }
    }
  }

  // Lazily builds the single UsersDao. Every caller gets the same instance after the first call.
  @Override
  public UsersDao users() {
    if (_usersDao != null) {
      return _usersDao;
    } else {
      synchronized(this) {
        if(_usersDao == null) {
          _usersDao = new UsersDao_Impl(this);
        }
        return _usersDao;
      }
    }
  }

  // Lazily builds the single IdentitiesDao under the same lock as the other accessors.
  @Override
  public IdentitiesDao identities() {
    if (_identitiesDao != null) {
      return _identitiesDao;
    } else {
      synchronized(this) {
        if(_identitiesDao == null) {
          _identitiesDao = new IdentitiesDao_Impl(this);
        }
        return _identitiesDao;
      }
    }
  }

  // Lazily builds the single PagedResponsesDao, which works on the one count row per type in
  // paged_responses.
  @Override
  public PagedResponsesDao pagedResponses() {
    if (_pagedResponsesDao != null) {
      return _pagedResponsesDao;
    } else {
      synchronized(this) {
        if(_pagedResponsesDao == null) {
          _pagedResponsesDao = new PagedResponsesDao_Impl(this);
        }
        return _pagedResponsesDao;
      }
    }
  }
}
