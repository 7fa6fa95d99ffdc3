/*
 * Keeps the employee, route id, template id and reservation ticket in LiveData, so callers holding
 * this ViewModel read the same values; the functions return current values without observing.
 */
package com.eldelio.passapp.fragments.reservation_flow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.responses.GetEmployee
import com.eldelio.passapp.data.api.response.ReservationResponse

class SharedViewModel : ViewModel() {
    var employee: MutableLiveData<GetEmployee> = MutableLiveData()
    var routId: MutableLiveData<Int> = MutableLiveData()
    var templateId: MutableLiveData<Int> = MutableLiveData()
    var ticket: MutableLiveData<ReservationResponse> = MutableLiveData()


    // JVM names avoid clashing with the property getters
    @JvmName("getRoutId_2")
    fun getRoutId(): Int? {
        return routId.value
    }


    @JvmName("getTemplateId_2")
    fun getTemplateId(): Int? {
        return templateId.value
    }

    fun getThemColor(): String? {
        // Null when no employee is set or it has no project.
        return employee.value?.project?.themColor
    }



    @JvmName("getTicket_2")
    fun getTicket(): ReservationResponse {
        // Throws if called before ticket is given a value.
        return ticket.value!!
    }

}
