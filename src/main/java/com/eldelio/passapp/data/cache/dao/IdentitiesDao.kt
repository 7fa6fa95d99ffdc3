/*
 * Room access to cached identities: insert or replace, update, delete, list in type order, fetch
 * one by type and count the rows.
 */
package com.eldelio.passapp.data.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.eldelio.passapp.data.model.Identity

@Dao
interface IdentitiesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(identity: Identity)

    /**
     * With no strategy given, Room aborts on a conflict.
     */
    @Update
    fun update(identity: Identity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(identities: List<Identity>)

    @Delete
    fun delete(identity: Identity)

    /**
     * Rows come back in ascending type_id order.
     */
    @Query("SELECT * FROM identities ORDER BY type_id")
    fun getAllIdentities(): List<Identity>

    /**
     * Null when no identity has this type; when several share it, Room maps only the first row
     * returned.
     */
    @Query("SELECT * FROM identities WHERE type_id=:identityTypeId")
    fun getIdentity(identityTypeId: Int): Identity?

    @Query("SELECT count(id) FROM identities")
    fun getIdentitiesCount(): Int
}
