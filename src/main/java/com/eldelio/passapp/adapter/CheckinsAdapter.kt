/*
 * Draws one icon per check-in slot, marking the first consumedCheckin slots as used and the rest
 * as still available. Both counts are held in mutable fields that updateCheckinCount replaces
 * before asking the RecyclerView to rebind every row. Each icon is loaded with Picasso from the
 * ItemCheckin image URLs. An optional DCCustomDesign supplies a tint that covers the placeholder
 * and is removed once a real image loads.
 */
package com.eldelio.passapp.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.eldelio.passapp.R
import com.eldelio.passapp.data.model.DCCustomDesign
import com.eldelio.passapp.data.model.ItemCheckin
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class CheckinsAdapter(
    private var totalNumberOfChecins: Int,
    private var consumedCheckin: Int,
    private val checkinsModel: ItemCheckin,
    private val customDesign: DCCustomDesign?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // The row count is the total slot count, so a total of 0 shows no icons.
        return totalNumberOfChecins
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //set tint for the checkin icon
        customDesign?.let {
            // Applied before the load starts, so the bundled placeholder drawable shows the
            // design's label color.
            holder.itemView.findViewById<ImageView>(R.id.checkinIV).setColorFilter(it.labelColorInt, PorterDuff.Mode.SRC_ATOP)
        }
        // Positions are zero-based. With 5 total and 2 consumed, rows 0 and 1 get the light image
        // and the consumed placeholder, and rows 2 to 4 get the dark image and the plain check.
        if (position >= consumedCheckin) {
            Picasso.with(holder.itemView.context)
                    .load(checkinsModel.checkinMaximumImageDark)
                    .placeholder(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_check))
                    .fit()
                    .centerInside()
                    .into(holder.itemView.findViewById<ImageView>(R.id.checkinIV),
                            object : Callback {
                                override fun onSuccess() {
                                    // The loaded image keeps its own colors, so the tint is
                                    // dropped.
                                    holder.itemView.findViewById<ImageView>(R.id.checkinIV).setColorFilter(null)
                                }

                                override fun onError() {
                                    if (customDesign != null) {
                                        // ImageView.setColorFilter(int) uses SRC_ATOP, matching
                                        // the tint set before the load.
                                        holder.itemView.findViewById<ImageView>(R.id.checkinIV).setColorFilter(customDesign.labelColorInt)
                                    }
                                }

                            })

        } else {
            Picasso.with(holder.itemView.context)
                    .load(checkinsModel.checkinMaximumImageLight)
                    .placeholder(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_check_consumed))
                    .fit()
                    .centerInside()
                    .into(holder.itemView.findViewById<ImageView>(R.id.checkinIV),
                            object : Callback {
                                override fun onSuccess() {
                                    holder.itemView.findViewById<ImageView>(R.id.checkinIV).setColorFilter(null)
                                }

                                override fun onError() {
                                    if (customDesign != null) {
                                        holder.itemView.findViewById<ImageView>(R.id.checkinIV).setColorFilter(customDesign.labelColorInt)
                                    }
                                }

                            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_checkin, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * Callers pass the consumed count first and the total second. notifyDataSetChanged rebinds
     * every row because both the row count and the used/available split point may change.
     */
    fun updateCheckinCount(checkinCount: Int, totalNumberCheckins: Int) {
        consumedCheckin = checkinCount
        totalNumberOfChecins = totalNumberCheckins
        notifyDataSetChanged()
    }

}
