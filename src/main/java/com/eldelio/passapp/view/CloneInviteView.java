/*
 * Presenter-to-screen callbacks on the library base view: an invitation count update, a
 * required-contacts notice, clone success and failure, a sent notice, the created link id, and the
 * chosen contacts.
 */
package com.eldelio.passapp.view;

import com.eldelio.passapp.data.model.SelectedContact;

import java.util.ArrayList;

public interface CloneInviteView extends com.belvelor.mvp.view.base.IView {
    void updateInvitationsView(int remainingInvits);

    void showContactsAreRequired();

    void showPassSucessfullyCloned();

    void showPassCloneFailed();

    void showInvitationsSuccessfullySent();

    void onLinkSuccessfullyCreated(String linkId);

    void showContactsList(ArrayList<SelectedContact> selectedContacts);
}
