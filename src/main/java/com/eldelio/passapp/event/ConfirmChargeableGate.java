/*
 * Event pairing a data-model pass with an access point, using the app's own model types rather
 * than the SDK ones. Both fields stay replaceable through setters after construction, so holders
 * of the same instance see any change.
 */
package com.eldelio.passapp.event;

import com.eldelio.passapp.data.model.AccessPoint;
import com.eldelio.passapp.data.model.Pass;

public class ConfirmChargeableGate {

    private Pass pass;
    private AccessPoint accessPoint;

    public ConfirmChargeableGate(Pass pass, AccessPoint accessPoint) {
        this.pass = pass;
        this.accessPoint = accessPoint;
    }

    public AccessPoint getAccessPoint() {
        return accessPoint;
    }

    public Pass getPass() {
        return pass;
    }

    public void setAccessPoint(AccessPoint accessPoint) {
        this.accessPoint = accessPoint;
    }

    public void setPass(Pass pass) {
        this.pass = pass;
    }
}
