/*
 * Holds the admin of an access point. Room embeds it in the access point row, Gson reads it from
 * JSON, and it travels between components as a Parcelable. Every field is public, and Room, Gson
 * and the parcel code all read and write the fields directly. The only logic is a fallback display
 * name, and writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.eldelio.passapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The admin of an access point, embedded in {@link AccessPoint}.
 */
public class Admin implements Parcelable {

    /**
     * Under AccessPoint's admin_ prefix, this is stored as column admin_id, so it does not clash
     * with the access point's own id.
     */
    @Expose
    @SerializedName("id")
    @ColumnInfo(name = "id")
    public long id;

    @Expose
    @SerializedName("name")
    @ColumnInfo(name = "name")
    public String name;

    @Expose
    @SerializedName("email")
    @ColumnInfo(name = "email")
    public String email;

    @Expose
    @SerializedName("logo")
    @ColumnInfo(name = "logo")
    public String logo;

    @Expose
    @SerializedName("address")
    @ColumnInfo(name = "address")
    public String address;

    @Expose
    @SerializedName("country")
    @ColumnInfo(name = "country")
    public String country;

    @Expose
    @SerializedName("website")
    @ColumnInfo(name = "website")
    public String website;

    /**
     * Nested embedding adds stats_ to the outer admin_ prefix, and writeParcelable on this field
     * requires PassStats to be Parcelable.
     */
    @Expose
    @SerializedName("stats")
    @Embedded(prefix = "stats_")
    public PassStats stats;

    @Expose
    @SerializedName("icon")
    @ColumnInfo(name = "icon")
    public String icon;

    @Expose
    @SerializedName("business_category")
    @ColumnInfo(name = "business_category")
    public String businessCategory;

    @Expose
    @SerializedName("theme_color")
    @ColumnInfo(name = "theme_color")
    public String themeColor;

    @Expose
    @SerializedName("phone_number")
    @ColumnInfo(name = "phone_number")
    public String phoneNumber;

    // Constructor

    /**
     * Required by ORM.
     */
    public Admin() {}

    // Getters

    public String getAddress() {
        return address;
    }

    public String getBusinessCategory() {
        return businessCategory;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        // TextUtils.isEmpty is true for both null and "", so either one gives the fallback text.
        // The field itself keeps its raw value, and the database and parcel store that raw value
        // rather than the fallback.
        if (TextUtils.isEmpty(name)) {
            return "an admin";
        }

        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public PassStats getStats() { return stats; }

    public String getThemeColor() {
        return themeColor;
    }

    public String getWebsite() {
        return website;
    }

    // Setters

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusinessCategory(String businessCategory) {
        this.businessCategory = businessCategory;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setStats(PassStats stats) {
        this.stats = stats;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    // Parcelable methods

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order here (id, six strings, stats, then four more strings) is the order the
        // Parcel constructor reads back. Reordering one side without the other would put values
        // into the wrong fields.
        dest.writeLong(id);

        dest.writeString(name);

        dest.writeString(email);

        dest.writeString(logo);

        dest.writeString(address);

        dest.writeString(country);

        dest.writeString(website);

        // writeParcelable also records the class name, so a null stats reads back as null.
        dest.writeParcelable(stats, flags);

        dest.writeString(icon);

        dest.writeString(businessCategory);

        dest.writeString(themeColor);

        dest.writeString(phoneNumber);
    }

    /**
     * Reads in the same order writeToParcel writes, field by field.
     */
    protected Admin(Parcel in) {

        id = in.readLong();

        name = in.readString();

        email = in.readString();

        logo = in.readString();

        address = in.readString();

        country = in.readString();

        website = in.readString();

        // The PassStats class loader lets the parcel find and create the stored class when it
        // reads this field.
        stats = in.readParcelable(PassStats.class.getClassLoader());

        icon = in.readString();

        businessCategory = in.readString();

        themeColor = in.readString();

        phoneNumber = in.readString();
    }

    /**
     * Android uses this to rebuild Admin objects from parcels through the protected constructor.
     */
    public static final Creator<Admin> CREATOR = new Creator<Admin>() {
        @Override
        public Admin createFromParcel(Parcel in) {
            return new Admin(in);
        }

        @Override
        public Admin[] newArray(int size) {
            return new Admin[size];
        }
    };
}
