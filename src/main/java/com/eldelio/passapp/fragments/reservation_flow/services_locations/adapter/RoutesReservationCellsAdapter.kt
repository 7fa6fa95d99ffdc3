/*
 * Lists groups of venues, one VenueList per item_routes_reservation_cell row. Each row is bound by
 * a RoutesReservationCellViewHolder that shares the adapter's actions object. Submitted lists are
 * compared by nameList, then by equality, to find what changed.
 */
package com.eldelio.passapp.fragments.reservation_flow.services_locations.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.VenueList

class RoutesReservationCellsAdapter(
    private val actions: RouetsResrvationCellsAction
) : ListAdapter<VenueList, RoutesReservationCellViewHolder>(object : DiffUtil.ItemCallback<VenueList>() {
    // Groups carry no id; a row is the same group when its name is.
    override fun areItemsTheSame(oldItem: VenueList, newItem: VenueList) = oldItem.nameList == newItem.nameList

    /**
     * Called only for groups already matched by nameList, and any other difference rebinds that
     * row.
     */
    override fun areContentsTheSame(oldItem: VenueList, newItem: VenueList) = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RoutesReservationCellViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_routes_reservation_cell, parent, false),
        actions
    )

    override fun onBindViewHolder(holder: RoutesReservationCellViewHolder, position: Int) {
        // Reads the group from the current list at this position.
        holder.bind(getItem(position))
    }
}
