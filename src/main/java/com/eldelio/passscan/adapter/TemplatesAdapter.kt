/*
 * A ListAdapter: a new list is submitted whole, and DiffUtil works out which rows changed,
 * matching items by id and comparing their contents with equals. Every row's holder gets the same
 * actions object for its clicks.
 */
package com.eldelio.passscan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.eldelio.passapp.R
import com.eldelio.passscan.model.TemplatesGeneratedModel

/**
 * Lists the templates a reader can scan for, one item_template_cell row each.
 */
class TemplatesAdapter(
    private val actions: TemplatesCellsAction
) : ListAdapter<TemplatesGeneratedModel, TemplatesCellViewHolder>(object :
    DiffUtil.ItemCallback<TemplatesGeneratedModel>() {
    /**
     * The same id means the same template, so a changed row is updated in place instead of being
     * removed and added again.
     */
    override fun areItemsTheSame(oldItem: TemplatesGeneratedModel, newItem: TemplatesGeneratedModel) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TemplatesGeneratedModel, newItem: TemplatesGeneratedModel) =
        oldItem == newItem
}) {

    // attachToRoot is false because the RecyclerView adds the row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TemplatesCellViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_template_cell, parent, false),
        actions
    )

    override fun onBindViewHolder(holder: TemplatesCellViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
