/*
 * Shows a list of AccessDayReservationCellData rows in a RecyclerView. ListAdapter diffs each
 * submitted list off the main thread, so only rows that changed are rebound. Each row inflates
 * item_pass_reservation_day_cell and receives the single actions object given to the adapter.
 */
package com.eldelio.passapp.adapter.passReservationsDaysAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.eldelio.passapp.R
import com.eldelio.passapp.data.model.AccessDayReservationCellData

class PassDayReservationCellsAdapter(
    private val actions: PassDayReservationCellActions
) : ListAdapter<AccessDayReservationCellData, PassReservationDayCellViewHolder>(object :
    DiffUtil.ItemCallback<AccessDayReservationCellData>() {
    /**
     * Two items are the same row when their ids match. Only then does equals decide whether that
     * row is rebound, so a changed field with the same id updates in place instead of being
     * removed and inserted.
     */
    override fun areItemsTheSame(oldItem: AccessDayReservationCellData, newItem: AccessDayReservationCellData) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AccessDayReservationCellData, newItem: AccessDayReservationCellData) =
        oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PassReservationDayCellViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_pass_reservation_day_cell, parent, false),
        actions
    )

    override fun onBindViewHolder(holder: PassReservationDayCellViewHolder, position: Int) {
        // getItem reads the list most recently applied by submitList.
        holder.bind(getItem(position))
    }
}
