/*
 * Shows one reservation day in a dialog: entry 0 of schedule_details becomes the date header, and
 * the other entries, filtered down to text rows shown on mobile, fill the row list. newInstance
 * packs the reservation and its id into arguments, which onCreateView reads back before building
 * the rows. One list instance is shared by scheduleDetails, details and the adapter, so
 * setUpConfirmed can swap its contents for a warning row. A first delete tap moves the two buttons
 * into a confirm state, where btClose passes the reservation data and id once to the host activity
 * through OnInputListener. onStart sizes the window to 90% of the display width.
 */
package com.eldelio.passapp.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.util.Predicate
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.eldelio.passapp.R
import com.eldelio.passapp.adapter.reservationDayDetails.ReservationDayDetailsCellsAdapter
import com.eldelio.passapp.data.model.Data
import com.eldelio.passapp.data.model.ReservationDetails
import com.eldelio.passapp.data.model.ScheduleDetail
import com.eldelio.passapp.databinding.FragmentReservationInfoBinding
import java.util.ArrayList

class ReservationInfoDialog : DialogFragment() {
    /**
     * Set in onAttach from the host activity; stays null when the activity does not implement
     * OnInputListener, and then confirming sends nothing but still closes.
     */
    var onInputListener: OnInputListener? = null
    lateinit var binding: FragmentReservationInfoBinding
    lateinit var reservationDetails: ReservationDetails
    var reservationId: Int = 0
    /**
     * Shown as the date header rather than as a row.
     */
    lateinit var firstItemInScheduleDetails: ScheduleDetail
    lateinit var scheduleDetails: MutableList<ScheduleDetail>
    /**
     * False: btDelete asks for confirmation and btClose closes. True after setUpConfirmed: the
     * roles swap, btDelete closes and btClose confirms.
     */
    var stateDelete: Boolean = false
    private val adapterDateDetails by lazy { ReservationDayDetailsCellsAdapter() }
    /**
     * The same list handed to the adapter, kept so setUpConfirmed can edit the shown rows in
     * place.
     */
    private var details: MutableList<ScheduleDetail>? = null

    companion object {
        private const val EXTRA_RESERVATION = "EXTRA_RESERVATION"
        private const val EXTRA_RESERVATION_ID = "EXTRA_RESERVATION_ID"

        /**
         * Arguments go in a Bundle so onCreateView can read them back, including when the fragment
         * is recreated by the system.
         */
        fun newInstance(
            reservation: ReservationDetails,
            reservationId: Int
        ): ReservationInfoDialog {
            val arguments = Bundle()
            arguments.putParcelable(EXTRA_RESERVATION, reservation)
            arguments.putInt(EXTRA_RESERVATION_ID, reservationId)
            val fragment = ReservationInfoDialog()
            fragment.arguments = arguments
            return fragment
        }
    }

    private fun bind(data: MutableList<ScheduleDetail>) {
        details = data
        adapterDateDetails.submitList(details)
    }

    /**
     * Both predicates pick rows to drop. textFilter drops every row whose data_type is not "text",
     * and showFilter drops every row with show_on_mobile false. For example, [text/shown,
     * date/shown, text/hidden] keeps only the first row. The list is edited in place, and the same
     * instance is returned.
     */
    private fun filterOnShowCondition(details: MutableList<ScheduleDetail>): MutableList<ScheduleDetail> {
        val textFilter: Predicate<ScheduleDetail> = Predicate { p: ScheduleDetail? ->
            p!!.data_type != "text"
        }
        val showFilter: Predicate<ScheduleDetail> = Predicate { p: ScheduleDetail? ->
            !p!!.show_on_mobile
        }
        return details.remove(textFilter).remove(showFilter)
    }

