/*
 * Holds four values that Gson writes under the snake_case JSON keys phone_number, client_id,
 * client_secret and rails_id.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SyncNewAccount {

    @SerializedName("phone_number") @Expose private String phoneNumber;
    @SerializedName("client_id") @Expose private String clientId;
    @SerializedName("client_secret") @Expose private String clientSecret;
    @SerializedName("rails_id") @Expose private long railsId;

    /**
     * Leaves all three strings null and railsId at 0; there are no setters, so only the other
     * constructor fills them.
     */
    public SyncNewAccount() { }

    public SyncNewAccount(String phoneNumber, String clientId, String clientSecret, long railsId) {
        this.phoneNumber = phoneNumber;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.railsId = railsId;
    }
}
