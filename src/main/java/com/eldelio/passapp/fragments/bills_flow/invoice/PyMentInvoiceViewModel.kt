/*
 * Loads invoice details for the id in invoiceId through a liveData coroutine, which starts once
 * the LiveData gets an active observer. The id is read only at that moment, so it must be set
 * before anything observes. A failed request is only logged and emits nothing.
 */
package com.eldelio.passapp.fragments.bills_flow.invoice

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.belvelor.dagger.ScopeActivity
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.data.api.response.InvoiceDetailResponse
import javax.inject.Inject
import kotlinx.coroutines.CancellationException

@ScopeActivity
class PyMentInvoiceViewModel@Inject constructor():ViewModel(){
    val invoiceId =MutableLiveData<Int>()
    // Emits null when no invoice id has been set
    val invoiceDetail: LiveData<InvoiceDetailResponse?> = liveData {
        try {
            emit(invoiceId.value?.let { IOObservables.getAPI().getInvoiceDetails(it) })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("invoiceDetail", e.toString())
        }
    }


}
