/*
 * Request body carrying one scanned QR code string under the qr_code key.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdentityScanBody {
    @Expose
    @SerializedName("qr_code")
    private String qrCode;

    public IdentityScanBody() {
    }

    public IdentityScanBody(String qrCode) {
        this.qrCode = qrCode;
    }
}
