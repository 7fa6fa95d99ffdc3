/*
 * Passes a CloneInviteActivityView to the BootsrapPresenter base constructor and overrides
 * getRetrofit to return null and loadCurrentUserInfo to do nothing.
 */
package com.eldelio.passapp.presenter;

import com.eldelio.passapp.presenter.base.BootstrapPresenters.BootsrapPresenter;
import com.eldelio.passapp.view.CloneInviteActivityView;

import retrofit2.Retrofit;

public class CloneInviteActivityPresenter extends BootsrapPresenter<CloneInviteActivityView> {
    public CloneInviteActivityPresenter(CloneInviteActivityView view) {
        super(view);
    }

    @Override
    protected Retrofit getRetrofit() {
        return null;
    }

    @Override
    public void loadCurrentUserInfo() {

    }
}
