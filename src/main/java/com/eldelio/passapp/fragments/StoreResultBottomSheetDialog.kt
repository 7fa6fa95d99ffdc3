/*
 * Shows the result of a store order in a bottom sheet. setArguments copies the status and message
 * out of the Bundle, and onViewCreated later reads them to choose a success or failure headline
 * and icon and to show the message. Arguments must therefore be set before the view is created.
 */
package com.eldelio.passapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eldelio.passapp.R

/**
 * These are the Bundle keys that setArguments reads. STATUS_SUCCESS is the only status that
 * selects the success branch.
 */
const val KEY_STATUS = "status"
const val KEY_MESSAGE = "message"
const val STATUS_SUCCESS = "success"
const val STATUS_FAILED = "failed"

class StoreResultBottomSheetDialog : BottomSheetDialogFragment() {

    lateinit var status: String
    lateinit var message: String

    override fun getTheme(): Int = R.style.BaseBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.dialog_store_result, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.passStoreTV)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_store),
                null,
                null,
                null
            )

        // Any other status, whether STATUS_FAILED or an unknown string, falls to the failure
        // branch.
        if (status == STATUS_SUCCESS) {
            requireView().findViewById<TextView>(R.id.fundStatus).text =
                getString(R.string.order_success)
            requireView().findViewById<ImageView>(R.id.statusIV).setImageResource(R.drawable.ic_check)

        } else {
            requireView().findViewById<TextView>(R.id.fundStatus).text =
                getString(R.string.order_fail)
            requireView().findViewById<ImageView>(R.id.statusIV).setImageResource(R.drawable.ic_cancel)
        }

        requireView().findViewById<TextView>(R.id.fundDetails).text = message

    }


    /**
     * The values are copied as soon as the arguments are set. A missing status defaults to
     * STATUS_FAILED and a missing message to an empty string. A null Bundle leaves both fields
     * unset.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            status = it.getString(KEY_STATUS, STATUS_FAILED)
            message = it.getString(KEY_MESSAGE, "")

        }
    }
}
