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

/**
 * addedInvitations is a running total over all contacts in the list. It starts at 0 and is not
 * tied to any single row.
 */
public class CloneInviteContactsAdapter extends BaseRecyclerViewAdapter<SelectedContact, CloneInviteContactViewHolder> {

    private Pass pass;
    CloneInviteContactViewHolder.ContactCardInteraction contactCardInteraction;
    LayoutInflater layoutInflater;
    int addedInvitations;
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
        super.remove(adapterPosition);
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

            // Listeners are reattached on every bind so they capture the contact and holder
            // currently shown in this row.
            holder.decrementIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int invitationsCount = holder.getCurrentInvitationsCount();
                    // A row at zero ignores the click, so the shared total only drops when a real
                    // invitation is removed.
                    if( invitationsCount > 0){
                        addedInvitations--;
                        --invitationsCount;
                        holder.invitationsCountTV.setText(invitationsCount + "");
                        contactCardInteraction.onRemoveInviteClicked(contact);
                    }
                }
            });

            holder.incrementIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The shared total, not this row's count, is checked against the pass limit.
                    // With getInvitationsNumber() 3 and 3 already added, a fourth is refused
                    // unless limitType equals "unlimited" in any case. limitType is read only once
                    // the limit is reached, and must then be non-null.
                    if( (addedInvitations + 1) <= pass.getInvitationsNumber() || (limitType.equalsIgnoreCase("unlimited")) ) {
                        addedInvitations++;

                        int invitationsCount = holder.getCurrentInvitationsCount();
                        ++invitationsCount;

                        holder.invitationsCountTV.setText(invitationsCount + "");
                        contactCardInteraction.onAddInviteClicked(contact);
                    }
                }
            });
        } else {
            holder.invitationsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public CloneInviteContactViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = layoutInflater.inflate(R.layout.list_item_selected_contact, parent, false);
        // The holder receives the pass and callback once here. onBindViewHolder sets the pass
        // again on each bind.
        CloneInviteContactViewHolder vh = new CloneInviteContactViewHolder(view, pass, contactCardInteraction);
        return vh;
    }
}
