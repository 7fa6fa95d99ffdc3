/*
 * Base for ViewPager adapters that inflate one card layout per page and leave filling it to the
 * subclass through bindView. It can add one extra trailing page at index equal to the item count.
 * Clicks on that page go to onEmptyViewClicked, and all other clicks go to onItemClicked. Because
 * getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds every page.
 */
package com.eldelio.passapp.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.eldelio.passapp.R

abstract class BasePagerAdapter<T>(
    private var itemsList: MutableList<T>,
    private val onItemClickedListener: OnItemClickedListener,
    private val showEmptyView: Boolean = true
) : PagerAdapter() {

    override fun getCount(): Int {
        return if (showEmptyView)
            // With three items and the empty view on, the pager has four pages, and index 3 is the
            // empty one.
            itemsList.size + 1
        else
            itemsList.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Each page's key object is the inflated view that instantiateItem returns.
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val inflater = LayoutInflater.from(context)

        val layout = inflater.inflate(R.layout.item_card_pager, container, false)
        // Position may be the empty page, so bindView must check isEmptyViewPosition before
        // calling getItemAtPosition.
        bindView(layout, position)

        layout.setOnClickListener {
            if (isEmptyViewPosition(position)) {
                onItemClickedListener.onEmptyViewClicked()
            }
            else {
                onItemClickedListener.onItemClicked(position)
            }
        }
        container.addView(layout)

        return layout
    }

    /**
     * Replaces the contents of the held list in place, then rebuilds the pages.
     */
    fun updateItemsList(itemsList: List<T>) {
        this.itemsList.clear()
        this.itemsList.addAll(itemsList)
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    fun getItemAtPosition(position: Int) = itemsList[position]

    abstract fun bindView(view: View, position: Int)

    fun isEmptyViewPosition(viewPosition: Int): Boolean {
        // The empty page is always the index just past the last item.
        return (showEmptyView && (viewPosition == itemsList.size))
    }

    interface OnItemClickedListener {
        fun onItemClicked(position: Int)
        fun onEmptyViewClicked()
    }
}
