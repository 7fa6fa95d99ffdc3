/*
 * Lists the family-member passes created under one parent pass and lets the resident add or delete
 * them. onCreate reads the parent pass id and the pass from the intent and asks the presenter to
 * load the list, which comes back through renderCollection. It also themes the add control from
 * the pass's custom design. Adding goes to another screen, and its result replaces the pass and
 * reloads the list. Deleting takes two steps: onDelete sends a request with a fresh key, and the
 * presenter answers with remove(key), which drops the row and refetches the parent pass for its
 * updated key count.
 */
package com.eldelio.passapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.adapter.InvitationMangeFamilyAdapter;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.model.DCCustomDesign;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.viewmodel.PassViewModel;
import com.eldelio.passapp.databinding.ActivityResidentialFamilyBinding;
import com.eldelio.passapp.navigation.Navigator;
import com.eldelio.passapp.presenter.ResidentialInviteFamilyPresenter;
import com.eldelio.passapp.utils.Logr;
import com.eldelio.passscan.view.LoadListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class ResidentialInviteFamilyActivity extends BaseActivity implements LoadListView<Pass>, InvitationMangeFamilyAdapter.InvitationManageInteraction {


    @Inject
    ResidentialInviteFamilyPresenter presenter;
    ActivityResidentialFamilyBinding binding;
    InvitationMangeFamilyAdapter invitationAdapter;
    /**
     * Request code for the add-member screen, matched in onActivityResult.
     */
    private static final int LAUNCH_ADD_FAMILY_MEMBER_ACTIVITY = 1;
    private Pass pass;
    List<Pass> passes = new ArrayList<>();
    /**
     * Passes awaiting a delete reply, keyed by the number onDelete gave the presenter. remove
     * takes each entry out again.
     */
    private final Map<Integer, Pass> pendingDeletes = new HashMap<>();
    /**
     * Next key for pendingDeletes. Keys count up from 0 and are not reused within one activity
     * instance.
     */
    private int nextDeleteKey;
    /**
     * Stays 0 when the intent has no "extras.pass_id".
     */
    long passId;
    private void setCustomDesignLabel(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void setViewColor(int color) {
        setCustomDesignLabel(binding.tvAddFamily, color);
        binding.ivAdd.setColorFilter(color, PorterDuff.Mode.SRC_IN);

    }

    @Override
    public void hideLoading() {

        binding.progressBar.setVisibility(View.GONE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply from the add-member screen is handled. It carries the updated
        // parent pass, and the list is reloaded so it includes the new member.
        if (requestCode == LAUNCH_ADD_FAMILY_MEMBER_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                pass = data.getParcelableExtra("extras.pass");

                binding.setPass(new PassViewModel(pass, getResources()));
                presenter.loadPasses(passId);
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent.inject(this);
        presenter.setView(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_residential_family);
        binding.setLifecycleOwner(this);
        if (getIntent().hasExtra("extras.pass_id")) {

            passId  = getIntent().getLongExtra("extras.pass_id", 0);

        }
        // Loading starts before the pass extra is read because it needs only passId.
        presenter.loadPasses(passId);
        if (getIntent().hasExtra("extras.pass")) {

            pass = getIntent().getParcelableExtra("extras.pass");


        }
        binding.setPass(new PassViewModel(pass, getResources()));
        binding.btClose.setOnClickListener(view -> {
            finish();

        });
        binding.btAddFamily.setOnClickListener(view -> {

            // Without a pass the button does nothing. With a clone count of zero the user is told
            // that no invitations remain.
            if (pass == null)
                return;
            if (pass.getCloneCount() != 0) {
                Navigator.navigateToFamilyInvitePassManager(this, pass);
            } else {
                Toast.makeText(this, "You don't have any invitations available", Toast.LENGTH_LONG).show();
            }
        });
        binding.setPresenter(presenter);
        // The theming below needs the pass, so the method stops here without one.
        if (pass==null)
            return;
        if (pass!=null && pass.getMetaData() != null && pass.getMetaData().getCustomDesign() != null) {
            Log.e("customDesign:","customDesign not null");

            DCCustomDesign customDesign = pass.getMetaData().getCustomDesign();
            // Color choice: the pass background color when all three custom colors are set as
            // ints, otherwise the admin theme color if there is one, otherwise the background
            // color anyway. Color.parseColor throws IllegalArgumentException on a string it can't
            // parse.
            if (customDesign.isPassBackgroundColorInt() && customDesign.isPassLabelColorInt() && customDesign.isPassValueColorInt()) {
                Log.e("customDesign color:", "" + customDesign.isPassBackgroundColorInt());
                setViewColor(customDesign.getPassBackgroundColorInt());
            } else if (pass.getAdmin().getThemeColor() != null) {
                setViewColor(Color.parseColor(pass.getAdmin().getThemeColor()));
                Log.e("customDesign Them:", "" + Color.parseColor(pass.getAdmin().getThemeColor()));
            } else {
                setViewColor(customDesign.getPassBackgroundColorInt());
                Log.e("customDesign Def :", "" + customDesign.getPassLabelColorInt());
            }
        }
    }

    @Override
    public void onDelete(int position) {
        // position indexes this.passes, the same list given to the adapter. Each request gets its
        // own key, handed back to remove(int), so a reply finds its pass after the list shifted.
        Pass deleted = passes.get(position);
        // Example: two quick deletes get keys 0 and 1, and either reply may arrive first.
        int key = nextDeleteKey++;
        pendingDeletes.put(key, deleted);
        presenter.invitationDelete(deleted.getId(), this, key);

    }

    @Override
    public void enableLoadingMore() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void hideLoadingMore() {

    }

    @Override
    public void remove(int position) {
        // The list is updated locally first. The pass is then refetched so the remaining-key count
        // reflects the deletion. A failed fetch closes the screen. position is the key onDelete
        // sent; its pass is removed by identity.
        passes.remove(pendingDeletes.remove(position));
        invitationAdapter.notifyDataSetChanged();

        // Errors are printed by doOnError and then handled by the error consumer below.
        IOObservables.getPassNewCloud(pass.getId())
                .onBackpressureDrop()
                .doOnError(Throwable::printStackTrace)
                .subscribe(loadedPass -> {
                            pass = loadedPass;
                            binding.setPass(new PassViewModel(pass, getResources()));
                            String keysLeftMessage = "You have " + loadedPass.getCloneCount() + " access key(s) left for this unit.Make sure you are inviting only family members who will have full access for your unit.";
                            binding.tvGid.setText(keysLeftMessage);

                        },
                        throwable -> {
                            Logr.stackTrack(throwable);
                            Toast.makeText(getApplicationContext(),
                                    "Could not open Pass", Toast.LENGTH_LONG).show();
                            finish();
                        }
                );
    }

    @Override
    public void renderCollection(List<Pass> passes) {

        // Items are copied into the existing field list so that onDelete indexes the same list the
        // new adapter shows. The adapter is only created here, so remove relies on this having run
        // first.
        this.passes.clear();
        this.passes.addAll(passes);
        invitationAdapter = new InvitationMangeFamilyAdapter(this.passes, this, this);
        binding.setMangeInvitationAdapter(invitationAdapter);
    }

    @Override
    public void renderMore(Collection<Pass> passes) {

    }

    @Override
    public void showError(String error) {
        dismissMaterialDialog();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingMore() {

    }

    @Override
    public void stopLoadingMore() {

    }

    @Override
    public void update(@NotNull Pass pass) {

    }
}
