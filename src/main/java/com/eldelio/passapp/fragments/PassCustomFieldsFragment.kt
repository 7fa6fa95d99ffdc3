/*
 * Lists the filtered custom fields of one pass. newInstance puts the pass into the arguments,
 * onCreate reads it back, and onViewCreated builds a PassCustomFieldsAdapter from the pass
 * metadata's filtered fields and custom design. Tapping the list opens the single ticket screen
 * unless the host is PassDetailsActivity.
 */
package com.eldelio.passapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.eldelio.passapp.R
import com.eldelio.passapp.activity.PassDetailsActivity
import com.eldelio.passapp.adapter.PassCustomFieldsAdapter
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.fragments.base.BaseFragment
import com.eldelio.passapp.navigation.Navigator
import com.eldelio.passapp.ui.RecyclerView.RVClickHandler

import kotlinx.android.synthetic.main.fragment_pass_custom_fields.*

private const val EXTRAS_PASS = "extras.pass"

/**
 * Use the [PassCustomFieldsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PassCustomFieldsFragment : BaseFragment() {

    /**
     * Null when the fragment has no arguments or the bundle holds no pass under the key.
     */
    var pass: Pass? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments this is skipped rather than throwing, leaving pass null.
        arguments?.let {
            pass = it.getParcelable(EXTRAS_PASS)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pass_custom_fields, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // With no pass or no metadata, no adapter is set and the list stays empty, but the touch
        // and click listeners below are still installed.
        pass?.metaData?.let { metaData ->
            val fields = metaData.getFilteredCustomFields()!!
            val design = metaData.customDesign

            recyclerView.adapter = PassCustomFieldsAdapter(fields, design)
        }
        recyclerView.setOnTouchListener(RVClickHandler(recyclerView))

        recyclerView.setOnClickListener { v: View? ->
            if (context is PassDetailsActivity) return@setOnClickListener
            else {
                // pass may be null here, and it is handed to the navigator as it is.
                Navigator.navigateToSingleTicketScreenFromStore(context, pass, PassDetailsActivity.MODE_ELSE)
            }
        }
    }

    companion object {
        fun newInstance(pass: Pass) =
                PassCustomFieldsFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(EXTRAS_PASS, pass)
                    }
                }
    }

}
