/*
 * Fragments report clicks through the three listener interfaces this activity implements. It
 * either swaps the container's content or hands off to the Navigator, and keeps no step in fields,
 * since each fragment is built with the project and event it needs.
 */
package com.eldelio.passscan.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.privilor.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.navigation.Navigator;
import com.eldelio.passscan.fragment.EventsListFragment;
import com.eldelio.passscan.fragment.HistoryFragment;
import com.eldelio.passscan.fragment.MerchantsListFragment;
import com.eldelio.passscan.fragment.OnScanButtonListener;
import com.eldelio.passscan.model.Project;
import com.eldelio.passscan.model.Template;

/**
 * Staff check-in: the projects the user may scan for, then a project's events, then an event's
 * check-in history. Back returns one step; the scan buttons open the scanner.
 */
public class PassScanActivity extends BaseActivity implements MerchantsListFragment.OnMerchantItemClick,
        EventsListFragment.OnEventItemClicked, OnScanButtonListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_scan);
        // Only on a fresh start: after recreation the FragmentManager restores the shown step and
        // its back stack, and replacing here would discard them.
        if (savedInstanceState == null) {
            // The first step is not put on the back stack, so Back from it finishes the activity.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.pass_scan_container, MerchantsListFragment.newInstance())
                    .commit();
        }
    }

    /**
     * addToBackStack makes Back undo just this replace; with a null name the entry can only be
     * popped in order, not by name.
     */
    private void showStep(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.pass_scan_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onMerchantClicked(Project permission) {
        showStep(EventsListFragment.newInstance(permission));
    }

    @Override
    public void onEventClicked(Template event, Project permission) {
        showStep(HistoryFragment.newInstance(permission, event));
    }

    /**
     * Without a template, the scan covers the project as a whole.
     */
    @Override
    public void onScanButtonClicked(@NonNull Project project) {
        Navigator.navigateToScanActivity(this, project);
    }

    @Override
    public void onScanButtonClicked(@NonNull Project project, @NonNull Template template) {
        Navigator.navigateToScanActivity(this, project, template);
    }
}
