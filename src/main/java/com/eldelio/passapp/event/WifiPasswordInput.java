/*
 * Event carrying one password string, set only in the constructor and never changed.
 */
package com.eldelio.passapp.event;

public class WifiPasswordInput {

    private String wifiPassword;

    public WifiPasswordInput(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }
}
