/*
 * Supplies pass pages to BasePagerAdapter, which calls bindView for each page view. A placeholder
 * position gets a fixed access icon with a public-access title and an empty-passes hint. Other
 * positions show the pass title, the place name and, when present, the admin logo.
 */
package com.eldelio.passapp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.eldelio.passapp.R
import com.eldelio.passapp.adapter.base.BasePagerAdapter
import com.eldelio.passapp.data.model.Pass
import com.squareup.picasso.Picasso

class PassesPagerAdapter(
        passesList: MutableList<Pass>,
        onItemClickedListener: BasePagerAdapter.OnItemClickedListener) :
        BasePagerAdapter<Pass>(passesList, onItemClickedListener) {

    override fun bindView(view: View, position: Int) {
        // The add icon is hidden on every page, placeholder or not.
        view.findViewById<ImageView>(R.id.addIV).visibility = View.GONE
        if (isEmptyViewPosition(position)) {
            view.findViewById<ImageView>(R.id.iconIV).setImageResource(R.drawable.ic_access_large)
            view.findViewById<TextView>(R.id.titleTV)?.setText(R.string.public_access)
            view.findViewById<AppCompatTextView>(R.id.descTV)?.setText(R.string.msg_empty_passes_hint)
        } else {
            val item = getItemAtPosition(position)
            view.findViewById<TextView>(R.id.titleTV)?.text = item.passTitle
            view.findViewById<AppCompatTextView>(R.id.descTV)?.text = item.placeName

            if (!item.admin?.logo.isNullOrBlank()) {
                // The load is posted to the icon view's queue, so it runs after the current bind.
                // fit() then scales the logo to the view's bounds, and centerInside keeps its
                // aspect ratio within them.
                view.findViewById<ImageView>(R.id.iconIV).post {
                    Picasso.with(view.context)
                            .load(item.admin?.logo)
                            .fit().centerInside()
                            .into(view.findViewById<ImageView>(R.id.iconIV))
                }
            }
        }
    }
}
