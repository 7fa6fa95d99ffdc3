/*
 * Event carrying an access point, a pass and an integer status, all taken from the
 * com.privilor.sdk model types. The three fields are final, set once in the constructor and only
 * read through getters afterwards.
 */
package com.eldelio.passapp.event;

import com.privilor.sdk.model.base.AccessPoint;
import com.privilor.sdk.model.base.Pass;

public class BleDeviceStatusChanged {

    private final AccessPoint accessPoint;
    private final Pass pass;
    private final int status;

    public BleDeviceStatusChanged(AccessPoint accessPoint, Pass pass, int status) {
        this.accessPoint = accessPoint;
        this.pass = pass;
        this.status = status;
    }

    public AccessPoint getAccessPoint() {
        return accessPoint;
    }

    public Pass getPass() {
        return pass;
    }

    public int getStatus() {
        return status;
    }
}
