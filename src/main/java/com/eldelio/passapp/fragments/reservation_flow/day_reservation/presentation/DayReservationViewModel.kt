/*
 * ViewModel for the day-reservation screen. It loads the reservation days for the route and
 * service ids held on ServiceLocationFragment and turns each day into a cell. The screen toggles
 * selection with reserveDay, which returns a new list. reserveDayBody builds the form from the
 * selected cells, and reservation sends it, posting the reply to createReservation.
 */
package com.eldelio.passapp.fragments.reservation_flow.day_reservation.presentation

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.ReservationRestService
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.ReservationDay
import com.eldelio.passapp.activity.base.reservation_flow.utils.convertStringToDate
import com.eldelio.passapp.activity.base.reservation_flow.utils.toSimpleDateFormat
import com.eldelio.passapp.data.api.body.ReservationDaysBody
import com.eldelio.passapp.data.api.body.ReservationFormBody
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.data.api.response.ReservationResponse
import com.eldelio.passapp.fragments.reservation_flow.day_reservation.presentation.models.DayReservationCellData
import com.eldelio.passapp.fragments.reservation_flow.services_locations.ui.ServiceLocationFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

class DayReservationViewModel(private val service: ReservationRestService) : ViewModel() {
    private val viewModelJob = Job()
    /**
     * Work launched here runs on the main thread under viewModelJob, so cancelling that job in
     * onCleared stops any reservation call still in flight.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
    /**
     * The builder runs when the value is first observed and reads the ids at that moment. It emits
     * once on success. On failure it only logs, so observers receive no value at all.
     */
    val daysReservation: LiveData<List<DayReservationCellData>> = liveData {
        try {
            emit(
                IOObservables.getAPI().getReservationDays(
                    ServiceLocationFragment.lastRoutID, ServiceLocationFragment.lastServiceId
                ).reservationDays.map { toDayReservationCellData(it) })
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the liveData builder can stop cleanly instead of
            // treating it as a load failure.
            throw e
        } catch (e: Exception) {
            Log.e("daysReservation", "Loading reservation days failed", e)
        }
    }

    /**
     * Holds the latest reservation reply. A server error arrives as a non-successful Response, not
     * an exception, and network failures are turned into a 503 below.
     */
    var createReservation = MutableLiveData<Response<ReservationResponse>>()
    fun reservation(body: ReservationFormBody) {
        uiScope.launch {
            try {
            withContext(Dispatchers.IO) {
                val data = IOObservables.getAPI().reservationForm( body)
                // postValue is needed because this runs on the IO dispatcher, where setValue would
                // throw.
                createReservation.postValue(data)
                Log.e("responseIsSuccess", "${data.body()}")

            }
            } catch (e: CancellationException) {
                // Rethrown so a cancellation from onCleared is not reported as a failed request.
                throw e
            } catch (e: Exception) {
                Log.e("reservation", "Reservation request failed", e)
                // An error response lets the screen show its message and clear canResrv for a retry.
                createReservation.postValue(Response.error(503, "".toResponseBody()))
            }
        }
    }

    /**
     * reservationDay.day must parse with convertStringToDate, or the !! throws. With services
     * [(5,"Seat"),(2,"Bus")] this gives numberOfAttendance "5 Seat", numberOfParking "2 Bus", numberOfBusSeats "2"
     * and reserved counts 5 and 2. With no services it gives "0 ", " ", null, -1 and -1.
     */
    private fun toDayReservationCellData(reservationDay: ReservationDay) = DayReservationCellData(
        id = reservationDay.day,
        dayOfTheWeek = "E".toSimpleDateFormat().format(reservationDay.day.convertStringToDate()!!),
        dayOfTheMonth = "dd".toSimpleDateFormat().format(reservationDay.day.convertStringToDate()!!),
        month = "MMM".toSimpleDateFormat().format(reservationDay.day.convertStringToDate()!!),
        numberOfAttendance = "${reservationDay.services.getOrNull(0)?.totalCount ?: 0} ${
            reservationDay.services.getOrNull(0)?.name ?: ""
        }",
        numberOfParking = "${reservationDay.services.getOrNull(1)?.totalCount ?: ""} ${
            reservationDay.services.getOrNull(1)?.name ?: ""
        }",
        numberOfBusSeats = reservationDay.services.firstOrNull { it.name == "Bus" }?.totalCount?.toString(),
        numOfAttendance = reservationDay.services.getOrNull(0)?.totalCount ?: -1,
        numOfParking = reservationDay.services.getOrNull(1)?.totalCount ?: -1
    )


    /**
     * Reformats the cell id into day-month-year with two-digit day and month and a four-digit
     * year. The id must parse with convertStringToDate, or the !! throws.
     */
    private fun toReservationDaysBody(data: DayReservationCellData): ReservationDaysBody {
        return ReservationDaysBody(
            "dd-MM-yyyy".toSimpleDateFormat().format(data.id.convertStringToDate()!!)
        )

    }


    fun reserveDay(
        currentList: List<DayReservationCellData>, index: Int,
        day: DayReservationCellData
    ): List<DayReservationCellData> {

        // Only the cell at index flips. For index 1 in a three-cell list, cells 0 and 2 are
        // returned as the same instances. An index outside the list throws
        // IndexOutOfBoundsException.
        val updatedCell = currentList[index].copy(
            isSelected = !currentList[index].isSelected
        )
        // A new list is returned rather than changing currentList, so the caller must keep and
        // pass on the result.
        return currentList.mapIndexed { position, cell ->
            if (index == position) updatedCell else cell
        }
    }

    fun reserveDayBody(
        routeId: Int,
        templateId: Int,
        currentList: List<DayReservationCellData>
    ): ReservationFormBody {
        // Selected days keep their list order. With nothing selected, the body carries an empty
        // day list.
        return ReservationFormBody(routeId, templateId, currentList.filter {
            it.isSelected
        }.map {
            toReservationDaysBody(it)
        })
    }
}
