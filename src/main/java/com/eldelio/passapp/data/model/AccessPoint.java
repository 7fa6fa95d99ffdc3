/*
 * Holds an access point that is stored in the access_points Room table, read from JSON by Gson,
 * and passed between Android components as a Parcelable. It adds admin data, BLE ranges,
 * timestamps, Wi-Fi credentials and icon strings to the fields of its base class. Runtime-only
 * state (unlocked flag, last rejection time, last triggered time) is marked @Ignore, so it is not
 * stored in the database, but it is still written to parcels. writeToParcel and the Parcel
 * constructor must handle fields in the same order, each starting with the base class, while
 * update refreshes this object from another instance.
 */
package com.eldelio.passapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The access point {@link Entity} class.
 */
@Entity(tableName = "access_points")
public class AccessPoint extends com.privilor.sdk.model.base.AccessPoint {

    /**
     * Room flattens the Admin into columns with an admin_ prefix. Admin embeds its stats with its
     * own stats_ prefix, so those columns end up named like admin_stats_….
     */
    @Expose
    @SerializedName("admin")
    @Embedded(prefix = "admin_")
    private Admin admin;

    /**
     * Stored as a plain long, so a JSON payload that lacks this key leaves it at 0.
     */
    @Expose
    @SerializedName("ble_range")
    @ColumnInfo(name = "ble_range")
    private long bleRange;

    /** Access point BLE range in home mode **/
    @Expose
    @SerializedName("home_ble_range")
    @ColumnInfo(name = "home_ble_range")
    private long homeBleRange;

    /** Access point BLE range in auto mode **/
    @Expose
    @SerializedName("auto_ble_range")
    @ColumnInfo(name = "auto_ble_range")
    private long autoBleRange;

    @Expose
    @SerializedName("created_at")
    @ColumnInfo(name = "created_at")
    private Date createdAt;

    @Expose
    @SerializedName("updated_at")
    @ColumnInfo(name = "updated_at")
    private Date updatedAt;

    @Ignore
    private boolean unlockedOnceInSameArea;

    /**
     * Boxed so that null can mean "no rejection recorded", and the parcel code keeps null separate
     * from 0 by writing a flag byte.
     */
    @Ignore
    private Long lastRejectionTime;

    /** The access point last triggered time; not stored in the database **/
    @Ignore
    private long lastTriggeredTime;

    /**
     * Access point wifi ssid
     **/
    @Expose
    @SerializedName("wifi_ssid")
    @ColumnInfo(name = "wifi_ssid")
    private String wifiSsid;

    /**
     * Access point wifi password
     **/
    @Expose
    @SerializedName("wifi_password")
    @ColumnInfo(name = "wifi_password")
    private String wifiPassword;

    @Expose
    @SerializedName("address")
    @ColumnInfo(name = "address")
    private String address;

    @Expose
    @SerializedName("type_icon")
    @ColumnInfo(name = "type_icon")
    private String typeIcon;

    @Expose
    @SerializedName("accessory_icon")
    @ColumnInfo(name = "accessory_icon")
    private String accessoryIcon;

    /**
     * Required by ORM.
     */
    public AccessPoint() {
        // Room needs a no-argument constructor, and it fills the fields through the setters after
        // this runs.
        super();
    }

    public String getAccessoryIcon() {
        return accessoryIcon;
    }

    public String getAddress() {
        return address;
    }

    public Admin getAdmin() {
        return admin;
    }

    public long getAutoBleRange() {
        return autoBleRange;
    }

