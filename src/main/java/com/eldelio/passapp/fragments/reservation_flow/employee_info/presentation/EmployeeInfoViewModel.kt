/*
 * Loads the current employee through IOObservables and exposes the response as LiveData.
 * isEmployee reads whatever response has arrived so far.
 */
package com.eldelio.passapp.fragments.reservation_flow.employee_info.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.ReservationRestService
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.responses.GetEmployee
import com.eldelio.passapp.data.api.observables.IOObservables
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

class EmployeeInfoViewModel(reservationService: ReservationRestService) : ViewModel() {

    /**
     * The request runs when the LiveData first becomes active; an exception is emitted as an error
     * response.
     */
    val employee: LiveData<Response<GetEmployee>> = liveData {
        try {
            val result = IOObservables.getAPI().getEmployee()
            emit(result)
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Response.error(503, "".toResponseBody()))
        }
    }

    /**
     * Returns false only when a loaded body holds an employee id of exactly 0. A missing response,
     * body, employee or id all give true, so an id of 7 and no data yet both pass.
     */
    fun isEmployee(): Boolean = employee.value
        ?.body()
        ?.employee
        ?.id
        .let { it == null || it != 0 }

}
