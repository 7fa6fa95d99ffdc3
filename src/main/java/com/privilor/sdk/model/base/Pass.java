/*
 * Represents a pass that is at once a Room row in passes, a Gson JSON object and a Parcelable, all
 * built on one set of public fields. The Parcel constructor mirrors writeToParcel field by field,
 * including passingDataType and passingData, which Room and Gson both ignore. getUnlockMode
 * substitutes manual when no mode is set; every other getter returns its field as stored.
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

@Entity(tableName = "passes")
public abstract class Pass implements Parcelable {

    // Type of number/signature/message etc., to be passed
    public static final int PASSING_DATA_TYPE_PUBLIC = 1;
    /**
     * passingDataType holds one of these two ints. A fresh Pass has 0, which equals
     * PASSING_DATA_TYPE_PRIVATE.
     */
    public static final int PASSING_DATA_TYPE_PRIVATE = 0;

    // When the pass should be triggered
    public static final String UNLOCK_MODE_MANUAL = "manual";
    /**
     * These strings are expected in unlockMode; only the manual one is used in code here, as the
     * default.
     */
    public static final String UNLOCK_MODE_AUTO = "auto";
    public static final String UNLOCK_MODE_WIDGET = "widget";

    // Serial Types
    public static final String SERIAL_TYPE_AZTEC = "aztec";
    /**
     * These are the values expected in serialType. The stored strings differ from the constant
     * names: SERIAL_TYPE_BAR_CODE is stored as ean_13.
     */
    public static final String SERIAL_TYPE_BAR_CODE = "ean_13";
    public static final String SERIAL_TYPE_QR_CODE = "qr_code";
    public static final String SERIAL_TYPE_PDF417 = "pdf_417";
    public static final String SERIAL_TYPE_DYNAMIC_QR_CODE = "dynamic_qr_code";
    public static final String SERIAL_TYPE_MESSAGE = "message";

    @Expose
    @SerializedName("id")
    @PrimaryKey
    @ColumnInfo(name = "id")
    public long id;

    @Expose
    @SerializedName("serial")
    @ColumnInfo(name = "serial")
    public String serial;

    @Expose
    @SerializedName("serial_signature")
    @ColumnInfo(name = "serial_signature")
    public String serialSignature;

    @Expose
    @SerializedName("remote_access")
    @ColumnInfo(name = "remote_access")
    public boolean remoteAccess;

    @Expose
    @SerializedName("unlock_mode")
    @ColumnInfo(name = "unlock_mode")
    public String unlockMode;

    @Expose
    @SerializedName("serial_type")
    @ColumnInfo(name = "serial_type")
    public String serialType;

    /**
     * This field is outside both the JSON and the table, so it is only set in memory or carried
     * over a Parcel.
     */
    @Expose(serialize = false, deserialize = false)
    @Ignore
    public int passingDataType;

    @Expose(serialize = false, deserialize = false)
    @Ignore
    public String passingData;

    public Pass() {
    }

    /**
     * The read order is id, serial, serialSignature, remoteAccess, unlockMode, serialType,
     * passingDataType, passingData. Reordering either this side or the writer corrupts every later
     * field.
     */
    public Pass(Parcel in) {
        id = in.readLong();
        serial = in.readString();
        serialSignature = in.readString();
        // remoteAccess travels as one byte, and any non-zero byte reads as true.
        remoteAccess = in.readByte() != 0;
        unlockMode = in.readString();
        serialType = in.readString();
        passingDataType = in.readInt();
        passingData = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(serial);
        dest.writeString(serialSignature);
        // The boolean is written as byte 1 or 0, which the constructor turns back into a boolean
        // with a non-zero test.
        dest.writeByte((byte) (remoteAccess ? 1 : 0));
        dest.writeString(unlockMode);
        dest.writeString(serialType);
        dest.writeInt(passingDataType);
        dest.writeString(passingData);
    }

    /** Getters */

    public long getId() {
        return id;
    }

    public String getPassingData() {
        return passingData;
    }

    public int getPassingDataType() {
        return passingDataType;
    }

    public String getSerial() {
        return serial;
    }

    public String getSerialSignature() {
        return serialSignature;
    }

    public String getSerialType() {
        return serialType;
    }

    public String getUnlockMode() {
        // A null mode reads as manual, but the field itself keeps null, so the column and the
        // parcel still hold null.
        return unlockMode == null ? UNLOCK_MODE_MANUAL : unlockMode;
    }

    public boolean isRemoteAccess() {
        return remoteAccess;
    }

    /** Setters */

    public void setId(long id) {
        this.id = id;
    }

    public void setPassingData(String passingData) {
        this.passingData = passingData;
    }

    public void setPassingDataType(int passingDataType) {
        this.passingDataType = passingDataType;
    }

    public void setRemoteAccess(boolean remoteAccess) {
        this.remoteAccess = remoteAccess;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setSerialSignature(String serialSignature) {
        this.serialSignature = serialSignature;
    }

    public void setSerialType(String serialType) {
        this.serialType = serialType;
    }

    public void setUnlockMode(String unlockMode) {
        this.unlockMode = unlockMode;
    }

    /**
     * These three annotations have no elements and source retention, so they enforce nothing at
     * runtime on the matching fields.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SerialType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface UnlockMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PassingDataType {
    }
}
