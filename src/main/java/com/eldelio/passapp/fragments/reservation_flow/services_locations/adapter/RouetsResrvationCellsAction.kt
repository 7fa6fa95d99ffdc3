/*
 * Callback that a reservation routes cell uses to report a tapped position and its list of venues.
 */
package com.eldelio.passapp.fragments.reservation_flow.services_locations.adapter

import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Venue

interface RouetsResrvationCellsAction {
    fun onClick(index:Int, dataQuota:  List<Venue>)
}
