/*
 * Request body carrying one scanned phone number under the scanned_phone key, with a getter and a
 * setter.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScannedCheckInBody {

    @Expose
    @SerializedName("scanned_phone")
    private String scannedPhone;

    public String getScannedPhone() {
        return scannedPhone;
    }

    public void setScannedPhone(String scannedPhone) {
        this.scannedPhone = scannedPhone;
    }
}
