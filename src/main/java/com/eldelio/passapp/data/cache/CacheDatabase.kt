/*
 * Declares the Room database that caches passes, notifications, users, identities, access points,
 * paged-list totals and the pass-to-access-point join table, and exposes one DAO accessor for each
 * area. The schema is at version 10. The companion holds one Migration for each step from 1 to 10.
 * Each step only adds columns with ALTER TABLE, so existing rows keep their data and read NULL in
 * the new columns. CacheDBConverters lets Room store entity fields of types it cannot map by
 * itself.
 */
package com.eldelio.passapp.data.cache

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.eldelio.passapp.data.cache.dao.AccessPointsDao
import com.eldelio.passapp.data.cache.dao.IdentitiesDao
import com.eldelio.passapp.data.cache.dao.NotificationsDao
import com.eldelio.passapp.data.cache.dao.PagedResponsesDao
import com.eldelio.passapp.data.cache.dao.PassesAccessPointsDao
import com.eldelio.passapp.data.cache.dao.PassesDao
import com.eldelio.passapp.data.cache.dao.UsersDao
import com.eldelio.passapp.data.cache.relation.PassAccessPointJoin
import com.eldelio.passapp.data.model.AccessPoint
import com.eldelio.passapp.data.model.Identity
import com.eldelio.passapp.data.model.Notification
import com.eldelio.passapp.data.model.PagedResponseCache
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.data.model.User

/**
 * Room upgrades an installed database by chaining migrations from its version up to this number;
 * the companion defines every single step from 1→2 through 9→10, so raising this value needs one
 * more Migration ending at the new number.
 */
@Database(
    entities = arrayOf(
        Pass::class,
        Notification::class,
        User::class,
        Identity::class,
        PagedResponseCache::class,
        AccessPoint::class,
        PassAccessPointJoin::class
    ),
    version = 10
)
@TypeConverters(CacheDBConverters::class)
abstract class CacheDatabase : RoomDatabase() {

    /**
     * Room generates the bodies of these abstract accessors; DBCacheManager reaches every table
     * only through them.
     */
    abstract fun accessPoints() : AccessPointsDao
    abstract fun identities() : IdentitiesDao
    abstract fun notifications() : NotificationsDao
    abstract fun pagedResponses() : PagedResponsesDao
    abstract fun passes() : PassesDao
    abstract fun users() : UsersDao
    abstract fun passesAccessPoints() : PassesAccessPointsDao

    companion object {

        /**
         * After migrating, Room checks that the tables match the entity classes, so a column added
         * here without the matching entity field, or the reverse, makes opening the database fail.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE access_points ADD COLUMN accessory_icon TEXT")
                database.execSQL("ALTER TABLE identities ADD COLUMN type_icon TEXT")
            }
        }
        /**
         * Column names must equal the entity column names exactly as written here,
         * invation_durations included, and the declared types must match what Room derives for
         * each field.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE passes ADD COLUMN flag TEXT")
                database.execSQL("ALTER TABLE passes ADD COLUMN invitation_duration_name TEXT")
                database.execSQL("ALTER TABLE passes ADD COLUMN invation_durations TEXT")
                database.execSQL("ALTER TABLE passes ADD COLUMN cloned_relationship TEXT")
                database.execSQL("ALTER TABLE access_points ADD COLUMN admin_business_category TEXT")
                database.execSQL("ALTER TABLE access_points ADD COLUMN admin_theme_color TEXT")
                database.execSQL("ALTER TABLE passes ADD COLUMN admin_business_category TEXT")
                database.execSQL("ALTER TABLE passes ADD COLUMN admin_theme_color TEXT")
                database.execSQL("ALTER TABLE passes ADD COLUMN is_new_cloud INTEGER")

            }
        }
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE passes ADD COLUMN rent_status TEXT")
                database.execSQL("ALTER TABLE passes ADD COLUMN admin_phone_number TEXT")
            }
        }
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE passes ADD COLUMN status TEXT")
            }
        }
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE passes ADD COLUMN user_hash_id TEXT")
                database.execSQL("ALTER TABLE passes ADD COLUMN owner_hash_id TEXT")
                database.execSQL("ALTER TABLE users ADD COLUMN hash_id TEXT")
            }
        }
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE passes ADD COLUMN pass_type TEXT")
            }
        }
        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE passes ADD COLUMN template_name TEXT")

            }
        }
        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE passes ADD COLUMN suspend_at INTEGER")

            }
        }

        /**
         * Adds balance columns to users and passes; rows cached before the upgrade read NULL there
         * until they are saved again.
         */
        val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE users ADD COLUMN balance DOUBLE")
                database.execSQL("ALTER TABLE passes ADD COLUMN user_balance DOUBLE")
                database.execSQL("ALTER TABLE passes ADD COLUMN owner_balance DOUBLE")
            }
        }
    }
}
