/*
 * Fills in payment card pages for a pager. A position flagged by isEmptyViewPosition shows an
 * add-card placeholder instead of a card. Real cards show their masked number, a brand label and
 * an icon chosen from cardType, and their add icon is hidden.
 */
package com.eldelio.passapp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.eldelio.passapp.R
import com.eldelio.passapp.adapter.base.BasePagerAdapter
import com.eldelio.passapp.data.model.PaymentCard

class BalancesPagerAdapter(
    cardsList: MutableList<PaymentCard>,
    onItemClickedListener: BasePagerAdapter.OnItemClickedListener
) : BasePagerAdapter<PaymentCard>(cardsList, onItemClickedListener) {

    override fun bindView(view: View, position: Int) {
        // The placeholder uses the fixed credit_card and desc_empty_balance strings and makes
        // addIV visible; it is the only case that shows addIV.
        if (isEmptyViewPosition(position)) {
            view.findViewById<ImageView>(R.id.iconIV)
                .setImageResource(R.drawable.ic_empty_balance)
            view.findViewById<ImageView>(R.id.addIV).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.titleTV)?.setText(R.string.credit_card)
            view.findViewById<AppCompatTextView>(R.id.descTV)?.setText(R.string.desc_empty_balance)
        } else {
            val balanceItem = getItemAtPosition(position)
            // Set explicitly in this branch because the empty branch makes addIV visible.
            view.findViewById<ImageView>(R.id.addIV).visibility = View.GONE
            view.findViewById<TextView>(R.id.titleTV)?.text = balanceItem.maskedCardNumber
            val cardType = balanceItem.cardType
            // Exact, case-sensitive match: "MC" gives the master_card label and icon, "VC" the
            // visa ones. Any other value, null included, falls through to the unknown label and
            // ic_other_card.
            if (cardType == "MC") {
                view.findViewById<AppCompatTextView>(R.id.descTV)?.setText(R.string.master_card)
                view.findViewById<ImageView>(R.id.iconIV)
                    ?.setImageResource(R.drawable.ic_master_card)
            } else if (cardType == "VC") {
                view.findViewById<AppCompatTextView>(R.id.descTV)?.setText(R.string.visa)
                view.findViewById<ImageView>(R.id.iconIV)?.setImageResource(R.drawable.ic_visa_card)
            } else {
                view.findViewById<AppCompatTextView>(R.id.descTV)?.setText(R.string.unknown)
                view.findViewById<ImageView>(R.id.iconIV)?.setImageResource(R.drawable.ic_other_card)
            }
        }
    }


}
