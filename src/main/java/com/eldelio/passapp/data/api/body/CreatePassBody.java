/*
 * Request body placing one PassCreation model under the pass key, with a getter and a setter for
 * it.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.data.model.PassCreation;

public class CreatePassBody {
    @Expose
    @SerializedName("pass")
    private PassCreation pass;

    public PassCreation getPass() {
        return pass;
    }

    public void setPass(PassCreation pass) {
        this.pass = pass;
    }
}
