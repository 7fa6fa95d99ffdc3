package com.eldelio.passapp.view

/**
 * Interface representing a View in a model view presenter (MVP) pattern.
 * In this case is used as a view representing a pass feature.
 */
interface PassView : LoadDataView {
    fun successRent()

    fun removeReservation(reservationID:Int)

    /**
     * Tells the view that the pass has switched to offline.
     */
    fun onChangedToOffline()
}
