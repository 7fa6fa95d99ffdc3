/*
 * Room access to cached access point rows. It inserts, replaces, updates, finds by id or serial,
 * and deletes them, and it can fetch or delete every row whose privacy is 'private_access'.
 */
package com.eldelio.passapp.data.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.eldelio.passapp.data.model.AccessPoint

@Dao
interface AccessPointsDao {

    /**
     * REPLACE drops any row whose key conflicts and writes the new one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(accessPoints: List<AccessPoint>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(accessPoint: AccessPoint)

    /**
     * Update finds the row by primary key, and a constraint conflict aborts instead of replacing.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    fun update(accessPoint: AccessPoint)

    @Query("SELECT * FROM access_points WHERE id=:id")
    fun getAccessPointById(id: Long): AccessPoint

    /**
     * LOWER on both sides makes the match ignore case, so 'AB12' finds 'ab12'; null when nothing
     * matches.
     */
    @Query("SELECT * FROM access_points WHERE LOWER(serial_number)=LOWER(:serial)")
    fun getAccessPointBySerial(serial: String): AccessPoint?

    @Query("SELECT * FROM access_points")
    fun getAccessPoints(): List<AccessPoint>

    @Delete
    fun delete(accessPoint: AccessPoint)

    @Query("""
        DELETE FROM access_points WHERE privacy = 'private_access'
    """)
    fun deleteAllPrivate()

    @Query("SELECT * FROM access_points WHERE privacy='private_access'")
    fun getPrivateAccessPoints(): List<AccessPoint>
}
