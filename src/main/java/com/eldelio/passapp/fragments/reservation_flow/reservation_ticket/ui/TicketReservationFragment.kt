/*
 * Shows a finished ticket reservation. Once the activity is created, the fragment is injected,
 * reads the ticket from the activity-scoped SharedViewModel and writes eight of its fields into
 * ReservationEmployeeInfo views. The shared model must already hold the ticket when
 * onActivityCreated runs. Both advanceFlow and the button close the hosting activity. The button
 * first navigates to the home passes screen.
 */
package com.eldelio.passapp.fragments.reservation_flow.reservation_ticket.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.belvelor.dagger.component.ApplicationComponent
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.reservation_flow.navigation.FlowDestination
import com.eldelio.passapp.activity.base.reservation_flow.utils.ReservationRestViewModelFactory
import com.eldelio.passapp.data.api.response.ReservationResponse
import com.eldelio.passapp.fragments.reservation_flow.SharedViewModel
import com.eldelio.passapp.fragments.reservation_flow.reservation_ticket.presentation.TicketReservationViewModel
import com.eldelio.passapp.navigation.Navigator
import com.eldelio.passscan.custom_view.ReservationEmployeeInfo

import javax.inject.Inject

class TicketReservationFragment : Fragment(), FlowDestination {
    @Inject
    lateinit var viewModelFactory: ReservationRestViewModelFactory
    /**
     * This is built on first access only and reads viewModelFactory, so touching it before the
     * injection in onActivityCreated throws for an uninitialized lateinit property.
     */
    private val vm: TicketReservationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(TicketReservationViewModel::class.java)
    }

    /**
     * It is scoped to the host activity, so every fragment of that activity gets this same
     * instance.
     */
    private val model: SharedViewModel by activityViewModels()

    /**
     * Each field is force-unwrapped, so a null id, name, phone, dates, location, email, service or
     * department throws at that line and leaves the following views unset; requireView needs the
     * inflated view to exist.
     */
    private fun bind(data: ReservationResponse) {

        requireView().findViewById<ReservationEmployeeInfo>(R.id.ticket_reservation_id_rei)
            .updateValue(ReservationEmployeeInfo.Data(data.id!!))
        requireView().findViewById<ReservationEmployeeInfo>(R.id.ticket_reservation_name_rei)
            .updateValue(ReservationEmployeeInfo.Data(data.name!!))
        requireView().findViewById<ReservationEmployeeInfo>(R.id.ticket_reservation_phone_number_rei)
            .updateValue(ReservationEmployeeInfo.Data(data.phone!!))
        requireView().findViewById<ReservationEmployeeInfo>(R.id.ticket_reservation_dates_rei)
            .updateValue(ReservationEmployeeInfo.Data(data.dates!!))
        requireView().findViewById<ReservationEmployeeInfo>(R.id.ticket_reservation_location_rei)
            .updateValue(ReservationEmployeeInfo.Data(data.location!!))
        requireView().findViewById<ReservationEmployeeInfo>(R.id.ticket_reservation_email_rei)
            .updateValue(ReservationEmployeeInfo.Data(data.email!!))
        requireView().findViewById<ReservationEmployeeInfo>(R.id.ticket_reservation_service_rei)
            .updateValue(ReservationEmployeeInfo.Data(data.service!!))
        requireView().findViewById<ReservationEmployeeInfo>(R.id.ticket_reservation_department_rei)
            .updateValue(ReservationEmployeeInfo.Data(data.department!!))

    }

    /**
     * Ends the flow by finishing the host activity rather than moving to another destination.
     */
    override fun advanceFlow() {
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        return inflater.inflate(R.layout.fragment_ticket_reservation, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection has to happen before any use of vm, because vm's factory is the injected
        // lateinit field.
        ApplicationComponent.get().inject(this)
        // The ticket is read synchronously, and the view exists here because onCreateView has
        // already run.
        bind(model.getTicket())


        // The home passes screen is started with the fragment's context, and then this activity
        // finishes, so going back does not land on the ticket screen.
        requireView().findViewById<Button>(R.id.bt_se_bas).setOnClickListener {
            Navigator.navigateToHomeScreenPassesFragment(context)
            requireActivity().finish()
        }
    }

}
