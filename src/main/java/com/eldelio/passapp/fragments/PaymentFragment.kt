/*
 * Wallet screen that shows the user's balance and opens the transactions screen or the charge and
 * transfer dialogs. onCreate injects the presenter and registers the fragment as its view. onStart
 * sets the title and asks the presenter for the balance each time the fragment starts. The balance
 * text is always read from presenter.userBalance, both when the views are set up and whenever a
 * UserBalance event arrives on RxBus.
 */
package com.eldelio.passapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.eldelio.passapp.R
import com.eldelio.passapp.event.UserBalance
import com.eldelio.passapp.fragments.base.BaseFragment
import com.eldelio.passapp.navigation.Navigator
import com.eldelio.passapp.presenter.PaymentPresenter
import com.eldelio.passapp.utils.RxBus
import com.eldelio.passapp.view.PaymentView
import com.trello.rxlifecycle.android.FragmentEvent

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_payment.*

import rx.android.schedulers.AndroidSchedulers

class PaymentFragment : BaseFragment(), PaymentView {


    @Inject
    lateinit var presenter: PaymentPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setView because presenter is lateinit and unset until then.
        fragmentComponent.inject(this)
        presenter.setView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment, container, false)
    }

    override fun onStart() {
        super.onStart()
        activity?.setTitle(R.string.wallet)
        presenter.getUserBalanceApi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to DESTROY_VIEW so no event writes to egpBalanceTV after the view is gone; a new
        // subscription is made for each new view. Events the main thread cannot take in time are
        // dropped, and errors are printed in both doOnError and the error callback.
        RxBus.toObservable()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { it.printStackTrace() }
                .subscribe({
                    // Only the event's type is checked; the shown value comes from the presenter,
                    // not from the event.
                    if (it is UserBalance) {
                        egpBalanceTV.text = getString(R.string.egy_curruency, presenter.userBalance.toString())
                    }
                }, { it.printStackTrace() })

        // Called after subscribing, so the text first shows whatever balance the presenter already
        // holds.
        initViews()
    }


    private fun initViews() {
        egpBalanceTV.text = getString(R.string.egy_curruency, presenter.userBalance.toString())
        transactionsHistoryBT.setOnClickListener { v: View? -> Navigator.navigateToTransactionsScreen(activity) }
        chargeBT.setOnClickListener { v: View? ->
            val fragmentManager = fragmentManager
            fragmentManager?.apply {
                // A new dialog with no tag is shown on each click; nothing is shown while the
                // fragment has no fragmentManager.
                ChargeDialogFragment().show(fragmentManager, null)
            }
        }
        transferBT.setOnClickListener { v: View? ->
            val fragmentManager = fragmentManager
            fragmentManager?.apply {
                TransferDialogFragment().show(fragmentManager, null)
            }
        }
    }

}
