/*
 * Holds one notification record that Gson reads from JSON, Room stores as a row of the
 * notifications table, and Android flattens into a Parcel. All three paths use the same ten
 * fields. Each field's @SerializedName and @ColumnInfo values fix its JSON key and its column
 * name, while writeToParcel and the Parcel constructor must move the fields in one shared order.
 * The nested NotificationType annotation ties notificationType to the eleven type constants, and
 * that tie is checked only at build time.
 */
package com.eldelio.passapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringDef;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

@Entity(tableName = "notifications")
public class Notification implements Parcelable {
    /**
     * Values accepted for notificationType; compare them with equals, since the field can hold any
     * string that Gson, Room or the setter put there.
     */
    public static final String NOTIFICATION_TYPE_REVOKED = "pass.revoked";
    public static final String NOTIFICATION_TYPE_PASS_TRANSFERRED = "pass.transferred";
    public static final String NOTIFICATION_TYPE_ACCEPTED = "pass.accepted";
    public static final String NOTIFICATION_TYPE_PASS_CREATED = "pass.created";
    public static final String NOTIFICATION_TYPE_REJECTED = "pass.rejected";
    public static final String NOTIFICATION_TYPE_PASS_PENDING = "pass.pending";
    public static final String NOTIFICATION_TYPE_CUSTOM_MESSAGE = "custom.message";
    public static final String NOTIFICATION_TYPE_PASS_ID_REQUEST = "pass_id.request";
    public static final String NOTIFICATION_TYPE_PASS_ID_ACCEPTED = "pass_id.request.accepted";
    public static final String NOTIFICATION_TYPE_PASS_ID_REJECTED = "pass_id.request.rejected";
    public static final String NOTIFICATION_TYPE_PASS_ID_FAILED = "pass_id.request.failed";

    /**
     * Row key with autoGenerate not set, so Room uses the id as given; it stays 0 until setId or
     * Gson fills it.
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    @ColumnInfo(name = "id")
    private long id;

    /**
     * The long ids are primitives, so JSON without the key leaves them at 0 rather than null.
     */
    @Expose
    @SerializedName("owner_id")
    @ColumnInfo(name = "owner_id")
    private long ownerId;

    @Expose
    @SerializedName("actor_id")
    @ColumnInfo(name = "actor_id")
    private long actorId;

    @Expose
    @SerializedName("acted_upon_id")
    @ColumnInfo(name = "acted_upon_id")
    private long actedUponId;

    @Expose
    @SerializedName("acted_upon_type")
    @ColumnInfo(name = "acted_upon_type")
    private String actedUponType;

    @Expose
    @SerializedName("action")
    @ColumnInfo(name = "action")
    private String action;

    @Expose
    @SerializedName("avatar_url")
    @ColumnInfo(name = "avatar_url")
    private String avatarUrl;

    /**
     * Checked by lint in source only; at run time any string, or null, can be stored here.
     */
    @NotificationType
    @Expose
    @SerializedName("notification_type")
    @ColumnInfo(name = "notification_type")
    private String notificationType;

    @Expose
    @SerializedName("actor_type")
    @ColumnInfo(name = "actor_type")
    private String actorType;

    @Expose
    @SerializedName("created_at")
    @ColumnInfo(name = "created_at")
    private Date createdAt;

    public Notification() {
    }

    public long getActedUponId() {
        return actedUponId;
    }

    public String getActedUponType() {
        return actedUponType;
    }

    public String getAction() {
        return action;
    }

    public long getActorId() {
        return actorId;
    }

    public String getActorType() {
        return actorType;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public long getId() {
        return id;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setActedUponId(long actedUponId) {
        this.actedUponId = actedUponId;
    }

    public void setActedUponType(String actedUponType) {
        this.actedUponType = actedUponType;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActorId(long actorId) {
        this.actorId = actorId;
    }

    public void setActorType(String actorType) {
        this.actorType = actorType;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, ownerId, actorId, actedUponId, then the five strings, then createdAt.
        // The Parcel constructor reads in exactly this order, so a field added or moved on one
        // side shifts every later value on the other.
        dest.writeLong(this.id);
        dest.writeLong(this.ownerId);
        dest.writeLong(this.actorId);
        dest.writeLong(this.actedUponId);
        dest.writeString(this.actedUponType);
        dest.writeString(this.action);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.notificationType);
        dest.writeString(this.actorType);
        // createdAt goes out as a flag byte plus, only when present, its milliseconds: null writes
        // just 0, while a date with getTime() 1000 writes 1 then 1000.
        dest.writeByte((byte) (this.createdAt != null ? 1 : 0));
        if (this.createdAt != null) {
            dest.writeLong(this.createdAt.getTime());
        }
    }

    protected Notification(Parcel in) {
        this.id = in.readLong();
        this.ownerId = in.readLong();
        this.actorId = in.readLong();
        this.actedUponId = in.readLong();
        this.actedUponType = in.readString();
        this.action = in.readString();
        this.avatarUrl = in.readString();
        this.notificationType = in.readString();
        this.actorType = in.readString();
        // The flag is read first, and the long is read only when the flag is non-zero. So the
        // example above yields new Date(1000), and a 0 flag yields null.
        this.createdAt = in.readByte() != 0 ? new Date(in.readLong()) : null;
    }

    /**
     * Android finds this public static field named CREATOR when unmarshalling; newArray returns an
     * array of nulls.
     */
    public static final Parcelable.Creator<Notification> CREATOR = new Parcelable.Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel source) {
            return new Notification(source);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    /**
     * Lists all eleven constants. A new type needs its constant above and an entry here, or lint
     * flags its use.
     */
    @StringDef({
            NOTIFICATION_TYPE_ACCEPTED,
            NOTIFICATION_TYPE_PASS_CREATED,
            NOTIFICATION_TYPE_PASS_PENDING,
            NOTIFICATION_TYPE_REJECTED,
            NOTIFICATION_TYPE_REVOKED,
            NOTIFICATION_TYPE_PASS_TRANSFERRED,
            NOTIFICATION_TYPE_CUSTOM_MESSAGE,
            NOTIFICATION_TYPE_PASS_ID_REQUEST,
            NOTIFICATION_TYPE_PASS_ID_ACCEPTED,
            NOTIFICATION_TYPE_PASS_ID_REJECTED,
            NOTIFICATION_TYPE_PASS_ID_FAILED,
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface NotificationType {
    }
}
