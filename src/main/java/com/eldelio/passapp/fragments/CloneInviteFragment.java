/*
 * Runs a four-step flow for handing out a pass: choose lifetime keys or invitations, pick contacts
 * in a separate activity, review the choice, then show the result. Page state lives in
 * currentPage, and TurnPage moves it by ordinal, updating the step circles, the next button's
 * label and listener, and the ViewFlipper child. Contacts come back through onActivityResult under
 * request code 999 and are kept in selectedContacts, which the review page, the submission and
 * showResult all read. On success the pass's remaining clone and invitation counts are reduced and
 * saved through cacheManager, and createPresenter reloads the pass from that cache by id.
 */
package com.eldelio.passapp.fragments;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvelor.dagger.component.FragmentComponent;
import com.belvelor.util.MaterialDialogUtil;
import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.CloneInviteSelectContacsActivity;
import com.eldelio.passapp.adapter.CloneInviteContactsAdapter;
import com.eldelio.passapp.adapter.viewholder.CloneInviteContactViewHolder;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.model.SelectedContact;
import com.eldelio.passapp.fragments.base.BaseBootstrapFragments.BootstrapFragment;
import com.eldelio.passapp.presenter.CloneInvitePresenter;
import com.eldelio.passapp.utils.Logr;
import com.eldelio.passapp.view.CloneInviteView;

import java.util.ArrayList;

import javax.inject.Inject;

public class CloneInviteFragment extends BootstrapFragment<CloneInvitePresenter> implements CloneInviteView, CloneInviteContactViewHolder.ContactCardInteraction {

    /**
     * Packs the pass and the mode into the arguments under the keys that createPresenter reads
     * back.
     */
    public static CloneInviteFragment getInstance(int mode, Pass pass) {
        CloneInviteFragment cloneInviteFragment = new CloneInviteFragment();
        Bundle args = new Bundle();
        args.putParcelable("extras.pass", pass);
        args.putInt("extras.share", mode);
        cloneInviteFragment.setArguments(args);
        return cloneInviteFragment;
    }

    private final static String TAG = CloneInviteFragment.class.getName();
    /**
     * Injected in onCreate; createPresenter uses it to reload the pass, and showResult uses it to
     * save the reduced counts.
     */
    @Inject
    DBCacheManager cacheManager;
    /**
     * The cached copy loaded in createPresenter; its types and counts decide which tiles react and
     * what they show.
     */
    Pass pass;
    /**
     * Set from the arguments in createPresenter, then overwritten from the presenter in
     * setupViews.
     */
    private int mode;
    /**
     * Starts the contact picker with the quota, its type and a share flag; the result returns to
     * onActivityResult under the same request code, 999.
     */
    private void navigateToSelectContacts(int quota, String type) {
        Intent intent = new Intent(getContext(), CloneInviteSelectContacsActivity.class);
        intent.putExtra("extras.quota", quota);
        intent.putExtra("extras.quota_type", type);
        intent.putExtra("extras.is_share", true);
        startActivityForResult(intent, 999);
        Logr.d(TAG,"clone count " + pass.getCloneCount()+"invitation count " + pass.getInvitationCount());
    }

    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;

    @BindView(R.id.circle_nav_indicator)
    RelativeLayout circleNavIndicator;

    @BindView(R.id.second_step_circle)
    View secondStepCircle;

    @BindView(R.id.third_step_circle)
    View thirdStepCircle;

    @BindView(R.id.cloned_contacts_recycler)
    RecyclerView clonedContactsRecycler;

    @BindView(R.id.next_button)
    Button nextButton;

