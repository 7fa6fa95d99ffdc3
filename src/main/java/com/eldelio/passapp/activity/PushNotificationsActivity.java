/*
 * Layout-less activity that carries out an accept or reject action for a pending pass. It reads
 * the pass from the intent extra, asks the presenter to act on it and finishes. On success it
 * shows a toast, posts ReloadPasses on the RxBus, cancels the notification matching the id, and
 * finishes. On failure showError toasts the message and also finishes. The list and loading
 * callbacks of PendingView are left empty because nothing is rendered here.
 */
package com.eldelio.passapp.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.event.ReloadPasses;
import com.eldelio.passapp.presenter.PendingPresenter;
import com.eldelio.passapp.utils.RxBus;
import com.eldelio.passapp.view.PendingView;

import java.util.Collection;
import java.util.List;

public class PushNotificationsActivity extends BaseActivity implements PendingView<Pass> {

    PendingPresenter presenter;

    public PushNotificationsActivity() {
        // The presenter is created directly rather than injected, so it exists before onCreate
        // calls setView.
        this.presenter = new PendingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter.setView(this);
        presenter.create();

        if (getIntent() != null) {
            Intent passListIntent = getIntent();
            final Pass pass = passListIntent.getParcelableExtra("extras.pass");
            // Without a pass extra, the activity returns before any presenter call, so no success
            // or failure callback follows.
            if (pass == null) {
                return;
            }

            // The constant is compared against the action, so a null action matches neither
            // branch.
            if ("action.accept_pass".equalsIgnoreCase(passListIntent.getAction())) {
                presenter.acceptPendingPass(pass);
            } else if ("action.reject_pass".equalsIgnoreCase(passListIntent.getAction())) {
                presenter.rejectPendingPass(pass);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void renderCollection(List<Pass> passList) {

    }

    @Override
    public void renderMore(Collection<Pass> passList) {

    }

    @Override
    public void renderPassActionSuccess(long id) {
        // Any action other than accept is treated as a reject when choosing the message.
        if (getIntent().getAction().equalsIgnoreCase("action.accept_pass")) {
            Toast.makeText(this, R.string.pass_accepted, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.pass_rejected, Toast.LENGTH_SHORT).show();
        }

        // Other subscribers on the RxBus receive ReloadPasses and can reload their pass lists.
        RxBus.send(new ReloadPasses());

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The long id is narrowed to int for cancel. A value outside the int range keeps only its
        // low 32 bits.
        notificationManager.cancel((int) id);
        finish();
    }

    @Override
    public void renderPassActionFailure(long id) {
        if (getIntent().getAction().equalsIgnoreCase("action.accept_pass")) {
            showError(getString(R.string.pass_accept_failure));
        } else {
            showError(getString(R.string.pass_reject_failure));
        }
    }

    @Override
    public void removeFromAdapter(int position) {

    }

    @Override
    public void showLoading(boolean showtoolbar) {

    }

    /**
     * Finishing here means every failure path closes the activity after the toast.
     */
    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoadingMore() {

    }

    @Override
    public void stopLoadingMore() {

    }

    @Override
    public void hideLoadingMore() {

    }

    @Override
    public void enableLoadingMore() {

    }

    @Override
    public void updatePendingItemsCount(long count) {

    }
}
