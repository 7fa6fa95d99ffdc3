/*
 * Presenter with no logic of its own, holding only a nullable MutableLiveData toolbar title that
 * views can observe and set.
 */
package com.eldelio.passapp.activity.bill_flow.presenter

import androidx.lifecycle.MutableLiveData

import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.view.LoadDataView

import javax.inject.Inject

class BillFlowPresenter @Inject constructor() : BasePresenter<LoadDataView>() {

    var toolbarTitle: MutableLiveData<String>? = MutableLiveData()
}
