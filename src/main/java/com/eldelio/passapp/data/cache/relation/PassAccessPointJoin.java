package com.eldelio.passapp.data.cache.relation;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;

import com.eldelio.passapp.data.model.AccessPoint;
import com.eldelio.passapp.data.model.Pass;

/**
 * The {@link Entity} of the intermediate table
 * which links {@link Pass} and {@link AccessPoint} in a many-to-many relationship.
 *
 * <p>One <em>access point</em> can be shared by many <em>passes</em>,
 * and one <em>pass</em> can share many <em>access points</em>.
 * Rows are removed when either side is deleted.</p>
 */
@Entity(tableName = "passes_access_points_join", primaryKeys = {
        "pass_id",
        "access_point_id"
    }, foreignKeys = {
        @ForeignKey(
                entity = Pass.class,
                parentColumns = "id",
                childColumns = "pass_id",
                onDelete = ForeignKey.CASCADE),
        @ForeignKey(
                entity = AccessPoint.class,
                parentColumns = "id",
                childColumns = "access_point_id",
                onDelete = ForeignKey.CASCADE)
    })
public class PassAccessPointJoin {

    // Together with access_point_id this forms the composite primary key, so each pass and access
    // point pair can be stored only once. Deleting the pass cascades and removes this row.
    @ColumnInfo(name = "pass_id")
    private long passId;

    // Must match an existing access_points id. Deleting that access point cascades and removes
    // this row.
    @ColumnInfo(name = "access_point_id")
    private long accessPointId;

    public long getAccessPointId() {
        return accessPointId;
    }

    public long getPassId() {
        return passId;
    }

    public void setAccessPointId(long accessPointId) {
        this.accessPointId = accessPointId;
    }

    public void setPassId(long _id) {
        this.passId = _id;
    }
}
