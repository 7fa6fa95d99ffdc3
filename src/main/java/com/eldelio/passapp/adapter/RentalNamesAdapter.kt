/*
 * Shows one editable name field per slot of a nullable string array, and writes each edit back
 * into that array and to a callback. Binding first detaches the holder's previous TextWatcher,
 * then sets the text, then attaches a new watcher for the current position. This order keeps
 * setText from being reported as an edit and stops a recycled field from writing into its former
 * slot.
 */
package com.eldelio.passapp.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.eldelio.passapp.databinding.ItemResidentialRentGuestNameBinding

class RentalNamesAdapter(
    private val items: Array<String?>? = null,
    private val invitationDurationInteraction: InvitationDurationInteraction,
    var context: Context
) : RecyclerView.Adapter<RentalNamesAdapter.ViewHolder>() {

    /**
     * Requires items to be non-null; the array length fixes the row count.
     */
    override fun getItemCount() = items!!.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.watcher?.let { holder.binding.etNameOfGuests.removeTextChangedListener(it) }
        // A null slot shows as an empty field.
        holder.binding.etNameOfGuests.setText(if (items?.get(position) == null) "" else items[position])
        // Only the last row hides its separator.
        if (position == items!!.size - 1) {
            holder.binding.separator.visibility = View.GONE
        } else {
            holder.binding.separator.visibility = View.VISIBLE
        }
        // Hints count from 1, so position 0 reads "Tenant name 1".
        holder.binding.etNameOfGuests.hint = "Tenant name ${position + 1}"

        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Writes under the position captured at bind time; the watcher is replaced on
                // every rebind, so that position always matches the row.
                items?.set(position, "$s")
                invitationDurationInteraction.onChangeValue(position, "$s")
            }
        }
        holder.binding.etNameOfGuests.addTextChangedListener(watcher)
        holder.watcher = watcher

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemResidentialRentGuestNameBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder constructor(val binding: ItemResidentialRentGuestNameBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var watcher: TextWatcher? = null

        fun bind(item: String) {
            binding.executePendingBindings()
        }
    }

    interface InvitationDurationInteraction {
        fun onInviteDurationClicked(position: Int)
        fun onChangeValue(position: Int, newValue: String)
    }
}
