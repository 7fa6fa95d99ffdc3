package com.eldelio.passapp.event;

import com.privilor.sdk.model.base.AccessPoint;

import java.util.List;

/**
 * The access points found by the latest BLE scan; posted sticky.
 */
public class BleScanResults {

    private List<AccessPoint> accessPointsList;

    public List<AccessPoint> getAccessPointsList() {
        return accessPointsList;
    }

    public void setAccessPointsList(List<AccessPoint> accessPointsList) {
        this.accessPointsList = accessPointsList;
    }
}
