/*
 * Shows a mutable list of Identity records as rows, each with an icon chosen by ID type, a display
 * name and a status, and forwards row taps and share taps to two separate callbacks. Click
 * listeners are attached once per holder in onCreateViewHolder. Each bind stores the row's
 * position in the item view's tag, so a tap looks up whichever identity the recycled view
 * currently shows. replaceAll swaps the whole backing list in place and redraws every row.
 */
package com.eldelio.passapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eldelio.passapp.R
import com.eldelio.passapp.data.model.Identity
import com.eldelio.passapp.enums.IDType
import com.squareup.picasso.Picasso

class IdentitiesAdapter(
    private val context: Context,
    private val identities: MutableList<Identity>,
    private val identityCallback: IdentityCallback,
    private val identityShareCallback: IdentityShareCallback
) : RecyclerView.Adapter<IdentitiesAdapter.IdentitiesHolder>() {

    fun getItem(position: Int): Identity {
        return identities[position]
    }

    override fun getItemCount(): Int {
        return identities.size
    }

    /**
     * Clears and refills the same list object the adapter was built with, so the caller's
     * reference to that list sees the change too; a null argument throws after the list has
     * already been cleared.
     */
    fun replaceAll(newIdentities: List<Identity>?) {
        identities.clear()
        identities.addAll(newIdentities!!)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: IdentitiesHolder, position: Int) {
        // The position stored here is what the click listeners set in onCreateViewHolder read back
        // to find the tapped identity.
        holder.itemView.tag = position
        try {
            val identity = identities[position]
            setIdentityIcon(identity, holder)
            holder.idNameTV.text=(identity.idDisplayName)
            holder.idTypeTV.text=(identity.status)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Each listed IDType maps to one bundled drawable, loaded through Picasso and scaled to fit
     * inside the image view; any other type leaves the image view as it is.
     */
    private fun setIdentityIcon(identity: Identity, holder: IdentitiesHolder) {
        when (identity.idType) {
            IDType.National_ID -> Picasso.with(context).load(R.drawable.ic_national_id).fit()
                .centerInside().into(holder.idIV)
            IDType.Car_License -> Picasso.with(context).load(R.drawable.ic_car_license).fit()
                .centerInside().into(holder.idIV)
            IDType.Fan_ID -> Picasso.with(context).load(R.drawable.ic_fan).fit().centerInside()
                .into(holder.idIV)
            IDType.Driver_License -> Picasso.with(context).load(R.drawable.ic_driver_license).fit()
                .centerInside().into(holder.idIV)
            IDType.Club_ID -> Picasso.with(context).load(R.drawable.ic_club).fit().centerInside()
                .into(holder.idIV)
            IDType.PassPort -> Picasso.with(context).load(R.drawable.ic_passport).fit()
                .centerInside().into(holder.idIV)
            IDType.Student_ID -> Picasso.with(context).load(R.drawable.ic_student).fit()
                .centerInside().into(holder.idIV)
            IDType.GENERIC -> Picasso.with(context).load(R.drawable.ic_others).fit().centerInside()
                .into(holder.idIV)
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IdentitiesHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_identity_small, parent, false)
        val holder = IdentitiesHolder(view)
        // The item's adapter position is kept in the view's tag by onBindViewHolder
        holder.itemView.setOnClickListener {
            val identity = view.tag as Int
            identityCallback.identityClicked(getItem(identity), identity)
        }
        holder.shareIV?.setOnClickListener {
            val identity = view.tag as Int
            identityShareCallback.onShareClickListener(getItem(identity))
        }
        return holder
    }

    interface IdentityCallback {
        fun identityClicked(identity: Identity?, position: Int)
    }

    interface IdentityShareCallback {
        fun onShareClickListener(identity: Identity?)
    }

    class IdentitiesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var idNameTV: TextView = itemView.findViewById(R.id.idNameTV)
        var idTypeTV: TextView = itemView.findViewById(com.privilor.R.id.idTypeNameTV)
        var idIV: ImageView = itemView.findViewById(R.id.idIV)
        /**
         * Nullable because findViewById gives null when the layout has no share icon, and then no
         * share listener is attached.
         */
        var shareIV: ImageView? = itemView.findViewById(R.id.shareIV)
    }


}
