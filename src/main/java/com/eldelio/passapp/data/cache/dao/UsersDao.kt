/*
 * Room access to the cached user: insert or replace, read one row and delete it.
 */
package com.eldelio.passapp.data.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.eldelio.passapp.data.model.User

@Dao
interface UsersDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: User)

    /**
     * LIMIT 1 returns a single row, or null when the table is empty.
     */
    @Query("SELECT * FROM users LIMIT 1")
    fun getUser(): User?

    @Delete
    fun delete(user: User)
}
