/*
 * Holds one reservation routes row. bind stores a VenueList and shows its list name. A tap
 * anywhere on the row layout passes that item's nested venue list to the action with the row's
 * adapter position.
 */
package com.eldelio.passapp.fragments.reservation_flow.services_locations.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.VenueList

class RoutesReservationCellViewHolder(val view: View,private val actions: RouetsResrvationCellsAction) : RecyclerView.ViewHolder(view){
    /**
     * Set by bind; until then the null check makes taps do nothing.
     */
    private var _data : VenueList? =null
    init {
        // The listener covers the whole row layout, while bind only fills the name text view
        // inside it.
        itemView.findViewById<ConstraintLayout>(R.id.routes_la).apply {
            setOnClickListener{
                _data?.let { data ->
                    actions.onClick(adapterPosition,data.venue!!)
                }
            }
        }

    }


    fun bind(data: VenueList) {
        this._data=data

        itemView.findViewById<TextView>(R.id.rout_name_tv).apply {
            text=data.nameList

        }
    }

}