    /**
     * Runs on the first delete tap; after it, the next btClose tap confirms the deletion.
     */
    private fun setUpConfirmed() {
        stateDelete = true
        binding.btDelete.setText("Close")
        binding.btDelete.background =
            resources.getDrawable(R.color.black)
        binding.btClose.setText("Confirm")
        binding.btClose.background =
            resources.getDrawable(R.color.red)
        // details is the same list as scheduleDetails, a copy of reservationDetails.schedule_details,
        // so this clears it too. The list is then refilled with one warning row.
        details?.clear()
        details?.add(
            ScheduleDetail(
                "text",
                "",
                true,
                "Are you sure you want to delete this reservation day? This action can’t be reversed."
            )
        )
        // The list was changed in place rather than replaced, so the adapter is told to redraw
        // every row.
        adapterDateDetails.notifyDataSetChanged()
    }

    interface OnInputListener {
        fun sendInput(input: Data, reservationId: Int)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host activity that does not implement the interface throws ClassCastException
            // here; the exception is swallowed and the listener stays null.
            onInputListener = activity as OnInputListener?
        } catch (e: ClassCastException) {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            requireActivity().layoutInflater,
            R.layout.fragment_reservation_info,
            container,
            false
        )

        // Requires EXTRA_RESERVATION in the arguments, as newInstance sets it; without it the !!
        // throws.
        reservationDetails = requireArguments().getParcelable(EXTRA_RESERVATION)!!
        reservationId = requireArguments().getInt(EXTRA_RESERVATION_ID)

        // Requires schedule_details to have at least one entry; an empty list throws here.
        firstItemInScheduleDetails = reservationDetails.schedule_details[0]
        // The header is removed so it is not repeated in the rows. The rows are a copy, so
        // reservationDetails.schedule_details keeps its entries.

        binding.reservationDayRv.adapter = adapterDateDetails

        scheduleDetails = reservationDetails.schedule_details.toMutableList()
        // Drops the first element equal to the header from the copy; this copy is then filtered
        // and becomes the rows list.
        scheduleDetails.remove(firstItemInScheduleDetails)

        binding.reservationDateTv.text = firstItemInScheduleDetails.value
        bind(filterOnShowCondition(scheduleDetails))

        // Local flag, so the confirm tap sends input once even if btClose is tapped again before
        // the dismiss takes effect.
        var deleteConfirmIsClicked = false
        binding.btDelete.setOnClickListener {
            if (stateDelete) {
                dismiss()
            } else {
                setUpConfirmed()
            }
        }

        binding.btClose.setOnClickListener {
            if (stateDelete) {
                if (!deleteConfirmIsClicked) {
                    deleteConfirmIsClicked = true
                    onInputListener?.sendInput(reservationDetails.data, reservationId)
                    dismiss()
                }
            } else {
                dismiss()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        if (dialog == null) return
        // A transparent window background lets the layout's own background shape show, and a dim
        // amount of 0.9 darkens nearly all of what lies behind.
        if (dialog != null && dialog!!.window != null) dialog!!.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        if (dialog != null && dialog!!.window != null) dialog!!.window!!.setDimAmount(0.9f)
        val win = dialog!!.window
        val size = Point()
        val display = dialog!!.window?.windowManager?.defaultDisplay
        display!!.getSize(size)
        // For example, a display 1080 px wide gives a dialog 972 px wide; the height follows the
        // content.
        val width = (size.x * 0.9).toInt()
        dialog!!.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog!!.window?.setGravity(Gravity.CENTER);
    }

    /**
     * Matches are collected first and removed afterwards, so the list is not changed while forEach
     * walks it. this.remove(it) resolves to the list's own remove(element), which drops the first
     * equal element. A value that appears twice is collected twice, so both copies are removed.
     */
    fun <T> MutableList<T>.remove(predicate: Predicate<T>): MutableList<T> {
        val toRemove = ArrayList<T>()
        this.forEach {
            if (predicate.test(it)) {
                toRemove.add(it)
            }
        }
        toRemove.forEach {
            this.remove(it)
        }
        return this
    }
}
