/*
 * Drives a screen that either clones a pass or sends invitations to it for a list of selected
 * contacts, choosing the action from an integer mode. handleInvitationSubmission is the entry
 * point: modes 0 and 2 build a clone request, and modes 1 and 3 build an invitation request. Each
 * path picks one of two endpoints by the pass's getIsNewCloud flag. Results reach the view as a
 * loading state, a success message, an optional share link, or DefaultRetrofitError on failure.
 * Quota and quota type are only filled in by setQuotaAndType, so callers must run it after setting
 * or changing the mode.
 */
package com.eldelio.passapp.presenter;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.api.body.CreateCloneRequestBody;
import com.eldelio.passapp.data.api.body.CreateCloneRequestBody.CloneObject;
import com.eldelio.passapp.data.api.body.CreateInvitationsRequestBody;
import com.eldelio.passapp.data.api.error.DefaultRetrofitError;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.api.response.PassInvitationResponse;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.model.SelectedContact;
import com.eldelio.passapp.presenter.base.BootstrapPresenters.BootsrapPresenter;
import com.eldelio.passapp.utils.Logr;
import com.eldelio.passapp.view.CloneInviteView;

import java.util.ArrayList;

public class CloneInvitePresenter extends BootsrapPresenter<CloneInviteView> {

    private static final String TAG = CloneInvitePresenter.class.getName();

    /**
     * Pass being cloned or shared; its id, cloud flag and invitation or clone settings shape every
     * request and quota.
     */
    private Pass pass;

    /**
     * Modes 0 and 2 clone and modes 1 and 3 invite; any other value makes
     * handleInvitationSubmission and setQuotaAndType do nothing.
     */
    private int mode;

    /**
     * Stays 0 until setQuotaAndType runs.
     */
    private int quota;

    /**
     * Holds "limited" or "unlimited" after setQuotaAndType and is null before it.
     */
    private String quotaType;

    /**
     * Sent with invitations as the link-sharing flag; clones ignore it.
     */
    private boolean sharingViaLink;

    public CloneInvitePresenter(CloneInviteView view, Pass pass, int mode) {
        super(view);
        this.pass = pass;
        this.mode = mode;
    }

    @Override
    public void loadCurrentUserInfo() {

    }

    /**
     * Raises the contact's own invitation count, then refreshes the view with the pass's
     * invitation count, not the contact's.
     */
    public void addInviteToClonedUser(SelectedContact user) {
        user.incrementInvitations();
        getView().updateInvitationsView(pass.getInvitationCount());
        Logr.d(TAG,"addInvite");
    }


    public int getMode() {
        return mode;
    }

    public int getQuota(){
        return quota;
    }

    public String getQuotaType (){
        return quotaType;
    }



    /**
     * An empty list stops here with a prompt and sends no request; otherwise the mode picks the
     * clone or invite path, and onSuccess runs only after the server confirms.
     */
    public void handleInvitationSubmission(ArrayList<SelectedContact> contactList, Runnable onSuccess) {
        if (!contactList.isEmpty()) {
            switch (mode) {
                case 3:
                case 1:
                    invitePass(pass, contactList, sharingViaLink, onSuccess);
                    break;
                case 2:
                case 0:
                    clonePass(pass, contactList, onSuccess);
                    break;
            }
        } else {
            getView().showContactsAreRequired();
        }
    }

