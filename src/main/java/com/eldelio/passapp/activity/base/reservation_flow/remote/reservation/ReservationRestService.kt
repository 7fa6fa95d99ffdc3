package com.eldelio.passapp.activity.base.reservation_flow.remote.reservation

import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.responses.CreateReservationResponse
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.responses.GetBusRoutes
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.responses.GetEmployee
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.responses.GetReservationDates
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.responses.GetServicesAndVenues
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Suspend functions return the parsed body; a non-2xx response throws Retrofit's HttpException
 * instead of returning.
 */
interface ReservationRestService {


    /**
     * Resolved against the Retrofit base URL, like the default URLs below.
     */
    @GET("api/employees/get_by_form_hash_id/FORM_HASH_ID" )
    suspend fun getEmployee():GetEmployee




    /**
     * Callers may pass any URL; an absolute one ignores the base URL, and the default path applies
     * when omitted.
     */
    @GET
    suspend fun getServicesAndVenues(@Url url:String = "api/reservations/get-services-and_venues/project_id"):GetServicesAndVenues


    @GET
    suspend fun getRoutes(@Url url:String = "api/reservations/get-routs-by-service-id/service_id"):GetBusRoutes


    @GET
    suspend fun getReservationDays(@Url url:String = "api/reservations/get-days/project_id"):GetReservationDates

    @POST
    suspend fun createReservation(@Url url:String = "api/reservations/form-submit"):CreateReservationResponse

}
