/*
 * Binds one TemplatesGeneratedModel to a card row showing its name, its project name and an
 * optional logo loaded with Picasso, and forwards taps on the card to TemplatesCellsAction
 * together with the adapter position. The click listener is set once in init and reads whichever
 * model was bound last, so a recycled holder always reports its current item.
 */
package com.eldelio.passscan.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.eldelio.passapp.R
import com.eldelio.passscan.model.TemplatesGeneratedModel
import com.squareup.picasso.Picasso

/**
 * ViewHolder for each event
 */
class TemplatesCellViewHolder(
        val view: View,
        private val actions: TemplatesCellsAction
) : RecyclerView.ViewHolder(view) {
    /**
     * Stays null until bind runs, so any tap that arrives before binding is ignored.
     */
    private var _data : TemplatesGeneratedModel? = null

    init {
        itemView.findViewById<CardView>(R.id.la_event).setOnClickListener {
            _data?.let { template ->
                actions.onClick(adapterPosition, template)
            }
        }
    }

    fun bind(data: TemplatesGeneratedModel) {
        _data = data
        itemView.findViewById<TextView>(R.id.text_view_event_name).text = _data?.name
        itemView.findViewById<TextView>(R.id.text_view_project_name).text = _data?.projectName
        itemView.findViewById<TextView>(R.id.text_view_project_name).visibility = View.VISIBLE
        // Without a logo the image view is hidden, so a recycled row does not keep showing the
        // image of a previous item.
        if (_data?.logo != null) {
            itemView.findViewById<ImageView>(R.id.image_view_event).visibility = View.VISIBLE
            Picasso.with(itemView.context).load(_data?.logo)
                    .fit()
                    .placeholder(
                            ContextCompat.getDrawable(
                                    itemView.context,
                                    com.privilor.R.drawable.ic_pass_app_black_120
                            )
                    )
                    .into(itemView.findViewById<ImageView>(R.id.image_view_event))
        } else
            itemView.findViewById<ImageView>(R.id.image_view_event).visibility = View.GONE

    }
}
