/*
 * Wraps a string-to-integer map that Gson writes as a JSON object under the key "transfer", so a
 * map {"a": 2} becomes {"transfer":{"a":2}}. The constructor and setter keep the map they are
 * given rather than a copy.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class TransferPassBody {

    @SerializedName("transfer") @Expose private Map<String, Integer> phoneNumberIntegerMap;

    public TransferPassBody() {
    }

    public Map<String, Integer> getPhoneNumberIntegerMap() {
        return phoneNumberIntegerMap;
    }

    public void setPhoneNumberIntegerMap(Map<String, Integer> phoneNumberIntegerMap) {
        this.phoneNumberIntegerMap = phoneNumberIntegerMap;
    }

    public TransferPassBody(Map<String, Integer> phoneNumberIntegerMap) {
        this.phoneNumberIntegerMap = phoneNumberIntegerMap;
    }
}
