/*
 * A Parcelable record of one gate seen in a scan: its access point, pass, MAC address, id,
 * last-seen time and lifecycle state. DetectedGatesWrapper creates these records, refreshes their
 * time stamps and moves their state between the GATE_WRAPPER_STATE values. The Parcel constructor
 * and writeToParcel must read and write fields in exactly the same sequence, or the record is
 * rebuilt with shifted values.
 */
package com.eldelio.passapp.bluetooth.nok_nok;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldelio.passapp.data.model.AccessPoint;
import com.eldelio.passapp.data.model.PassWrapper;

public class DetectedGate implements Parcelable {
    public static final Creator<DetectedGate> CREATOR = new Creator<DetectedGate>() {
        @Override
        public DetectedGate createFromParcel(Parcel in) {
            return new DetectedGate(in);
        }

        @Override
        public DetectedGate[] newArray(int size) {
            return new DetectedGate[size];
        }
    };
    /**
     * Wall-clock milliseconds when the gate was last seen. DetectedGatesWrapper.purge evicts a
     * gate once this falls more than its threshold behind the current time.
     */
    long timeStamp;
    /**
     * Filled from the access point id. DetectedGatesWrapper treats equal non-zero ids as the same
     * gate and never matches an id of 0.
     */
    long id;
    /**
     * A fresh gate starts IN_ACTIVE. DetectedGatesWrapper.gateFound relies on that to promote a
     * newly added gate to ACTIVE.
     */
    @GATE_WRAPPER_STATE
    int gateState = GATE_WRAPPER_STATE.IN_ACTIVE;
    private AccessPoint accessPoint;
    private PassWrapper pass;
    private String macAddress;

    public DetectedGate() {

    }

    protected DetectedGate(Parcel in) {
        // read in the same order as writeToParcel
        timeStamp = in.readLong();
        id = in.readLong();
        // Nested parcelables need their own class loader here so that they can be rebuilt on the
        // receiving side.
        accessPoint = in.readParcelable(AccessPoint.class.getClassLoader());
        pass = in.readParcelable(PassWrapper.class.getClassLoader());
        gateState = in.readInt();
        macAddress = in.readString();
    }

    public AccessPoint getAccessPoint() {
        return accessPoint;
    }

    @GATE_WRAPPER_STATE
    public int getGateState() {
        return gateState;
    }

    public long getId() {
        return id;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public PassWrapper getPass() {
        return pass;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setAccessPoint(AccessPoint accessPoint) {
        this.accessPoint = accessPoint;
    }

    public void setGateState(@GATE_WRAPPER_STATE int gateState) {
        this.gateState = gateState;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setPass(PassWrapper pass) {
        this.pass = pass;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field sequence here is the contract the Parcel constructor reads back: two longs,
        // two parcelables, an int, then a string.
        dest.writeLong(timeStamp);
        dest.writeLong(id);
        dest.writeParcelable(accessPoint, flags);
        dest.writeParcelable(pass, flags);
        dest.writeInt(gateState);
        dest.writeString(macAddress);
    }

    /**
     * A plain annotation with no IntDef or retention. It only groups the state constants and marks
     * intent; the values are not checked.
     */
    public @interface GATE_WRAPPER_STATE {
        int IN_ACTIVE = 0;
        int ACTIVE = 1;
        int OPINING = 2;
        int FAILED_TO_OPEN = 3;
        /**
         * A gate in SUCCESS that is seen again is reset to ACTIVE by DetectedGatesWrapper.add, so
         * it can be opened once more.
         */
        int SUCCESS = 4;

    }
}
