/*
 * Lists ScheduleDetail entries in a RecyclerView through ListAdapter, which diffs each submitted
 * list off the main thread and rebinds only rows that changed. Each row inflates
 * item_reservation_day_details_cell and takes no callbacks.
 */
package com.eldelio.passapp.adapter.reservationDayDetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.eldelio.passapp.R
import com.eldelio.passapp.data.model.ScheduleDetail

class ReservationDayDetailsCellsAdapter : ListAdapter<ScheduleDetail, ReservationDayDetailsCellViewHolder>(object :
    DiffUtil.ItemCallback<ScheduleDetail>() {
    // Details carry no id; a row is the same detail when its label is.
    override fun areItemsTheSame(oldItem: ScheduleDetail, newItem: ScheduleDetail) = oldItem.label == newItem.label

    /**
     * If two details in one list share a label, the diff treats them as one row identity. After a
     * label match, equals decides whether that row redraws.
     */
    override fun areContentsTheSame(oldItem: ScheduleDetail, newItem: ScheduleDetail) = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReservationDayDetailsCellViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_reservation_day_details_cell, parent, false)
    )

    override fun onBindViewHolder(holder: ReservationDayDetailsCellViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
