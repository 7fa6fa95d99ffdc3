package com.eldelio.passapp.activity.base.BaseBootstrapActivities;

import com.belvelor.activity.base.BaseBootstrapActivity;
import com.eldelio.passapp.presenter.base.BootstrapPresenters.BootsrapPresenter;

/**
 * Implementation of bootstrap's {@link BaseBootstrapActivity}.<br>
 */
public abstract class BootstrapActivity<T extends BootsrapPresenter> extends BaseBootstrapActivity {
}
