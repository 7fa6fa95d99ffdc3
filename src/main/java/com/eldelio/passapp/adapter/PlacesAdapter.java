/*
 * Feeds a list of places to an AdapterView; each row shows the place's name in a colour the caller
 * chooses and an icon loaded by Picasso.
 */
package com.eldelio.passapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.model.Place;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PlacesAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<Place> places;
    /**
     * Hex colour digits without the leading '#': for example "FF0000" becomes "#FF0000".
     * Color.parseColor throws IllegalArgumentException if the result is not a valid colour.
     */
    private final String backTextColor;

    public PlacesAdapter(Context context, ArrayList<Place> places, String backTextColor) {
        this.mContext = context;
        this.places = places;
        this.backTextColor = backTextColor;
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the Place; getItemId always
        // returns 0.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view;

        // Reuses convertView when the list offers one and inflates only for new rows.
        if (convertView == null) {
            new View(mContext);
            view = mInflater.inflate(R.layout.list_item_place, null);
        } else {
            view = convertView;
        }


            TextView tvPlace = view.findViewById(R.id.tvPlace);
            tvPlace.setTextColor(Color.parseColor("#"+backTextColor));
            ImageView iv = view.findViewById(R.id.ivPlace);
            tvPlace.setText(places.get(position).getName());

            // Picasso loads the icon asynchronously and replaces any earlier request on a reused
            // view.
            Picasso.with(mContext).load(places.get(position).getIcon()).into(iv);

        return view;
    }

}
