/*
 * Shows a bottom sheet listing the venues passed in its navigation arguments. Tapping a row
 * returns that Venue to the caller through the fragment result API and dismisses the sheet.
 */
package com.eldelio.passapp.fragments.reservation_flow.routes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Venue
import com.eldelio.passapp.fragments.reservation_flow.routes.adapter.RouetsCellsAction
import com.eldelio.passapp.fragments.reservation_flow.routes.adapter.RoutesCellsAdapter

class ChoseRoutBottomSheetFragment : BottomSheetDialogFragment(), RouetsCellsAction {
    /**
     * The adapter is built lazily with this fragment as its click handler, so row taps arrive in
     * onClick.
     */
    private val adapter by lazy {
        RoutesCellsAdapter(this)
    }

    private val args by navArgs<ChoseRoutBottomSheetFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_chose_routes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rvRoutes).adapter = adapter
        initViewModel()
    }

    private fun initViewModel() {
        // Copies the argument array into a list for the adapter; an empty array shows an empty
        // list.
        adapter.submitList(args.routesItems.toList())
    }

    override fun getTheme(): Int {
        // Applies the app's bottom sheet style instead of the default dialog theme.
        return R.style.BaseBottomSheetDialog
    }

    // Hands the chosen venue back to the caller and closes the sheet.
    override fun onClick(index: Int, dataQuota: Venue) {
        // A listener must register for "requestKey" and read the Venue under "bundleKey"; the
        // index is not sent back.
        setFragmentResult("requestKey", bundleOf("bundleKey" to dataQuota))
        dismiss()
    }

}
