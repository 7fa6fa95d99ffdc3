/*
 * Presenter with no members of its own; it only inherits BasePresenter behavior for an IView.
 */
package com.eldelio.passapp.presenter

import com.belvelor.dagger.ScopeActivity
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.view.IView
import javax.inject.Inject

@ScopeActivity
class PersonalInfoPresenter @Inject constructor() : BasePresenter<IView>() {


}
