/*
 * Shows the invitations for one pass and lets the user delete them one at a time after a
 * confirmation dialog. onCreate reads the pass id, connects the injected presenter to this
 * activity and asks it to load. The presenter answers through renderCollection, which fills the
 * shared invitations list and builds the adapter. A delete tapped in the adapter goes through
 * onDelete and showWarning to deleteInvitation, which parks the invitation under a fresh key in
 * pendingDeletes. The presenter later calls remove with that key.
 */
package com.eldelio.passapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.adapter.InvitationMangeAdapter;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.databinding.ActivityResidentialInvitesMangerBinding;
import com.eldelio.passapp.presenter.ResidentialInviteManagePresenter;
import com.eldelio.passscan.view.LoadListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ResidentialInvitesMangerActivity extends BaseActivity implements LoadListView<Pass>,
        InvitationMangeAdapter.InvitationManageInteraction {

    /**
     * Stays 0 when the intent has no pass id extra, and that 0 is still passed to loadPasses.
     */
    long passId;
    List<Pass> invitations = new ArrayList<>();
    ActivityResidentialInvitesMangerBinding binding;
    @Inject
    ResidentialInviteManagePresenter invitePresenter;
    InvitationMangeAdapter invitationAdapter;
    /**
     * Maps each in-flight delete key to its invitation, and an entry leaves when remove(int) is
     * called with its key. For example, deleting row 2 and then row 0 stores keys 0 and 1.
     */
    private final Map<Integer, Pass> pendingDeletes = new HashMap<>();
    private int nextDeleteKey;



    private void deleteInvitation(int pos) {
        // Each request gets its own key, which the presenter hands back to remove(int), so a reply
        // finds its invitation even after other replies have shifted the list.
        Pass pass = invitations.get(pos);
        int key = nextDeleteKey++;
        pendingDeletes.put(key, pass);
        invitePresenter.invitationDelete(pass.getId(), this, key);
    }

    /**
     * pos is the adapter position when the row was tapped. It is resolved to an invitation only
     * when Yes is pressed, and No just closes the dialog.
     */
    private void showWarning(int pos) {
        new AlertDialog.Builder(this).setTitle(R.string.delete)
                .setMessage(R.string.msg_warning_delete_invitation)
                .setPositiveButton(R.string.yes, (dialog, which) -> deleteInvitation(pos))
                .setNegativeButton(R.string.no_deny, null)
                .show();
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays, and it is
        // set before any content is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        super.onCreate(savedInstanceState);

        // Injection has to come before setView and loadPasses, because both use invitePresenter.
        activityComponent.inject(this);

        invitePresenter.setView(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_residential_invites_manger);
        binding.setLifecycleOwner(this);

        if (getIntent().hasExtra("extras.pass_id")) {
            passId = getIntent().getLongExtra("extras.pass_id", 0);
        }

        invitePresenter.loadPasses(passId);
        binding.btClose.setOnClickListener(v -> finish());
    }

    @Override
    public void onDelete(int position) {
        showWarning(position);
    }

    @Override
    public void remove(int position) {
        // position is the key deleteInvitation sent; its invitation is removed by identity.
        // notifyDataSetChanged redraws every row.
        Pass pass = pendingDeletes.remove(position);
        // An unknown or already used key finds no entry, so the list stays as it is, but the list
        // is still redrawn.
        if (pass != null) {
            invitations.remove(pass);
        }
        invitationAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderCollection(List<Pass> list) {
        // Loaded invitations are appended, and each call replaces any earlier adapter with a new
        // one over the same list.
        invitations.addAll(list);
        invitationAdapter = new InvitationMangeAdapter(invitations, this, this);
        binding.setPassInvitationsAdapter(invitationAdapter);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void renderMore(Collection<Pass> list) {

    }

    @Override
    public void showLoadingMore() {

    }

    @Override
    public void stopLoadingMore() {

    }

    @Override
    public void enableLoadingMore() {

    }

    @Override
    public void hideLoadingMore() {

    }
}
