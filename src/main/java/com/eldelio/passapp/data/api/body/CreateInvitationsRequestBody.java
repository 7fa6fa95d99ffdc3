/*
 * Request body with invited phone numbers under phone_numbers and an external_share flag set from
 * the constructor's second argument.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CreateInvitationsRequestBody {

    @Expose
    @SerializedName("phone_numbers")
    private ArrayList<String> invitedContacts;

    @Expose
    @SerializedName("external_share")
    private boolean isExternalShare;


    public CreateInvitationsRequestBody() {
    }

    /**
     * The no-argument form leaves the list null and the flag false.
     */
    public CreateInvitationsRequestBody(ArrayList<String> invitations, boolean isExternalInvite) {
        this.invitedContacts = invitations;
        this.isExternalShare = isExternalInvite;
    }
}
