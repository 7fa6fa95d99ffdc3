/*
 * Request body listing clone entries under the pass key; each entry names a user phone, an
 * invitation limit and an invitation type.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CreateCloneRequestBody {

    @Expose
    @SerializedName("pass")
    private ArrayList<CloneObject> clonedPasses;

    public void setClonedPasses(ArrayList<CloneObject> invitations) {
        this.clonedPasses = invitations;
    }

    public static class CloneObject {
        public CloneObject() {
        }

        /**
         * The duration argument is stored as invitationType, and invitationLimit is stored as
         * invitations.
         */
        public CloneObject(String userPhone, int invitationLimit, String duration) {
            this.userPhone = userPhone;
            this.invitations = invitationLimit;
            this.invitationType = duration;
        }

        /**
         * Leaves invitations at its default of 0, which Gson still writes to JSON because the
         * field is a primitive.
         */
        public CloneObject(String userPhone, String duration) {
            this.userPhone = userPhone;
            this.invitationType = duration;
        }

        @Expose
        @SerializedName("user_phone")
        private String userPhone;

        @Expose
        @SerializedName("invitations")
        private int invitations;

        @Expose
        @SerializedName("invitation_type")
        private String invitationType;
    }
}
