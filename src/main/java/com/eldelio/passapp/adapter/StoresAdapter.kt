/*
 * Renders stores with a name, pass end date, feature icons, an issuer logo loaded by Picasso and
 * an action button. load replaces the list and loadMore appends a page; both then redraw every
 * row. Rows are handled by position as well as by content: positions 0 and 2 show a hint and a
 * sign-up button, position 1 hides the date and shows a reserve button, and the rest show a price.
 * The listeners, set once per holder, read the position from tags written at bind time and route
 * by store name or that position.
 */
package com.eldelio.passapp.adapter

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.eldelio.passapp.R
import com.eldelio.passapp.activity.PassDetailsActivity
import com.eldelio.passapp.activity.base.reservation_flow.ui.ReservationFlowActivity
import com.eldelio.passapp.data.model.Store
import com.eldelio.passapp.fragments.StoreConfirmationBottomSheetDialog
import com.eldelio.passapp.navigation.Navigator
import com.squareup.picasso.Picasso

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.android.synthetic.main.item_store.view.*

class StoresAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var storesList: List<Store> = ArrayList()
    // Shared by all rows; dates print as day/month/year.
    private val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)

    override fun getItemCount() = storesList.size

    fun load(storesList: List<Store>) {
        this.storesList = storesList
        notifyDataSetChanged()
    }

    // Appends in place to the current list object, which is the one passed to load if load was
    // called.
    fun loadMore(storesList: List<Store>) {
        (this.storesList as MutableList).addAll(storesList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val store = storesList[position]
        // Both tags hold the position that the click listeners read back.
        holder.itemView.buyBT.setTag(position)
        holder.itemView.setTag(position)
        holder.itemView.issuerNameTV.text = store.name
        val date = store.pass?.endsAt
        // Position 1 takes the else branch here and then has its date hidden again below.
        if (position == 0 || position == 2) {
            holder.itemView.tv_hint.visibility = View.VISIBLE
            holder.itemView.expiryDateTV.visibility = View.GONE
        } else {
            holder.itemView.tv_hint.visibility = View.GONE
            holder.itemView.expiryDateTV.visibility = View.VISIBLE
        }
        if (position == 1) {
            holder.itemView.expiryDateTV.visibility = View.GONE
        }
        // Without an end date the text is cleared, so a recycled row shows no earlier store's
        // date.
        if (date != null) {
            holder.itemView.expiryDateTV.text = formatter.format(storesList[position].pass!!.endsAt)
        } else {
            holder.itemView.expiryDateTV.text = ""
        }
        if (position != 0 || position != 1 || position != 2) {
            // A price of exactly 0 shows the get label; other prices are cut to whole units, so
            // 12.9 shows as 12.
            if (store.passPrice == 0F) {
                holder.itemView.buyBT.setText(R.string.get)
            } else {
                holder.itemView.buyBT.text =
                    holder.itemView.context.getString(R.string.store_item_price, store.passPrice.toInt().toString())
            }
        }
        // Positions 0 and 2 lead to sign-up, position 1 to a reservation
        if (position == 0 || position == 2) {
            holder.itemView.buyBT.text = "Signup"
        } else if (position == 1) {
            holder.itemView.buyBT.text = "Reserve"
        }
        // Each icon shows only when the pass has that data; a store with no pass hides all three.
        if (store.pass?.accessPointIds == null) {
            holder.itemView.accessPointsIV.visibility = View.GONE
        } else {
            holder.itemView.accessPointsIV.visibility = View.VISIBLE
        }
        if (store.pass?.passRequirements == null) {
            holder.itemView.identitiesIV.visibility = View.GONE
        } else {
            holder.itemView.identitiesIV.visibility = View.VISIBLE
        }
        if (store.pass?.isChargeable == true) {
            holder.itemView.chargeableIV.visibility = View.VISIBLE
        } else {
            holder.itemView.chargeableIV.visibility = View.GONE
        }
        val logo = store.issuer?.logo
        // Without a logo, any pending load into this reused view is cancelled and the image
        // cleared, so another store's logo cannot show up later.
        if (logo != null) {
            Picasso.with(holder.itemView.context)
                    .load(logo)
                    .fit()
                    .centerInside()
                    .into(holder.itemView.issuerLogoIV)
        } else {
            Picasso.with(holder.itemView.context).cancelRequest(holder.itemView.issuerLogoIV)
            holder.itemView.issuerLogoIV.setImageDrawable(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_store, parent, false)

        class StoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        val holder = StoreHolder(view)
        holder.itemView.buyBT.setOnClickListener {
            // When the view's context is not a FragmentActivity, its wrapped base context is used
            // for starting activities and navigation.
            val context = if (it.context is FragmentActivity)
                it.context
            else
                (it.context as ContextWrapper).baseContext
            val index = it.tag as Int
            val issuerName = storesList[index].name
            // The name check comes first, so a matching store at position 0 or 2 opens the
            // reservation flow instead of sign-up.
            if (issuerName.contains("Orange")) {
                context.startActivity(Intent(context, ReservationFlowActivity::class.java))
            } else if (index == 0) {
                Navigator.navigateToSignUp(context, "wadi_degla")
                return@setOnClickListener
            } else if (index == 2) {
                Navigator.navigateToSignUp(context, "bo_island")
                return@setOnClickListener
            } else {
                // Remaining stores open a confirmation bottom sheet for the tapped store.
                val bottomSheet = StoreConfirmationBottomSheetDialog()
                bottomSheet.show((context as FragmentActivity).supportFragmentManager, null, storesList[it.tag as Int])
            }
        }
        // Routes like the button, except that the last case opens the store's pass details screen
        // instead of the sheet.
        holder.itemView.setOnClickListener {
            val context = if (it.context is FragmentActivity)
                it.context
            else
                (it.context as ContextWrapper).baseContext
            val index = it.tag as Int
            val issuerName = storesList[index].name
            if (issuerName.contains("Orange")) {
                context.startActivity(Intent(context, ReservationFlowActivity::class.java))
            } else if (index == 0) {
                Navigator.navigateToSignUp(context, "wadi_degla")
            } else if (index == 2) {
                Navigator.navigateToSignUp(context, "bo_island")
            } else {
                // Passes the view's own context, not the unwrapped one.
                Navigator.navigateToSingleTicketScreenFromStore(it.context, storesList[it.tag as Int], PassDetailsActivity.MODE_ELSE)
            }
        }
        return holder
    }
}