    /**
     * Null until showContactsList runs, and replaced by a new adapter on each call; the swipe
     * callback removes rows through it.
     */
    CloneInviteContactsAdapter contactsAdapter;




    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_clone_invite;
    }

    /**
     * Empties the contact list and hides the recycler; before any contacts have been shown the
     * adapter is null and nothing happens.
     */
    private void renderCloneView() {
        if (contactsAdapter != null) {
            contactsAdapter.getItems().clear();
            contactsAdapter.notifyItemRangeRemoved(0, contactsAdapter.getItems().size());
            clonedContactsRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as renderCloneView, reached for the invite modes.
     */
    private void renderInviteView() {
        if (contactsAdapter != null) {
            contactsAdapter.getItems().clear();
            contactsAdapter.notifyItemRangeRemoved(0, contactsAdapter.getItems().size());
            clonedContactsRecycler.setVisibility(View.GONE);
        }
    }

    private void updateCloneCount(int itemRemoved) {
        if (pass.getCloneType() != null) {
            if (!pass.getCloneType().equalsIgnoreCase("unlimited")) {
                selectTypePage.lifeTimeKeys.count.setText(String.valueOf(pass.getCloneCount() - itemRemoved));
            }
        }
    }

    /**
     * Performs the setup of this Fragment instance.
     *
     * @param savedInstanceState Contains data that was saved due to changes to the Activity.
     */
    @Override
    protected void setupViews(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // The page holders are plain objects, so each one is bound on its own against the
        // activity's views; this must happen before the text and count updates below.
        ButterKnife.bind(selectTypePage, activity);
        ButterKnife.bind(selectTypePage.lifeTimeKeys, activity);
        ButterKnife.bind(selectTypePage.invitationKeys, activity);
        ButterKnife.bind(reviewChoices, activity);
        ButterKnife.bind(operationSuccessful, activity);
        // Swiping a row to the left removes it through swipeCallback.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(clonedContactsRecycler);
        // Modes 0 and 2 take the clone branch and modes 1 and 3 the invite branch; any other value
        // leaves the list as it is.
        mode = getPresenter().getMode();
        switch (mode) {
            case 0:
                renderCloneView();
                break;
            case 1:
                renderInviteView();
                break;
            case 2:
                renderCloneView();
                break;
            case 3:
                renderInviteView();
                break;
            default:
                break;
        }

        // A null type means that kind of key cannot be sent: with no clone type only invitations
        // are offered, and with no invitation type only lifetime keys. If both are null, the first
        // branch wins.
        if (pass.getCloneType() == null) {
            selectTypePage.titleTV.setVisibility(View.GONE);
            selectTypePage.descriptionTV.setText("You can send invitations only from this pass");
        } else if (pass.getInvitationType() == null) {
            selectTypePage.titleTV.setVisibility(View.GONE);
            selectTypePage.descriptionTV.setText("You can send lifetime keys only from this pass");
        } else {
            selectTypePage.titleTV.setVisibility(View.VISIBLE);
            selectTypePage.titleTV.setText("Select your invitation type");
            selectTypePage.descriptionTV.setText("");
        }

        getPresenter().setQuotaAndType();
        // An "unlimited" type, in any letter case, hides the number and shows the infinity image.
        // Any other type shows the count, so a clone count of 3 shows "3". With no type the count
        // text is still set, but its visibility is left unchanged.
        if (pass.getCloneType() != null) {
            if (pass.getCloneType().equalsIgnoreCase("unlimited")) {
                selectTypePage.lifeTimeKeys.count.setVisibility(View.GONE);
                selectTypePage.lifeTimeKeys.count.setText("");
                selectTypePage.lifeTimeKeys.infinity.setVisibility(View.VISIBLE);
            } else {
                selectTypePage.lifeTimeKeys.count.setVisibility(View.VISIBLE);
                selectTypePage.lifeTimeKeys.count.setText(String.valueOf(pass.getCloneCount()));
                selectTypePage.lifeTimeKeys.infinity.setVisibility(View.GONE);
            }
        } else {
            selectTypePage.lifeTimeKeys.count.setText(String.valueOf(pass.getCloneCount()));
            selectTypePage.lifeTimeKeys.infinity.setVisibility(View.GONE);
        }

        // The same rule applies to invitations, using the invitation type and count.
        if (pass.getInvitationType() != null) {
            if (pass.getInvitationType().equalsIgnoreCase("unlimited")) {
                selectTypePage.invitationKeys.count.setVisibility(View.GONE);
                selectTypePage.invitationKeys.count.setText("");
                selectTypePage.invitationKeys.infinity.setVisibility(View.VISIBLE);
            } else {
                selectTypePage.invitationKeys.count.setVisibility(View.VISIBLE);
                selectTypePage.invitationKeys.count.setText(String.valueOf(pass.getInvitationCount()));
                selectTypePage.invitationKeys.infinity.setVisibility(View.GONE);
            }
        } else {
            selectTypePage.invitationKeys.count.setText(String.valueOf(pass.getInvitationCount()));
            selectTypePage.invitationKeys.infinity.setVisibility(View.GONE);
        }

    }

    /**
     * Page holders created along with the fragment and bound in setupViews.
     */
    final SelectTypePage selectTypePage = new SelectTypePage();
    final ReviewChoices reviewChoices = new ReviewChoices();
    final OperationSuccessful operationSuccessful = new OperationSuccessful();

    /**
     * Finishes the hosting activity; if the fragment no longer has an activity, the resulting
     * exception is printed and ignored.
     */
    public void Destroy() {
        try {
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void Save() {
        nextButton.performClick();
    }

    /**
     * Returns true without moving on the first and last pages. On SelectContacts or ReviewChoices
     * it steps back one page and returns false; from ReviewChoices that step lands on
     * SelectContacts, which reopens the picker.
     */
    @Override
    public boolean onBackPressed() {
        if (currentPage.ordinal() == 0 || currentPage == InvitationPages.OperationSuccessful)
            return true;
        TurnPage(false);
        return false;
    }

    public InvitationPages GetCurrentPage() {
        return currentPage;
    }

    /**
     * Holder for the type-selection page; it reaches the fragment's presenter and pass through the
     * outer instance.
     */
    class SelectTypePage {
        @BindView(R.id.description_tv)
        TextView descriptionTV;

        @BindView(R.id.title_tv)
        TextView titleTV;

        CloneInviteFragment getFragment() {
            return CloneInviteFragment.this;
        }

        /**
         * Null until a tile is clicked, then true for lifetime keys and false for invitations.
         * updateIcon and showResult unbox it, so it must be set before ReviewChoices or
         * OperationSuccessful is shown.
         */
        Boolean selectedType = null;

        class InvitationKeys {
            @BindView(R.id.invite_count)
            TextView count;
            @BindView(R.id.invite_infinity)
            ImageView infinity;

            /**
             * Does nothing when the pass has no invitation type. Otherwise it records the choice
             * and switches the presenter to mode 1 before setQuotaAndType runs. It then turns to
             * SelectContacts, which opens the picker.
             */
            @OnClick(R.id.invitation_keys_root)
            public void InvitationKeysClick() {
                if (pass.getInvitationType() != null) {
                    selectedType = false;
                    ((CloneInvitePresenter) getFragment().getPresenter()).updateMode(1);
                    getPresenter().setQuotaAndType();
                    TurnPage(true);
                }
            }
        }

        class LifeTimeKeys {
            @BindView(R.id.clone_count)
            TextView count;
            @BindView(R.id.clone_infinity)
            ImageView infinity;

            /**
             * Same steps as InvitationKeysClick, but for lifetime keys: it requires a clone type
             * and sets mode 0.
             */
            @OnClick(R.id.life_time_keys_root)
            public void LifeTimeKeysClick() {
                if (pass.getCloneType() != null) {
                    selectedType = true;
                    ((CloneInvitePresenter) getFragment().getPresenter()).updateMode(0);
                    getPresenter().setQuotaAndType();
                    TurnPage(true);
                }
            }
        }

        final LifeTimeKeys lifeTimeKeys = new LifeTimeKeys();
        final InvitationKeys invitationKeys = new InvitationKeys();
    }

    /**
     * Holder for the review page; TurnPage calls its two update methods each time it arrives at
     * ReviewChoices.
     */
    class ReviewChoices {

        @BindView(R.id.review_iv)
        ImageView icon;

        @BindView(R.id.summary_title)
        TextView summaryTitleTV;

        @BindView(R.id.summary_subtitle)
        TextView summarySubtitleTV;

        @BindView(R.id.share_method_group)
        View shareMethodV;

        @BindView(R.id.share_manually_rb)
        RadioButton shareManuallyRB;

        @BindView(R.id.send_passapp_rb)
        RadioButton sendPassAppRB;

        /**
         * Picks the keys icon when lifetime keys were chosen and the envelope icon otherwise;
         * SRC_IN keeps the drawable's shape and paints it solid black.
         */
        void updateIcon() {
            int id_drawable = (selectTypePage.selectedType ? R.drawable
                    .ic_invitation_keys : R.drawable.ic_invitation_envelope);
            icon.setImageResource(id_drawable);
            icon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        }

        /**
         * Mode 0, which LifeTimeKeysClick sets, shows both summary lines and leaves the
         * share-method group as it is. Other modes show a single line. The choice between a link
         * and sending in the app is offered only for exactly one contact; for zero or several
         * contacts, sending in the app is forced and the group is hidden.
         */
        void updateSummary() {
            if (getPresenter().getMode() == 0) {
                summaryTitleTV.setText("Keys do not expire");
                summarySubtitleTV.setText("You can specify how many invitations are available for each key");
                summaryTitleTV.setVisibility(View.VISIBLE);
                summarySubtitleTV.setVisibility(View.VISIBLE);
            } else {
                summaryTitleTV.setText("One invitation will be sent to each");
                if (selectedContacts.size() == 1) {
                    shareMethodV.setVisibility(View.VISIBLE);
                    // Checking the in-app button turns link sharing off, and checking the manual
                    // button turns it on.
                    sendPassAppRB.setOnClickListener((v) -> getPresenter().setSharingViaLink(false));
                    shareManuallyRB.setOnClickListener((v) -> getPresenter().setSharingViaLink(true));
                } else {
                    sendPassAppRB.setChecked(true);
                    getPresenter().setSharingViaLink(false);
                    shareMethodV.setVisibility(View.GONE);
                }
                summaryTitleTV.setVisibility(View.VISIBLE);
                summarySubtitleTV.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Holder for the final page, which also writes the reduced counts back to the pass.
     */
    class OperationSuccessful {
        @BindView(R.id.success_iv)
        ImageView icon;

        @BindView(R.id.success_tv)
        TextView successText;

        void showResult() {
            int id_drawable = (selectTypePage.selectedType ? R.drawable
                    .ic_invitation_keys : R.drawable.ic_invitation_envelope);
            icon.setImageResource(id_drawable);
            icon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            // The share choice decides the text first, and only without a link does the selected
            // type matter.
            if (getPresenter().isSharingViaLink())
                successText.setText(R.string.link_copied_to_clipboard);
            else
                successText.setText(selectTypePage.selectedType ? "Key(s) sent" : "Invitation(s) sent");

            try {
                // Counts change only when the quota type is exactly "limited". In mode 0 each
                // contact takes one clone plus its own invitations: with 5 clones, 10 invitations
                // and two contacts given 3 and 1 invitations, the pass ends with 3 clones and 6
                // invitations. In other modes each contact takes one invitation and the clone
                // count stays as it is.
                if (getPresenter().getQuotaType().contentEquals("limited")) {
                    Integer newCloneCount = null;
                    Integer newInvitationKeyCount = null;
                    if (getPresenter().getMode() == 0) {
                        newCloneCount = pass.getCloneCount() - selectedContacts.size();
                        int invitationRemained = 0;
                        for (int i = 0; i < selectedContacts.size(); i++) {
                            invitationRemained += selectedContacts.get(i).getNoOfInvitations();
                        }
                        newInvitationKeyCount = pass.getInvitationCount() - invitationRemained;
                    } else {
                        newInvitationKeyCount = pass.getInvitationCount() - selectedContacts.size();
                    }
                    // The clone count is only touched in mode 0, where newCloneCount is set.
                    if(newCloneCount != null) {
                        pass.setCloneCount(newCloneCount);
                    }
                    pass.setInvitationCount(newInvitationKeyCount);
                    // Saving lets createPresenter pick up the new counts the next time the
                    // fragment is built for this pass.
                    cacheManager.savePass(pass);
                }
            } catch (Exception e) {
                // Any failure, including a null quota type, is only printed, so the success page
                // still shows.
                e.printStackTrace();
            }
        }
    }

    /**
     * Click binding for the next button; it always moves forward.
     */
    @OnClick(R.id.next_button)
    public void TurnPage() {
        TurnPage(true);
    }

    /* page turning code */
    public void TurnPage(boolean next) {
        // The target index is one ordinal ahead of or behind currentPage, so the enum order is the
        // page order.
        int visibleView = currentPage.ordinal() + (next ? 1 : -1);
        boolean switchView = true;
        // Past the last page the index wraps to SelectType. A step back from SelectType gives -1,
        // which skips the switch and leaves the page unchanged.
        if (visibleView >= InvitationPages.values().length)
            visibleView = InvitationPages.SelectType.ordinal();
        if (visibleView < InvitationPages.values().length && visibleView >= 0) {
            switch (InvitationPages.values()[visibleView]) {
                case SelectType: {
                    // Show Select Type views for Key(s)
                    circleNavIndicator.setVisibility(View.VISIBLE);
                    secondStepCircle.setVisibility(View.GONE);
                    thirdStepCircle.setVisibility(View.GONE);
                    nextButton.setText("Next");
                    nextButton.setVisibility(View.GONE);
                }
                break;
                // The contacts page is a separate activity, so the flipper is not switched.
                // currentPage still becomes SelectContacts, and onActivityResult later moves on or
                // back.
                case SelectContacts: {
                    switchView = false;
                    // Show Select Contacts Activity
                    openContactPicker();
                    nextButton.setText("Next");
                    nextButton.setVisibility(View.GONE);
                }
                break;
                // The Send listener replaces the button's earlier one; it submits the contacts and
                // hands the presenter a callback that turns to OperationSuccessful.
                case ReviewChoices: {
                    thirdStepCircle.setVisibility(View.VISIBLE);
                    nextButton.setText("Send");
                    nextButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onConfirmClicked(new Runnable() {
                                @Override
                                public void run() {
                                    TurnPage(true);
                                }
                            });
                        }
                    });
                    nextButton.setVisibility(View.GONE);
                }
                break;
                // showResult updates and saves the counts as soon as this page is chosen, and Done
                // finishes the activity.
                case OperationSuccessful: {
                    operationSuccessful.showResult();
                    circleNavIndicator.setVisibility(View.GONE);
                    nextButton.setText("Done");
                    nextButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Destroy();
                        }
                    });
                    nextButton.setVisibility(View.VISIBLE);
                }
                break;
            }
            // Runs after the switch on each arrival at ReviewChoices, so the summary reflects the
            // current number of contacts.
            if (visibleView == InvitationPages.ReviewChoices.ordinal()) {
                reviewChoices.updateIcon();
                reviewChoices.updateSummary();
            }
            // currentPage is updated for every in-range target, including SelectContacts.
            currentPage = InvitationPages.values()[visibleView];
            // The flipper has no child for SelectContacts, so indices above 0 shift down by one:
            // ReviewChoices (2) shows child 1 and OperationSuccessful (3) shows child 2.
            if (switchView)
                viewFlipper.setDisplayedChild(visibleView > 0 ? visibleView - 1 : visibleView);
        }
        try {
            // Asks the host to rebuild its options menu after every call, even when the page did
            // not change; if there is no activity, the exception is printed.
            getActivity().invalidateOptionsMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the text on the clipboard as plain text, labelled with the app name.
     */
    public void copyLinkToClipBoard(String link) {
        ClipboardManager clipboard = (ClipboardManager)
                getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(getString(R.string.app_name), link);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Reads the quota and type the presenter holds at this moment, which the tile clicks set just
     * before turning to this page.
     */
    void openContactPicker() {
        navigateToSelectContacts(getPresenter().getQuota(), getPresenter().getQuotaType());
    }

    /**
     * Reopens the picker from the review page. Because currentPage stays ReviewChoices,
     * onActivityResult then moves neither forward nor back.
     */
    @OnClick(R.id.re_select_contacts)
    public void reselectContactsClicked() {
        navigateToSelectContacts(getPresenter().getQuota(), getPresenter().getQuotaType());
    }

    /**
     * The order matters: TurnPage moves by ordinal and maps ordinals to ViewFlipper children.
     */
    public enum InvitationPages {
        SelectType, SelectContacts, ReviewChoices, OperationSuccessful
    }

    /**
     * Starts at SelectType, and only TurnPage changes it.
     */
    InvitationPages currentPage = InvitationPages.SelectType;
    /**
     * Replaced by the picker result on RESULT_OK; the review summary, the submission and
     * showResult all read it.
     */
    ArrayList<SelectedContact> selectedContacts = new ArrayList<>();


    /**
     * Performs the dependency injection for this fragment.
     *
     * @param savedInstanceState has any data saved from onSaveInstanceState.
     */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills cacheManager, which createPresenter needs in order to reload the pass.
        FragmentComponent.Companion.init(this).inject(this);
    }

    /**
     * Handles the result of a Fragment that is triggered using the
     * startActivityForResult method.
     *
     * @param requestCode Request code of the result.
     * @param resultCode  Result code of the result.
     * @param data        The Intent that returns the result with the result data
     * it holds.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK and a non-empty list, the list is shown, step two is marked and the page
        // moves forward. An empty list changes no view. Any other result steps back, unless the
        // picker was reopened from ReviewChoices, which then stays.
        switch (requestCode) {
            case 999:
                if (resultCode == Activity.RESULT_OK) {
                    // Replaces the previous list; the extra name must match the key the picker
                    // uses in its result.
                    selectedContacts = data.getParcelableArrayListExtra("extras.contacts");
                    if (!selectedContacts.isEmpty()) {
                        showContactsList(selectedContacts);
                        secondStepCircle.setVisibility(View.VISIBLE);
                        if (currentPage != InvitationPages.ReviewChoices) {
                            TurnPage(true);
                        }
                    }
                    Logr.d(TAG,"clone count onActivity  " + pass.getCloneCount() + "invitation count " + pass.getInvitationCount());
                } else if (currentPage != InvitationPages.ReviewChoices) {
                    TurnPage(false);
                }
        }
    }

    /**
     * Loads the pass and the sharing mode from the arguments and creates the presenter.
     *
     * @return The new presenter of this fragment.
     */
    @Override
    protected CloneInvitePresenter createPresenter() {
        pass = getArguments().getParcelable("extras.pass");
        // The pass from the arguments is used only for its id. The cached copy replaces it, so
        // counts saved by showResult are seen.
        pass = cacheManager.findPassById(pass.getId());
        mode = getArguments().getInt("extras.share");
        return new CloneInvitePresenter(this, pass, mode);
    }

    /**
     * Simply shows a loading dialog to the user to indicate to them there is some
     * background process running.
     *
     * @param message The message that is associated with the loading dialog that is
     * then shown.
     */
    @Override
    public void showLoading(String message) {
        // The dialog is indeterminate and cannot be cancelled, so it stays open until hideLoading
        // is called, as the result callbacks below do.
        showMaterialDialog(MaterialDialogUtil.getBaseProgressDialog(getContext())
                .title(message)
                .progress(true, 0)
                .cancelable(false)
                .build());
    }

    /**
     * Only closes the loading dialog; showPassCloneFailed and showInvitationsSuccessfullySent do
     * the same.
     */
    @Override
    public void showPassSucessfullyCloned() {
        hideLoading();
    }

    @Override
    public void showPassCloneFailed() {
        hideLoading();
    }

    @Override
    public void showContactsAreRequired() {
        Toast.makeText(getContext(), R.string.contacts_required_msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showInvitationsSuccessfullySent() {
        hideLoading();
    }

    @Override
    public void showContactsList(ArrayList<SelectedContact> selectedContacts) {
        clonedContactsRecycler.setVisibility(View.VISIBLE);
        clonedContactsRecycler.setHasFixedSize(true);
        clonedContactsRecycler.setNestedScrollingEnabled(false);
        clonedContactsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is built on each call with the presenter's current mode and quota type,
        // replacing the old one; swipe removal acts on this latest adapter.
        contactsAdapter = new CloneInviteContactsAdapter(selectedContacts, pass, getContext(), this, getPresenter().getMode(), getPresenter().getQuotaType());
        clonedContactsRecycler.setAdapter(contactsAdapter);
    }

    /**
     * Submits the selected contacts; the runnable is handed to the presenter.
     *
     * @param runnable
     */
    public void onConfirmClicked(Runnable runnable) {
        // From ReviewChoices the runnable is TurnPage(true), which shows OperationSuccessful.
        getPresenter().handleInvitationSubmission(selectedContacts, runnable);
    }

    /**
     * Allows left swipes only and no drag directions; onMove returning false keeps rows from being
     * reordered.
     */
    ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            // Removes the swiped row at its adapter position. Rows exist only after
            // showContactsList has set contactsAdapter.
            contactsAdapter.remove(viewHolder.getAdapterPosition());
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                View itemView = viewHolder.itemView;
                int colorDrawableBackground = Color.parseColor("#41cc3a");
                ColorDrawable background = new ColorDrawable();
                background.setColor(colorDrawableBackground);
                // Paints the strip a left swipe uncovers: dX is negative, so with the row's right
                // edge at 1080 and dX of -200, the background spans 880 to 1080 across the row's
                // full height.
                background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                background.draw(c);
            }

        }
    };

    /**
     * Both contact card callbacks pass the contact to the presenter unchanged.
     */
    @Override
    public void onAddInviteClicked(SelectedContact contact) {
        getPresenter().addInviteToClonedUser(contact);
    }

    @Override
    public void onRemoveInviteClicked(SelectedContact contact) {
        getPresenter().removeInviteFromClonedUser(contact);
    }

    /**
     * Copies the invitation message with the created link to the clipboard
     * and opens the share chooser.
     *
     * @param linkId The created link that is put into the invitation message.
     */
    @Override
    public void onLinkSuccessfullyCreated(String linkId) {
        try {
            // Fills the invitation template with the owner's name and the link id. A failure at
            // any step, such as a null owner, is printed and the later steps are skipped.
            String message = getString(
                    R.string.msg_invitation_template, pass.getOwner().getName(), linkId);
            copyLinkToClipBoard(message);
            showSharingDialog(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSharingDialog(String message) {
        // Offers the text to apps that accept plain text, through a chooser with no title.
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, message);
        share.setType("text/plain");
        startActivity(Intent.createChooser(share, null));
    }

    @Override
    public void updateInvitationsView(int remainingInvits) {
    }

    @Override
    public void goToBeginningScreen() {

    }
}
