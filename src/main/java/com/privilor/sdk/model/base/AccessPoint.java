/*
 * Describes an access point that is at once a Room row in access_points, a Gson JSON object and an
 * Android Parcelable, all built on the same public fields. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them, with a flag byte in front of each optional
 * coordinate.
 */
package com.privilor.sdk.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The class is abstract, so only subclasses can be instantiated. id serves as both the Room
 * primary key and the JSON id.
 */
@Entity(tableName = "access_points")
public abstract class AccessPoint implements Parcelable {

    /**
     * These are the values expected in privacyType, but nothing here checks that the field holds
     * one of them.
     */
    public static final String PRIVACY_TYPE_PUBLIC_ACCESS = "public_access";
    public static final String PRIVACY_TYPE_PRIVATE_ACCESS = "private_access";

    @Expose
    @SerializedName("id")
    @PrimaryKey
    @ColumnInfo(name = "id")
    public long id;

    @Expose
    @SerializedName("serial_number")
    @ColumnInfo(name = "serial_number")
    public String serialNumber;

    @Expose
    @SerializedName("name")
    @ColumnInfo(name = "name")
    public String name;

    @Expose
    @SerializedName("latitude")
    @ColumnInfo(name = "latitude")
    public Double latitude;

    @Expose
    @SerializedName("longitude")
    @ColumnInfo(name = "longitude")
    public Double longitude;

    @Expose
    @SerializedName("cost_per_pass")
    @ColumnInfo(name = "cost_per_pass")
    public int costPerPass;

    @Expose
    @SerializedName("privacy")
    @ColumnInfo(name = "privacy")
    public String privacyType;

    @Expose(serialize = false, deserialize = false)
    @Ignore
    public long rssiLastTime;

    // RSSI
    @Expose(serialize = false, deserialize = false)
    @Ignore
    public int rssi;

    public AccessPoint() {
    }

    /**
     * name is read before serialNumber here, unlike the field declarations; the writer uses the
     * same order, and the two must stay in step.
     */
    public AccessPoint(Parcel in) {
        id = in.readLong();
        name = in.readString();
        serialNumber = in.readString();
        // A zero flag byte means the writer had a null latitude and wrote no double after it.
        // Reading a double anyway would shift every later field.
        if (in.readByte() == 0) {
            latitude = null;
        } else {
            latitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            longitude = null;
        } else {
            longitude = in.readDouble();
        }
        costPerPass = in.readInt();
        privacyType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(serialNumber);
        // writeDouble cannot carry a null Double, so a flag byte goes first: latitude 52.1 writes
        // byte 1 and then 52.1, while null writes only byte 0.
        if (latitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(latitude);
        }
        if (longitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(longitude);
        }
        dest.writeInt(costPerPass);
        dest.writeString(privacyType);
    }

    /** Getters */

    public int getCostPerPass() {
        return costPerPass;
    }

    public long getId() {
        return id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPrivacyType() {
        return privacyType;
    }

    /**
     * Returns the in-memory rssi, which stays zero until setRSSI is called.
     */
    public int getRSSI() {
        return rssi;
    }

    public long getRssiLastTime() {
        return rssiLastTime;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    /** Setters */

    public void setCostPerPass(int costPerPass) {
        this.costPerPass = costPerPass;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrivacyType(String privacyType) {
        this.privacyType = privacyType;
    }

    public void setRSSI(int rssi) {
        this.rssi = rssi;
    }

    public void setRssiLastTime(long rssiLastTime) {
        this.rssiLastTime = rssiLastTime;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * A source-only marker with no elements; it adds no runtime check on privacyType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrivacyType {
    }
}
