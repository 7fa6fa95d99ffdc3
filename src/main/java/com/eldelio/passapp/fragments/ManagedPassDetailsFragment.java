/*
 * Shows one pass's details to its manager as a list of label and value rows with the owner's
 * avatar, and lets the manager switch the pass on or off and revoke it. createPresenter reads the
 * pass and a mode from the arguments that getInstance stores. setupViews then builds the rows.
 * Mode 0 ties the switch to the clone-disabled flag and the button to revoking access, while mode
 * 1 ties them to the invitation-disabled flag and to cancelling the invitation. Toggling the State
 * row calls the presenter's enable or disable, and the success notices show a toast and set the
 * activity result to OK. A confirmed revoke shows a blocking progress dialog and calls the
 * presenter with an APICallback; on success it finishes the activity and fetches passes from the
 * server into the cache.
 */
package com.eldelio.passapp.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvelor.dagger.component.FragmentComponent;
import com.eldelio.passapp.R;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.fragments.base.BaseBootstrapFragments.BootstrapFragment;
import com.eldelio.passapp.presenter.ManagedPassDetailsPresenter;
import com.eldelio.passapp.ui.DividerItemDecoration;
import com.eldelio.passapp.utils.ImageLoadingUtil;
import com.eldelio.passapp.utils.PassUtils;
import com.eldelio.passapp.view.ManagedPassDetailsView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ManagedPassDetailsFragment extends BootstrapFragment<ManagedPassDetailsPresenter> implements ManagedPassDetailsView {
    @BindView(R.id.single_invitation_avatar_iv)
    ImageView avatarIV;
    /**
     * At most one dialog is shown, because showProgressDialog dismisses any earlier one before
     * making a new one. Both that method and hideProgressDialog touch this field only on the main
     * thread.
     */
    ProgressDialog progressDialog;
    /**
     * Null until setupViews runs, so the progress dialog methods, and the revoke dialogs that call
     * them, only work after the views are set up.
     */
    Handler mainHandler;
    @Inject
    DBCacheManager cacheManager;
    /**
     * Read from the "extras.history_mode" argument. 0 selects cloned-pass handling and 1 selects
     * invited-pass handling; any other value leaves the button click and the mode-specific setup
     * doing nothing.
     */
    private int mode;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.revoke_button)
    Button revokeButton;

    ItemsAdapter itemsAdapter;


    private Pass pass;


    /**
     * Fetches passes from the server into cacheManager after a successful revoke. Any exception is
     * only printed, so a failed fetch never propagates out of the success callback.
     */
    private void ForceRefreshPasses() {

        try {
            IOObservables.FetchPassesFromServer(cacheManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fillInOwnerInfo() {
        // Counts are formatted with %s, so an invitation count of 3 reads "3 invitations"; both
        // checkin values use the word checkins the same way.
        String numberOfInvitations = String.format("%s invitations", pass.getInvitationCount());
        String numberOfCheckins = String.format("%s checkins", pass.getCheckInCount());
        String maxCheckins = String.format("%s checkins", pass.getCheckInMaximum());

        String passCreatedDate = PassUtils.getPassCompleteDateFormatted(pass.getCreatedAt(), getResources());
        String passEndsDate = PassUtils.getPassCompleteDateFormatted(pass.getEndsAt(), getResources());

        final List<SingleItem> items = new ArrayList<>();


        // The State row is always added first and is the only checkable row. Its initial checked
        // value is replaced by the mode handlers called at the end of this method.
        items.add(new SingleItem(SingleItemId.State, "State", "Activate or deactivate", true, true));

        // A missing owner name shows as "N/A".
        items.add(new SingleItem(SingleItemId.OwnerName, "Owner Name", pass.getOwner().getName() != null ? pass.getOwner().getName() : "N/A"));

        items.add(new SingleItem(SingleItemId.OwnerPhone, "Owner Phone", PassUtils.phoneNumberToString(pass.getOwner().getPhone())));

        items.add(new SingleItem(SingleItemId.PassType, "Pass Type", pass.getPassableType()));


        // Only invited passes (mode 1) get the Accepted row, shown as "true" or "false". The list
        // therefore has 10 rows in mode 1 and 9 otherwise, which is why rows are looked up by id
        // rather than by position.
        if (mode == 1) {
            items.add(new SingleItem(SingleItemId.Accepted, "Accepted", String.valueOf(pass.isAccepted())));
        }

        items.add(new SingleItem(SingleItemId.InvitationsOwned, "Invitations Owned", numberOfInvitations));

        items.add(new SingleItem(SingleItemId.MaximumCheckins, "Maximum Checkins", maxCheckins));

        items.add(new SingleItem(SingleItemId.TotalCheckins, "Total Checkins", numberOfCheckins));

        items.add(new SingleItem(SingleItemId.CreatedDate, "Created Date", passCreatedDate));


        items.add(new SingleItem(SingleItemId.ExpiresDate, "Expires Date", passEndsDate));


        // A new adapter is made on each call, replacing the previous adapter along with its rows.
        itemsAdapter = new ItemsAdapter(items);
        recyclerView.setAdapter(itemsAdapter);


        ImageLoadingUtil.loadImage(Picasso.with(getContext()).load(
                pass.getOwnerAvatar())
                .fit().centerCrop()
                .transform(ImageLoadingUtil.getCircularTransformation())
                .placeholder(R.drawable.avatar_background), avatarIV);

        // The mode handlers must run after the adapter is created, because both look up the State
        // row through it.
        if (mode == 0) {
            handleClonedPassDetails();
        } else if (mode == 1) {
            handleInvitedPassDetails();
        }

    }

    /**
     * Stores the pass and mode under the keys that createPresenter reads back, then runs
     * FragmentComponent injection on the new fragment before returning it.
     */
    public static ManagedPassDetailsFragment getInstance(Pass pass, int optMode) {

        ManagedPassDetailsFragment fragment = new ManagedPassDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extras.pass", pass);
        bundle.putInt("extras.history_mode", optMode);
        fragment.setArguments(bundle);
        FragmentComponent.Companion.init(fragment).inject(fragment);
        return fragment;

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_manage_cloned_pass;
    }



    private void handleClonedPassDetails() {
        // The switch shows on when cloning is not disabled. FindItemById cannot return null here
        // because the State row is always added.
        itemsAdapter.FindItemById(SingleItemId.State).checked = !pass.isCloneDisabled();
        itemsAdapter.notifyDataSetChanged();

    }

    private void handleInvitedPassDetails() {
        // For invitations the button is relabelled and hidden once the invitation is accepted, so
        // cancelling is only offered while it is not yet accepted.
        revokeButton.setText(R.string.invitation_button_text);
        if (pass.isAccepted()) {
            revokeButton.setVisibility(View.GONE);
        }

        itemsAdapter.FindItemById(SingleItemId.State).checked = !pass.isInvitationDisabled();
        itemsAdapter.notifyDataSetChanged();

    }

    /**
     * Marks the host activity's result as OK so the activity that started it can see the pass
     * changed. The catch covers a detached fragment, where getActivity() returns null.
     */
    public void RefreshHistory() {

        try {
            getActivity().setResult(Activity.RESULT_OK);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Relies on pass and mode having been set by createPresenter. The handler is bound to the main
     * looper so the dialog methods can be called from any thread, including from presenter
     * callbacks.
     */
    @Override
    protected void setupViews(final Bundle state) {
        Log.d("PassId", "Pass Id is " + pass.getId());
        fillInOwnerInfo();
        mainHandler = new Handler(Looper.getMainLooper());
        revokeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mode == 0)
                    showRevokeAccessConfirmationDialog();
                else if (mode == 1)
                    showCancelInvitationDialog();

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));


    }

    /**
     * Finishes the host activity; as in RefreshHistory, the exception from a null activity is
     * printed and ignored.
     */
    void closeScreen() {
        try {
            getActivity().finish();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    void hideProgressDialog() {
        // Posted to the main thread like showProgressDialog, so a hide queued after a show runs
        // after it and dismisses the dialog that show created.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });

    }

    @Override
    public void goToBeginningScreen() {
    }

    public void showCancelInvitationDialog() {
        // The prompt names the owner and falls back to the formatted phone number when there is no
        // name.
        String ownerName = null;
        if (pass.getOwner().getName() != null) {
            ownerName = pass.getOwner().getName();
        } else {
            ownerName = PassUtils.phoneNumberToString(pass.getOwner().getPhone());
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setMessage(String.format("Cancel %s's Invitation to %s", ownerName, pass.getPassTitle()));
        builder.setPositiveButton(R.string.dialog_cancel_invitation, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showProgressDialog();
                // Both outcomes clear the progress dialog. Only success closes the screen and then
                // refreshes the cached passes, while failure leaves the screen open.
                getPresenter().revokePass(new APICallback() {
                    @Override
                    public void Failure(
                    ) {

                        hideProgressDialog();
                    }

                    @Override
                    public void Success() {

                        hideProgressDialog();
                        closeScreen();
                        ForceRefreshPasses();


                    }
                });


            }
        });
        builder.setNegativeButton(R.string.dialog_canel, (dialog, which) -> dialog.dismiss());
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Each success notice shows a toast and then sets the activity result to OK through
     * RefreshHistory.
     */
    @Override
    public void showPassDisabledSuccessfully() {
        Toast.makeText(getContext(), "Pass Disabled Successfully", Toast.LENGTH_LONG).show();
        RefreshHistory();
    }

    @Override
    public void showPassEnabledSuccessfully() {
        Toast.makeText(getContext(), "Pass Enabled Successfully", Toast.LENGTH_LONG).show();
        RefreshHistory();
    }

    @Override
    public void showPassRevokedSuccessfully() {
        Toast.makeText(getContext(), "Pass Revoked Successfully", Toast.LENGTH_LONG).show();
        RefreshHistory();
    }

    /**
     * Same flow as showCancelInvitationDialog, differing only in the wording and button label; the
     * button uses it for cloned passes (mode 0).
     */
    @Override
    public void showRevokeAccessConfirmationDialog() {
        String ownerName = null;
        if (pass.getOwner().getName() != null) {
            ownerName = pass.getOwner().getName();
        } else {
            ownerName = PassUtils.phoneNumberToString(pass.getOwner().getPhone());
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setMessage(String.format("Revoke %s's Access to %s", ownerName, pass.getPassTitle()));
        builder.setPositiveButton(R.string.revoke_acess, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showProgressDialog();
                getPresenter().revokePass(new APICallback() {
                    @Override
                    public void Failure(
                    ) {

                        hideProgressDialog();
                    }

                    @Override
                    public void Success() {

                        hideProgressDialog();
                        closeScreen();
                        ForceRefreshPasses();


                    }
                });

            }
        });
        builder.setNegativeButton(R.string.dialog_canel, (dialog, which) -> dialog.dismiss());
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    void showProgressDialog() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Any dialog still showing is dismissed first, so repeated calls never stack
                // dialogs and the field refers to the one on screen.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Showing progress dialog.
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setMessage("Please wait");
                // Not cancelable, so the dialog stays until a revoke callback hides it.
                progressDialog.setCancelable(false);
                progressDialog.show();

            }
        });

    }

    /**
     * Reads the arguments stored by getInstance and keeps pass and mode in fields that the rest of
     * the fragment uses. The presenter receives the same pass and mode.
     */
    @Override
    protected ManagedPassDetailsPresenter createPresenter() {
        pass = (Pass) getArguments().getParcelable("extras.pass");
        mode = getArguments().getInt("extras.history_mode");
        return new ManagedPassDetailsPresenter(this, pass, mode);
    }


    /**
     * Receives the outcome of a revoke request.
     */
    public interface APICallback {
        public void Success();

        public void Failure();

    }


    /**
     * Keeps the row list it was given and renders each row. Callers change a row's fields directly
     * and then call notifyDataSetChanged.
     */
    private class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.MyViewHolder> {
        final List<SingleItem> items;

        public ItemsAdapter(List<SingleItem> items) {
            this.items = items;
        }

        /**
         * A linear scan that returns the first row with that id, or null if no row has it.
         */
        public SingleItem FindItemById(SingleItemId id) {
            for (int x = 0; x < items.size(); x++) {
                final SingleItem item = items.get(x);
                if (item.id == id)
                    return item;

            }

            return null;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final SingleItem item = items.get(position);
            holder.primaryTitleView.setText(item.title);
            holder.secondaryTitleView.setText(item.value);

            if (item.checkable) {
                holder.toggleSwitch.setVisibility(View.VISIBLE);
                // The old listener is removed before setChecked because a recycled holder may
                // still carry a listener from its previous row. Setting the state would otherwise
                // fire enable or disable on the presenter.
                holder.toggleSwitch.setOnCheckedChangeListener(null);
                holder.toggleSwitch.setChecked(item.checked);
                switch (item.id) {
                    case State:
                        holder.toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // The row's checked value is updated first so a rebind after
                                // scrolling keeps the user's choice; then the presenter is told to
                                // enable or disable the pass.
                                item.checked = isChecked;
                                if (isChecked) {
                                    getPresenter().enablePass();
                                } else {
                                    getPresenter().disablePass();
                                }
                            }
                        });
                        break;
                    // Any other checkable row would get a switch with no action.
                    default:
                        holder.toggleSwitch.setOnCheckedChangeListener(null);
                        break;
                }
            } else {
                // Non-checkable rows hide the switch, since a recycled holder may have shown it.
                holder.toggleSwitch.setVisibility(View.GONE);
            }

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without attaching, because the RecyclerView attaches item views itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.manage_single_invitation_item, parent, false);

            return new MyViewHolder(itemView);
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            TextView primaryTitleView;
            TextView secondaryTitleView;
            Switch toggleSwitch;

            public MyViewHolder(View view) {
                super(view);
                primaryTitleView = view.findViewById(R.id.primary_title);
                secondaryTitleView = view.findViewById(R.id.secondary_title);
                toggleSwitch = view.findViewById(R.id.toggle_switch);
            }
        }
    }

    /**
     * Row ids let FindItemById find a row whatever its position, which shifts when the Accepted
     * row is added.
     */
    enum SingleItemId {
        State,
        OwnerName,
        OwnerPhone,
        PassType,
        Accepted,
        InvitationsOwned,
        MaximumCheckins,
        TotalCheckins,
        CreatedDate,
        ExpiresDate,
    }

    private class SingleItem {
        SingleItemId id;
        String title;
        String value;
        boolean checkable, checked;

        /**
         * Rows built with this constructor are not checkable and show no switch, since both flags
         * stay false.
         */
        SingleItem(SingleItemId id, String title, String value) {
            this.id = id;
            this.title = title;
            this.value = value;
        }

        SingleItem(SingleItemId id, String title, String value, boolean checkable, boolean checked) {
            this.id = id;
            this.title = title;
            this.value = value;
            this.checkable = checkable;
            this.checked = checked;
        }
    }
}
