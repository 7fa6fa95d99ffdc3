/*
 * Room row caching a total item count per paged list type; since type is the primary key, each
 * type has at most one row.
 */
package com.eldelio.passapp.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "paged_responses")
data class PagedResponseCache(
    @PrimaryKey var type: Int,
    @ColumnInfo(name = "total_items") var totalItems: Long
) {
    companion object {
        /**
         * Values used as the type key.
         */
        val TYPE_PASSES = 1
        val TYPE_NOTIFICATIONS = 2
    }
}
