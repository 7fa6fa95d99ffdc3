/*
 * Lists the user's saved payment cards and lets the user add or delete them. onCreate injects the
 * presenter and binds the fragment as its view. onViewCreated wires the add button, registers on
 * EventBus and requests the cards, which arrive as an ArrayList<PaymentCard> event in
 * onListLoaded. Deleting goes from the adapter callback to a confirmation dialog and then to the
 * presenter with the adapter's item id. A card added on the add-card screen comes back through
 * onActivityResult and is passed to presenter.addCard. viewType comes from the arguments through
 * the setArguments override and is handed to the adapter.
 */
package com.eldelio.passapp.fragments

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.eldelio.passapp.R
import com.eldelio.passapp.activity.REQUEST_CODE_ADD_CARD
import com.eldelio.passapp.adapter.PaymentAdapter
import com.eldelio.passapp.data.model.PaymentCard
import com.eldelio.passapp.fragments.base.BaseFragment
import com.eldelio.passapp.navigation.Navigator
import com.eldelio.passapp.presenter.PaymentMethodsPresenter
import com.eldelio.passapp.view.LoadDataView

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_payment_methods.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Argument key for viewType; if it is missing, the value is 0.
 */
const val KEY_VIEW_TYPE ="view_type"

class PaymentMethodsFragment : BaseFragment(), LoadDataView, PaymentAdapter.OnDeleteCardClicked {

    private lateinit var adapter: PaymentAdapter
    @Inject
    lateinit var presenter: PaymentMethodsPresenter
    /**
     * Read only when the adapter is first built, so a later change does not reach an existing
     * adapter.
     */
    private var viewType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent.inject(this)
        presenter.setView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_methods, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addCardBT.setOnClickListener { v: View? -> Navigator.navigateToAddCard(activity, this, REQUEST_CODE_ADD_CARD) }
        // Registered before the request, so a list posted during callListPaymentCards can still
        // reach onListLoaded.
        EventBus.getDefault().register(this)
        presenter.callListPaymentCards()
    }

    override fun onDestroyView() {
        // Pairs with the register in onViewCreated, so each new view registers exactly once and no
        // list is delivered while cardsRV is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * EventBus matches events by their ArrayList class, and with the default thread mode this runs
     * on the thread that posted the event.
     */
    @Subscribe
    fun onListLoaded(paymentCards: ArrayList<PaymentCard>) {
        // Only the first delivered list builds the adapter. Later deliveries attach it to the
        // current cardsRV and call notifyDataSetChanged on the adapter's current list.
        if (!::adapter.isInitialized) {
            adapter = PaymentAdapter(this, viewType)
            adapter.cardsList = paymentCards
            cardsRV.adapter = adapter
        } else {
            // A recreated view brings a new cardsRV with no adapter, so the kept adapter is
            // attached again.
            if (cardsRV.adapter !== adapter) cardsRV.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Overridden so viewType is set as soon as the arguments are, before onCreate; null arguments
     * leave it at 0.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            viewType = args.getInt(KEY_VIEW_TYPE, 0)
        }
    }

    override fun showError(message: String?) {
        // A null message shows nothing.
        message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    override fun showLoading(pullToRefresh: Boolean) {
        // The safe call skips the change when the view is gone; pullToRefresh is not used.
        loadingProgressBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadingProgressBar?.visibility = View.GONE
    }

    override fun onDeleteCardClicked(position: Int) {
        showConfirmationDialog(position)
    }

    private fun showConfirmationDialog(itemPosition: Int) {
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setTitle(R.string.delete_entry)
        alertDialogBuilder.setMessage(R.string.delete_alert)
        alertDialogBuilder.setCancelable(true)
        // The negative button carries the delete label and performs the delete; the positive
        // button only cancels.
        alertDialogBuilder.setNegativeButton(R.string.delete) { dialog: DialogInterface?, which: Int ->
            presenter.callDeletePaymentCard(adapter.getItemId(itemPosition))
            dialog?.dismiss()
        }
        alertDialogBuilder.setPositiveButton(R.string.button_cancel) { dialog: DialogInterface?, which: Int -> dialog?.dismiss() }
        alertDialogBuilder.create()
        alertDialogBuilder.show()
    }

    /**
     * Null until the first card list has built the adapter.
     */
    val selectedPaymentCard: PaymentCard? get() {
        return if (::adapter.isInitialized) adapter.getSelectedPaymentCard() else null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for REQUEST_CODE_ADD_CARD is handled, and the card is expected
        // under the payment_card extra.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADD_CARD) {
            data?.apply { presenter.addCard(getParcelableExtra<PaymentCard>("payment_card")!!) }
        }
    }

}
