/*
 * Request body sending family invitation models under the pass key; the constructor keeps the
 * caller's list itself, not a copy.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.data.model.InvitationsResidentialFamilyModel;

import java.util.ArrayList;

public class CreateInvitationsFamilyRequestBody {

    @Expose
    @SerializedName("pass")
    private ArrayList<InvitationsResidentialFamilyModel> invitations;

    public CreateInvitationsFamilyRequestBody(ArrayList<InvitationsResidentialFamilyModel> invitations) {
        this.invitations = invitations;
    }
}
