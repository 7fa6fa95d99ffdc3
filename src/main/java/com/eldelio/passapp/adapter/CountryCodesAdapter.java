/*
 * Lists country locales as rows that show each country's name, its dialing code and a flag loaded
 * from the app's assets. Each holder formats its Locale in bind, and a click passes the row
 * position to the selection listener. getDrawable opens flags/<country>.png and returns null when
 * no such asset exists, so a row then shows no flag.
 */
package com.eldelio.passapp.adapter;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelor.adapter.base.BaseSimpleRecyclerViewAdapter;
import com.belvelor.adapter.viewholder.BaseSimpleViewHolder;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.eldelio.passapp.R;
import com.eldelio.passapp.utils.AndroidUtilities;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public class CountryCodesAdapter extends BaseSimpleRecyclerViewAdapter<Locale, CountryCodesAdapter.ViewHolder> {

    private ViewHolder.CountryCodeSelectedListener countryCodeSelectedListener;

    public CountryCodesAdapter(List<Locale> items, ViewHolder.CountryCodeSelectedListener countryCodeSelectedListener) {
        super(items);
        this.countryCodeSelectedListener = countryCodeSelectedListener;
    }


    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, countryCodeSelectedListener);
    }

    static public class ViewHolder extends BaseSimpleViewHolder<Locale> {

        @BindView(android.R.id.text1)
        TextView mTextviewCountryName;
        CountryCodeSelectedListener countryCodeSelectedListener;

        ViewHolder(ViewGroup parent, CountryCodeSelectedListener countryCodeSelectedListener) {
            // The platform simple_list_item_1 layout supplies the single text view bound as text1.
            super(parent, android.R.layout.simple_list_item_1);
            this.countryCodeSelectedListener = countryCodeSelectedListener;
        }

        @OnClick(android.R.id.text1)
        void onItemClicked() {
            // Only the position is reported, and the listener maps it back to a Locale. The
            // listener must be non-null, since it is called without a check.
            countryCodeSelectedListener.onCountryCodeSelected(getAdapterPosition());
        }

        @Override
        public void bind(Locale item) {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            // PhoneNumberUtil gives the dialing code for the locale's region code; for example, a
            // Locale with country "FR" gives 33, and a region it does not know gives 0.
            mTextviewCountryName.setText(itemView.getResources().getString(R.string.format_country_phones, item.getDisplayCountry(), String.valueOf(phoneUtil.getCountryCodeForRegion(item.getCountry()))));
            // This is null when no flag asset exists, and the row then shows no flag.
            Drawable drawable = getDrawable(itemView.getContext().getAssets(), item.getCountry());

            // The flag is drawn as a square 30dp on each side, converted to pixels.
            int height = AndroidUtilities.dp(30);
            try {
                // setCompoundDrawables uses the drawable's bounds as they are, so they are set
                // first to give the flag a size.
                if (drawable != null) drawable.setBounds(0, 0, height, height);
                mTextviewCountryName.setCompoundDrawables(drawable, null, null, null);
                mTextviewCountryName.setCompoundDrawablePadding(itemView.getResources().getDimensionPixelSize(R.dimen.spacing_small));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public interface CountryCodeSelectedListener {
            void onCountryCodeSelected(int position);
        }
    }

    /**
     * Builds the asset path from the lower-cased country code, so "US" opens flags/us.png. A
     * missing asset is logged and gives null.
     */
    public static Drawable getDrawable(AssetManager assets, String country) {
        InputStream inputStream = null;
        try {
            // Locale.ROOT keeps the lower-casing independent of the device language, which could
            // otherwise change letters such as I.
            inputStream = assets.open(String.format("flags/%s.png", country.toLowerCase(Locale.ROOT)));
        } catch (IOException ex) {
            Log.w("EL", ex);
        }
        if (inputStream != null) {
            try {
                return Drawable.createFromStream(inputStream, null);
            } finally {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    Log.w("EL", ex);
                }
            }
        }
        return null;
    }
}
