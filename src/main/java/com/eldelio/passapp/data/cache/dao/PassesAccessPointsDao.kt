/*
 * Room access to the join table that links passes and access points many to many. It writes links,
 * deletes a pass's links or the access points they point to, and lists the other side of a link by
 * id, serial or remote flag.
 */
package com.eldelio.passapp.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.eldelio.passapp.data.cache.relation.PassAccessPointJoin
import com.eldelio.passapp.data.model.AccessPoint
import com.eldelio.passapp.data.model.Pass

@Dao
interface PassesAccessPointsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(passAccessPointJoin: PassAccessPointJoin)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(passAccessPointJoin: List<PassAccessPointJoin>)

    /**
     * The subquery reads the join rows, so this must run before deletePassAccessPointsJoin for the
     * same pass; in the other order it finds no ids and deletes nothing. Access points also linked
     * to other passes are deleted as well.
     */
    @Query("""
           DELETE FROM access_points WHERE id IN
           (SELECT access_point_id FROM passes_access_points_join WHERE pass_id=:passId)
           """)
    fun deleteAccessPointsForPass(passId: Long)


    @Query("DELETE FROM passes_access_points_join WHERE pass_id=:passId")
    fun deletePassAccessPointsJoin(passId: Long)

    /**
     * The inner join drops access points with no link row for this pass, giving an empty list for
     * an unknown passId.
     */
    @Query("""
           SELECT * FROM access_points
           INNER JOIN passes_access_points_join
           ON access_points.id=passes_access_points_join.access_point_id
           WHERE passes_access_points_join.pass_id=:passId
           """)
    fun getAccessPointsForPass(passId: Long): List<AccessPoint>


    @Query("""
           SELECT * FROM passes
           INNER JOIN passes_access_points_join
           ON passes.id=passes_access_points_join.pass_id
           WHERE passes_access_points_join.access_point_id=:accessPointId
           """)
    fun getPassesForAccessPoint(accessPointId: Long): List<Pass>


    /**
     * The serial matches ignoring case. The scalar subquery yields one id, the first matching row,
     * and with no match it yields NULL, so the result is empty.
     */
    @Query("""
           SELECT * FROM passes
           INNER JOIN passes_access_points_join
           ON passes.id=passes_access_points_join.pass_id
           WHERE passes_access_points_join.access_point_id = 
           (SELECT id FROM access_points WHERE LOWER(serial_number)=LOWER(:accessPointSerial))
           """)
    fun getPassesForAccessPoint(accessPointSerial: String): List<Pass>


    /**
     * Same join as getPassesForAccessPoint(Long), but only passes with remote_access=1 are kept.
     */
    @Query("""
           SELECT * FROM passes
           INNER JOIN passes_access_points_join
           ON passes.id=passes_access_points_join.pass_id
           WHERE passes_access_points_join.access_point_id=:accessPointId AND passes.remote_access=1
           """)
    fun getRemotePassesForAccessPoint(accessPointId: Long): List<Pass>
}
