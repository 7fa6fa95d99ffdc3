/*
 * Holds two pass counts that Gson reads from JSON and that can be flattened into a Parcel. Both
 * are primitive ints, so absent keys leave them at 0.
 */
package com.eldelio.passapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassStats implements Parcelable {
    @Expose
    @SerializedName("total_passes")
    @ColumnInfo(name = "total_passes")
    private int totalPasses;

    @Expose
    @SerializedName("checkedin_passes")
    @ColumnInfo(name = "checkedin_passes")
    private int checkedInPasses;

    public PassStats() {
    }

    public int getCheckedInPasses() {
        return checkedInPasses;
    }

    public int getTotalPasses() {
        return totalPasses;
    }

    public void setCheckedInPasses(int checkedInPasses) {
        this.checkedInPasses = checkedInPasses;
    }

    public void setTotalPasses(int totalPasses) {
        this.totalPasses = totalPasses;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The total is written first, then the checked-in count. The Parcel constructor reads in
        // this same order, and swapping either side would exchange the two counts.
        dest.writeInt(this.totalPasses);
        dest.writeInt(this.checkedInPasses);
    }

    protected PassStats(Parcel in) {
        this.totalPasses = in.readInt();
        this.checkedInPasses = in.readInt();
    }

    /**
     * Android finds this public static CREATOR field when unmarshalling; newArray returns an array
     * of nulls.
     */
    public static final Parcelable.Creator<PassStats> CREATOR = new Parcelable.Creator<PassStats>() {
        @Override
        public PassStats createFromParcel(Parcel source) {
            return new PassStats(source);
        }

        @Override
        public PassStats[] newArray(int size) {
            return new PassStats[size];
        }
    };
}
