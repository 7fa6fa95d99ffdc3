/*
 * Shows the check-ins of one pass in a list and keeps the check-in counts current while the
 * fragment lives. newInstance stores the pass in the arguments bundle, and onCreate reads it back.
 * onCreate then builds the adapter from the pass's maximum, count, check-in items and custom
 * design, and subscribes to RxBus for UpdatePass events. onViewCreated only attaches that adapter,
 * so it relies on onCreate having run first. Taps on the list open the single ticket screen unless
 * the host is PassDetailsActivity.
 */
package com.eldelio.passapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.eldelio.passapp.R
import com.eldelio.passapp.activity.PassDetailsActivity
import com.eldelio.passapp.adapter.CheckinsAdapter
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.event.UpdatePass
import com.eldelio.passapp.fragments.base.BaseFragment
import com.eldelio.passapp.navigation.Navigator
import com.eldelio.passapp.ui.RecyclerView.RVClickHandler
import com.eldelio.passapp.utils.RxBus
import com.trello.rxlifecycle.android.FragmentEvent

import kotlinx.android.synthetic.main.fragment_pass_checkins.*

import rx.android.schedulers.AndroidSchedulers

/**
 * Bundle key that newInstance writes the pass under and onCreate reads it from.
 */
private const val EXTRAS_PASS = "extras.pass"

class PassCheckInsFragment : BaseFragment() {

    /**
     * Replaced by each matching UpdatePass, so clicks navigate with the latest copy of the pass.
     */
    private var pass: Pass? = null
    /**
     * Stays null when the arguments hold no pass, and onViewCreated then attaches a null adapter.
     */
    private var adapter: CheckinsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if no arguments were set, so the fragment
        // must be created through newInstance or given arguments some other way.
        requireArguments().let {
            pass = it.getParcelable(EXTRAS_PASS)
            pass?.apply {
                val maxCount = checkInMaximum
                val checkinsCount = this.checkInCount
                val checkins = metaData.itemCheckin!!
                val design = if (metaData != null) metaData.customDesign else null

                adapter = CheckinsAdapter(maxCount, checkinsCount, checkins, design)
                // The subscription is made only when a pass was read; it is observed on the main
                // thread so the adapter is changed on the UI thread, and it ends at onDestroy.
                RxBus.toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe {
                        if (it is UpdatePass) {
                            val passUpdated = it.pass
                            // Here this is the pass captured by apply in onCreate, so events
                            // carrying another pass id are ignored.
                            if (this.id == passUpdated.id) {
                                pass = passUpdated
                                // Only the count and maximum are refreshed; the check-in items
                                // given to the adapter in onCreate stay as they were.
                                adapter?.updateCheckinCount(
                                    passUpdated.checkInCount,
                                    passUpdated.checkInMaximum
                                )
                            }
                        }
                    }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pass_checkins, container, false)
    }

    companion object {
        fun newInstance(pass: Pass) =
            PassCheckInsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRAS_PASS, pass)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        checkinsRV.adapter = adapter
        checkinsRV.setOnTouchListener(RVClickHandler(checkinsRV))

        // Does nothing inside PassDetailsActivity; elsewhere it opens the single ticket screen in
        // MODE_ELSE for the current pass.
        checkinsRV.setOnClickListener { v: View? ->
            if(context is PassDetailsActivity)return@setOnClickListener
            else{
                Navigator.navigateToSingleTicketScreenFromStore(
                    context , pass ,
                    PassDetailsActivity.MODE_ELSE)
            }
        }
    }
}
