/*
 * Gives app fragments an abstract base whose presenter type must extend the bootstrap presenter.
 */
package com.eldelio.passapp.fragments.base.BaseBootstrapFragments;

import com.belvelor.fragment.base.BaseBootstrapFragment;
import com.belvelor.mvp.presenter.base.BaseBootstrapPresenter;

public abstract class BootstrapFragment<T extends BaseBootstrapPresenter> extends BaseBootstrapFragment<T> {
}
