/*
 * Holds a single result key string, serialized under result_key, with a getter and a setter.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateDVToken {

    @Expose @SerializedName("result_key") private String resultKey;

    public String getResultKey() {
        return resultKey;
    }

    public void setResultKey(String resultKey) {
        this.resultKey = resultKey;
    }
}
