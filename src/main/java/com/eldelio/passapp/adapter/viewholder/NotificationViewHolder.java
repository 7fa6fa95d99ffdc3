/*
 * Holds one notification row's avatar, action text, date, and a transaction request area with
 * accept and reject buttons. ButterKnife fills all of them in the constructor from the given item
 * view.
 */
package com.eldelio.passapp.adapter.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldelio.passapp.R;

public class NotificationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.notificationAvatarIV)
    public ImageView avatarIV;
    @BindView(R.id.notificationActionTV)
    public TextView actionTV;
    @BindView(R.id.notificationDateTV)
    public TextView dateTV;
    /**
     * Declared as a plain View, so any view type in the layout with this id fits.
     */
    @BindView(R.id.transactionRequestL)
    public View transactionRequestL;
    @BindView(R.id.acceptBT)
    public Button acceptB;
    @BindView(R.id.rejectBT)
    public Button rejectB;
    public NotificationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
