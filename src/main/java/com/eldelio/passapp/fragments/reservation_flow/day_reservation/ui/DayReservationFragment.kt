/*
 * Shows selectable reservation days in a grid and turns the selection into a reservation request.
 * Day lists arrive from the view model's daysReservation LiveData, and cell taps get an updated
 * list back from the view model. advanceFlow sends the request. canResrv is cleared when a request
 * goes out and set again once its result is handled. A success puts the ticket on the
 * activity-scoped SharedViewModel and moves to the ticket screen.
 */
package com.eldelio.passapp.fragments.reservation_flow.day_reservation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.belvelor.dagger.component.ApplicationComponent
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.reservation_flow.navigation.FlowDestination
import com.eldelio.passapp.activity.base.reservation_flow.ui.ReservationFlowActivity
import com.eldelio.passapp.activity.base.reservation_flow.utils.ReservationRestViewModelFactory
import com.eldelio.passapp.activity.base.reservation_flow.utils.isConnected
import com.eldelio.passapp.data.api.MyErrorMessage
import com.eldelio.passapp.data.api.response.ReservationResponse
import com.eldelio.passapp.fragments.reservation_flow.SharedViewModel
import com.eldelio.passapp.fragments.reservation_flow.day_reservation.presentation.DayReservationViewModel
import com.eldelio.passapp.fragments.reservation_flow.day_reservation.presentation.models.DayReservationCellData
import com.eldelio.passapp.fragments.reservation_flow.day_reservation.ui.adapter.DayReservationCellActions
import com.eldelio.passapp.fragments.reservation_flow.day_reservation.ui.adapter.DayReservationCellsAdapter
import com.eldelio.passapp.fragments.reservation_flow.day_reservation.ui.adapter.GridLayoutSpaceDecoration
import javax.inject.Inject
import retrofit2.Response

class DayReservationFragment : Fragment(), DayReservationCellActions, FlowDestination {
    @Inject
    lateinit var viewModelFactory: ReservationRestViewModelFactory
    /**
     * Built on first use from the injected factory, so it must not be read before
     * onActivityCreated runs the injection, or the lateinit factory is still unset.
     */
    private val vm by lazy {
        ViewModelProvider(this, viewModelFactory).get(DayReservationViewModel::class.java)
    }
    /**
     * Null until the first load; onClick then returns early and advanceFlow shows the select-day
     * message.
     */
    private var days: List<DayReservationCellData>? = null
    private val model: SharedViewModel by activityViewModels()
    private val adapter by lazy { DayReservationCellsAdapter(this) }
    /**
     * Taken from the hosting activity, so the cast fails if the host is not
     * ReservationFlowActivity.
     */
    private val advanceFlowButton: Button by lazy {
        (requireActivity() as ReservationFlowActivity).advanceFlowBtn
    }

    /**
     * Keeps the list so later taps and the reservation use the same data the adapter shows.
     */
    private fun bind(data: List<DayReservationCellData>) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        days = data
        adapter.submitList(days)
    }

    // Blocks a new reservation request while one is still pending
    var canResrv = true

    /**
     * On success the body goes to the shared ticket LiveData before navigating. On failure the
     * error body is parsed as MyErrorMessage and its first error is shown, falling back to a
     * generic message if parsing or indexing throws.
     */
    private fun bindCreateReservation(data: Response<ReservationResponse>) {

        if (data.isSuccessful) {
            model.ticket.postValue(data.body())
            findNavController().navigate(DayReservationFragmentDirections.actionDayReservationFragmentToTicketReservationFragment())
        } else {
            try {
                val gson = Gson()
                val message: MyErrorMessage = gson.fromJson(data.errorBody()?.charStream(), MyErrorMessage::class.java)
                Snackbar.make(requireView(),message.errors[0], Snackbar.LENGTH_LONG).show()
            } catch (e: Exception) {
                Snackbar.make(
                    requireView(),
                    "Something Went Wrong", Snackbar.LENGTH_LONG
                ).show()
            }
        }
        // Reset on both outcomes so the next advanceFlow can send again and the observer ignores
        // further values.
        canResrv = true
    }

    override fun advanceFlow() {
        // Checked in order: at least one selected day, then network access, then no pending
        // request.
        if (days?.filter { it.isSelected }?.isNotEmpty() == true) {
            if (!isConnected(requireContext())) {
                Snackbar.make(requireView(),"Network Not Available", Snackbar.LENGTH_LONG).show()
            } else {
                if (canResrv) {
                    // Cleared before the call so a second press is refused and the
                    // createReservation observer accepts the coming result.
                    canResrv = false
                    // Route and template ids must already be set on the shared model, since the !!
                    // throws if either is null.
                    vm.reservation(
                        vm.reserveDayBody(
                            model.getRoutId()!!,
                            model.getTemplateId()!!,
                            days ?: return
                        )
                    )
                } else {
                    Snackbar.make(requireView(),"please wait until your request finish", Snackbar.LENGTH_LONG).show()
                }
            }


        } else {
            Snackbar.make(requireView(),resources.getString(R.string.validation_error_msg_select_day), Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before the observers below first touch the lazy vm.
        ApplicationComponent.get().inject(this)
        vm.daysReservation.observe(viewLifecycleOwner, Observer {
            bind(it)
        })

        vm.createReservation.observe(viewLifecycleOwner, Observer {
            // Only a response to a request sent from here is handled; a retained one is skipped.
            if (!canResrv) {
                bindCreateReservation(it)
            }
        })

    }

    override fun onClick(index: Int, data: DayReservationCellData) {
        // Only a count of exactly zero blocks the tap; the -1 default and positive counts pass
        // through to selection.
        if (data.numOfAttendance == 0) {
            Snackbar.make(requireView(),"There is no quota for Transportation on this day", Snackbar.LENGTH_LONG).show()
        } else if (data.numOfParking == 0) {
            Snackbar.make(requireView(),"There is no quota for Transportation on this day", Snackbar.LENGTH_LONG).show()
        } else {
            // The view model returns the updated list for the tapped index, which replaces days
            // and is resubmitted.
            days = vm.reserveDay(days ?: return, index, data)
            adapter.submitList(days)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_day_reservation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.reservation_days_rv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.reservation_days_rv)
            .addItemDecoration(GridLayoutSpaceDecoration(5))
        requireView().findViewById<RecyclerView>(R.id.reservation_days_rv)
            .addOnScrollListener(SimpleOnScrollListener(btn = advanceFlowButton))
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here from the
        // old RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.reservation_days_rv).adapter = null
        super.onDestroyView()
    }

    /**
     * Holds the button but only forwards scroll events to the base class, so scrolling leaves the
     * button unchanged.
     */
    private class SimpleOnScrollListener(val btn: Button) :  RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }
}
