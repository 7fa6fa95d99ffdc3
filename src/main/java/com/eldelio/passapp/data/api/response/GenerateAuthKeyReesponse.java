/*
 * Gson model carrying two URLs, taken from "redirect_url" and "webview_url", as unparsed strings.
 * Its setters let the model be built or changed without JSON.
 */
package com.eldelio.passapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateAuthKeyReesponse {
    @Expose
    @SerializedName("redirect_url")
    private String redirectUrl;
    @Expose
    @SerializedName("webview_url")
    private String webviewUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getWebviewUrl() {
        return webviewUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setWebviewUrl(String webviewUrl) {
        this.webviewUrl = webviewUrl;
    }
}
