/*
 * Holds one routes list row. bind stores the venue and shows its name in the text view. A tap on
 * that same text view reports the stored venue along with the row's current adapter position.
 */
package com.eldelio.passapp.fragments.reservation_flow.routes.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Venue

class RoutesCellViewHolder(val view: View,private val actions: RouetsCellsAction) : RecyclerView.ViewHolder(view){
    /**
     * Null until bind runs, so a tap before the first bind does nothing.
     */
    private var _data : Venue? =null
    init {
        itemView.findViewById<TextView>(R.id.txt).apply {
            setOnClickListener{
                _data?.let { data ->
                    actions.onClick(adapterPosition, data)
                }
            }
        }

    }


    fun bind(data: Venue) {
        // The value is kept so the click listener set up in init sends the latest bound venue.
        this._data=data

        itemView.findViewById<TextView>(R.id.txt).apply {
            text=data.name

        }
    }

}