    public long getBleRange() {
        return bleRange;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public long getHomeBleRange() {
        return homeBleRange;
    }

    public Long getLastRejectionTime() {
        return lastRejectionTime;
    }

    public long getLastTriggeredTime() {
        return lastTriggeredTime;
    }

    public String getTypeIcon() {
        return typeIcon;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public boolean isUnlockedOnceInSameArea() {
        return unlockedOnceInSameArea;
    }

    public void setAccessoryIcon(String accessoryIcon) {
        this.accessoryIcon = accessoryIcon;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdmin(Admin admin) {
        this.admin = admin;
    }

    public void setAutoBleRange(long autoBleRange) {
        this.autoBleRange = autoBleRange;
    }

    public void setBleRange(long bleRange) {
        this.bleRange = bleRange;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setHomeBleRange(long homeBleRange) {
        this.homeBleRange = homeBleRange;
    }

    public void setLastRejectionTime(long lastRejectionTime) {
        this.lastRejectionTime = lastRejectionTime;
    }

    public void setLastTriggeredTime(Long lastTriggeredTime) {
        this.lastTriggeredTime = lastTriggeredTime;
    }

    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }

    public void setUnlockedOnceInSameArea(boolean unlockedOnceInSameArea) {
        this.unlockedOnceInSameArea = unlockedOnceInSameArea;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    /**
     * Copies the admin, timestamps, name, serial number and the three BLE ranges from the given
     * object. The id, Wi-Fi fields, address, icons and the runtime-only state of this object are
     * left unchanged.
     */
    public void update(AccessPoint access) {
        setAdmin(access.getAdmin());

        setCreatedAt(access.getCreatedAt());

        setUpdatedAt(access.getUpdatedAt());

        setName(access.getName());

        setSerialNumber(access.getSerialNumber());

        setBleRange(access.getBleRange());

        setAutoBleRange(access.getAutoBleRange());

        setHomeBleRange(access.getHomeBleRange());
    }

    // Parcelable methods

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the base class fields first and then this class's fields, in exactly the order
     * writeToParcel wrote them. Any change to one method has to be made in the other as well.
     */
    protected AccessPoint(Parcel in) {
        super(in);

        this.admin = in.readParcelable(Admin.class.getClassLoader());

        this.bleRange = in.readLong();

        this.homeBleRange = in.readLong();

        this.autoBleRange = in.readLong();

        // Dates travel as epoch milliseconds after a flag byte; a 0 flag marks a null date.
        this.createdAt = in.readByte() == 0 ? null : new Date(in.readLong());

        this.updatedAt = in.readByte() == 0 ? null : new Date(in.readLong());

        // A parcel has no boolean type, so the flag travels as one byte and any nonzero value
        // means true.
        this.unlockedOnceInSameArea = in.readByte() != 0;

        // A 0 flag means no long follows and the field stays null; otherwise the next long is the
        // stored time.
        if (in.readByte() == 0) {

            this.lastRejectionTime = null;

        } else {

            this.lastRejectionTime = in.readLong();
        }

        this.lastTriggeredTime = in.readLong();

        this.wifiSsid = in.readString();

        this.wifiPassword = in.readString();

        this.address = in.readString();

        this.typeIcon = in.readString();

        this.accessoryIcon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The base class fields go first, matching super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);

        dest.writeParcelable(admin, flags);

        dest.writeLong(bleRange);

        dest.writeLong(homeBleRange);

        dest.writeLong(autoBleRange);

        // A null createdAt writes only the single 0 byte. A date at epoch millisecond 1000 writes
        // byte 1 followed by long 1000, which the reader turns back into new Date(1000).
        dest.writeByte((byte) (createdAt == null ? 0 : 1));

        if (createdAt != null) {

            dest.writeLong(createdAt.getTime());
        }

        dest.writeByte((byte) (updatedAt == null ? 0 : 1));

        if (updatedAt != null) {

            dest.writeLong(updatedAt.getTime());
        }

        dest.writeByte((byte) (unlockedOnceInSameArea ? 1 : 0));

        // Uses the same flag-then-value layout as the dates, so that null and 0 stay distinct.
        if (lastRejectionTime == null) {

            dest.writeByte((byte) 0);

        } else {

            dest.writeByte((byte) 1);

            dest.writeLong(lastRejectionTime);
        }

        dest.writeLong(lastTriggeredTime);

        // writeString can carry null strings, so these fields need no flag bytes.
        dest.writeString(wifiSsid);

        dest.writeString(wifiPassword);

        dest.writeString(address);

        dest.writeString(typeIcon);

        dest.writeString(accessoryIcon);
    }

    /**
     * Android uses this to rebuild AccessPoint objects and arrays from parcels, and it delegates
     * to the Parcel constructor.
     */
    public static final Parcelable.Creator<AccessPoint> CREATOR = new Parcelable.Creator<AccessPoint>() {
        @Override
        public AccessPoint createFromParcel(Parcel in) {
            return new AccessPoint(in);
        }

        @Override
        public AccessPoint[] newArray(int size) {
            return new AccessPoint[size];
        }
    };

    /**
     * Copies only the base class fields (cost, location, id, name, serial, privacy type, RSSI
     * data) from a base AccessPoint. All fields declared in this class keep their defaults, such
     * as 0 for the ranges and null for the strings and dates.
     */
    public AccessPoint(com.privilor.sdk.model.base.AccessPoint from) {
        setCostPerPass(from.getCostPerPass());
        setLatitude(from.getLatitude());
        setLongitude(from.getLongitude());
        setId(from.getId());
        setName(from.getName());
        setSerialNumber(from.getSerialNumber());
        setPrivacyType(from.getPrivacyType());
        setRSSI(from.getRSSI());
        setRssiLastTime(from.getRssiLastTime());
    }
}
