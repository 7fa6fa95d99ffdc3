/*
 * The home screen: a user header, the balance, four buttons that swap child screens in
 * fragment_container, and starting the BLE scanning service. onCreate injects and binds the
 * identities presenter. onCreateView subscribes to RxBus for ReloadPasses and UserBalance until
 * the view is destroyed. onViewCreated registers with EventBus and a Bluetooth state receiver, and
 * onDestroyView undoes both. onStart loads the profile, runs the BLE check, shows a first-run
 * tooltip and requests the balance. Most view lookups use view!!, so they rely on being called
 * while the view exists.
 */
package com.eldelio.passapp.fragments

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.github.florent37.viewtooltip.ViewTooltip
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.HomeActivity
import com.eldelio.passapp.activity.base.BaseActivity
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.data.model.Identity
import com.eldelio.passapp.data.model.User
import com.eldelio.passapp.event.ReloadPasses
import com.eldelio.passapp.event.TabSelected
import com.eldelio.passapp.event.UserBalance
import com.eldelio.passapp.fragments.base.BaseFragment
import com.eldelio.passapp.handler.BlePreRequestHandler
import com.eldelio.passapp.navigation.Navigator
import com.eldelio.passapp.presenter.IdentitiesPresenter
import com.eldelio.passapp.presenter.PassesPresenter
import com.eldelio.passapp.presenter.PaymentPresenter
import com.eldelio.passapp.utils.BleValidator
import com.eldelio.passapp.utils.ERROR_BLE_NOT_ENABLED
import com.eldelio.passapp.utils.ERROR_BLE_NOT_SUPPORTED
import com.eldelio.passapp.utils.ERROR_LOCATION_NOT_ENABLED
import com.eldelio.passapp.utils.ERROR_LOCATION_PERMISSION_NOT_GRANTED
import com.eldelio.passapp.utils.ERROR_RESTRICTED_BY_BATTERY_OPTIMIZATION
import com.eldelio.passapp.utils.ImageLoadingUtil
import com.eldelio.passapp.utils.RxBus
import com.eldelio.passapp.utils.SYSTEM_READY
import com.eldelio.passapp.view.IdentitiesView
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle.android.FragmentEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pl.tajchert.nammu.PermissionCallback
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

const val REQUEST_IDENTITY_CLICKED = 1

