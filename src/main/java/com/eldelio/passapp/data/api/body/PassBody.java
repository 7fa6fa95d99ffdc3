package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.data.model.Pass;

/**
 * A pass written under "pass", sent and returned as is.
 */
public class PassBody {
    @Expose
    @SerializedName("pass")
    private Pass pass;

    public Pass getPass() {
        return pass;
    }

    public void setPass(Pass pass) {
        this.pass = pass;
    }
}
