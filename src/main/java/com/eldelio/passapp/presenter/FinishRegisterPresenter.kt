/*
 * Activity-scoped presenter with no behavior beyond what BasePresenter gives its view.
 */
package com.eldelio.passapp.presenter

import com.belvelor.dagger.ScopeActivity
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.view.IView
import javax.inject.Inject

@ScopeActivity
class FinishRegisterPresenter @Inject constructor() : BasePresenter<IView>()
