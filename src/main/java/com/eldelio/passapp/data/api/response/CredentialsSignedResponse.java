/*
 * Gson model pairing a serial with its signed form, read from "serial" and "signed_serial". Both
 * are plain strings, and nothing here checks one against the other.
 */
package com.eldelio.passapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CredentialsSignedResponse {
    @Expose
    @SerializedName("serial")
    private String serial;
    @Expose
    @SerializedName("signed_serial")
    private String signedSerial;

    public String getSerial() {
        return serial;
    }

    public String getSignedSerial() {
        return signedSerial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setSignedSerial(String signedSerial) {
        this.signedSerial = signedSerial;
    }
}
