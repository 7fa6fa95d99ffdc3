/*
 * Activity-scoped presenter that only exposes the current user, read from the cache on each
 * access.
 */
package com.eldelio.passapp.presenter

import com.belvelor.dagger.ScopeActivity
import com.eldelio.passapp.data.model.User
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.view.IView
import javax.inject.Inject

@ScopeActivity
class CardCollapsingPresenter @Inject constructor() : BasePresenter<IView>() {

    val user: User?
        get() {
            return cacheManager.currentUser
        }
}
