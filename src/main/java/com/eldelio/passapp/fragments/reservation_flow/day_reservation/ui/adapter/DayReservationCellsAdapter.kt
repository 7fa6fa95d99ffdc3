/*
 * Feeds day cells to a RecyclerView. Each DayReservationCellData is drawn by a
 * ReservationDayCellViewHolder inflated from item_reservation_day_cell, and every holder gets the
 * same actions object. Submitted lists are diffed by cell id, then by equality.
 */
package com.eldelio.passapp.fragments.reservation_flow.day_reservation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.eldelio.passapp.R
import com.eldelio.passapp.fragments.reservation_flow.day_reservation.presentation.models.DayReservationCellData

class DayReservationCellsAdapter(
    private val actions: DayReservationCellActions
) : ListAdapter<DayReservationCellData, ReservationDayCellViewHolder>(object :
    DiffUtil.ItemCallback<DayReservationCellData>() {
    /**
     * Cells keep their identity through their id, so a new list with the same ids updates rows in
     * place.
     */
    override fun areItemsTheSame(oldItem: DayReservationCellData, newItem: DayReservationCellData) =
        oldItem.id == newItem.id

    // A changed selection or count rebinds the cell.
    override fun areContentsTheSame(oldItem: DayReservationCellData, newItem: DayReservationCellData) =
        oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReservationDayCellViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_reservation_day_cell, parent, false),
        actions
    )

    override fun onBindViewHolder(holder: ReservationDayCellViewHolder, position: Int) {
        // The holder draws the item at this position.
        holder.bind(getItem(position))
    }
}