    /**
     * Each contact becomes one CloneObject with its phone number and invitation count. The
     * contact's invitation type is included only when the pass itself has an invitation type; for
     * a pass without one, every entry is sent with null.
     */
    private void clonePass(Pass pass, ArrayList<SelectedContact> contactArrayList, Runnable onSuccess) {
        long passId = pass.getId();
        getView().showLoading(R.string.cloning_loading);
        CreateCloneRequestBody requestBody = new CreateCloneRequestBody();
        ArrayList<CloneObject> cloneArray = new ArrayList<>();

        for (SelectedContact contact : contactArrayList) {
            if(pass.getInvitationType()!=null){
                CloneObject cloneObject = new CloneObject(contact.getPhoneNumber(),contact.getNoOfInvitations(),contact.getInvitationType());
                cloneArray.add(cloneObject);
            } else {
                CloneObject cloneObject = new CloneObject(contact.getPhoneNumber(),contact.getNoOfInvitations(),null);
                cloneArray.add(cloneObject);
            }
        }

        requestBody.setClonedPasses(cloneArray);

        // Same request body either way; only the endpoint differs by which backend holds the pass.
        if (pass.getIsNewCloud()) {
            applyIoObservable(IOObservables.getAPI().clonePassNewCloud(passId, requestBody))
                    .subscribe(response -> {
                        Logr.d(TAG, "successFully cloned");
                        getView().showPassSucessfullyCloned();
                        if (onSuccess != null) {
                            // Wrapping the callback prints its exception here instead of letting
                            // it escape the success handler.
                            try {
                                onSuccess.run();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new DefaultRetrofitError(getView()));
        } else {
            applyIoObservable(IOObservables.getAPI().clonePass(passId, requestBody))
                    .subscribe(response -> {
                        Logr.d(TAG, "successFully cloned");
                        getView().showPassSucessfullyCloned();
                        if (onSuccess != null) {
                            try {
                                onSuccess.run();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new DefaultRetrofitError(getView()));
        }
    }

    /**
     * Only phone numbers are sent, so per-contact invitation counts and types play no part in
     * invitations.
     */
    private void invitePass(Pass pass, ArrayList<SelectedContact> contactArrayList, boolean withLinkSharing, Runnable onSuccess) {
        long passId = pass.getId();

        getView().showLoading("Inviting");

        ArrayList<String> phoneNumbers = new ArrayList<>();
        for (SelectedContact contact : contactArrayList) {
            phoneNumbers.add(contact.getPhoneNumber());
        }

        CreateInvitationsRequestBody requestBody = new CreateInvitationsRequestBody(phoneNumbers, withLinkSharing);
        if (pass.getIsNewCloud()) {
            applyIoObservable(IOObservables.inviteToPassNewServerCloud2(passId, requestBody))
                    .subscribe((PassInvitationResponse sharedPassInvitations) -> {
                        Logr.d(TAG, "successFully invited");
                        getView().showInvitationsSuccessfullySent();
                        if (onSuccess != null) {
                            try {
                                onSuccess.run();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The view gets a share link only if the response carries one, after the
                        // success message and callback.
                        if(sharedPassInvitations.getShareLink()!=null){
                            getView().onLinkSuccessfullyCreated(sharedPassInvitations.getShareLink());
                        }
                    }, new DefaultRetrofitError(getView()));
        } else {
            applyIoObservable(IOObservables.inviteToPass(passId, requestBody))
                    .subscribe((PassInvitationResponse sharedPassInvitations) -> {
                        Logr.d(TAG, "successFully invited");
                        getView().showInvitationsSuccessfullySent();
                        if (onSuccess != null) {
                            try {
                                onSuccess.run();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if(sharedPassInvitations.getShareLink()!=null){
                            getView().onLinkSuccessfullyCreated(sharedPassInvitations.getShareLink());
                        }
                    }, new DefaultRetrofitError(getView()));

        }



    }

    public boolean isSharingViaLink() {
        return sharingViaLink;
    }

    /**
     * Mirror of addInviteToClonedUser: lowers the contact's count and refreshes the view with the
     * pass total.
     */
    public void removeInviteFromClonedUser(SelectedContact user) {
        user.decrementInvitations();
        getView().updateInvitationsView(pass.getInvitationCount());
        Logr.d(TAG,"removeInvite");
    }

    public void setLimitedInvitationsToClonedUser(SelectedContact user) {
        user.setInvitationType("limited");
    }

    /**
     * In mode 0 with clone type "unlimited", quota becomes 1000000 and the type "unlimited". With
     * any other clone type and a clone count of 5, quota becomes 5 and the type "limited". Modes 1
     * and 3 do the same from the invitation type and count. The equals check is case-sensitive,
     * and a null type counts as limited.
     */
    public void setQuotaAndType(){
        switch (mode) {
            case 2:
            case 0:
                if(pass.getCloneType()!= null && pass.getCloneType().equals("unlimited")){
                    quota = 1000000;
                    quotaType = "unlimited";
                } else {
                    quota = pass.getCloneCount();
                    quotaType = "limited";
                }
                break;
            case 3:
            case 1:
                if(pass.getInvitationType()!= null && pass.getInvitationType().equals("unlimited")){
                    quota = 1000000;
                    quotaType = "unlimited";
                } else {
                    quota = pass.getInvitationCount();
                    quotaType = "limited";
                }
                break;
        }
    }

    public void setSharingViaLink(boolean value) {
        sharingViaLink = value;
    }

    public void setUnlimitedInvitationsToClonedUser(SelectedContact user) {
        user.setInvitationType("unlimited");
    }

    /**
     * Only stores the mode; quota and quota type keep the old mode's values until setQuotaAndType
     * runs again.
     */
    public void updateMode(int mode){
        this.mode = mode;
    }
}
