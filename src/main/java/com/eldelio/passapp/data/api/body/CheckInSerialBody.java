/*
 * Request body carrying a single serial string under the serial key, set through the one-argument
 * constructor.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckInSerialBody {
    @Expose
    @SerializedName("serial")
    private String serial;

    public CheckInSerialBody() {
    }

    public CheckInSerialBody(String serial) {
        this.serial = serial;
    }
}
