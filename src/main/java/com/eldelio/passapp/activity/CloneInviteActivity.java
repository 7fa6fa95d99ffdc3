package com.eldelio.passapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;

import com.belvelor.util.MaterialDialogUtil;
import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.fragments.CloneInviteFragment;
import com.eldelio.passapp.presenter.CloneInviteActivityPresenter;
import com.eldelio.passapp.view.CloneInviteActivityView;

/**
 * Hosts the share flow of a pass ("extras.pass") in the mode "extras.share". Back steps through
 * the fragment's pages; the menu's send action sends the reviewed choices.
 */
public class CloneInviteActivity extends BaseActivity implements CloneInviteActivityView {

    private CloneInviteActivityPresenter presenter;
    private CloneInviteFragment cloneInviteFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clone_invite);
        presenter = new CloneInviteActivityPresenter(this);
        presenter.create(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Share Pass");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Pass pass = getIntent().getParcelableExtra("extras.pass");
        int share = getIntent().getIntExtra("extras.share", 0);
        cloneInviteFragment = CloneInviteFragment.getInstance(share, pass);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.clone_invite_container, cloneInviteFragment)
                .commit();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * The fragment answers true on its first and last pages, where back leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (cloneInviteFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_transfer, menu);
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_save).setTitle("Send");
        return true;
    }

    /**
     * The fragment invalidates the menu on each page turn; sending is offered on the review page.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_save).setVisible(cloneInviteFragment.isAdded()
                && cloneInviteFragment.GetCurrentPage() == CloneInviteFragment.InvitationPages.ReviewChoices);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            cloneInviteFragment.Save();
            return true;
        }
        return super.onOptionsItemSelected(item);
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
     * The presenter is not resumed, so no connectivity changes are reported, and it makes no
     * calls that could force a logout.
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
