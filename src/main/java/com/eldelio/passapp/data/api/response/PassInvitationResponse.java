package com.eldelio.passapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The share link is null unless the invitation was made for an external share.
 */
public class PassInvitationResponse {
    @Expose
    @SerializedName("share_link")
    private String shareLink;

    public String getShareLink() {
        return shareLink;
    }
}
