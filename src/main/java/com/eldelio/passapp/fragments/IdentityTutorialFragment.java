/*
 * Shows one page of an identity tutorial: an icon, a title and a subtitle chosen by an ordinal.
 * newInstance stores the ordinal in the arguments Bundle, and onCreate reads it back into the
 * field. onCreateView then inflates the item layout and fills its three views from that ordinal,
 * so the fragment should be built with newInstance.
 */
package com.eldelio.passapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eldelio.passapp.R;

public class IdentityTutorialFragment extends Fragment {
    private static final String ORDINAL_KEY = "ordinal";

    int ordinal;

    public static IdentityTutorialFragment newInstance(int ordinal) {
        Bundle args = new Bundle();
        IdentityTutorialFragment fragment = new IdentityTutorialFragment();
        args.putInt(ORDINAL_KEY, ordinal);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no arguments Bundle was set, getArguments() returns null, and the resulting exception
        // is caught and printed. ordinal then stays at its default 0, so the first page is shown;
        // a Bundle without the key also yields 0.
        try {
            ordinal = getArguments().getInt(ORDINAL_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.identity_tutorial_item, container, false);

        ImageView iconIV = itemView.findViewById(R.id.icon_iv);
        TextView titleTV = itemView.findViewById(R.id.title_tv);
        TextView subtitleTV = itemView.findViewById(R.id.subtitle_tv);

        String title = "";
        String subtitle = "";
        int iconResId = R.drawable.ic_pass_idenity;
        // Ordinals 0 to 2 pick a page; any other value, for example 5, matches no case and leaves
        // an empty title and subtitle with the default icon.
        switch (ordinal) {
            case 0:
                title = "Matching your Identity";
                subtitle = "You need to scan your ID & take a selfie photo to verify your identity";
                break;

            case 1:
                iconResId = R.drawable.ic_vip_identity;
                title = "Gain more access";
                subtitle = "Some places will not allow you entry unless your identity is verified";
                break;

            case 2:
                iconResId = R.drawable.ic_secure_idenity;
                title = "Matching your Identity";
                subtitle = "Some places may ask for a copy of your identity to grant you access";
                break;
        }

        iconIV.setImageResource(iconResId);
        titleTV.setText(title);
        subtitleTV.setText(subtitle);

        return itemView;
    }
}
