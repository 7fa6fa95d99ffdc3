/*
 * Permission linking a user to an admin under a role name; Gson reads it from JSON and it travels
 * as a Parcelable. It fulfils ScannableModel entirely through the admin: the name, the logo as
 * photo URL, and both pass counts come from the admin and its stats. The admin must therefore be
 * set before any of those getters run.
 */
package com.eldelio.passscan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.data.model.Admin;
import com.eldelio.passapp.data.model.User;
import com.eldelio.passscan.model.base.ScannableModel;

public class Permission implements ScannableModel {

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("admin")
    private Admin admin;

    @Expose
    @SerializedName("role_name")
    private String roleName;

    public Permission() {
    }

    public Admin getAdmin() {
        return admin;
    }

    @Override
    public int getCheckedInPasses() {
        // Example: if the admin's stats report 40 checked-in passes out of 100, this returns 40
        // and getTotalPasses returns 100.
        return admin.getStats().getCheckedInPasses();
    }

    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return admin.getName();
    }

    @Override
    public String getPhotoUrl() {
        return admin.getLogo();
    }

    public String getRoleName() {
        return roleName;
    }

    @Override
    public int getTotalPasses() {
        return admin.getStats().getTotalPasses();
    }

    public User getUser() {
        return user;
    }

    public void setAdmin(Admin admin) {
        this.admin = admin;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, roleName, user, admin must match the reads in the Parcel
        // constructor.
        dest.writeLong(this.id);
        dest.writeString(this.roleName);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.admin, flags);
    }

    protected Permission(Parcel in) {
        this.id = in.readLong();
        this.roleName = in.readString();
        // Each nested Parcelable is read with its own class loader, user before admin, mirroring
        // writeToParcel.
        this.user = in.readParcelable(User.class.getClassLoader());
        this.admin = in.readParcelable(Admin.class.getClassLoader());
    }

    public static final Parcelable.Creator<Permission> CREATOR = new Parcelable.Creator<Permission>() {
        @Override
        public Permission createFromParcel(Parcel source) {
            return new Permission(source);
        }

        @Override
        public Permission[] newArray(int size) {
            return new Permission[size];
        }
    };
}
