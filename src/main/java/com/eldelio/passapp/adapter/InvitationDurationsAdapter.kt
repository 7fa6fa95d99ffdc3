/*
 * Shows a list of invitation durations as buttons filled through data binding, with the one at
 * selectedItem highlighted. A tap reports the position to the interaction callback, moves
 * selectedItem, and redraws only the old and new rows, which run the highlight check in
 * onBindViewHolder again.
 */
package com.eldelio.passapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.eldelio.passapp.R
import com.eldelio.passapp.data.model.InvitationDurationsModel
import com.eldelio.passapp.databinding.ItemInvitationDurationsBinding

class InvitationDurationsAdapter(
    private val items: List<InvitationDurationsModel>? = null,
    private val invitationDurationInteraction: InvitationDurationInteraction,
    var context: Context
) : RecyclerView.Adapter<InvitationDurationsAdapter.ViewHolder>() {


    override fun getItemCount(): Int {

        return items!!.size

    }

    /**
     * Starts at 0, so the first duration is highlighted before any tap. It is public, and changing
     * it from outside needs a matching notify call before the rows are redrawn.
     */
    var selectedItem = 0
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = items!![position]
        holder.bind(model)

        if (selectedItem == position) {
            holder.binding.btDurationAccess.setBackgroundResource(R.drawable.btn_residential_bg)
            holder.binding.btDurationAccess.setTextColor(context.resources.getColor(R.color.white))
        } else {
            holder.binding.btDurationAccess.setBackgroundResource(R.drawable.spinner_bg)
            holder.binding.btDurationAccess.setTextColor(context.resources.getColor(R.color.slateGrey))
        }

        holder.binding.btDurationAccess.setOnClickListener {
            invitationDurationInteraction.onInviteDurationClicked(position)
            // For example, tapping row 2 while row 0 is selected sets selectedItem to 2 and
            // redraws rows 0 and 2; tapping the row that is already selected redraws that row
            // twice.
            val previousSelection = selectedItem
            selectedItem = position
            notifyItemChanged(previousSelection)
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemInvitationDurationsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }


    inner class ViewHolder constructor(val binding: ItemInvitationDurationsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: InvitationDurationsModel) {
            binding.setItem(item)
            binding.executePendingBindings()


        }

    }

    interface InvitationDurationInteraction {

        fun onInviteDurationClicked(position: Int)
    }
}
