/*
 * Exposes employee data as LiveData. The fetch runs in the liveData coroutine builder, so it
 * begins only once the LiveData gets an active observer. Observers receive either the response
 * from the call or a 503 response built when the call throws.
 */
package com.eldelio.passapp.activity.base.reservation_flow.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.ReservationRestService
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.responses.GetEmployee
import com.eldelio.passapp.data.api.observables.IOObservables
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

class ProjectViewModel(private val service: ReservationRestService):ViewModel() {



    /**
     * After the block completes it is not run again, so later observers get the last emitted value
     * rather than a fresh request.
     */
    val project:LiveData<Response<GetEmployee>> = liveData {

        try {
            val data = IOObservables.getAPI().getEmployee()
            emit(data)

        }catch (error:Exception){
            // A failed request reaches the observers as an error response.
            error.printStackTrace()
            // Every caught exception maps to the same 503 code, so observers cannot tell failure
            // causes apart by status.
            emit(Response.error(503, "".toResponseBody()))

        }




    }



}
