/*
 * Lists passes for family invitations, showing each title with its status appended in a smaller,
 * colored style, the invited user's national phone number underneath, and a delete button that
 * reports the row position to InvitationManageInteraction.onDelete. Status drives the color:
 * accept gives green, pending gives gold, and any other non-null value gives red. With a null
 * status only the plain title is shown. The items list must be non-null, as every access asserts
 * it.
 */
package com.eldelio.passapp.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.eldelio.passapp.R
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.databinding.ItemResidentialInvetationMangeBinding

class InvitationMangeFamilyAdapter(
    private val items: List<Pass>? = null,
    private val invitationManageInteraction: InvitationManageInteraction,
    var context: Context
) : RecyclerView.Adapter<InvitationMangeFamilyAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return items!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items!![position])
        if(items!![position].status!=null) {
            val TEXTVIEW_TEXT_COLOR: Int = ContextCompat.getColor(context, R.color.green)
            val TEXTVIEW_TEXT_COLOR1: Int = ContextCompat.getColor(context, R.color.gold)
            val TEXTVIEW_TEXT_COLOR2: Int = ContextCompat.getColor(context, R.color.red)
            val value = items!![position].status
            var text_size = 0.8f
            // For example, a status of "declined" falls to the else branch and is shown in red.
            val text_color = when (value) {
                "accept" -> TEXTVIEW_TEXT_COLOR
                "pending" -> TEXTVIEW_TEXT_COLOR1
                else -> TEXTVIEW_TEXT_COLOR2
            }
            var spannableString = SpannableStringBuilder()
                .append(items[position].passTitle)
            // Only the appended status gets the smaller, colored style
            val start = spannableString.length
            // With the title "Guest", start is 5 and the appended " \t pending" runs to index 15,
            // so both spans cover exactly those ten characters.
            spannableString.append(" \t " + value)
            // RelativeSizeSpan 0.8 draws the status at 80% of the view's text size.
            // INCLUSIVE_EXCLUSIVE means that text inserted at start would take the style, while
            // text added at the end would not.
            spannableString.setSpan(RelativeSizeSpan(text_size),
                start,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                ForegroundColorSpan(text_color),
                start,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            holder.binding.tvName.text = spannableString
        }else{
            holder.binding.tvName.text = items!![position].passTitle

        }
        // The second line holds the user's national phone number as text, not a start date as in
        // InvitationMangeAdapter.
        holder.binding.tvStartDate.setText(items!![position].user.phone.nationalNumber.toString())
        holder.binding.btDelete.setOnClickListener {
            invitationManageInteraction.onDelete(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemResidentialInvetationMangeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemResidentialInvetationMangeBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(item: Pass) {
            binding.item = item
            binding.executePendingBindings()
        }
    }

    interface InvitationManageInteraction {
        fun onDelete(position: Int)
        fun remove(position: Int)
        fun update(pass : Pass)
    }
}
