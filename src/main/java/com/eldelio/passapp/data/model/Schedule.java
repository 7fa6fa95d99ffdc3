/*
 * Holds one schedule entry: a day, an id, and a start and end time as Date objects. Gson fills it
 * from JSON, and it moves between Android components as a Parcelable that sends each Date as epoch
 * milliseconds.
 */
package com.eldelio.passapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Schedule implements Parcelable {

    @SerializedName("day")
    @Expose
    private String day;

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("from_time")
    @Expose
    private Date fromTime;

    @SerializedName("to_time")
    @Expose
    private Date toTime;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public Date getFromTime() {
        return fromTime;
    }

    public void setFromTime(Date fromTime) {
        this.fromTime = fromTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getToTime() {
        return toTime;
    }

    public void setToTime(Date toTime) {
        this.toTime = toTime;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.day);
        // getTime is called on both dates, so fromTime and toTime must be non-null before writing;
        // a null one throws NullPointerException.
        dest.writeLong(this.fromTime.getTime());
        dest.writeLong(this.toTime.getTime());
        // The id goes last in the Parcel, unlike its place among the fields, and the constructor
        // reads it last to match.
        dest.writeInt(this.id);
    }

    public Schedule() {
    }

    /**
     * Reads in the written order (day, fromTime, toTime, id), rebuilding each Date from its
     * millisecond value.
     */
    protected Schedule(Parcel in) {
        this.day = in.readString();
        this.fromTime = new Date(in.readLong());
        this.toTime = new Date(in.readLong());
        this.id = in.readInt();
    }

    public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
        @Override
        public Schedule createFromParcel(Parcel source) {
            return new Schedule(source);
        }

        @Override
        public Schedule[] newArray(int size) {
            return new Schedule[size];
        }
    };
}
