/*
 * Model holding a Wi-Fi network name and password plus a client id and client secret, each mapped
 * to a snake_case JSON key and exposed through getters and setters.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Credentials {

    /**
     * The four fields are independent; this class checks none of them and requires none.
     */
    @Expose @SerializedName("wifi_ssid") private String wifiSsid;
    @Expose @SerializedName("wifi_password") private String wifiPassword;
    @Expose @SerializedName("client_id") private String clientId;
    @Expose @SerializedName("client_secret") private String clientSecret;


    public Credentials() {
    }

    public String getClientId() {

        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    /**
     * Sets all four fields at once in the order SSID, Wi-Fi password, client id, client secret;
     * the no-argument constructor leaves them null.
     */
    public Credentials(String wifiSsid, String wifiPassword, String clientId,  String clientSecret){
        this.wifiSsid = wifiSsid;
        this.wifiPassword= wifiPassword;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }
}
