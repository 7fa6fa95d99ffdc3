/*
 * Loads a paged list of stores into a LoadListView and fetches the current employee record through
 * a LiveData. Both reloadFromScratch and loadMore go through loadStoresList, which records the
 * page only on success, so currentPage always names the last page that arrived. The payment filter
 * lives in the companion object, so one value is shared by every instance and is only read on the
 * next load.
 */
package com.eldelio.passapp.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.belvelor.dagger.ScopeFragment
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.responses.GetEmployee
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.data.model.Store
import com.eldelio.passapp.presenter.base.BaseListPresenter
import com.eldelio.passscan.view.LoadListView
import java.io.IOException
import javax.inject.Inject
import retrofit2.Response

@ScopeFragment
class StoresPresenter @Inject constructor() :
    BaseListPresenter<Store, LoadListView<Store>>() {

    var isOrangeEmployee: Boolean = false
    private var loadedItems: Int = 0
    private var currentPage: Int = 1

    companion object Filters {
        private var isPayment: Boolean? = null
    }

    private fun loadStoresList(page: Int, isPayment: Boolean?) {
        bindLifecycleIo(IOObservables.listStoreItems(page, isPayment)).subscribe({ response ->
            currentPage = page
            createPageAction(page > 1).call(response)
            view?.hideLoadingMore()
        }, { throwable ->
            view?.hideLoadingMore()
            handleLoadError(throwable, page > 1)
        })
    }

    fun applyPaymentFilter(isPayment: Boolean) {
        Filters.isPayment = isPayment
    }

    fun getUserBalance(): Int{

        val user = cacheManager.currentUser ?: return 0

        return user.balance?.toInt() ?: 0
    }

    override fun loadMore() {

        view?.showLoadingMore()
        loadStoresList(currentPage + 1, isPayment)
    }

    override fun reloadFromScratch(fromCacheIfAvailable: Boolean) {

        loadedItems = 0
        currentPage = 1

        view?.showLoading(false)

        loadStoresList(currentPage, isPayment)

    }

    /**
     * The block runs once the LiveData has an active observer. An IOException ends it with nothing
     * emitted, while a non-2xx response is still emitted but leaves isOrangeEmployee unchanged.
     */
    val project: LiveData<Response<GetEmployee>> = liveData<Response<GetEmployee>> {

        val api = IOObservables.getAPI()

        val response = try {
            api.getEmployee()
        } catch (e: IOException) {
            return@liveData
        }

        if (response.isSuccessful)
            isOrangeEmployee = true

        emit(response)
    }

}
