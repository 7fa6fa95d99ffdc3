/*
 * Keeps an in-memory list of the user's payment cards and posts it on the default EventBus after
 * every change. The first callListPaymentCards fetches the list from the API. Later calls repost
 * the cached list, except while that fetch is still running. Deleting and adding cards edit the
 * same list and post it again.
 */
package com.eldelio.passapp.presenter

import com.belvelor.dagger.ScopeActivity
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.data.model.PaymentCard
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.view.LoadDataView
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

@ScopeActivity
class PaymentMethodsPresenter @Inject constructor() : BasePresenter<LoadDataView>() {

    /**
     * The same ArrayList instance is posted each time, so subscribers receive a reference to this
     * live list rather than a snapshot.
     */
    private val cardsList = ArrayList<PaymentCard>()
    private var isApiCalled = false
    private var isLoadingFromApi = false

    fun callListPaymentCards() {
        // Example: the first call fetches, a second call during the fetch does nothing, and a
        // third call after success reposts the cached cards.
        if (!isApiCalled) {
            isApiCalled = true
            isLoadingFromApi = true
            view?.showLoading(true)
            bindLifecycleIo(IOObservables.getPaymentCards())
                    .subscribe({ response ->
                        run {
                            view?.hideLoading()
                            cardsList.clear()
                            cardsList.addAll(response.records)
                            EventBus.getDefault().post(cardsList)
                            isLoadingFromApi = false
                        }
                    }, { throwable ->
                        run {
                            // Clearing both flags lets the next call retry the fetch.
                            isApiCalled = false
                            isLoadingFromApi = false
                            handleError(throwable)
                        }
                    })
        } else if (!isLoadingFromApi) {
            EventBus.getDefault().post(cardsList)
        }
    }


    fun callDeletePaymentCard(cardId: Long) {
        view?.showLoading(true)
        bindLifecycleIo(IOObservables.removePaymentCard(cardId))
                .subscribe({ response ->
                    run {
                        view?.hideLoading()
                        // Only the exact status "Success" removes the card locally; any other
                        // status leaves the list unchanged and posts nothing.
                        if ("Success" == response.status) {
                            removeItemById(cardId)
                        }
                    }
                }, { throwable ->
                    handleError(throwable)
                })
    }

    fun addCard(card: PaymentCard) {
        cardsList.add(card)
        EventBus.getDefault().post(cardsList)
    }


    /**
     * The loop keeps the last matching card, so only one card is removed. When no card matches,
     * nothing is posted.
     */
    private fun removeItemById(cardId: Long) {
        var tmpCard: PaymentCard? = null
        for (paymentCard in cardsList) {
            if (paymentCard.id == cardId)
                tmpCard = paymentCard
        }
        if (null != tmpCard) {
            cardsList.remove(tmpCard)
            EventBus.getDefault().post(cardsList)
        }
    }
}
