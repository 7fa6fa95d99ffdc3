/*
 * Shows a list of relation labels as tappable rows, binding each string to the row layout through
 * data binding and reporting taps by position to the InvitationFamilyRelationInteraction passed
 * in. The items list must be set and non-null before RecyclerView asks for its size, because every
 * access to it asserts non-null.
 */
package com.eldelio.passapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldelio.passapp.databinding.ItemInviteRelationBinding

class InvitationFamilyRelationAdapter(private val items: List<String>? = null, private val invitationFamilyRelationInteraction: InvitationFamilyRelationInteraction, var context: Context) : RecyclerView.Adapter<InvitationFamilyRelationAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return items!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items!![position])
        // The listener reports the adapter position captured when this row was bound, not the
        // string itself.
        holder.itemView.setOnClickListener { invitationFamilyRelationInteraction.onInvitationFamilyRelationClicked(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemInviteRelationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemInviteRelationBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind(item: String) {
            binding.item = item
            // Runs the binding at once, so the row shows this item before it is drawn.
            binding.executePendingBindings()
        }
    }

    interface InvitationFamilyRelationInteraction {
        fun onInvitationFamilyRelationClicked(position: Int)
    }
}
