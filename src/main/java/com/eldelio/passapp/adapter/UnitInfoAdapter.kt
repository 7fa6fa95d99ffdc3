/*
 * Shows a vertical list of selection levels, each row a title with an expandable nested list of
 * that level's records. Every row binds its own ChildUnitInfoAdapter, which is given this adapter
 * as its ProjectInterAction together with the row index. When a record is picked, the child calls
 * update, which retitles that row, removes every deeper row, clears the static selection ids in
 * UnitInfoActivity and redraws. The expanded or collapsed state lives in each ParentUnitInfo, so
 * recycled rows rebind to the right state.
 */
package com.eldelio.passapp.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.UnitInfoActivity
import com.eldelio.passapp.data.model.ParentUnitInfo
import com.eldelio.passapp.data.model.ProjectInfo
import com.eldelio.passapp.view.ChildUnitInfoInteraction
import com.eldelio.passapp.view.ProjectInterAction

class UnitInfoAdapter(private var parents: ArrayList<ParentUnitInfo>?,  var childUnitInfoInteraction: ChildUnitInfoInteraction) : RecyclerView.Adapter<UnitInfoAdapter.ViewHolder>(),  ProjectInterAction {

    private val viewPool = RecyclerView.RecycledViewPool()

    override fun getItemCount(): Int {
        // The list may be null from the constructor, so load a non-null list before the
        // RecyclerView asks for a count.
        return parents!!.size
    }

    /**
     * Keeps the given list itself rather than a copy and redraws every row.
     */
    fun load(parentsList: ArrayList<ParentUnitInfo>) {this.parents = parentsList
        notifyDataSetChanged()
    }


    /**
     * Expects position to be a valid index of a non-null list; for example, with four levels and
     * position 1, indices 3 and 2 are removed, leaving two rows with row 1 collapsed and titled
     * with the chosen name.
     */
    override fun update(position :Int, unitInfo : ProjectInfo) {
        parents?.get(position)?.isSubjectsOpened = false
        parents?.get(position)?.type = unitInfo.name
        // Drop every level below the chosen one and reset the current selection
        do {
            if(parents?.lastIndex !=position) {
                parents?.removeAt(parents?.lastIndex!!)
                // The ids are cleared only when at least one deeper level was removed.
                UnitInfoActivity.chooseProjectId = 0
                UnitInfoActivity.chooseUnitId = 0
            }


        }while (parents?.lastIndex!=position)
        notifyDataSetChanged()
    }



    @SuppressLint("WrongConstant")
    override fun onBindViewHolder(holder : ViewHolder, pos : Int) {

        val parentData = parents?.get(pos)


        holder.tvSubjectsMenu.text = parentData?.type

        /*  Child List Implementation functionality   */

        if (parentData?.isSubjectsOpened == false) {
            // Collapsed shows the down arrow, expanded shows the up arrow; the click handler below
            // keeps this same pairing.
            holder.itemView.findViewById<RecyclerView>(R.id.rvSubjects).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tvSubjectsMenu).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_arrow, 0)
        } else {
            holder.itemView.findViewById<RecyclerView>(R.id.rvSubjects).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvSubjectsMenu).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
        }
        // Toggles the model flag and the views directly without notifying the adapter, so the
        // state survives a later rebind.
        holder.itemView.findViewById<TextView>(R.id.tvSubjectsMenu).setOnClickListener {

            if (parentData?.isSubjectsOpened == false) { //Expand
                parentData.isSubjectsOpened = true
                holder.itemView.findViewById<RecyclerView>(R.id.rvSubjects).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvSubjectsMenu).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
            } else { //Shorten
                parentData?.isSubjectsOpened = false
                holder.itemView.findViewById<RecyclerView>(R.id.rvSubjects).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tvSubjectsMenu).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_arrow, 0)
            }
        }

        //Create vertical layout manager for the child list




        val layoutManager = LinearLayoutManager(holder.recyclerView.context, LinearLayoutManager.VERTICAL, false)

        holder.recyclerView.layoutManager = layoutManager
        // A fresh child adapter is built on each bind, and pos tells it which row to pass to
        // update.
        val childItemAdapter = ChildUnitInfoAdapter(parentData?.records,childUnitInfoInteraction, this, pos)
        holder.recyclerView.adapter = childItemAdapter


        // One pool shared by every row lets the nested lists reuse child item views across rows.
        holder.recyclerView.setRecycledViewPool(viewPool)
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_unit_info, parent, false))
    }

    inner class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rvSubjects)
        val tvSubjectsMenu: TextView = itemView.findViewById(R.id.tvSubjectsMenu)
    }

}
