/*
 * Lists passes as rows, each showing the pass title, a line joining the invitation duration name
 * with the start date, and a delete button whose taps go to InvitationManageInteraction.onDelete
 * with the row position. The bound Pass is also set on the row's data-binding variable before the
 * text views are written directly.
 */
package com.eldelio.passapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.databinding.ItemResidentialInvetationMangeBinding
import java.text.SimpleDateFormat
import java.util.Locale

class InvitationMangeAdapter(private val items: List<Pass>? = null, private val invitationManageInteraction: InvitationManageInteraction, var context: Context) : RecyclerView.Adapter<InvitationMangeAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return items!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items!![position])
        holder.binding.tvName.text = items!![position].passTitle
        // The start date is printed as day/month/four-digit year with an English locale, after the
        // duration name and a spaced dash.
        holder.binding.tvStartDate.text = items!![position].invitationDurationName+" - "+SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(items!![position].startsAt)
        // Each bind replaces the previous listener, so a recycled row reports its new position.
        holder.binding.btDelete.setOnClickListener{
            invitationManageInteraction.onDelete(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemResidentialInvetationMangeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemResidentialInvetationMangeBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind(item: Pass) {
            binding.item = item
            binding.executePendingBindings()
        }
    }

    interface InvitationManageInteraction {
        fun onDelete(position: Int)
        fun remove(position: Int)

    }
}
