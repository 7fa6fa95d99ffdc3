/*
 * Drives a reservation step where the user picks a service from radio buttons and then drills down
 * through nested route levels until a route with no sub-routes is chosen. A radio pick asks
 * ServicesLocationsViewModel for that service's routes, and each non-empty answer on quotaRoutes
 * is appended as a new level to dataOfRoutes, which the adapter renders. Tapping a level opens a
 * bottom sheet, whose result trims deeper levels, records the route in the companion state and
 * requests the next level. advanceFlow navigates onward only once a service and a leaf route are
 * set, copying their ids into the activity-scoped SharedViewModel.
 */
package com.eldelio.passapp.fragments.reservation_flow.services_locations.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RadioButton
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.belvelor.dagger.component.ApplicationComponent
import com.google.android.material.snackbar.Snackbar
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.reservation_flow.navigation.FlowDestination
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Service
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Venue
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.VenueList
import com.eldelio.passapp.activity.base.reservation_flow.ui.ReservationFlowActivity
import com.eldelio.passapp.activity.base.reservation_flow.utils.ReservationRestViewModelFactory
import com.eldelio.passapp.activity.base.reservation_flow.utils.isConnected
import com.eldelio.passapp.fragments.reservation_flow.SharedViewModel
import com.eldelio.passapp.fragments.reservation_flow.services_locations.adapter.RouetsResrvationCellsAction
import com.eldelio.passapp.fragments.reservation_flow.services_locations.adapter.RoutesReservationCellsAdapter
import com.eldelio.passapp.fragments.reservation_flow.services_locations.presentation.ServicesLocationsViewModel
import com.eldelio.passapp.fragments.reservation_flow.utils.ScrollDirection
import com.eldelio.passapp.fragments.reservation_flow.utils.fromLabels
import kotlinx.android.synthetic.main.fragment_service_location.*
import javax.inject.Inject

class ServiceLocationFragment : Fragment(), FlowDestination, RouetsResrvationCellsAction {

    @Inject
    lateinit var viewModelFactory: ReservationRestViewModelFactory

    private val model: SharedViewModel by activityViewModels()

