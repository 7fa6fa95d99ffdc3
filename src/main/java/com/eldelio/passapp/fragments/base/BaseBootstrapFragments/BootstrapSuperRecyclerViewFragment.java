/*
 * Gives list fragments an abstract base that ties three type parameters together: Parcelable
 * items, a list view of those items, and a list presenter for both.
 */
package com.eldelio.passapp.fragments.base.BaseBootstrapFragments;

import android.os.Parcelable;

import com.belvelor.fragment.base.BaseBootstrapSuperRecyclerViewFragment;
import com.belvelor.mvp.presenter.base.BaseBootstrapListPresenter;
import com.belvelor.mvp.view.base.IBaseListView;

public abstract class BootstrapSuperRecyclerViewFragment<E extends Parcelable, V extends IBaseListView<E>, T extends BaseBootstrapListPresenter<E, V>>
        extends BaseBootstrapSuperRecyclerViewFragment<E, V, T> {


}
