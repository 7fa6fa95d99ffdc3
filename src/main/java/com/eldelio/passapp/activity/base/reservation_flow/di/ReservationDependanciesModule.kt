/*
 * Dagger module that turns the graph's Retrofit instance into a ReservationRestService
 * implementation.
 */
package com.eldelio.passapp.activity.base.reservation_flow.di

import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.ReservationRestService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ReservationDependanciesModule {


    /**
     * Without a scope annotation, Dagger calls this for every injection, creating a new service
     * proxy each time.
     */
    @Provides
    fun provideReservationService(retrofit: Retrofit):ReservationRestService{
        return retrofit.create(ReservationRestService::class.java)
    }





}
