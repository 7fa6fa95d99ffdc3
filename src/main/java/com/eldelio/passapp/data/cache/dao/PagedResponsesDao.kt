/*
 * Stores one cached row per paged response and reads back its total item count by type.
 */
package com.eldelio.passapp.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.eldelio.passapp.data.model.PagedResponseCache

@Dao
interface PagedResponsesDao {

    /**
     * A row whose key conflicts is replaced, so storing again overwrites the earlier total.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cache: PagedResponseCache)

    @Query("SELECT total_items FROM paged_responses WHERE type=:type")
    fun getTotalItems(type: Int): Long
}
