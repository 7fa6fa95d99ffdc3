package com.eldelio.passapp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.model.CustomDesign;
import com.eldelio.passapp.data.model.Pass;
import com.squareup.picasso.Picasso;

/**
 * Back face of a membership pass ("extras.pass"): the design's back image, logo and colours with
 * the pass description. The flip button returns to the front.
 */
public class MembershipBackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_back);
        Pass pass = getIntent().getParcelableExtra("extras.pass");

        LinearLayout llContainer = findViewById(R.id.llContainer);
        ImageView ivMembership = findViewById(R.id.ivMembership);
        ImageView ivLogo = findViewById(R.id.ivLogo);
        TextView tvDescription = findViewById(R.id.tvDescription);
        TextView navToFrontBtn = findViewById(R.id.navToFrontBtn);

        tvDescription.setText(pass.getDescription());
        // Design colours are hex digits without the leading '#', as on the front.
        CustomDesign customDesign = pass.getCustomDesignObject();
        if (customDesign != null) {
            Picasso.with(this).load(customDesign.getBackImage()).into(ivMembership);
            Picasso.with(this).load(customDesign.getBackLogo()).into(ivLogo);
            llContainer.setBackgroundColor(Color.parseColor("#" + customDesign.getBackBackgroundColor()));
            tvDescription.setTextColor(Color.parseColor("#" + customDesign.getBackTextColor()));
            navToFrontBtn.setTextColor(Color.parseColor("#" + customDesign.getBackTextColor()));
        }
        navToFrontBtn.setOnClickListener(v -> finish());
    }
}
