/*
 * Wraps the installer-set fields of an access point so that Gson writes them as {"access_point":
 * {...}}, the body that createAccessPoint and updateAccessPoint send. Every field in both classes
 * carries @Expose, so all of them are written even when Gson is set to skip fields without it.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for creating or updating an access point, written under "access_point".
 */
public class AccessPointBody {
    @Expose
    @SerializedName("access_point")
    private AccessPoint accessPoint;

    /**
     * The constructor stores the given object without copying it, so later changes to that
     * AccessPoint appear in the next serialization.
     */
    public AccessPointBody(AccessPoint accessPoint) {
        this.accessPoint = accessPoint;
    }

    public AccessPoint getAccessPoint() {
        return accessPoint;
    }

    /**
     * The fields of data.model.AccessPoint that an installer sets, under the same JSON names.
     */
    public static class AccessPoint {
        @Expose @SerializedName("name") private String name;
        @Expose @SerializedName("serial_number") private String serialNumber;
        @Expose @SerializedName("address") private String address;
        /**
         * latitude and longitude are boxed Doubles, so either may be null. Gson omits null fields
         * from its output unless serializeNulls is enabled.
         */
        @Expose @SerializedName("latitude") private Double latitude;
        @Expose @SerializedName("longitude") private Double longitude;
        @Expose @SerializedName("wifi_ssid") private String wifiSsid;
        @Expose @SerializedName("wifi_password") private String wifiPassword;

        public AccessPoint(String name, String serialNumber, String address, Double latitude, Double longitude,
                           String wifiSsid, String wifiPassword) {
            this.name = name;
            this.serialNumber = serialNumber;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
            this.wifiSsid = wifiSsid;
            this.wifiPassword = wifiPassword;
        }
    }
}
