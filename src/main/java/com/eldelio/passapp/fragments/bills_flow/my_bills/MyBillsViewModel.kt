package com.eldelio.passapp.fragments.bills_flow.my_bills

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.data.model.payment.BillingHistory
import com.eldelio.passapp.data.model.payment.InvoiceModel

/**
 * Each liveData block reads passId.value once, on first active observer; set passId before
 * observing, as later changes trigger no new request.
 */
class MyBillsViewModel: ViewModel() {

    val passId = MutableLiveData<Long>()

    // Emits null when no pass id is set
    val allBills: LiveData<List<InvoiceModel>?> = liveData {
        emit(
            passId.value?.let {
                IOObservables.getAPI().getAllBillsByPass(it).records
            }
        )
    }

    val allBillsHistory: LiveData<List<BillingHistory>?> = liveData {
        emit(
            passId.value?.let {
                IOObservables.getAPI().getAllBillsHistory(it).records
            }
        )
    }



}