class FinalHomeFragment : BaseFragment(), IdentitiesView,
        LocationListener, TransactionIdentityScanFragment.OnScanResultCallback {

    @Inject
    lateinit var identitiesPresenter: IdentitiesPresenter
    @Inject
    lateinit var paymentPresenter: PaymentPresenter
    @Inject
    lateinit var passesPresenter: PassesPresenter
    @Inject
    lateinit var blePreRequestHandler: BlePreRequestHandler
    @Inject
    lateinit var bleValidator: BleValidator

    /**
     * Injection comes before setView so the presenter field is set when it is bound to this view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent.inject(this)
        identitiesPresenter.setView(this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Re-check the BLE service when passes are reloaded
        RxBus.toObservable()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .subscribeOn(Schedulers.io())
                .subscribe({ event ->
                    when (event) {
                        is ReloadPasses -> {
                            // The BLE service is only re-checked when the passes presenter reports
                            // remote passes, the same condition used in onStart.
                            if (passesPresenter.isRemotePassesExisting()) {
                                checkAndStartBLEService()
                            }
                        }
                    }
                }, Throwable::printStackTrace)
        // Writes the balance from paymentPresenter.userBalance rather than from the event. Binding
        // until DESTROY_VIEW ties the subscription to the view it writes into, and updates are
        // observed on the main thread.
        RxBus.toObservable()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { e -> e.printStackTrace() }
                .subscribe({ event ->
                    when (event) {
                        is UserBalance -> {
                            // Update user balance here
                            view!!.findViewById<TextView>(R.id.balance_tv).text = getString(R.string.egy_curruency,
                                    paymentPresenter.userBalance.toString())

                        }
                    }
                }, Throwable::printStackTrace)

        return inflater.inflate(R.layout.fragment_final_home, container, false)

    }

    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so it only hears adapter
     * changes while the view exists.
     */
    private val bleAdapterStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            // Any Bluetooth adapter state change re-runs the prerequisite check, which decides
            // whether to bind or unbind.
            if (intent?.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // Start/Stop BleScanningServices based on bluetooth adapter status is ON or OFF
                checkAndStartBLEService()
            }
        }
    }

    /**
     * Maps the validator's result to an action. SYSTEM_READY and the battery-optimization
     * restriction both go on to bind the service. The other four known errors each handle their
     * own case and return without binding, and any unlisted code also returns.
     */
    private fun checkAndStartBLEService() {

        val ble = bleValidator.checkBleScanningServicePreRequests()
        if (ble != SYSTEM_READY) {
            // Handle all ble pre-requests errors here
            when (ble) {
                ERROR_BLE_NOT_SUPPORTED -> {
                    // BLE not supported ...display an error message
                    Toast.makeText(context, R.string.msg_ble_not_supported, Toast.LENGTH_SHORT).show()
                    return
                }
                // When the validator reports Bluetooth disabled, the service is unbound rather
                // than bound.
                ERROR_BLE_NOT_ENABLED -> {
                    // Unbind bleScanningService
                    (activity as BaseActivity).unbindBleService()

                    return
                }
                ERROR_LOCATION_NOT_ENABLED -> {
                    // GPS is off ... need to be enabled
                    blePreRequestHandler.handleDisabledLocationProvider()
                    return
                }
                // On grant, the permission callback calls this method again, so the whole check
                // repeats with the new permission state.
                ERROR_LOCATION_PERMISSION_NOT_GRANTED -> {
                    // Location permission not granted ... need to request
                    requestLocationPermission()
                    return
                }
                ERROR_RESTRICTED_BY_BATTERY_OPTIMIZATION -> {
                    // Falls through to binding the service
                }
                else -> return
            }
        }
        // Any exception from binding is printed and dropped, so a failed bind does not end this
        // call abnormally.
        try {
            (activity as BaseActivity).bindBleService()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the header from the given user. The phone line joins country code and national number
     * with no separator, so 20 and 1001234567 show as "201001234567".
     */
    private fun displayUser(user: User?) {

        val toolbar = (activity as HomeActivity).findViewById<Toolbar>(R.id.main_toolbar)
        view!!.findViewById<TextView>(R.id.user_name_tv).text = user?.name
        view!!.findViewById<TextView>(R.id.user_phone_tv).text = "${user?.phone?.countryCode}${user?.phone?.nationalNumber}"
        Log.i("countryCode", "${user?.phone?.countryCode}")
        Log.i("nationalNumber", "${user?.phone?.nationalNumber}")

        // Tapping the avatar opens the activity's drawer from the start edge.
        view!!.findViewById<ImageView>(R.id.image_view_user).setOnClickListener {
            activity?.findViewById<DrawerLayout?>(R.id.drawer)
                    ?.openDrawer(Gravity.START)
        }

        // The avatar is fitted into the image view with a circular transformation, and
        // avatar_background shows until the image loads.
        Picasso.with(context)
                .load(user?.avatar)
                .fit().centerInside()
                .transform(ImageLoadingUtil.getCircularTransformation())
                .placeholder(R.drawable.avatar_background)
                .into(view?.findViewById<ImageView>(R.id.image_view_user))

        (activity as HomeActivity).DisplayUserInDrawer(user)
    }

    /**
     * Each flag sets that button's pressed or normal icon. Each true flag also retints all four
     * backgrounds around that button; every call here passes exactly one true flag, so exactly one
     * button ends up highlighted.
     */
    private fun handleSelectedButtons(passId: Boolean, ble: Boolean, location: Boolean, scan: Boolean) {

        if (passId) {
            view!!.findViewById<ImageView>(R.id.passIdBT).setImageResource(R.drawable.ic_qr_pressed)
            handleSelectedButtonsBackground(view!!.findViewById(R.id.passIdBT))
        } else {
            view!!.findViewById<ImageView>(R.id.passIdBT).setImageResource(R.drawable.ic_qr)
        }

        if (ble) {
            view!!.findViewById<ImageView>(R.id.bleBT).setImageResource(R.drawable.ic_ble_pressed)
            handleSelectedButtonsBackground(view!!.findViewById(R.id.bleBT))
        } else {
            view!!.findViewById<ImageView>(R.id.bleBT).setImageResource(R.drawable.ic_ble)
        }

        if (location) {
            view!!.findViewById<ImageView>(R.id.locationBT).setImageResource(R.drawable.ic_location_pressed)
            handleSelectedButtonsBackground(view!!.findViewById(R.id.locationBT))
        } else {
            view!!.findViewById<ImageView>(R.id.locationBT).setImageResource(R.drawable.ic_location)
        }

        if (scan) {
            view!!.findViewById<ImageView>(R.id.scanBT).setImageResource(R.drawable.ic_camera_pressed)
            handleSelectedButtonsBackground(view!!.findViewById(R.id.scanBT))
        } else {
            view!!.findViewById<ImageView>(R.id.scanBT).setImageResource(R.drawable.ic_camera)
        }

    }

    /**
     * The selected button's background is tinted black and the other three
     * home_button_default_grey. The backgrounds are wrapped with DrawableCompat so the tint also
     * applies on older API levels.
     */
    private fun handleSelectedButtonsBackground(selectedView: View) {
        val views = arrayOf(
                view!!.findViewById<ImageView>(R.id.passIdBT),
                view!!.findViewById<ImageView>(R.id.bleBT),
                view!!.findViewById<ImageView>(R.id.locationBT),
                view!!.findViewById<ImageView>(R.id.scanBT))
        views.forEach {
            if (it == selectedView) {
                val originalDrawable = it.background
                val wrappedDrawable = DrawableCompat.wrap(originalDrawable)
                DrawableCompat.setTint(wrappedDrawable, Color.BLACK)
                it.background = wrappedDrawable
            } else {
                val originalDrawable = it.background
                val wrappedDrawable = DrawableCompat.wrap(originalDrawable)
                DrawableCompat.setTint(wrappedDrawable, resources.getColor(R.color.home_button_default_grey))
                it.background = wrappedDrawable
            }
        }
    }

    /**
     * Pops only the top entry, and popBackStack is asynchronous, so the pop is queued ahead of the
     * replace that follows it.
     */
    private fun removeBackStackEntries() {
        val count = childFragmentManager.backStackEntryCount
        if (count > 0) {
            childFragmentManager.popBackStack()
        }
    }

    /**
     * Ask for Location request, it is needed by BleScanningService to validate
     */
    private fun requestLocationPermission() {

        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                object : PermissionCallback {

                    // Selected permission granted
                    override fun permissionGranted() {
                        // Re-check pre-requests and restart services
                        checkAndStartBLEService()
                    }

                    // Selected permission have been Refused
                    override fun permissionRefused() {
                        Toast.makeText(context, R.string.location_permission_refused_msg, Toast.LENGTH_LONG).show()
                    }

                }, getString(R.string.location_permission_title), getString(R.string.location_permission_msg))
    }

    /**
     * Sticky, so registering in onViewCreated at once delivers the last TabSelected posted. Each
     * listed tab puts a BluetoothCardFragment in the container, and other values only update the
     * buttons. commitAllowingStateLoss lets the swap go through even if the event arrives after
     * state was saved.
     */
    @Subscribe(sticky = true)
    fun onTabSelected(event: TabSelected) {
        handleSelectedButtons(false, true, false, false)
        when (event.selectedTab) {
            TabSelected.TAB_ACCESS -> {
                removeBackStackEntries()
                childFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, BluetoothCardFragment())
                        .commitAllowingStateLoss()
            }

            TabSelected.TAB_BALANCE -> {
                removeBackStackEntries()
                childFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, BluetoothCardFragment())
                        .commitAllowingStateLoss()
            }
            TabSelected.TAB_IDENTITY -> {
                removeBackStackEntries()
                childFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, BluetoothCardFragment())
                        .commitAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here lets the sticky TabSelected set up the first child screen; the matching
        // unregister is in onDestroyView.
        EventBus.getDefault().register(this)

        activity?.registerReceiver(bleAdapterStatusReceiver,
                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))

        // Shows the presenter's current balance right away; later values arrive through the
        // UserBalance subscription.
        view.findViewById<TextView>(R.id.balance_tv).text = getString(R.string.egy_curruency, paymentPresenter.userBalance.toString())

        identitiesPresenter.displayIdentitiesList()
        displayUser(identitiesPresenter.getUser())

        // The identities list opens in the activity's fragmentContainer with containerID set to
        // bottomFragmentContainer. It is added to the back stack so Back returns to this screen.
        view.findViewById<TextView>(R.id.identities_iv).setOnClickListener {
            val args = Bundle()
            val identitiesListFragment = IdentitiesListFragment()
            args.putInt("containerID", R.id.bottomFragmentContainer)
            identitiesListFragment.arguments = args
            (activity as HomeActivity).supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragmentContainer, identitiesListFragment)
                    .addToBackStack(null)
                    .commit()
        }

        view.findViewById<ImageView>(R.id.access_pass_iv).setOnClickListener {
            (activity as HomeActivity).supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragmentContainer, PassesFragment.newInstance())
                    .addToBackStack(null)
                    .commit()
        }

        view.findViewById<ImageView>(R.id.open_payment_tv).setOnClickListener {
            (activity as HomeActivity).supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragmentContainer, PaymentFragment())
                    .addToBackStack(null)
                    .commit()
        }

        // Replays the last sticky TabSelected, so the BLE button reopens the same screen the tab
        // event chose.
        view.findViewById<ImageView>(R.id.bleBT).setOnClickListener {
            onTabSelected(EventBus.getDefault().getStickyEvent(TabSelected::class.java))
        }

        // The pass and map buttons use plain commit, unlike the tab handler's
        // commitAllowingStateLoss; they only run from a click.
        view.findViewById<ImageView>(R.id.passIdBT).setOnClickListener {
            handleSelectedButtons(true, false, false, false)
            removeBackStackEntries()
            childFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, PassCardFragment())
                    .commit()
        }

        view.findViewById<ImageView>(R.id.locationBT).setOnClickListener {
            handleSelectedButtons(false, false, true, false)
            removeBackStackEntries()
            childFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, MapFragment())
                    .commit()
        }
        // After the camera permission is granted, the scan screen opens inside this fragment's
        // container; a refusal does nothing.
        view.findViewById<ImageView>(R.id.scanBT).setOnClickListener {
            requestPermission(Manifest.permission.CAMERA,
                    object : PermissionCallback {

                        // Selected permission granted
                        override fun permissionGranted() {
                            openTransactionIdentityScanFragment()
                        }

                        // Selected permission have been Refused
                        override fun permissionRefused() {
                        }

                    }, getString(R.string.lbl_access_camera), getString(R.string.msg_access_camera))
        }
        // Unlike scanBT, this button opens the scan screen through the activity. Exceptions from
        // the permission request are printed and dropped.
        view.findViewById<ImageView>(R.id.scan_iv).setOnClickListener {
            try {
                requestPermission(Manifest.permission.CAMERA,
                        object : PermissionCallback {

                            // Selected permission granted
                            override fun permissionGranted() {
                                (activity as HomeActivity).openTransactionIdentityScanFragment()
                            }

                            // Selected permission have been Refused
                            override fun permissionRefused() {
                            }

                        }, getString(R.string.lbl_access_camera), getString(R.string.msg_access_camera))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        (activity as HomeActivity).findViewById<Toolbar>(R.id.main_toolbar)
                .findViewById<ImageView>(R.id.notificationIV).setOnClickListener {
            Navigator.navigateToNotifications(context)
        }

        view.findViewById<ImageView>(R.id.store_cart).setOnClickListener {
            Navigator.navigateToStores(context)
        }

    }


    /**
     * Only result codes 500 and 600 are passed on to the child currently in fragment_container;
     * other results stop at super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 500 || resultCode == 600) {
            childFragmentManager.findFragmentById(R.id.fragment_container)?.onActivityResult(requestCode, resultCode, data)
        }

    }


    /**
     * Passes this fragment as the scan callback, so a failed scan comes back to onScanFailed.
     */
    fun openTransactionIdentityScanFragment() {
        handleSelectedButtons(false, false, false, true)
        removeBackStackEntries()
        childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, TransactionIdentityScanFragment.getInstance(this))
                .commit()
    }

    override fun onDestroyView() {
        // Undoes the receiver and EventBus registrations made in onViewCreated before the view
        // goes away.
        activity?.unregisterReceiver(bleAdapterStatusReceiver)
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun hideLoading() {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onProviderDisabled(provider: String) {

    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }

    override fun onIdentityDeleted() {

    }

    override fun onLocationChanged(location: Location) {

    }

    override fun renderIdentitiesAdapterItems(records: List<Identity>) {
    }

    override fun showError(message: String) {

    }

    override fun showLoading(pullToRefresh: Boolean) {

    }

    /**
     * The tooltip points at the store cart, hides itself after 4000 ms and does not close on tap.
     */
    private fun showMessage() {
        ViewTooltip
                .on(activity, view?.findViewById<ImageView>(R.id.store_cart))
                .autoHide(true, 4000)
                .clickToHide(false)
                .align(ViewTooltip.ALIGN.END)
                .position(ViewTooltip.Position.LEFT)
                .text("Don't have access? Get one here")
                .textColor(Color.BLACK)
                .color(Color.WHITE)
                .corner(10)
                .arrowWidth(15)
                .arrowHeight(15)
                .distanceWithView(0)
                .show()
    }


    override fun onScanFailed() {
        // performClick runs the passIdBT listener, so a failed scan switches the child screen to
        // PassCardFragment and highlights that button.
        view!!.findViewById<ImageView>(R.id.passIdBT).performClick()
    }

    override fun onStart() {
        super.onStart()
        // The profile request is bound until STOP, so a reply after the fragment stops is not
        // delivered. Each reply is cached and redrawn in both the header and the drawer.
        IOObservables.getUserProfile()
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .subscribe({ user ->
            cacheManager.saveUser(user)
            displayUser(user)
            (activity as HomeActivity).DisplayUserInDrawer(user)
        }, Throwable::printStackTrace)

        if (passesPresenter.isRemotePassesExisting()) {
            checkAndStartBLEService()
        }
        // The first-run flag is set right after the tooltip shows, so it appears only on the first
        // start.
        if (sharedPrefManager.isPreferenceFirstRun()) {
            showMessage()
            sharedPrefManager.setPreferenceFirstRun()
        }
        // Requests the balance on every start; the UserBalance subscription is where the balance
        // text gets rewritten.
        paymentPresenter.getUserBalanceApi()
    }


}
