/*
 * Binds one day cell of a reservation list: a three-letter weekday, the day and month, two counter
 * lines, and a background and text color chosen by whether the day is selected. bind stores the
 * data and then fills each part in turn. The click listener set up once in init reads that stored
 * data, so a tap reports the holder's position and the data most recently bound to it through
 * DayReservationCellActions.
 */
package com.eldelio.passapp.fragments.reservation_flow.day_reservation.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.eldelio.passapp.R
import com.eldelio.passapp.fragments.reservation_flow.day_reservation.presentation.models.DayReservationCellData
import java.util.Locale

class ReservationDayCellViewHolder(
    val view: View,
    private val actions: DayReservationCellActions
) : RecyclerView.ViewHolder(view) {

    /**
     * _data is declared below this block but is only read inside the listener when a tap happens.
     * Taps that arrive before the first bind are dropped by the null check.
     */
    init {
        itemView.findViewById<ConstraintLayout>(R.id.layout_root_id)
            .setOnClickListener {
                val data = _data ?: return@setOnClickListener
                actions.onClick(adapterPosition, data)
            }
    }

    private var _data: DayReservationCellData? = null

    private fun bindCell(data: DayReservationCellData) {
        if (data.isSelected) {
            bindSelectedState()
        } else {
            bindNormalState()
        }
    }

    private fun bindCurrentCounters(data: DayReservationCellData) {
        val attendance = data.numberOfAttendance
        // "null null" means there is no parking count, so fall back to the bus seats
        val parking = data.takeUnless { it.numberOfParking == "null null" }?.numberOfParking
        val busSeats = data.numberOfBusSeats
        // Example: attendance 12 and parking "4" give "12\n4". With parking "null null" and 30 bus
        // seats, the second line is 30, and it is empty when the bus seats are null too.
        itemView.findViewById<TextView>(R.id.current_counts_tv).text =
            "$attendance\n${parking ?: busSeats ?: ""}"
    }

    @SuppressLint("DefaultLocale")
    private fun bindDayOfTheWeek(data: DayReservationCellData) {
        itemView.findViewById<TextView>(R.id.reservation_day_of_the_week_tv)
            .text = data.dayOfTheWeek.substring(0..2)
            .uppercase(Locale.getDefault())
    }

    private fun bindNormalState() {
        updateCellBasedOnSelectedState(R.drawable.reservation_day_selection_normal_bg, R.color.black)
    }

    @SuppressLint("SetTextI18n")
    private fun bindReservationDate(data: DayReservationCellData) {
        val dayOfTheMonth = data.dayOfTheMonth.substring(0..1)
        val month = data.month.substring(0..2)
        itemView.findViewById<TextView>(R.id.reservation_date_tv)
            .text = "$dayOfTheMonth\n$month"
    }

    private fun bindSelectedState() {
        updateCellBasedOnSelectedState(R.drawable.reservation_day_selection_selected_bg, R.color.white)
    }

    /**
     * Only the weekday and date texts are recolored; the counter text keeps its layout color.
     */
    private fun updateCellBasedOnSelectedState(@DrawableRes cellBackgroundId: Int, @ColorRes cellTextColor: Int) {
        val context = itemView.context
        itemView.findViewById<ConstraintLayout>(R.id.cell_cl)
            .background = ContextCompat.getDrawable(context, cellBackgroundId)
        itemView.findViewById<TextView>(R.id.reservation_day_of_the_week_tv)
            .setTextColor(ContextCompat.getColor(context, cellTextColor))
        itemView.findViewById<TextView>(R.id.reservation_date_tv)
            .setTextColor(ContextCompat.getColor(context, cellTextColor))
    }

    fun bind(data: DayReservationCellData) {
        _data = data

        bindDayOfTheWeek(data)
        bindReservationDate(data)
        bindCurrentCounters(data)
        bindCell(data)
    }
}
