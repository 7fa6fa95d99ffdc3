/*
 * Device registration body: a map under device, with platform fixed to android and the given
 * token.
 */
package com.eldelio.passapp.data.api.body;

import androidx.collection.ArrayMap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class RegisterDeviceBody {
    @Expose
    @SerializedName("device")
    private Map<String, String> device;

    public RegisterDeviceBody() {
    }

    public RegisterDeviceBody(String token) {
        // ArrayMap keeps small maps compact; the no-argument form leaves device null.
        this.device = new ArrayMap<>();
        this.device.put("platform", "android");
        this.device.put("token", token);
    }
}
