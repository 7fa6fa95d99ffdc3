/*
 * Request body for a contact sync: the added and removed contact lists are nested inside one
 * object under the contacts key.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.data.model.Contact;

import java.util.List;

public class ContactSyncBody {

    @Expose
    @SerializedName("contacts")
    private InnerBody contacts;

    public ContactSyncBody(){

    }

    /**
     * Creates the inner object and stores both lists as given, either of which may be null.
     */
    public ContactSyncBody(List<Contact> addedContacts, List<Contact> removedContacts){
        this.contacts = new InnerBody();
        this.contacts.addedContacts = addedContacts;
        this.contacts.removedContacts = removedContacts;
    }

    static class InnerBody {

        @Expose
        @SerializedName("added")
        private List<Contact> addedContacts;

        @Expose
        @SerializedName("removed")
        private List<Contact> removedContacts;
    }
}
