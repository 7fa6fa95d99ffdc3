/*
 * Bottom sheet that confirms buying a store pass. show(manager, tag, store) hands it the store,
 * onCreate injects the presenter and registers the sheet as its view, and onViewCreated fills the
 * layout from the store and wires the confirm button. On a tap, the pass price is compared with
 * presenter.userBalance: too little balance opens a charge dialog, and enough balance calls the
 * buy API. UserBalance events from RxBus turn the button green once the balance covers the price.
 * The StoreConfirmationView callbacks toggle the progress bar, or close the sheet and open a
 * result sheet.
 */
package com.eldelio.passapp.fragments

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentManager
import com.belvelor.dagger.component.FragmentComponent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eldelio.passapp.R
import com.eldelio.passapp.data.model.Store
import com.eldelio.passapp.event.UserBalance
import com.eldelio.passapp.navigation.Navigator
import com.eldelio.passapp.presenter.StoreConfirmationPresenter
import com.eldelio.passapp.utils.RxBus
import com.eldelio.passapp.view.StoreConfirmationView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class StoreConfirmationBottomSheetDialog : BottomSheetDialogFragment(), StoreConfirmationView {

    /**
     * Set only by show(manager, tag, store) and not saved in arguments; while it is null, fillData
     * and the confirm button do nothing.
     */
    private var store: Store? = null

    @Inject
    lateinit var presenter: StoreConfirmationPresenter
    private var subscription: Subscription? = null
    /**
     * Picasso keeps only a weak reference to a Target, so this field holds the logo target until
     * the bitmap arrives.
     */
    private var logoTarget: Target? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must be injected before setView is called on it.
        FragmentComponent.init(this).inject(this)
        presenter.setView(this)
    }

    override fun getTheme(): Int = R.style.BaseBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_store_confirmation_bottom_sheet, container, false)
    }

    /**
     * Copies the store into the views; it runs after the view exists, because every lookup goes
     * through requireView.
     */
    private fun fillData() {
        store?.let {
            if (it.isPayment) {
                requireView().findViewById<TextView>(R.id.cashAmountTV).text =
                    it.passPrice.toInt().toString()
            } else {
                // A pass that is not a payment hides both the cash label and the amount.
                requireView().findViewById<TextView>(R.id.passCashTV).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.cashAmountTV).visibility = View.GONE

            }

            if (store!!.pass.isChargeable) {
                requireView().findViewById<TextView>(R.id.chargeableTV).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.chargeableTV).visibility = View.GONE
            }
            requireView().findViewById<TextView>(R.id.issuerNameTV).text = it.issuer.name
            if (store!!.pass.passRequirements == null) {
                requireView().findViewById<TextView>(R.id.idRequiredTV).visibility = View.GONE
            } else {
                // Builds ", A, B" from the requirement names; replaceFirst then strips the leading
                // separator, giving "A, B". An empty but non-null list still shows the line, with
                // an empty name list.
                var str = ""
                for (requirement in store!!.pass.passRequirements!!) {
                    str += ", ${requirement.name}"
                }

                requireView().findViewById<TextView>(R.id.idRequiredTV).text =
                    getString(R.string.pass_requires_id, str.replaceFirst(", ", ""))
            }

            // The logo is resized to a square issuer_logo_size wide and tall, then set as the
            // start drawable of the issuer name.
            Picasso.with(context)
                .load(it.issuer.logo)
                .resize(
                    resources.getDimensionPixelSize(com.eldelio.passapp.R.dimen.issuer_logo_size),
                    resources.getDimensionPixelSize(com.eldelio.passapp.R.dimen.issuer_logo_size)
                )
                .into(object : Target {
                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        // Uses view? rather than requireView because the load finishes later, when
                        // the view may already be gone.
                        view?.findViewById<TextView>(R.id.issuerNameTV)
                            ?.setCompoundDrawablesWithIntrinsicBounds(
                                BitmapDrawable(resources, bitmap),
                                null,
                                null,
                                null
                            )
                    }

                    override fun onBitmapFailed(errorDrawable: Drawable?) {}
                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
                }.also { logoTarget = it })
            store?.let { store ->
                if (store.passPrice > presenter.userBalance) {
                    requireView().findViewById<Button>(R.id.confirmBT).background
                        .setColorFilter(resources.getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP)
                    requireView().findViewById<Button>(R.id.confirmBT).text =
                        getString(R.string.charge)
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribed before fillData runs. onBackpressureDrop discards events the subscriber
        // cannot keep up with, and observeOn moves the handling to the main thread because it
        // touches views.
        subscription = RxBus.toObservable()
            .onBackpressureDrop()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { obj: Throwable -> obj.printStackTrace() }
            .subscribe({ o: Any ->
                if (o is UserBalance) {
                    store?.let { store ->
                        if (store.passPrice <= presenter.userBalance) {
                            requireView().findViewById<Button>(R.id.confirmBT).background =
                                resources.getDrawable(R.drawable.default_button_bg_green)
                            requireView().findViewById<Button>(R.id.confirmBT).text =
                                getString(R.string.confirm)
                        }

                    }
                }
            }, { obj: Throwable -> obj.printStackTrace() })

        fillData()

        requireView().findViewById<TextView>(R.id.passStoreTV)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_store
                ), null, null, null
            )
        requireView().findViewById<TextView>(R.id.passCashTV)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_pass_coin
                ), null, null, null
            )
        requireView().findViewById<TextView>(R.id.chargeableTV)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_pass_coin
                ), null, null, null
            )

        requireView().findViewById<Button>(R.id.confirmBT).setOnClickListener {
            store?.let {
                // The balance is checked again at tap time, so the choice follows the current
                // presenter.userBalance and not the button's colour.
                if (it.passPrice > presenter.userBalance) {
                    fragmentManager?.let { manager ->
                        ChargeDialogFragment().show(manager, null)
                    }
                } else {
                    // Passes the store id, with the price converted to Double.
                    presenter.callBuyApi(it.id, it.passPrice.toDouble())
                }
            }
        }
    }

    /**
     * The store is set before super.show, so it is already in place when onViewCreated calls
     * fillData.
     */
    fun show(manager: FragmentManager, tag: String?, store: Store) {
        this.store = store
        super.show(manager, tag)
    }

    /**
     * pullToRefresh is ignored; the same bar shows either way.
     */
    override fun showLoading(pullToRefresh: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    override fun showError(message: String?) {
        // Opens a sheet marked failed with the message, then hides the progress bar and closes
        // this sheet.
        Navigator.navigateToStoreBottomSheetDialog(fragmentManager, "failed", message)
        hideLoading()
        dismiss()
    }

    /**
     * Closes this sheet first, then opens a sheet marked success with the purchase message.
     */
    override fun onApiSuccess() {
        dismiss()
        Navigator.navigateToStoreBottomSheetDialog(
            fragmentManager,
            "success",
            getString(R.string.msg_buy_store)
        )
    }

    override fun onDestroyView() {
        // Unsubscribing before the view is destroyed stops UserBalance events from reaching
        // requireView after the view is gone.
        subscription?.unsubscribe()
        super.onDestroyView()
    }
}
