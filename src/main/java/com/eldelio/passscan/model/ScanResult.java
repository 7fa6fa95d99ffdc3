/*
 * Server reply to a check-in: a status word, the pass that was checked and a message. It is read
 * from JSON and can be passed as a Parcelable. isSuccess turns the status into a boolean.
 */
package com.eldelio.passscan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.data.model.Pass;

public class ScanResult implements Parcelable {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("pass")
    private Pass pass;

    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public Pass getPass() {
        return pass;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        // Case-insensitive match on "success": for example, "Success" gives true and "failed"
        // gives false. status must be set.
        return status.equalsIgnoreCase("success");
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPass(Pass pass) {
        this.pass = pass;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order status, pass, message must match the read order in the Parcel
        // constructor, which is the only constructor declared here.
        dest.writeString(this.status);
        dest.writeParcelable(this.pass, flags);
        dest.writeString(this.message);
    }

    protected ScanResult(Parcel in) {
        this.status = in.readString();
        this.pass = in.readParcelable(Pass.class.getClassLoader());
        this.message = in.readString();
    }

    public static final Creator<ScanResult> CREATOR = new Creator<ScanResult>() {
        @Override
        public ScanResult createFromParcel(Parcel source) {
            return new ScanResult(source);
        }

        @Override
        public ScanResult[] newArray(int size) {
            return new ScanResult[size];
        }
    };
}
