/*
 * Event pairing a pass with an integer status code, both final and set only by the constructor.
 */
package com.eldelio.passapp.event;

import com.eldelio.passapp.data.model.Pass;

public class PassValidationStatus {

    private final Pass pass;
    private final int statusCode;

    public PassValidationStatus(Pass pass, int statusCode) {
        this.pass = pass;
        this.statusCode = statusCode;
    }

    public Pass getPass() {
        return pass;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
