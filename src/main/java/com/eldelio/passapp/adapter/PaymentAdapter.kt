/*
 * Lists payment cards in a RecyclerView, with a swipe-to-reveal delete button on each row and, in
 * select mode, a radio button for picking one card. The constructor's type is returned as the view
 * type for every row, so onCreateViewHolder sets up each holder once for that mode. Binding writes
 * the row position into tags that the click listeners read back later. The chosen row is kept in
 * selectedIndex, which getSelectedPaymentCard reads and a row tap updates.
 */
package com.eldelio.passapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.daimajia.swipe.SwipeLayout
import com.eldelio.passapp.R
import com.eldelio.passapp.data.model.PaymentCard

import kotlinx.android.synthetic.main.item_card.view.*

class PaymentAdapter(private var onDeleteCardClicked: OnDeleteCardClicked, private var type: Int = TYPE_MANAGE_PAYMENT_METHODS) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Public and mutable; editing or replacing it triggers no change notification from this class.
    var cardsList = ArrayList<PaymentCard>()
    // Starts at 0, so the first card counts as selected until a row is tapped.
    private var selectedIndex = 0

    private fun getSelectedItemPosition() = selectedIndex

    override fun getItemCount() = cardsList.size

    override fun getItemId(position: Int) = cardsList[position].id

    override fun getItemViewType(position: Int) = type

    // Returns null for an empty list, otherwise the card at selectedIndex.
    fun getSelectedPaymentCard() = if (cardsList.size == 0) null else cardsList[getSelectedItemPosition()]

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = cardsList[position]
        // Tags hold the bound position, so the listeners created once per holder find the right
        // row after the holder is recycled.
        holder.itemView.setTag(position)
        holder.itemView.deleteIV.setTag(position)
        when {
            // Only "MC" and "VC" get their own icon; any other code falls to the generic icon.
            card.cardType == "MC" -> holder.itemView.cardIV.setImageResource(R.drawable.ic_master_card)
            card.cardType == "VC" -> holder.itemView.cardIV.setImageResource(R.drawable.ic_visa_card)
            else -> holder.itemView.cardIV.setImageResource(R.drawable.ic_other_card)
        }
        holder.itemView.cardNumber.text = card.maskedCardNumber
        holder.itemView.checkRB.isChecked = position == selectedIndex
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card, parent, false)

        class CardHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        val holder = CardHolder(view)
        // Reports the tagged position to the callback, then closes the swipe so a reused row is
        // not left open.
        holder.itemView.deleteIV.setOnClickListener {
            onDeleteCardClicked.onDeleteCardClicked(it.tag as Int)
            (holder.itemView as SwipeLayout).close()
        }

        // Select mode turns off swiping both ways, which keeps the delete button hidden, and shows
        // the radio button.
        if (viewType == TYPE_SELECT_PAYMENT_METHOD) {
            (holder.itemView as SwipeLayout).setLeftSwipeEnabled(false)
            (holder.itemView as SwipeLayout).setRightSwipeEnabled(false)
            holder.itemView.checkRB.visibility = View.VISIBLE
            holder.itemView.setOnClickListener {
                // Reads the tag set at bind time; notifyDataSetChanged rebinds every row so the
                // previous radio button is unchecked.
                selectedIndex = holder.itemView.tag as Int
                notifyDataSetChanged()
            }
        }

        return holder
    }
    interface OnDeleteCardClicked {
        fun onDeleteCardClicked(position: Int)
    }
}
