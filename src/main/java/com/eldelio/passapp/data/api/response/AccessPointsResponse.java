package com.eldelio.passapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.data.model.AccessPoint;

import java.util.List;

/**
 * Adds a list of access points to the common status and message fields.
 */
public class AccessPointsResponse extends GenericStatusMessageResponse {
    @Expose
    @SerializedName("access_points")
    private List<AccessPoint> accessPoints;

    public List<AccessPoint> getAccessPoints() {
        return accessPoints;
    }
}
