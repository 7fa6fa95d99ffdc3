/*
 * Activity-scoped, Dagger-injected presenter that adds nothing to BasePresenter for a plain IView.
 */
package com.eldelio.passapp.presenter

import com.belvelor.dagger.ScopeActivity
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.view.IView
import javax.inject.Inject

@ScopeActivity
class SignUpFormPresenter @Inject constructor() : BasePresenter<IView>()
