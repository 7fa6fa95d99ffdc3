/*
 * Holds a contact picked for invitations: phone number, name, whether the contact is registered,
 * and how many invitations they get. It can move between components through Java serialization or
 * as a Parcelable. The Parcelable path writes and reads six fields in one fixed order.
 */
package com.eldelio.passapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SelectedContact implements Serializable,Parcelable {

    String phoneNumber;
    String contactName;
    /**
     * A new contact starts with unlimited set to true and invitationType set to "limited". The two
     * are separate fields, and no setter keeps them in step.
     */
    boolean unlimited = true;
    boolean isRegistered;
    /**
     * Starts at 0. The setter changes it directly, and the increment and decrement methods step it
     * by one.
     */
    int noOfInvitations;
    String invitationType = "limited";

    public SelectedContact() {
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    public void setUnlimited(boolean unlimited) {
        this.unlimited = unlimited;
    }

    public boolean isRegistered() {
        return isRegistered;
    }

    public void setRegistered(boolean registered) {
        isRegistered = registered;
    }

    public int getNoOfInvitations() {
        return noOfInvitations;
    }

    public void setNoOfInvitations(int noOfInvitations) {
        this.noOfInvitations = noOfInvitations;
    }

    public String getInvitationType() {
        return invitationType;
    }

    public void setInvitationType(String invitationType) {
        this.invitationType = invitationType;
    }

    public void incrementInvitations() {
        this.noOfInvitations++;
    }

    /**
     * Has no lower bound, so calling it at 0 leaves -1.
     */
    public void decrementInvitations() {
        this.noOfInvitations--;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; the booleans go as
        // one byte each, 1 or 0.
        dest.writeString(this.phoneNumber);
        dest.writeString(this.contactName);
        dest.writeByte(this.unlimited ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRegistered ? (byte) 1 : (byte) 0);
        dest.writeInt(this.noOfInvitations);
        dest.writeString(this.invitationType);
    }

    /**
     * Reads the six fields back in the written order; any nonzero byte counts as true.
     */
    protected SelectedContact(Parcel in) {
        this.phoneNumber = in.readString();
        this.contactName = in.readString();
        this.unlimited = in.readByte() != 0;
        this.isRegistered = in.readByte() != 0;
        this.noOfInvitations = in.readInt();
        this.invitationType = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild contacts and contact arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<SelectedContact> CREATOR = new Parcelable.Creator<SelectedContact>() {
        @Override
        public SelectedContact createFromParcel(Parcel source) {
            return new SelectedContact(source);
        }

        @Override
        public SelectedContact[] newArray(int size) {
            return new SelectedContact[size];
        }
    };
}
