/*
 * Shows a two-level picker: routes fill one radio group, and checking a route fills a second group
 * with that route's stations. Routes travel from the view model's LiveData into bind, and the
 * checked button's tag goes back into filterStations. Injection has to happen before vm is first
 * read, because the lazy lookup needs viewModelFactory. Tapping the label runs the activity's back
 * handling.
 */
package com.eldelio.passapp.fragments.reservation_flow.location_bus_routes.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.belvelor.dagger.component.ApplicationComponent
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.reservation_flow.navigation.FlowDestination
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Route
import com.eldelio.passapp.activity.base.reservation_flow.utils.ReservationRestViewModelFactory
import com.eldelio.passapp.fragments.reservation_flow.location_bus_routes.presentation.BusRoutesViewModel
import com.eldelio.passapp.fragments.reservation_flow.utils.fromLabels

import javax.inject.Inject

class BusRoutesFragment : Fragment(), FlowDestination {

    private val TAG = "P.BusRoutesFragment"

    @Inject
    lateinit var viewModelFactory: ReservationRestViewModelFactory

    /**
     * The lazy lookup delays reading the lateinit factory until after inject, because reading it
     * earlier would throw.
     */
    private val vm by lazy {
        ViewModelProvider(this, viewModelFactory)[BusRoutesViewModel::class.java]
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must come before the first vm access just below.
        ApplicationComponent.get().inject(this)

        // onActivityCreated runs after onViewCreated, so requireView in bind is valid here. The
        // view lifecycle owner drops the observer when the view is destroyed.
        vm.busRoutes.observe(viewLifecycleOwner) {
            bind(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater
        .inflate(
            R.layout.fragment_bus_routes,
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView()
            .findViewById<TextView>(R.id.bus_routes_lbl_tv)
            .setOnClickListener {
                requireActivity().onBackPressed()
            }

        requireView()
            .findViewById<RadioGroup>(R.id.bus_routes_section_rg)
            .setOnCheckedChangeListener { group, checkedId ->
                val button = group.findViewById<RadioButton >(checkedId)
                // The cast expects the checked button's tag to be a String, which filterStations
                // compares with Route.id.
                val id = button.tag as String

                Log.d(TAG, "onViewCreated: $id")

                val busStops = vm.filterStations(id)

                requireView()
                    .findViewById<RadioGroup>(R.id.bus_stop_section_rg)
                    .fromLabels(
                        context = requireContext(),
                        labels = busStops.map { it.id.toString() to it.name }
                    )
            }
    }

    /**
     * Runs on every emission, including the empty list the view model emits when loading fails.
     */
    private fun bind(routes: List<Route>) {
        requireView()
            .findViewById<RadioGroup>(R.id.bus_routes_section_rg)
            .fromLabels(
                context = requireContext(),
                labels = routes.map { it.id to it.name }
            )

    }

    override fun advanceFlow() {

    }
}
