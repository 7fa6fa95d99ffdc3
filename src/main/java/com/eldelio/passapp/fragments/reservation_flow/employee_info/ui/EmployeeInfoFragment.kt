/*
 * Shows the employee's details as one step of the reservation flow and moves on to service
 * location when asked. After injection, the response from EmployeeInfoViewModel is observed.
 * bindEmployee hides the progress bar, then either fills six ReservationEmployeeInfo views and
 * publishes the body to the activity-wide SharedViewModel, or shows the server's error in a
 * Snackbar. advanceFlow asks the same view model whether navigation may happen.
 */
package com.eldelio.passapp.fragments.reservation_flow.employee_info.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.belvelor.dagger.component.ApplicationComponent
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.reservation_flow.navigation.FlowDestination
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.responses.GetEmployee
import com.eldelio.passapp.activity.base.reservation_flow.utils.ReservationRestViewModelFactory
import com.eldelio.passapp.data.api.MyErrorMessage
import com.eldelio.passapp.fragments.reservation_flow.SharedViewModel
import com.eldelio.passapp.fragments.reservation_flow.employee_info.presentation.EmployeeInfoViewModel
import com.eldelio.passscan.custom_view.ReservationEmployeeInfo
import javax.inject.Inject
import retrofit2.Response

class EmployeeInfoFragment : Fragment(), FlowDestination {

    @Inject
    lateinit var viewModelFactory: ReservationRestViewModelFactory

    /**
     * Scoped to the activity, so the employee posted here is visible to other fragments that share
     * this SharedViewModel.
     */
    private val model: SharedViewModel by activityViewModels()

    /**
     * Built on first use with the injected factory, so it must not be touched before inject has
     * run in onActivityCreated, or reading the lateinit factory throws.
     */
    private val vm: EmployeeInfoViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(EmployeeInfoViewModel::class.java)
    }

    private fun bindEmployee(employee: Response<GetEmployee>) {
        // The progress bar is hidden for both success and error responses.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        if (employee.isSuccessful) {
            val employeeData = employee.body()?.employee

            // postValue hands the body to the shared model asynchronously, so its observers see it
            // after this call returns.
            model.employee.postValue(employee.body())

            requireView().findViewById<ReservationEmployeeInfo>(R.id.employee_info_id_rei)
                .updateValue(
                    ReservationEmployeeInfo.Data(employeeData?.companyId!!)
                )

            requireView().findViewById<ReservationEmployeeInfo>(R.id.employee_info_name_rei)
                .updateValue(
                    ReservationEmployeeInfo.Data(employeeData?.name ?: "")
                )

            requireView().findViewById<ReservationEmployeeInfo>(R.id.employee_info_location)
                .updateValue(
                    ReservationEmployeeInfo.Data(employeeData?.location ?: "")
                )

            requireView().findViewById<ReservationEmployeeInfo>(R.id.employee_info_phone_number_rei)
                .updateValue(
                    ReservationEmployeeInfo.Data(employeeData?.phone ?: "")
                )
            requireView().findViewById<ReservationEmployeeInfo>(R.id.employee_info_email_rei)
                .updateValue(
                    ReservationEmployeeInfo.Data(employeeData.email)
                )

            requireView().findViewById<ReservationEmployeeInfo>(R.id.employee_info_department_rei)
                .updateValue(
                    ReservationEmployeeInfo.Data(employeeData?.departmentName ?: "")
                )

            return
        }

        // Error bodies are read as MyErrorMessage JSON and the first errors entry is shown. Any
        // failure while parsing or indexing lands in the catch, which shows the exception message
        // instead.
        try {
            val error: MyErrorMessage = Gson().fromJson(
                employee.errorBody()?.charStream(),
                MyErrorMessage::class.java
            )
            Snackbar.make(
                requireView(),
                error.errors[0],
                Snackbar.LENGTH_LONG
            )
                .show()
        } catch (e: Exception) {
            Snackbar.make(
                requireView(),
                e.message!!,
                Snackbar.LENGTH_LONG
            )
                .show()
        }
    }

    override fun advanceFlow() {
        // Navigation is skipped only when the loaded employee id is 0. Before any response
        // arrives, isEmployee is still true.
        if (vm.isEmployee()) {
            findNavController().navigate(
                EmployeeInfoFragmentDirections.actionFragmentEmployeeInfoToServiceLocationFragment()
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must come before the first vm access on the next line, since the lazy view
        // model reads viewModelFactory.
        ApplicationComponent.get().inject(this)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, which
        // bindEmployee relies on because it calls requireView.
        vm.employee.observe(viewLifecycleOwner) {
            bindEmployee(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_employee_info, container, false)
}
