/*
 * One check-in record: the result text, when the check-in happened and the scanned pass. It is
 * read from JSON and can be passed as a Parcelable. Serial and multiplier are taken from the
 * nested pass.
 */
package com.eldelio.passscan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.data.model.Pass;

import java.util.Date;

public class ScanHistory implements Parcelable {

    @Expose
    @SerializedName("result")
    String result;

    @Expose
    @SerializedName("created_at")
    Date createdAt;

    @Expose
    @SerializedName("pass")
    Pass pass;

    public ScanHistory() {
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public int getMultiplier() {
        return pass.getMultiplier();
    }

    public String getSerial() {
        return pass.getSerial();
    }

    public boolean isSuccess() {
        // The match is case-insensitive: "success" and "SUCCESS" count as success, and any other
        // text does not. result must be set before calling.
        return result.equalsIgnoreCase("success");
    }

    public static final Creator<ScanHistory> CREATOR = new Creator<ScanHistory>() {
        @Override
        public ScanHistory createFromParcel(Parcel source) {
            return new ScanHistory(source);
        }

        @Override
        public ScanHistory[] newArray(int size) {
            return new ScanHistory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createdAt travels as epoch milliseconds and must be set before parcelling. The
        // constructor reads this long first and rebuilds the Date from it.
        dest.writeLong(this.createdAt.getTime());
        dest.writeString(this.result);
        dest.writeParcelable(this.pass, flags);
    }

    protected ScanHistory(Parcel in) {
        this.createdAt = new Date(in.readLong());
        this.result = in.readString();
        this.pass = in.readParcelable(Pass.class.getClassLoader());
    }
}
