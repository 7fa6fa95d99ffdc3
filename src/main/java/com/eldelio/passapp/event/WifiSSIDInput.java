/*
 * Event carrying one SSID string, fixed at construction.
 */
package com.eldelio.passapp.event;

public class WifiSSIDInput {

    private String wifiSSID;

    public WifiSSIDInput(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

    public String getWifiSSID() {
        return wifiSSID;
    }
}
