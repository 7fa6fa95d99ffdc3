/*
 * Runs a pass-transfer screen on top of the shared contact-selection base. The pass arrives in the
 * fragment's arguments under "extras.pass", and its multiplier sets how many passes are left to
 * hand out. Each user added to or removed from the list moves that count down or up, and the label
 * shows the new value. Save hands the pass and the adapter's counter map to a
 * TransferPassPresenter, which reports back through the TransferPassView methods for loading,
 * error and success. The presenter follows the fragment's lifecycle: it is set up in
 * onViewCreated, paused and resumed with the fragment, and destroyed in onDestroy.
 */
package com.eldelio.passapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.HomeActivity;
import com.eldelio.passapp.bluetooth.BluetoothService;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.presenter.TransferPassPresenter;
import com.eldelio.passapp.presenter.base.ContactsSelectionBaseFragment;
import com.eldelio.passapp.view.TransferPassView;

public class TransferFragment extends ContactsSelectionBaseFragment implements TransferPassView {

    private OnContactsSelectedActivityListener activityListener;

    /**
     * The presenter is created with the fragment rather than injected; it only gets this fragment
     * as its view in onViewCreated.
     */
    TransferPassPresenter transferPresenter = new TransferPassPresenter();

    TextView remainingCountView;
    private MaterialDialog progressDialog;

    private Pass pass;

    /**
     * The pass travels in the argument bundle under "extras.pass", the same key onViewCreated
     * reads back.
     */
    public static TransferFragment getInstance(Context context, Pass pass) {
        TransferFragment transferFragment = new TransferFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extras.pass", pass);
        transferFragment.setArguments(bundle);

        return transferFragment;
    }




    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host activity does not implement the listener, the cast exception is swallowed
        // and activityListener stays null.
        try {
            activityListener = ((OnContactsSelectedActivityListener) context);
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This opts the fragment into options-menu callbacks from its host.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        transferPresenter.destroy();

        // The dialog is dismissed and dropped so it does not outlive the fragment.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        transferPresenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        transferPresenter.resume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view is set before create is called, so the presenter has its view before it starts.
        transferPresenter.setView(this);
        transferPresenter.create();

        Bundle bundle = getArguments();
        // Precondition: the fragment was built through getInstance, so the bundle and its pass are
        // present.
        pass = bundle.getParcelable("extras.pass");

        // The count starts at the multiplier. For example, a multiplier of 3 shows 3 and drops to
        // 2 after one UserAdded.
        remainingPasses = pass.getMultiplier();
        remainingCountView = view.findViewById(R.id.remaining_count_tv);
        remainingCountView.setText(String.valueOf(remainingPasses));
        updateRemainingPassesLabel(this.remainingPasses);
        super.SetIsShareMode(false);


    }

    @Override
    public boolean shouldAddMoreUsers() {
        // Adding stays allowed only while passes remain and the count has not risen above the
        // multiplier. With a multiplier of 3, a count of 0 gives false and a count of 2 gives
        // true.
        return remainingPasses !=0 && remainingPasses <= pass.getMultiplier();
    }

    @Override
    public void renderPassTransferredSuccessfully() {
        hideLoading();
        Toast.makeText(getContext(), R.string.pass_transferred_successfully, Toast.LENGTH_SHORT).show();

        // Only when every pass has been handed out does the screen also open HomeActivity with
        // CLEAR_TOP.
        if (remainingPasses == 0) {
            Intent intent = new Intent(getContext(), HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        // This broadcast, and the finish below, happen after every successful transfer, whatever
        // the remaining count is.
        Intent intent = new Intent(BluetoothService.BLUETOOTH_BROADCAST_ACTION);
        intent.putExtra(BluetoothService.BLUETOOTH_BROADCAST_EXTRA_MODE, BluetoothService.BLUETOOTH_BROADCAST_MODE_SHOW_TIMEOUT_ERROR);
        getContext().sendBroadcast(intent);

        getActivity().finish();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void showLoading(boolean loadNow) {
        // Any earlier dialog is dismissed before a new one is built, so repeated calls leave only
        // one progress dialog showing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The indeterminate spinner uses no maximum, so 0 is passed.
        progressDialog = new MaterialDialog.Builder(getContext())
                .progress(true, 0)
                .content(R.string.transferring_passes)
                .show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            // hide keeps the dialog object, so a later showLoading or onDestroy can still dismiss
            // it.
            progressDialog.hide();
        }
    }

    @Override
    public boolean shouldMultiSelectSingleUser() {
        return true;
    }

    @Override
    public void UserAdded(int passesAssigned) {
        // Pre-decrement: the field changes first, so the label shows the new count.
        updateRemainingPassesLabel(--remainingPasses);
    }

    @Override
    public void UserSubtracted(int passesAssigned) {
        // Pre-increment: this mirrors UserAdded, giving the pass back to the pool before the label
        // updates.
        updateRemainingPassesLabel(++remainingPasses);
    }

    public void SearchQuery(CharSequence s) {
        onTextChanged(s);
    }

    public void Save() {
        // The result returns through showLoading, showError or renderPassTransferredSuccessfully.
        transferPresenter.transferPasses(pass, contactsAdapter.getCounterMap());
    }

    public void updateRemainingPassesLabel(int remaining) {
        // The null check covers calls made before onViewCreated has found the count view.
        if (remainingCountView != null) {
            remainingCountView.setText(String.valueOf(remaining));
        }
    }

    /**
     * Host activities implement this; onAttach keeps a reference only when the cast succeeds.
     */
    public interface OnContactsSelectedActivityListener {
        public void updateRemainingPassesLabel(int remaining);
    }
}
