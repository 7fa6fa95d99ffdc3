/*
 * Hosts a NotificationFragment under an action bar with an up button. The stored
 * unread-notification counter is reset to zero each time the screen is created.
 */
package com.eldelio.passapp.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.fragments.NotificationFragment;

public class NotificationsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activityComponent comes from BaseActivity, and this injection has to precede the
        // sharedPrefUtil calls below.
        activityComponent.inject(this);
        setContentView(R.layout.activity_notifications);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Notifications");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }


        //when we open notifications activity we should reset counter of
        //unread notifications
        if (sharedPrefUtil.GetUnreadNotifications() > 0){
            sharedPrefUtil.SetUnreadNotifications(0);
        }

        // replace rather than add, so after recreation the restored fragment is swapped out
        // instead of a second copy being stacked over it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.notifications_constraint_layout, NotificationFragment.newInstance())
                .commit();
    }

}