    private val vm: ServicesLocationsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ServicesLocationsViewModel::class.java)
    }

    private val advanceFlowButton by lazy {
        (requireActivity() as ReservationFlowActivity).advanceFlowBtn
    }

    private val adapter: RoutesReservationCellsAdapter by lazy {
        RoutesReservationCellsAdapter(this)
    }

    /**
     * Becomes true once a route is picked, and stays true only if the request for that route's
     * sub-routes comes back empty, meaning the picked route is a leaf.
     */
    var validToPass: Boolean = false
    var quotaRoutes: List<Venue>? = null
    /**
     * One entry per route level, in drill-down order; index 0 holds the selected service's
     * top-level routes.
     */
    var dataOfRoutes:ArrayList<VenueList> = arrayListOf()
    /**
     * Index of the level whose cell was last tapped; the bottom-sheet result keeps levels
     * 0..lastIndex and drops the rest.
     */
    var lastIndex=0
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_service_location, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val applicationComponent: ApplicationComponent = ApplicationComponent.get()
        // Must run before vm is first read, because its lazy initialiser uses the lateinit factory
        // and would throw if injection had not happened.
        applicationComponent.inject(this)

        services_section_rg.setOnCheckedChangeListener { rg, id ->
            val selected = rg.findViewById<RadioButton>(id)
            // The checked button's tag is read as the service id; a tag that is not a String
            // throws here.
            val serviceId = selected.tag as String
            progressBar.visibility = View.VISIBLE
            if (isConnected(requireContext())) {
                vm.selectService(serviceId)
                // Set only on the connected branch, so a pick made offline leaves validServiceId
                // as it was.
                validServiceId = true
                // Clears the stored route, since routes picked under the previous service no
                // longer apply.
                lastRoutID=0
            } else {
                Snackbar.make(requireView(), "Network Not Available", Snackbar.LENGTH_LONG).show()
            }
        }

        vm.servicesAndLocations.observe(viewLifecycleOwner) { serviceList ->
            bind(serviceList)
        }

        vm.quotaRoutes.observe(viewLifecycleOwner) { routesList ->
            bindAdapter(
                VenueList(
                    venue = routesList
                )
            )
        }
    }

    var validServiceId = false

    private fun bind(data: List<Service>) {
        progressBar.visibility = View.GONE
        services_section_lbl_tv.visibility = View.VISIBLE
        services_section_rg.visibility = View.VISIBLE

        val labels = arrayListOf<Pair<String, String>>()
        // Each service becomes an (id as text, name) pair, in list order.
        data.forEach { labels.add(it.id.toString() to it.name) }

        services_section_rg.fromLabels(requireContext(), labels)
    }

    private fun bindAdapter(
        data: VenueList
    ) {
        progressBar.visibility = View.GONE
        quotaRoutes=data.venue?.toMutableList()
        // A different service was picked: drop the route levels collected for the previous one
        if (lastServiceId!=vm.selectedService?.id!!){
            // Worked case: switching from service 3 to 5 clears every level before 5's top-level
            // routes are added, so index 0 then belongs to service 5.
            lastServiceId=vm.selectedService?.id!!
            dataOfRoutes.clear()
            adapter.notifyDataSetChanged()
        }
        // An empty answer adds no level; it only marks the last picked route as a leaf.
        if(quotaRoutes?.isNotEmpty() == true){
            dataOfRoutes.add(VenueList(venue = quotaRoutes))
        adapter.submitList(dataOfRoutes)
        adapter.notifyDataSetChanged()
        }
        // Example: if the sub-route request for a picked route returns [], validToPass stays true;
        // a non-empty list adds a new deepest level and sets it false until a route there is
        // picked. A service with no routes at all also passes, with route id 0.
        validToPass=quotaRoutes?.isEmpty()==true
        // The route section stays hidden while there are no levels to show.
        if (dataOfRoutes.isEmpty()) {
            locations_section_lbl_tv.visibility = View.GONE
            routes_rv.visibility = View.GONE
        } else {
            locations_section_lbl_tv.visibility = View.VISIBLE
            routes_rv.visibility = View.VISIBLE
        }
    }

    override fun advanceFlow() {
        if (validServiceId) {
            if (validToPass){
                // The companion values carry the chosen service and route to SharedViewModel for
                // the next destination.
                model.templateId.value = lastServiceId
                model.routId.value = lastRoutID
                val directions =
                    ServiceLocationFragmentDirections.actionServiceLocationFragmentToDayReservationFragment()
                findNavController().navigate(directions)
            }else{
                Toast.makeText(activity, resources.getString(R.string.validation_error_msg_select_route), Toast.LENGTH_LONG).show()
                }
        } else {
            Toast.makeText(activity, resources.getString(R.string.validation_error_msg_select_service), Toast.LENGTH_LONG).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        routes_rv.adapter = adapter

        // Shows the activity's advance button when ScrollDirection reports UP and hides it on
        // DOWN; any other result leaves it alone.
        val listener = ViewTreeObserver.OnScrollChangedListener {
            val scrollY =
                services_locations_root_sv?.scrollY ?: return@OnScrollChangedListener
            val direction = ScrollDirection.toScrollDirection(scrollY)
            when (direction) {
                ScrollDirection.UP -> if (advanceFlowButton.visibility != View.VISIBLE) advanceFlowButton.visibility = View.VISIBLE
                ScrollDirection.DOWN -> if (advanceFlowButton.visibility == View.VISIBLE) advanceFlowButton.visibility = View.GONE
                else -> {
                }
            }
        }
        // Kept so onDestroyView can unregister this same instance.
        scrollChangedListener = listener
        services_locations_root_sv.viewTreeObserver.addOnScrollChangedListener(listener)
    }

    override fun onDestroyView() {
        // The view is already detached here, so its own viewTreeObserver is a fresh one; the
        // listener sits on the window's.
        scrollChangedListener?.let {
            activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(it)
        }
        scrollChangedListener = null
        // The lazily built adapter lives as long as the fragment, so detaching it here lets the
        // destroyed RecyclerView be released.
        routes_rv.adapter = null
        super.onDestroyView()
    }

    /**
     * Called by the adapter when a level's cell is tapped: index is that level's position and
     * dataQuota its routes, which are passed as an array argument to the route-choosing bottom
     * sheet.
     */
    override fun onClick(index:Int,dataQuota: List<Venue>) {
        lastIndex=index
        val routes = dataQuota.toTypedArray()
        val direction =
            ServiceLocationFragmentDirections.actionServiceLocationFragmentToChoseRoutBottomSheetFragment(
                routes
            )
        findNavController().navigate(direction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so the listener is already in place
        // when the bottom sheet returns; the fragment library delivers the result once this
        // fragment is at least started.
        setFragmentResultListener("requestKey") { requestKey, bundle ->
            val routId = bundle.getParcelable<Venue>("bundleKey")
            // Drop every route level after the one that was just picked
            do {
                // Example: with levels [A, B, C] and a tap on level 0, this loop removes C and
                // then B, leaving [A]; after a tap on the deepest level nothing is removed.
                if(lastIndex!=dataOfRoutes.lastIndex){
                    dataOfRoutes.removeAt(dataOfRoutes.lastIndex)

                }
            }while (lastIndex!=dataOfRoutes.lastIndex)
            progressBar.visibility = View.VISIBLE
            if (isConnected(requireContext())) {
                // Requests the picked route's children under the current service; the answer
                // arrives through quotaRoutes and is handled by bindAdapter.
                vm.getSupRoutsByParentAndService(vm.selectedService?.id!!,routId?.id!!)
            } else {
                Snackbar.make(requireView(), "Network Not Available", Snackbar.LENGTH_LONG).show()
            }
            lastRoutID= routId?.id!!
            // Set before the answer arrives; bindAdapter switches it off if the picked route turns
            // out to have children.
            validToPass=true

            // Labels the tapped level with the picked route's name, so its cell shows the choice.
            dataOfRoutes[lastIndex]?.nameList=routId.name
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Companion fields outlive fragment instances, so they are zeroed here to keep a later
        // instance from reading an earlier pick.
        lastServiceId=0
        lastRoutID=0
    }

    companion object {
        /**
         * Shared by all instances of this fragment; written by the service and route pick handlers
         * and read by advanceFlow.
         */
        var lastRoutID: Int = 0
        var lastServiceId: Int = 0
    }
}
