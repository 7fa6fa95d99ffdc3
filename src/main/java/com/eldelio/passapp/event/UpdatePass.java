/*
 * Event wrapping one pass, replaceable through the setter; the field is package-private.
 */
package com.eldelio.passapp.event;

import com.eldelio.passapp.data.model.Pass;

public class UpdatePass {

    Pass pass;

    public UpdatePass(Pass pass) {
        this.pass = pass;
    }

    public Pass getPass() {
        return pass;
    }

    public void setPass(Pass pass) {
        this.pass = pass;
    }
}
