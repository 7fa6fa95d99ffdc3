/*
 * Shows Venue entries as item_route_cell rows, each held by a RoutesCellViewHolder that also
 * receives the actions object. New lists are diffed by venue id, then by equality, so unchanged
 * venues keep their row.
 */
package com.eldelio.passapp.fragments.reservation_flow.routes.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Venue

class RoutesCellsAdapter(
    private val actions: RouetsCellsAction
) : ListAdapter<Venue, RoutesCellViewHolder>(object : DiffUtil.ItemCallback<Venue>() {
    /**
     * Same id means same venue, so a venue whose other fields changed is rebound in place.
     */
    override fun areItemsTheSame(oldItem: Venue, newItem: Venue) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Venue, newItem: Venue) = oldItem == newItem
}) {

    // Every holder shares the one actions instance given to the adapter.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RoutesCellViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_route_cell, parent, false),
        actions
    )

    override fun onBindViewHolder(holder: RoutesCellViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
