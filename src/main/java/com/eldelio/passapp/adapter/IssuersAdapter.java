/*
 * Shows issuers in a RecyclerView, each row with a circular logo, name, business category, item
 * count and a label whose plural form follows that count. Rows come from a layout inflated for
 * each holder, and binding reads the issuer at the row position.
 */
package com.eldelio.passapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldelio.passapp.R;
import com.eldelio.passapp.adapter.base.BaseRecyclerViewAdapter;
import com.eldelio.passapp.adapter.viewholder.IssuersViewHolder;
import com.eldelio.passapp.data.model.Issuer;
import com.eldelio.passapp.utils.ImageLoadingUtil;
import com.squareup.picasso.Picasso;

import java.util.Collection;
import java.util.List;

public class IssuersAdapter extends BaseRecyclerViewAdapter<Issuer, IssuersViewHolder> {

  private LayoutInflater inflater;

  public IssuersAdapter(Context context, Collection<Issuer> issuers) {
    // The collection is cast to List, so a caller that passes any other Collection gets a
    // ClassCastException here.
    super((List<Issuer>) issuers);
    inflater = LayoutInflater.from(context);
  }

  @Override
  public IssuersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View boundView = inflater.inflate(R.layout.layout_list_item_issuer, parent, false);
    return new IssuersViewHolder(boundView);
  }

  @Override
  public void onBindViewHolder(IssuersViewHolder holder, int position) {
    Issuer issuer = getItem(position);

    Picasso picassoInstance = Picasso.with(inflater.getContext());
    // The logo is center-cropped to fill the view, made circular, and shows the avatar background
    // until it loads.
    ImageLoadingUtil.loadImage(picassoInstance.load(issuer.getLogo()).fit()
        .centerCrop()
        .transform(ImageLoadingUtil.getCircularTransformation())
        .placeholder(R.drawable.avatar_background), holder.issuerLogoIV);

    holder.issuerName.setText(issuer.getName());
    holder.issuersCategory.setText(issuer.getBusinessCategory());
    holder.itemsCount.setText(String.valueOf(issuer.getNumberOfStoreItems()));
    // The plural form is chosen by item count: 1 picks the "one" form, and a count of 5 picks
    // whichever form the device language uses for it.
    holder.countLabel.setText(holder.countLabel.getResources()
        .getQuantityString(R.plurals.plural_items, issuer.getNumberOfStoreItems()));
  }
}
