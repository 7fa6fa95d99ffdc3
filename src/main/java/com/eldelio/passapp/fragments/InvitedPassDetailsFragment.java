/*
 * Hosts the invited-pass screen on the BootstrapFragment base by supplying the layout resource and
 * a presenter created with this fragment as its view.
 */
package com.eldelio.passapp.fragments;

import android.os.Bundle;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.fragments.base.BaseBootstrapFragments.BootstrapFragment;
import com.eldelio.passapp.presenter.InvitedPassDetailsPresenter;
import com.eldelio.passapp.view.InvitedPassDetailsView;

public class InvitedPassDetailsFragment extends BootstrapFragment<InvitedPassDetailsPresenter> implements InvitedPassDetailsView {

    private Pass pass;

    /**
     * Stores the pass as a Parcelable under the key "extras.pass" in the fragment arguments, which
     * outlive fragment re-creation; readers must use the same key.
     */
    public static InvitedPassDetailsFragment getInstance(Pass pass) {
        InvitedPassDetailsFragment fragment = new InvitedPassDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extras.pass", pass);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected InvitedPassDetailsPresenter createPresenter() {
        return new InvitedPassDetailsPresenter(this);
    }

    @Override
    public void goToBeginningScreen() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_manage_invited_pass;
    }

    @Override
    protected void setupViews(Bundle savedInstanceSate) {

    }
}
