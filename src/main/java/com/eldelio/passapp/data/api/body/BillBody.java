/*
 * Bill request body with a scanned QR code, an amount and a merchant id.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillBody {
    @Expose
    @SerializedName("qr_code")
    private String qrCode;

    @Expose
    @SerializedName("amount")
    private int amount;

    /**
     * A boxed Long, so unlike the int amount it can be null.
     */
    @Expose
    @SerializedName("merchant_id")
    private Long merchantId;

    public BillBody() {
    }

    public BillBody(String qrCode, int amount, Long merchantId) {
        this.qrCode = qrCode;
        this.amount = amount;
        this.merchantId = merchantId;
    }
}
