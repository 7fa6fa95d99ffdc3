/*
 * Renders a pass's custom fields as label/value rows, optionally styled by a DCCustomDesign.
 * Styling happens once per view holder in onCreateViewHolder, while onBindViewHolder only writes
 * the field text, so the colors stay with recycled rows.
 */
package com.eldelio.passapp.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldelio.passapp.R
import com.eldelio.passapp.data.model.CustomField
import com.eldelio.passapp.data.model.DCCustomDesign

class PassCustomFieldsAdapter(private val customFields: List<CustomField>, private val customDesign: DCCustomDesign?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return customFields.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val field = customFields[position]
        // The views are looked up by id on every bind, so the holder keeps no references to them.
        holder.itemView.findViewById<TextView>(R.id.labelTV).text = field.label
        holder.itemView.findViewById<TextView>(R.id.valueTV).text = field.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_card_dynamic_field, parent, false)
        // An anonymous holder is enough because the views are found by id on every bind.
        val holder = object : RecyclerView.ViewHolder(itemView) {}

        // With a null design the rows keep the layout's own colors.
        customDesign?.run {
            holder.itemView.findViewById<TextView>(R.id.labelTV).setTextColor(labelColorInt)
            holder.itemView.findViewById<TextView>(R.id.valueTV).setTextColor(getValueColorInt())
            // SRC_ATOP tints the row background with the border color while keeping the drawable's
            // shape.
            holder.itemView.background.setColorFilter(getBorderColorInt(), PorterDuff.Mode.SRC_ATOP)
        }

        return holder
    }
}
