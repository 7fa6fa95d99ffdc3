/*
 * Hosts the page for one shared pass. onCreate reads the pass and mode from the intent, titles the
 * bar by mode, and on a first start lets a new ManagePassActivityPresenter pick the page, which
 * arrives through one of the navigate callbacks. show() puts ManagedPassDetailsFragment into
 * manage_pass_container. Loading and error calls from the view interface are mapped to a progress
 * dialog and toasts.
 */
package com.eldelio.passapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.belvelor.util.MaterialDialogUtil;
import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.fragments.ManagedPassDetailsFragment;
import com.eldelio.passapp.presenter.ManagePassActivityPresenter;
import com.eldelio.passapp.view.ManagePassActivityView;

/**
 * Manages one pass that was shared: "extras.history_mode" 0 for a clone, 1 for an invitation.
 * The fragment shown sets RESULT_OK and finishes once it has changed the pass.
 */
public class ManagePassActivity extends BaseActivity implements ManagePassActivityView {

    /**
     * Read once in onCreate. It is null if the caller gave no "extras.pass", and is passed to the
     * fragment unchecked.
     */
    private Pass pass;
    private int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_pass);
        pass = getIntent().getParcelableExtra("extras.pass");
        // A missing extra defaults to 0, so the screen is treated as a clone.
        mode = getIntent().getIntExtra("extras.history_mode", 0);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Mode 0 gives "Lifetime key". Any other value, not just 1, gives "Invitation".
            actionBar.setTitle(mode == 0 ? "Lifetime key" : "Invitation");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // After recreation the FragmentManager restores the fragment it already had, so calling
        // the presenter again would replace it with a second copy.
        if (savedInstanceState == null) {
            // The presenter is not kept in a field; it is built with this view and mode only to
            // choose the page.
            new ManagePassActivityPresenter(this, mode).navigateToPassManagement();
        }
    }

    /**
     * replace with no back stack, so Back leaves the activity instead of emptying the container.
     */
    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.manage_pass_container, fragment)
                .commit();
    }

    @Override
    public void navigateToClonedPassManagementPage() {
        // Both navigate methods build the same fragment. The mode passed along is what tells the
        // clone page from the invitation page.
        show(ManagedPassDetailsFragment.getInstance(pass, mode));
    }

    @Override
    public void navigateToInvitedPassManagementPage() {
        show(ManagedPassDetailsFragment.getInstance(pass, mode));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        showMaterialDialog(MaterialDialogUtil.getDefaultProgressDialog(this).build());
    }

    @Override
    public void showLoading(@StringRes int resId) {
        // Resolves the resource id, then uses the text overload.
        showLoading(getString(resId));
    }

    @Override
    public void showLoading(String body) {
        showMaterialDialog(MaterialDialogUtil.getDefaultProgressDialog(this, body).build());
    }

    @Override
    public void hideLoading() {
        dismissMaterialDialog();
    }

    @Override
    public void onShowError(String message) {
        // A null message shows the generic unknown-error string, which is how the two methods
        // below reuse this one.
        Toast.makeText(this, message != null ? message : getString(R.string.msg_error_unknown_error_occurred), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onShowUnknownError() {
        onShowError(null);
    }

    @Override
    public void onErrorConnecting() {
        onShowError(null);
    }

    /**
     * The connectivity and logout callbacks come from presenter lifecycle calls, which this
     * screen does not make.
     */
    @Override
    public void onChangedToOffline() {
    }

    @Override
    public void onChangedToOnline() {
    }

    @Override
    public void onForceLogout() {
    }
}
