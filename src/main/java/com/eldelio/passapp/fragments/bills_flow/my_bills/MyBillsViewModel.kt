/*
 * Fetches a pass's current bills and billing history from the API through two coroutine liveData
 * builders. Each builder reads passId once, when its block first runs after being observed.
 */
package com.eldelio.passapp.fragments.bills_flow.my_bills

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.data.model.payment.BillingHistory
import com.eldelio.passapp.data.model.payment.InvoiceModel
import kotlinx.coroutines.CancellationException

class MyBillsViewModel: ViewModel() {

    val passId = MutableLiveData<Long>()

    // Emits null when no pass id is set
    val allBills: LiveData<List<InvoiceModel>?> = liveData {
        // A null passId emits null without calling the API. A failed call is logged and emits
        // nothing, so the observer keeps its current list.
        try {
            emit(
                passId.value?.let {
                    IOObservables.getAPI().getAllBillsByPass(it).records
                }
            )
        } catch (e: CancellationException) {
            // Rethrown so that cancellation of the block, such as after observers go inactive, is
            // not swallowed by the generic catch below.
            throw e
        } catch (e: Exception) {
            Log.e("allBills", e.toString())
        }
    }

    val allBillsHistory: LiveData<List<BillingHistory>?> = liveData {
        try {
            emit(
                passId.value?.let {
                    IOObservables.getAPI().getAllBillsHistory(it).records
                }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("allBillsHistory", e.toString())
        }
    }



}
