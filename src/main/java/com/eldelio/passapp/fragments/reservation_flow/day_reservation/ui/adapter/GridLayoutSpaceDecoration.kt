package com.eldelio.passapp.fragments.reservation_flow.day_reservation.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps `spacing` pixels on every side of each grid cell, so neighbouring cells stand twice that
 * apart.
 */
class GridLayoutSpaceDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
