/*
 * Room access to cached notifications, with page reads ordered by descending id and plain reads,
 * writes and deletes.
 */
package com.eldelio.passapp.data.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.eldelio.passapp.data.model.Notification

@Dao
interface NotificationsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notification: Notification)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notification: List<Notification>)

    @Update
    fun update(notification: Notification)

    /**
     * Highest ids come first. With countPerPage 20 and offset 40, rows 41 to 60 of that order are
     * returned, and the result is empty past the end.
     */
    @Query("SELECT * FROM notifications ORDER BY id DESC LIMIT :countPerPage OFFSET :offset")
    fun getNotifications(countPerPage: Int, offset: Int): List<Notification>

    /**
     * No ORDER BY, so row order is whatever SQLite yields.
     */
    @Query("SELECT * FROM notifications")
    fun getAllNotifications(): List<Notification>

    @Delete
    fun delete(notification: Notification)

    @Query("SELECT * FROM notifications WHERE id=:notificationId")
    fun getNotification(notificationId: Int): Notification
}
