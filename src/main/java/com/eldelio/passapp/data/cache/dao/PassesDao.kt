/*
 * Room access to cached passes. It covers inserts, updates and deletes, lookups by id, lists
 * filtered by check-in limit, metadata or remote flag, and counts split by remote_access 0 or 1.
 */
package com.eldelio.passapp.data.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.eldelio.passapp.data.model.Pass

@Dao
interface PassesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(pass: Pass)

    /**
     * The list parameter is nullable.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(pass: List<Pass>?)

    @Update
    fun update(pass: Pass)

    @Query("SELECT * FROM passes where id=:passId")
    fun getPass(passId: Long): Pass?

    @Query("SELECT * FROM passes ORDER BY created_at DESC")
    fun getAllPasses(): List<Pass>

    /**
     * Only passes with a positive checkin_maximum count as balance passes; zero or NULL excludes
     * them.
     */
    @Query("SELECT * FROM passes WHERE checkin_maximum > 0")
    fun getBalancePasses(): List<Pass>

    /**
     * LIKE matches 'value' anywhere inside meta_data and ignores ASCII case.
     */
    @Query("SELECT * FROM passes WHERE meta_data LIKE '%value%'")
    fun getIdentityPasses(): List<Pass>


    @Query("UPDATE passes SET identity_share_accepted=1 where id=:passId")
    fun setIdentityShareAccepted(passId: Long)

    /**
     * The increment runs in SQL, so the current count is never read first: 3 becomes 4. A NULL
     * count stays NULL.
     */
    @Query("UPDATE passes SET checkin_count=checkin_count+1 where id=:passId")
    fun incrementCheckinCount(passId: Long)

    @Delete
    fun delete(pass: Pass)

    @Query("DELETE FROM passes")
    fun deleteAll()

    /**
     * Rows with a remote_access other than 0 or 1 fall in neither this count nor
     * getRemotePassesCount.
     */
    @Query("SELECT count(id) FROM passes where remote_access=0")
    fun getQRPassesCount(): Int

    @Query("SELECT count(id) FROM passes where remote_access=1")
    fun getRemotePassesCount(): Int

    @Query("SELECT * FROM passes WHERE remote_access=0 ORDER BY created_at DESC")
    fun getQrAccessPasses(): List<Pass>
}
