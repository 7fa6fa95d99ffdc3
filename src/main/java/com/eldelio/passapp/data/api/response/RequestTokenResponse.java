package com.eldelio.passapp.data.api.response;

import com.belvelor.data.api.response.RequestAccessTokenResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.data.model.User;

/**
 * The tokens of an activated phone number, with the signed-in user.
 */
public class RequestTokenResponse extends RequestAccessTokenResponse {
    @Expose
    @SerializedName("user")
    private User user;

    public User getUser() {
        return user;
    }
}
