/*
 * Event record that Gson reads from JSON, Room stores as columns, and Android components pass
 * around as a Parcelable. The pass counts required by ScannableModel come from the nested
 * PassStats, which Room flattens into columns prefixed with stats_. No photo URL is ever supplied.
 */
package com.eldelio.passscan.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.data.model.PassStats;
import com.eldelio.passscan.model.base.ScannableModel;

/**
 * Event Domain Model
 */
public class Event implements ScannableModel {
    @Expose
    @SerializedName("id")
    @ColumnInfo(name = "id")
    long id;

    @Expose
    @SerializedName("name")
    @ColumnInfo(name = "name")
    String name;

    @Expose
    @SerializedName("reference")
    @ColumnInfo(name = "reference")
    String reference;

    @Expose
    @SerializedName("terms")
    @ColumnInfo(name = "terms")
    long terms = -1;

    @Expose
    @SerializedName("stats")
    @Embedded(prefix = "stats_")
    PassStats stats;

    public Event() {
    }

    @Override
    public int getCheckedInPasses() {
        // Requires stats to be set, since both pass counts are read from it.
        return stats.getCheckedInPasses();
    }

    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPhotoUrl() {
        // Events carry no photo, so code using the shared contract must accept null here.
        return null;
    }

    public String getReference() {
        return reference;
    }

    public PassStats getStats() {
        return stats;
    }

    public long getTerms() {
        return terms;
    }

    @Override
    public int getTotalPasses() {
        return stats.getTotalPasses();
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setStats(PassStats stats) {
        this.stats = stats;
    }

    public void setTerms(long terms) {
        this.terms = terms;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as id, name, reference, terms, stats. The Parcel constructor reads
        // them back in exactly this order, so both must change together.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.reference);
        dest.writeLong(this.terms);
        dest.writeParcelable(this.stats, flags);
    }

    protected Event(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.reference = in.readString();
        this.terms = in.readLong();
        // The PassStats class loader is passed so that the nested Parcelable can be rebuilt.
        this.stats = in.readParcelable(PassStats.class.getClassLoader());
    }

    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel source) {
            return new Event(source);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
