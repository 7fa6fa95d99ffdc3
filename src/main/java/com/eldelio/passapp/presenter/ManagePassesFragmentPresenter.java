/*
 * Binds a ManagePassesView to BootsrapPresenter. Its loadCurrentUserInfo is empty, so it adds no
 * behaviour beyond the base class.
 */
package com.eldelio.passapp.presenter;

import com.eldelio.passapp.presenter.base.BootstrapPresenters.BootsrapPresenter;
import com.eldelio.passapp.view.ManagePassesView;

public class ManagePassesFragmentPresenter extends BootsrapPresenter<ManagePassesView> {
    public ManagePassesFragmentPresenter(ManagePassesView view) {
        super(view);
    }

    @Override
    public void loadCurrentUserInfo() {

    }
}
