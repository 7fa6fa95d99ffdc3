/*
 * Lists the contacts chosen for a pass. In mode 0 the user can raise or lower an invitation count
 * for each contact. A shared total, addedInvitations, is capped by the pass's invitation number
 * unless the limit type is "unlimited". An identity map records each contact's net contribution,
 * so removing a row subtracts exactly that contact's share. Each change is also shown in the row's
 * counter and reported to the ContactCardInteraction callback.
 */
package com.eldelio.passapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldelio.passapp.R;
import com.eldelio.passapp.adapter.base.BaseRecyclerViewAdapter;
import com.eldelio.passapp.adapter.viewholder.CloneInviteContactViewHolder;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.model.SelectedContact;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

public class CloneInviteContactsAdapter extends BaseRecyclerViewAdapter<SelectedContact, CloneInviteContactViewHolder> {

    private Pass pass;
    CloneInviteContactViewHolder.ContactCardInteraction contactCardInteraction;
    LayoutInflater layoutInflater;
    /**
     * Running total across all contacts; an increment is refused once this equals
     * pass.getInvitationsNumber(), unless the limit is unlimited.
     */
    int addedInvitations;
    /**
     * Keyed by object identity, not equals, so two contacts that compare equal still keep separate
     * counts.
     */
    private final Map<SelectedContact, Integer> invitationsByContact = new IdentityHashMap<>();
    String limitType;
    int mode;

    public CloneInviteContactsAdapter(ArrayList<SelectedContact> contacts, Pass pass, Context context, CloneInviteContactViewHolder.ContactCardInteraction contactInteraction, int mode, String limitType) {
        super(contacts);

        layoutInflater = LayoutInflater.from(context);
        contactCardInteraction = contactInteraction;
        this.pass = pass;

        this.mode = mode;
        this.limitType = limitType;
    }

    @Override
    public void remove(int adapterPosition) {
        // The contact is looked up before super.remove drops it from the list. For example, a
        // contact with 3 added invitations lowers a total of 5 to 2. A contact that was never
        // incremented has no entry and leaves the total unchanged.
        Integer removedInvitations = invitationsByContact.remove(getItem(adapterPosition));
        if (removedInvitations != null) {
            addedInvitations -= removedInvitations;
        }
        super.remove(adapterPosition);
    }

    /**
     * Adds delta to the contact's stored count, starting from 0 when absent; entries that fall
     * back to 0 stay in the map.
     */
    private void trackInvitation(SelectedContact contact, int delta) {
        Integer added = invitationsByContact.get(contact);
        invitationsByContact.put(contact, (added == null ? 0 : added) + delta);
    }

    @Override
    public void onBindViewHolder(CloneInviteContactViewHolder holder, int position) {
        final SelectedContact contact = getItem(position);
        holder.setContact(contact);
        holder.setPass(pass);
        holder.userNameTv.setText(contact.getContactName());

        // Invitation counters are only shown and handled in mode 0
        if(mode == 0) {
            holder.invitationsLayout.setVisibility(View.VISIBLE);

            // Listeners are attached again on every bind, so they act on the contact currently
            // bound to this holder.
            holder.decrementIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int invitationsCount = holder.getCurrentInvitationsCount();
                    // Decrements only when the row shows at least one invitation, so a row at 0
                    // cannot lower the shared total.
                    if( invitationsCount > 0){
                        addedInvitations--;
                        trackInvitation(contact, -1);
                        --invitationsCount;
                        holder.invitationsCountTV.setText(invitationsCount + "");
                        contactCardInteraction.onRemoveInviteClicked(contact);
                    }
                }
            });

            holder.incrementIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With 5 invitations on the pass and 5 already added, 6 <= 5 fails and the
                    // click does nothing unless the limit type is "unlimited"; the limit type is
                    // only checked when the cap test fails.
                    if( (addedInvitations + 1) <= pass.getInvitationsNumber() || (limitType.equalsIgnoreCase("unlimited")) ) {
                        addedInvitations++;
                        trackInvitation(contact, 1);

                        int invitationsCount = holder.getCurrentInvitationsCount();
                        ++invitationsCount;

                        holder.invitationsCountTV.setText(invitationsCount + "");
                        contactCardInteraction.onAddInviteClicked(contact);
                    }
                }
            });
        } else {
            // Other modes hide the counters and attach no click listeners.
            holder.invitationsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public CloneInviteContactViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Each holder receives the pass and interaction callback at creation, and onBindViewHolder
        // sets the pass again.
        View view = layoutInflater.inflate(R.layout.list_item_selected_contact, parent, false);
        return new CloneInviteContactViewHolder(view, pass, contactCardInteraction);
    }
}
