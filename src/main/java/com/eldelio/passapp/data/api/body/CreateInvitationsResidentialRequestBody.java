/*
 * Request body wrapping residential invitation models under the invitations key, unlike the family
 * variant's pass key; the constructor keeps the given list.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.data.model.InvitationsResidentialModel;

import java.util.ArrayList;

public class CreateInvitationsResidentialRequestBody {

    @Expose
    @SerializedName("invitations")
    private ArrayList<InvitationsResidentialModel> invitations;

    public CreateInvitationsResidentialRequestBody(ArrayList<InvitationsResidentialModel> invitations) {
        this.invitations = invitations;
    }
}
