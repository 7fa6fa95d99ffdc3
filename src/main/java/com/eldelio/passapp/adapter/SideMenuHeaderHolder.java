/*
 * Holds the side menu header's avatar image and user name views and opens the profile-setting
 * screen when either is tapped. The views and the click handler are connected through
 * SideMenuHeaderHolder_ViewBinding using ButterKnife's annotations.
 */
package com.eldelio.passapp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldelio.passapp.R;
import com.eldelio.passapp.navigation.Navigator;

public class SideMenuHeaderHolder {
    @BindView(R.id.side_menu_header_avatar_iv)
    public ImageView avatarIV;
    @BindView(R.id.side_menu_header_username_tv)
    public TextView usernameTV;

    private final Context context;
    private final DrawerLayout drawerLayout;

    public SideMenuHeaderHolder(Context context, DrawerLayout drawerLayout) {
        this.context = context;
        this.drawerLayout = drawerLayout;
    }

    /**
     * Both ids share this handler; it navigates with the Context given to the constructor.
     */
    @OnClick({R.id.side_menu_header_avatar_iv, R.id.side_menu_header_username_tv})
    public void oneditClicked() {
        Navigator.navigateToSetProfileScreen(context);
    }
}
