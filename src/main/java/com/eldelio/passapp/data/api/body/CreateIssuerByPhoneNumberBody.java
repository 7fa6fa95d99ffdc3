/*
 * Request body that nests an issuer object holding only a phone number under the issuer key.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateIssuerByPhoneNumberBody {

    @Expose @SerializedName("issuer") private Issuer issuer;

    /**
     * Static factory that does the same as the constructor taking an Issuer.
     */
    public static CreateIssuerByPhoneNumberBody newIssuerBody(Issuer issuerObject) {
        return new CreateIssuerByPhoneNumberBody(issuerObject);
    }

    public CreateIssuerByPhoneNumberBody() {
    }

    /**
     * Builds a new nested Issuer and writes its private field directly, which Java allows from the
     * enclosing class.
     */
    public CreateIssuerByPhoneNumberBody(String phoneNumber) {
        this.issuer = new Issuer();
        this.issuer.phoneNumber = phoneNumber;
    }

    public CreateIssuerByPhoneNumberBody(Issuer issuer) {
        this.issuer = issuer;
    }

    public static class Issuer {
        @Expose @SerializedName("phone_number") private String phoneNumber;

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }
}
