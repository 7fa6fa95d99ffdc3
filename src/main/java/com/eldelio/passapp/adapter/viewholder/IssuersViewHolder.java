/*
 * Holds one issuer row's logo, name, category, item count and count label views. ButterKnife fills
 * them in the constructor from the given item view, so they are set once construction returns.
 */
package com.eldelio.passapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldelio.passapp.R;

public class IssuersViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.issuer_logo_iv)
    public ImageView issuerLogoIV;
    @BindView(R.id.issuer_name)
    public TextView issuerName;
    @BindView(R.id.issuer_category)
    public TextView issuersCategory;
    @BindView(R.id.text_view_items_count)
    public TextView itemsCount;
    @BindView(R.id.text_view_items_count_label)
    public TextView countLabel;
    public IssuersViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
