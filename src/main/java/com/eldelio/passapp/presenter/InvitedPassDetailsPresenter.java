/*
 * Connects an InvitedPassDetailsView to the BootsrapPresenter base and adds no logic of its own.
 * Its loadCurrentUserInfo is empty.
 */
package com.eldelio.passapp.presenter;

import com.eldelio.passapp.presenter.base.BootstrapPresenters.BootsrapPresenter;
import com.eldelio.passapp.view.InvitedPassDetailsView;

public class InvitedPassDetailsPresenter extends BootsrapPresenter<InvitedPassDetailsView> {

    public InvitedPassDetailsPresenter(InvitedPassDetailsView view) {
        super(view);
    }

    @Override
    public void loadCurrentUserInfo() {

    }
}
