/*
 * Lists stores in a pull-to-refresh RecyclerView driven by StoresPresenter, which calls back into
 * the LoadListView methods here. Reloads come from the presenter's project LiveData, from swipe
 * refresh and from the free and paid filter buttons. The adapter field outlives the view, so a
 * recreated view reattaches the list already loaded. renderCollection also inserts fixed store
 * entries at the top. Paging uses a scroll listener that enableLoadingMore adds and
 * stopLoadingMore removes, and the balance button is refreshed by UserBalance events from RxBus.
 */
package com.eldelio.passapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.eldelio.passapp.R
import com.eldelio.passapp.adapter.StoresAdapter
import com.eldelio.passapp.data.model.Admin
import com.eldelio.passapp.data.model.Store
import com.eldelio.passapp.event.UserBalance
import com.eldelio.passapp.fragments.base.BaseFragment
import com.eldelio.passapp.navigation.Navigator
import com.eldelio.passapp.presenter.StoresPresenter
import com.eldelio.passapp.utils.RxBus
import com.eldelio.passscan.view.LoadListView
import com.trello.rxlifecycle.android.FragmentEvent

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers

class StoresListFragment : BaseFragment(), LoadListView<Store> {

    /**
     * Injected in onCreate, so it is ready before any view callback or presenter callback runs.
     */
    @Inject
    lateinit var presenter: StoresPresenter

    /**
     * Stays null until renderCollection first receives a list. It is kept across view recreation,
     * so a rebuilt view can reattach it.
     */
    private var adapter: StoresAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before setView, and both come before onViewCreated, where the
        // presenter is first asked to load.
        fragmentComponent.inject(this)
        presenter.setView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_stores_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lifts coinsIV 20 px on the Z axis so it draws above siblings with lower elevation.
        ViewCompat.setTranslationZ(requireView().findViewById(R.id.coinsIV), 20f)

        val project = presenter.project
        // The observer is tied to viewLifecycleOwner, so it stops with the view. LiveData hands a
        // new observer its current value, so recreating the view with a project already set
        // triggers a reload.
        project.observe(viewLifecycleOwner, {
            presenter.reloadFromScratch(false)
        })

        requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)
            .setOnRefreshListener { presenter.reloadFromScratch(false) }

        requireView().findViewById<Button>(R.id.moneyBT)
            .setText(presenter.getUserBalance().toString())

        // bindUntilEvent ends the subscription at DESTROY_VIEW, so requireView is not called after
        // the view is gone. onBackpressureDrop discards events the main thread cannot keep up
        // with. Only UserBalance events refresh the button, and the balance is re-read from the
        // presenter rather than taken from the event.
        RxBus.toObservable()
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .onBackpressureDrop()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { it.printStackTrace() }
            .subscribe({ event ->
                if (event is UserBalance)
                    requireView().findViewById<Button>(R.id.moneyBT)
                        .setText(presenter.getUserBalance().toString())
            }, Throwable::printStackTrace)

        // When the adapter is still null, the refresh spinner and the empty placeholder stay
        // visible until renderCollection hides them.
        requireView().findViewById<RecyclerView>(R.id.storeListRV).adapter = adapter
        if (adapter == null) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh).isRefreshing = true
            requireView().findViewById<View>(R.id.emptyV).visibility = View.VISIBLE
        }

        requireView().findViewById<TextView>(R.id.storeTV)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_store),
                null,
                null
            )

        requireView().findViewById<TextView>(R.id.passStoreEmptyTV)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_store),
                null,
                null
            )

        // Actions
        requireView().findViewById<Button>(R.id.moneyBT).setOnClickListener {
            // fragmentManager is null when the fragment is detached; in that case no dialog is
            // shown.
            fragmentManager?.let {
                ChargeDialogFragment().show(it, null)
            }
        }

        requireView().findViewById<Button>(R.id.freeBT).setOnClickListener {
            // The filter is set before the reload so the fresh load uses it: false selects free
            // stores and true selects paid ones.
            presenter.applyPaymentFilter(false)
            presenter.reloadFromScratch(false)

        }
        requireView().findViewById<Button>(R.id.paidBT).setOnClickListener {
            presenter.applyPaymentFilter(true)
            presenter.reloadFromScratch(false)
        }

        requireView().findViewById<ImageView>(R.id.storeIV).setOnClickListener {
            navigateToPayment()
        }

        requireView().findViewById<ImageView>(R.id.identitiesIV).setOnClickListener {
            navigateToIdentities()

        }
        
        requireView().findViewById<ImageView>(R.id.passesIV).setOnClickListener {
            navigateToPassesFragment()
        }

    }

    private fun navigateToIdentities() {
        val manager = activity?.supportFragmentManager
        // Throws if the fragment has no activity. The container id is passed to
        // IdentitiesListFragment in its arguments under "containerID", and adding to the back
        // stack lets Back return to this list.
        val transaction = manager!!.beginTransaction()
        val fragment = IdentitiesListFragment()
        val bundle = Bundle()
        bundle.putInt("containerID", R.id.fragmentContainer)
        fragment.arguments = bundle
        transaction.replace(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun navigateToPassesFragment() {
        val manager = activity?.supportFragmentManager
        manager!!.beginTransaction()
            .replace(R.id.fragmentContainer, PassesFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    private fun navigateToPayment() {
        Navigator.navigateToPayment(context, R.id.fragmentContainer)
    }

    /**
     * Every call adds another listener. Each listener calls loadMore at most once, because its
     * isLoading flag is set after the first request and never cleared. For example, with 20 items
     * the request fires once position 19 is completely visible.
     */
    override fun enableLoadingMore() {
        view?.findViewById<RecyclerView>(R.id.storeListRV)
            ?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                var isLoading: Boolean = false
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // The cast requires the RecyclerView to use a LinearLayoutManager.
                    val layoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    if (!isLoading) {
                        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                            presenter.loadMore()
                            isLoading = true
                        }
                    }
                }
            })
    }

    override fun hideLoading() {
        view?.findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)?.isRefreshing = false
    }

    override fun hideLoadingMore() {
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
    }

    /**
     * A null list is ignored, which leaves the placeholder showing. Otherwise the adapter is
     * created on the first list and attached if a view exists.
     */
    override fun renderCollection(storesList: MutableList<Store>?) {
        storesList?.let {
            view?.findViewById<View>(R.id.emptyV)?.visibility = View.GONE
            if (adapter == null) {
                adapter = StoresAdapter()
                view?.findViewById<RecyclerView>(R.id.storeListRV)?.adapter = adapter
            }

            //mock Store
            val store = Store()
            store.passPrice = -1f
            store.name = "Northwind Estates"
            val admin = Admin()
            admin.logo = "https://assets.example/Projects/1625562565375.JPG"
            store.issuer = admin

            val featuredStore = Store()
            featuredStore.passPrice = -1f
            featuredStore.name = "Sample Homes"
            val featuredIssuer = Admin()
            featuredIssuer.logo =
                "https://assets.example/Projects/1625406681498.png"
            featuredStore.issuer = featuredIssuer

            val employeeStore = Store()
            employeeStore.passPrice = -1f
            employeeStore.name = "Demo Bookings"
            val employeeAdmin = Admin()
            employeeAdmin.logo =
                "https://assets.example/Projects/1632737732850.png"
            employeeStore.issuer = employeeAdmin

            // The list passed in is changed in place. featuredStore always goes first. When the
            // presenter's employee flag is set, employeeStore follows it and then store. For
            // example, [A, B] becomes [featured, employee, store, A, B], or [featured, store, A,
            // B] without the flag. All three inserted stores carry a passPrice of -1f.
            storesList.add(0, featuredStore)

            if (presenter.isOrangeEmployee) {
                storesList.add(1, employeeStore)
                storesList.add(2, store)
            } else
                storesList.add(1, store)

            adapter?.load(storesList)
        }

    }

    override fun renderMore(storesList: MutableCollection<Store>?) {
        storesList?.let {
            // The cast requires the collection to be a MutableList. Pages appended here get no
            // fixed entries.
            adapter?.loadMore(it as MutableList<Store>)
        }
    }

    /**
     * Errors open the result bottom sheet with STATUS_FAILED, so it shows the failure headline and
     * icon with this message.
     */
    override fun showError(message: String?) {
        Navigator.navigateToStoreBottomSheetDialog(
            fragmentManager,
            STATUS_FAILED,
            message
        )
    }

    /**
     * pullRefresh is ignored: the same spinner is shown for every load.
     */
    override fun showLoading(pullRefresh: Boolean) {
        view?.findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)?.isRefreshing = true

    }

    override fun showLoadingMore() {
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
    }

    /**
     * Removes every scroll listener on the list, including all those added by enableLoadingMore,
     * which ends paging.
     */
    override fun stopLoadingMore() {
        view?.findViewById<RecyclerView>(R.id.storeListRV)?.clearOnScrollListeners()
    }
}
