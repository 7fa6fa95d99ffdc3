/*
 * Lists the child ProjectInfo entries of one parent row as single-line text items and reports
 * which child was tapped. Each tap first calls the child-unit callback and then the project
 * callback, both with the parentPosition given at construction, so the receiver can tell which
 * parent the choice belongs to.
 */
package com.eldelio.passapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eldelio.passapp.R
import com.eldelio.passapp.data.model.ProjectInfo
import com.eldelio.passapp.view.ChildUnitInfoInteraction
import com.eldelio.passapp.view.ProjectInterAction

class ChildUnitInfoAdapter(
    private val children: List<ProjectInfo>?,
    var childUnitInfoInteraction: ChildUnitInfoInteraction,
    var projectInterAction: ProjectInterAction,
    var parentPosition: Int
) :
    RecyclerView.Adapter<ChildUnitInfoAdapter.ViewHolder>() {


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvtName: TextView = itemView.findViewById(R.id.txt)
    }

    /**
     * The list must be non-null by the time the RecyclerView asks for a count; a null list throws
     * here.
     */
    override fun getItemCount() = children!!.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val childItem = children?.get(position)
        holder.tvtName.text = (childItem?.name)
        holder.itemView.setOnClickListener {
            // A null entry shows as empty text and its row ignores taps.
            childItem?.let { child ->
                childUnitInfoInteraction.onChildChose(child, parentPosition)

                projectInterAction.update(parentPosition, child)
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.view_spiner_item, parent, false)
        return ViewHolder(view)
    }
}
