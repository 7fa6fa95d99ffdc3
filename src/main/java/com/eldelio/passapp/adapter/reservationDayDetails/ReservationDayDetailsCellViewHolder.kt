/*
 * Fills one schedule detail row in a RecyclerView. Each time the holder is rebound, it writes the
 * detail's label and value into the two text views.
 */
package com.eldelio.passapp.adapter.reservationDayDetails

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eldelio.passapp.R
import com.eldelio.passapp.data.model.ScheduleDetail

class ReservationDayDetailsCellViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    private var _data: ScheduleDetail? = null

    fun bind(data: ScheduleDetail) {
        _data = data

        itemView.findViewById<TextView>(R.id.label_tv).text = data.label
        itemView.findViewById<TextView>(R.id.value_tv).text = data.value
    }
}
