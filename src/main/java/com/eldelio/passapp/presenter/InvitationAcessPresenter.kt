/*
 * Declares an activity-scoped presenter for IView with no members of its own beyond BasePresenter.
 */
package com.eldelio.passapp.presenter

import com.belvelor.dagger.ScopeActivity
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.view.IView
import javax.inject.Inject

@ScopeActivity
class InvitationAcessPresenter @Inject constructor(): BasePresenter<IView>() {


}
