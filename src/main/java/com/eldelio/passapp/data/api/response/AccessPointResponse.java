/*
 * Gson model for a status and message response that also carries an AccessPoint read from the
 * "access_point" JSON field.
 */
package com.eldelio.passapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.data.model.AccessPoint;

public class AccessPointResponse extends GenericStatusMessageResponse {
    @Expose
    @SerializedName("access_point")
    private AccessPoint accessPoint;

    public AccessPoint getAccessPoint() {
        return accessPoint;
    }
}
