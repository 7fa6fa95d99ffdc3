/*
 * Binds the pages of a pager of Identity cards on top of BasePagerAdapter, which supplies the item
 * list, the click listener and the position helpers used here. A page at the empty-view position
 * shows a fixed add-identity prompt with its add icon visible. Every other page hides the add icon
 * and shows the identity type's name, a resolved status text, the type's remote icon when one is
 * set, and a status marker drawn at the start of the description.
 */
package com.eldelio.passapp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.eldelio.passapp.R
import com.eldelio.passapp.adapter.base.BasePagerAdapter
import com.eldelio.passapp.data.model.Identity
import com.squareup.picasso.Picasso

class IdentitiesPagerAdapter(
    identitiesList: MutableList<Identity>,
    onItemClickedListener: BasePagerAdapter.OnItemClickedListener
) :
    BasePagerAdapter<Identity>(identitiesList, onItemClickedListener) {

    override fun bindView(view: View, position: Int) {
        if (isEmptyViewPosition(position)) {
            view.findViewById<ImageView>(R.id.iconIV)
                .setImageResource(R.drawable.ic_combined_shape_copy)
            view.findViewById<ImageView>(R.id.addIV).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.titleTV)?.apply {
                setText(R.string.title_empty_id)
            }
            view.findViewById<AppCompatTextView>(R.id.descTV)?.apply {
                setText(R.string.desc_empty_id)
            }


        } else {
            val identity = getItemAtPosition(position)
            view.findViewById<ImageView>(R.id.addIV).visibility = View.GONE
            view.findViewById<TextView>(R.id.titleTV)?.apply {
                text = identity.type?.name
            }
            view.findViewById<AppCompatTextView>(R.id.descTV)?.apply {
                setText(identity.statusResolved)
            }
            val iconUrl = identity.type?.icon

            // A null or blank icon URL skips the load and leaves the image view's current drawable
            // in place.
            if (iconUrl != null && !iconUrl.isBlank()) {
                // The load is posted to the image view's message queue, so it runs after this bind
                // returns rather than inside it.
                view.findViewById<ImageView>(R.id.iconIV).post {
                    Picasso.with(view.context)
                        .load(identity.type?.icon)
                        .fit()
                        .centerInside()
                        .into(view.findViewById<ImageView>(R.id.iconIV))
                }
            }

            // Only the exact strings "matched" and "pending" get their own marker. Any other
            // status, including null, gets the not-matched marker, so a status such as "Matched"
            // also falls to that case.
            when (identity.status) {
                "matched" -> {
                    view.findViewById<AppCompatTextView>(R.id.descTV)?.apply {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_matched,
                            0,
                            0,
                            0
                        )
                    }
                }
                "pending" -> {
                    view.findViewById<AppCompatTextView>(R.id.descTV)?.apply {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_pending,
                            0,
                            0,
                            0
                        )
                    }
                }
                else -> {
                    view.findViewById<AppCompatTextView>(R.id.descTV)?.apply {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_not_matched,
                            0,
                            0,
                            0
                        )
                    }
                }
            }
        }
    }
}
