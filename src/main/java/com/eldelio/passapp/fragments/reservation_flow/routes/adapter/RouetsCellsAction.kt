/*
 * Callback that a routes list cell uses to report a tapped venue and its adapter position.
 */
package com.eldelio.passapp.fragments.reservation_flow.routes.adapter

import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Venue

interface RouetsCellsAction {
    fun onClick(index:Int, dataQuota: Venue)
}
