/*
 * Fills in each pager page for an access point, writing a title, a description and an icon into
 * views looked up by id. Items of the app's own model AccessPoint subtype show their name, their
 * admin's name and the admin's logo loaded with Picasso. Any other AccessPoint is shown as a
 * public gate, labelled by its serial number, with a bundled app icon.
 */
package com.eldelio.passapp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.privilor.sdk.model.base.AccessPoint
import com.eldelio.passapp.R
import com.eldelio.passapp.adapter.base.BasePagerAdapter
import com.squareup.picasso.Picasso

class AccessPointsPagerAdapter(
    accessPointsList: MutableList<AccessPoint>,
    onItemClickedListener: BasePagerAdapter.OnItemClickedListener
) : BasePagerAdapter<AccessPoint>(accessPointsList, onItemClickedListener, false) {

    override fun bindView(view: View, position: Int) {
        view.findViewById<ImageView>(R.id.addIV).visibility = View.GONE
        val accessPoint = getItemAtPosition(position)
        if (accessPoint is com.eldelio.passapp.data.model.AccessPoint) {
            view.findViewById<TextView>(R.id.titleTV)?.text = accessPoint.name
            view.findViewById<AppCompatTextView>(R.id.descTV)?.text = accessPoint.admin?.name
            if (!accessPoint.admin?.logo.isNullOrBlank()) {
                // post queues the load on the view's UI thread so it runs after the pending layout
                // pass and fit() can size to the ImageView. A null or blank logo skips the load
                // and leaves the icon as it was.
                view.findViewById<ImageView>(R.id.iconIV).post {
                    Picasso.with(view.context)
                        .load(accessPoint.admin?.logo)
                        .fit()
                        .into(view.findViewById<ImageView>(R.id.iconIV))
                }
            }
        } else {
            // For any other AccessPoint, serialNumber is formatted into the public_gate_title
            // string and the icon is always the bundled app drawable.
            view.findViewById<TextView>(R.id.titleTV)?.text = view.context.getString(R.string.public_gate_title, accessPoint.serialNumber)
            view.findViewById<AppCompatTextView>(R.id.descTV)?.setText(R.string.public_access)
            view.findViewById<ImageView>(R.id.iconIV)?.post {
                Picasso.with(view.context)
                    .load(R.drawable.ic_pass_app_black_120)
                    .fit()
                    .into(view.findViewById<ImageView>(R.id.iconIV))
            }
        }
    }
}
