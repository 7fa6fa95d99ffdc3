/*
 * Holds the views of one contact row with an invitation counter, filled by ButterKnife. It reports
 * counter changes to a listener as add or remove events for the contact set on it. setContact has
 * to run before onQuantityChanged, because the listener receives whatever the contact field holds,
 * and that is null until it is set.
 */
package com.eldelio.passapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.model.SelectedContact;

public class CloneInviteContactViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_view_user_img)
    public ImageView userImage;
    @BindView(R.id.text_view_user_name)
    public TextView userNameTv;
    @BindView(R.id.invitations_layout)
    public LinearLayout invitationsLayout;
    @BindView(R.id.decrement_invitations)
    public ImageView decrementIV;
    @BindView(R.id.contact_invitation_count)
    public TextView invitationsCountTV;
    @BindView(R.id.increment_invitations)
    public ImageView incrementIV;
    /**
     * Receives every event from onQuantityChanged, so a null listener makes that method throw
     * NullPointerException.
     */
    private ContactCardInteraction cardInteractionListener;
    private Pass pass;

    private SelectedContact contact;

    public CloneInviteContactViewHolder(View itemView, Pass pass, ContactCardInteraction cardInteractionListener) {
        super(itemView);
        this.cardInteractionListener = cardInteractionListener;
        ButterKnife.bind(this, itemView);
    }

    public SelectedContact getContact() {
        return contact;
    }

    /**
     * Reads the count from the counter's text. Text that is not an integer after trimming makes
     * parseInt throw NumberFormatException.
     */
    public int getCurrentInvitationsCount() {
        return Integer.parseInt(invitationsCountTV.getText().toString().trim());
    }

    /**
     * Only the direction matters. An increase sends one add event, and anything else, including
     * equal values, sends one remove event. triggeredByUser is not read.
     */
    public void onQuantityChanged(int oldQuantity, int newQuantity, boolean triggeredByUser) {
        if (oldQuantity < newQuantity)
            cardInteractionListener.onAddInviteClicked(contact);
        else
            cardInteractionListener.onRemoveInviteClicked(contact);
    }

    public void setContact(SelectedContact contact) {
        this.contact = contact;
    }

    public void setPass(Pass pass) {
        this.pass = pass;
    }

    public interface ContactCardInteraction {
        void onAddInviteClicked(SelectedContact contact);

        void onRemoveInviteClicked(SelectedContact contact);
    }
}
