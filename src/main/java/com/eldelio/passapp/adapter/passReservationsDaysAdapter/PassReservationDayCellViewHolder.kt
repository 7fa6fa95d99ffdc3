/*
 * Binds one reservation day into a RecyclerView cell and passes taps on to the actions callback.
 * bind stores the data first, then fills the weekday and date text and applies the styling. The
 * click listener is set once in init and reads the stored data, so a tap before the first bind
 * does nothing. Text is cut with fixed substring ranges, so short input strings throw.
 */
package com.eldelio.passapp.adapter.passReservationsDaysAdapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.eldelio.passapp.R
import com.eldelio.passapp.data.model.AccessDayReservationCellData

class PassReservationDayCellViewHolder(val view: View,
                                       private val actions: PassDayReservationCellActions) :
        RecyclerView.ViewHolder(view) {

    private var _data: AccessDayReservationCellData? = null

    init {
        itemView.findViewById<ConstraintLayout>(R.id.layout_root_id).setOnClickListener {
            // adapterPosition is read at tap time, so it follows the cell's current position. It
            // is RecyclerView.NO_POSITION (-1) while the item is being removed.
            _data?.let { actions.onClick(adapterPosition, it) }
        }
    }

    // Cells are always drawn in the selected state
    private fun bindCell(data: AccessDayReservationCellData) {
        bindSelectedState()
    }

    @SuppressLint("DefaultLocale")
    private fun bindDayOfTheWeek(data: AccessDayReservationCellData) {
        // The range 0..2 keeps the first three characters, so "Monday" becomes "MON". Any weekday
        // shorter than three characters throws.
        itemView.findViewById<TextView>(R.id.reservation_day_of_the_week_tv).text =
                data.dayOfTheWeek.substring(0..2).toUpperCase()
    }

    private fun bindNormalState() {
        updateCellBasedOnSelectedState(R.drawable.reservation_day_selection_normal_bg,
                R.color.black)
    }

    @SuppressLint("SetTextI18n")
    private fun bindReservationDate(data: AccessDayReservationCellData) {
        // dayOfTheMonth needs at least two characters and month three. For example, "05" and "Nov"
        // give "05" above "Nov".
        itemView.findViewById<TextView>(R.id.reservation_date_tv).text =
                data.dayOfTheMonth.substring(0..1) + "\n" +
                data.month.substring(0..2)
    }

    private fun bindSelectedState() {
        updateCellBasedOnSelectedState(R.drawable.reservation_day_selection_selected_bg,
                R.color.white)
    }

    /**
     * One background and one color resource style the whole cell, so both text views always share
     * a color. cellTextColor is a color resource id resolved through ContextCompat.getColor, not a
     * color value.
     */
    private fun updateCellBasedOnSelectedState(@DrawableRes cellBackgroundId: Int,
                                               cellTextColor: Int) {
        val context = itemView.context

        itemView.findViewById<ConstraintLayout>(R.id.cell_cl).background =
                ContextCompat.getDrawable(context, cellBackgroundId)
        itemView.findViewById<TextView>(R.id.reservation_day_of_the_week_tv).setTextColor(
                ContextCompat.getColor(context, cellTextColor))
        itemView.findViewById<TextView>(R.id.reservation_date_tv).setTextColor(
                ContextCompat.getColor(context, cellTextColor))
    }

    /**
     * _data must be set before the text is filled, because the click listener in init reads it.
     */
    fun bind(data: AccessDayReservationCellData) {
        _data = data

        bindDayOfTheWeek(data)
        bindReservationDate(data)
        bindCell(data)
    }
}
