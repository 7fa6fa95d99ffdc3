/*
 * Shows BLE-discovered access points in a swipeable pager and lets the user request a pass for the
 * one on screen. onCreate injects dependencies and attaches the presenter. onViewCreated registers
 * for EventBus events and Bluetooth state broadcasts, builds the pager adapter and picks the
 * searching or disabled UI, and onDestroyView undoes those registrations. Scan-result events
 * refill the adapter and reselect the current page, so the presenter's access point and the cover
 * image follow the visible item. Adapter state broadcasts run checkAndStartBLEService, which binds
 * or unbinds the BLE service through the host BaseActivity, and GATT status callbacks drive the
 * feedback spinner and the colored result image.
 */
package com.eldelio.passapp.fragments

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.BaseActivity
import com.eldelio.passapp.adapter.AccessPointsPagerAdapter
import com.eldelio.passapp.adapter.base.BasePagerAdapter
import com.eldelio.passapp.data.model.AccessPoint
import com.eldelio.passapp.event.BleScanResults
import com.eldelio.passapp.event.RemotePassRequest
import com.eldelio.passapp.fragments.base.BaseFragment
import com.eldelio.passapp.handler.BlePreRequestHandler
import com.eldelio.passapp.presenter.AccessPointPresenter
import com.eldelio.passapp.utils.BleValidator
import com.eldelio.passapp.utils.ERROR_BLE_NOT_ENABLED
import com.eldelio.passapp.utils.ERROR_RESTRICTED_BY_BATTERY_OPTIMIZATION
import com.eldelio.passapp.utils.SYSTEM_READY
import com.eldelio.passapp.view.AccessPointView
import com.privilor.sdk.ble.listener.BlePassCallback
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_bluetooth_card.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.withAlpha

class BluetoothCardFragment : BaseFragment(), BasePagerAdapter.OnItemClickedListener, AccessPointView, ViewPager.OnPageChangeListener {

    @Inject
    lateinit var bleValidator: BleValidator
    @Inject
    lateinit var accessPointPresenter: AccessPointPresenter
    @Inject
    lateinit var blePreRequestHandler: BlePreRequestHandler
    private lateinit var adapter: AccessPointsPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setView, because the lateinit presenter field would throw if
        // read while unassigned.
        fragmentComponent.inject(this)

        accessPointPresenter.setView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bluetooth_card, container, false)
    }

    /**
     * Reverses each registration made in onViewCreated, so the subscriber and the broadcast
     * receiver stop updating views once they are gone.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        accessPointPresenter.onDestroy()
        activity?.unregisterReceiver(bleAdapterStatusReceiver)
        super.onDestroyView()
    }

    @Subscribe
    fun onGatesDiscovered(scanResults: BleScanResults) {
        activity?.runOnUiThread {
            adapter.updateItemsList(scanResults.accessPointsList.toMutableList())

            if (scanResults.accessPointsList.isNotEmpty()) {
                emptyGatesLayout?.visibility = View.GONE
                passBtn?.visibility = View.VISIBLE

                // Reselects the current page only when the presenter has no access point yet or
                // still holds the first result. For example, on the first scan with nothing
                // loaded, currentItem is 0, so item 0 becomes the presenter's access point and
                // sets the cover without a swipe.
                if (!accessPointPresenter.isAccessPointInitialized || accessPointPresenter.accessPoint == scanResults.accessPointsList[0]) {
                    viewPager?.let { onPageSelected(it.currentItem) }
                }
            } else {
                // An empty result hides all pass feedback and the pass button and falls back to
                // the public cover.
                feedbackPB?.visibility = View.GONE
                feedBackIV?.visibility = View.GONE
                emptyGatesLayout?.visibility = View.VISIBLE
                passBtn?.visibility = View.GONE
                coverIV?.setImageResource(R.drawable.cover_public)
            }
        }
    }

    override fun showError(message: String?) {}

    override fun showLoading(pullToRefresh: Boolean) {}

    override fun hideLoading() {}

    override fun onItemClicked(position: Int) {}

    override fun onAccessPointLoaded(accessPoint: AccessPoint) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Runs both from the ViewPager listener and directly from onGatesDiscovered. It clears any
     * feedback left over from the page shown before.
     */
    override fun onPageSelected(position: Int) {
        feedbackPB.visibility = View.GONE
        feedBackIV.visibility = View.GONE
        val item = adapter.getItemAtPosition(position)

        // Items that are already AccessPoint objects are used directly. Any other item is looked
        // up by its serial number through the presenter, and the public cover is shown meanwhile.
        if (item is AccessPoint) {
            accessPointPresenter.accessPoint = item

            val accessoryIcon = item.accessoryIcon
            // A blank icon skips Picasso and shows the public cover.
            if (!accessoryIcon.isNullOrBlank()) {
                Picasso.with(context).load(item.accessoryIcon).fit().centerInside().into(coverIV)
            } else {
                // Cancelling stops an icon load still pending from an earlier page from finishing
                // later and overwriting the public cover.
                Picasso.with(context).cancelRequest(coverIV)
                coverIV.setImageResource(R.drawable.cover_public)
            }
        } else {
            val serialNumber = item.serialNumber
            accessPointPresenter.loadAccessPoint(serialNumber)
            coverIV.setImageResource(R.drawable.cover_public)
        }
    }

    override fun onEmptyViewClicked() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // This action string equals BluetoothAdapter.ACTION_STATE_CHANGED, which the receiver
        // checks again before acting.
        activity?.registerReceiver(bleAdapterStatusReceiver, IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"))
        // The adapter starts empty and is filled only by scan-result events or cleared by
        // disAppleBluetooth.
        adapter = AccessPointsPagerAdapter(accessPointsList = ArrayList(), onItemClickedListener = this)
        viewPager.pageMargin = resources.getDimensionPixelSize(R.dimen.pager_page_margin)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(this)

        // withAlpha(96) makes the pulse color partly transparent, at 96 out of 255.
        pulsator.color = resources.getColor(R.color.pass_pager_bg).withAlpha(96)
        pulsator.start()

        // Sets the initial UI from the current BLE state. Only a disabled adapter gives the
        // disabled screen; every other result shows the searching screen.
        if (bleValidator.checkBleScanningServicePreRequests() == ERROR_BLE_NOT_ENABLED) {
            disAppleBluetooth()
        } else {
            enableBluetooth()
        }

        // A tap only asks to turn the adapter on when BLE is off. The state broadcast that follows
        // then drives checkAndStartBLEService.
        emptyView.setOnClickListener {
            Log.e("onEmptyViewClicked", adapter.count.toString())
            if (bleValidator.checkBleScanningServicePreRequests() == ERROR_BLE_NOT_ENABLED) {
                blePreRequestHandler.setBLEAdapterEnabled(true)
            }
        }

        passBtn.setOnClickListener {
            // Wraps the visible pager item in a new AccessPoint and posts a TYPE_HOME pass request
            // for whichever subscriber handles it.
            EventBus.getDefault().post(RemotePassRequest(AccessPoint(adapter.getItemAtPosition(viewPager.currentItem)), RemotePassRequest.TYPE_HOME))
        }

        accessPointPresenter.onCreate()
    }

    /**
     * Reacts to every adapter state change, whether on or off, by re-running the prerequisite
     * check.
     */
    private val bleAdapterStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                checkAndStartBLEService()
            }
        }
    }

    /**
     * check and enable BLE service or bluetooth
     */
    @SuppressLint("MissingPermission")
    private fun checkAndStartBLEService() {
        Log.e("ERROR_BLE_NOT_ENABLED", bleValidator.checkBleScanningServicePreRequests().toString())
        val preRequestError = bleValidator.checkBleScanningServicePreRequests()

        // The when has no else branch, so any other prerequisite code leaves the service binding
        // and the UI unchanged.
        when (preRequestError) {
            ERROR_BLE_NOT_ENABLED -> {
                if (bleValidator.checkBleScanningServicePreRequests() == ERROR_BLE_NOT_ENABLED) {
                    (activity as BaseActivity).unbindBleService()
                    disAppleBluetooth()
                }
            }
            // A battery-optimization restriction is treated like a ready system: the service is
            // bound and the searching UI is shown. An exception from the cast or the binding is
            // only printed, and the UI stays as it was.
            ERROR_RESTRICTED_BY_BATTERY_OPTIMIZATION, SYSTEM_READY -> {
                try {
                    (activity as BaseActivity).bindBleService()
                    enableBluetooth()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Empties the pager and turns the empty layout into a prompt to enable Bluetooth. The empty
     * view's click handler then acts on that prompt.
     */
    private fun disAppleBluetooth() {
        adapter.updateItemsList(ArrayList())
        pulsator.stop()
        feedbackPB?.visibility = View.GONE
        feedBackIV?.visibility = View.GONE
        emptyGatesLayout?.visibility = View.VISIBLE
        passBtn?.visibility = View.GONE
        coverIV?.setImageResource(R.drawable.cover_public)
        iconIV?.setImageResource(R.drawable.ic_pass_app_black)
        titleTV?.setText("Bluetooth isn't available Click to enable")
        descTV?.visibility = View.GONE
        addIV?.visibility = View.GONE
    }

    /**
     * Restores only the searching header and the pulse. The pager stays empty until the next
     * scan-result event fills it.
     */
    private fun enableBluetooth(){
        iconIV?.setImageResource(R.drawable.ic_access_large)
        titleTV?.setText(R.string.searching)
        descTV?.setText(R.string.msg_empty_access_points)
        addIV?.visibility = View.GONE
        descTV?.visibility = View.VISIBLE

        pulsator.start()
    }

    /**
     * Connected and passing states show the spinner. Success shows a green image, and failure,
     * connection failure and disconnect show a red one. Each final state hides the spinner and
     * briefly shows the image.
     */
    override fun onAccessPointBleConnectionStatusChanged(status: Int) {
        activity?.runOnUiThread {
            when (status) {
                BlePassCallback.GATT_STATUS_CONNECTED -> {feedbackPB?.visibility = View.VISIBLE}
                BlePassCallback.GATT_STATUS_PASSING -> {feedbackPB?.visibility = View.VISIBLE}
                BlePassCallback.GATT_STATUS_PASS_SUCCESS -> {
                    feedBackIV?.visibility = View.VISIBLE
                    feedBackIV?.setImageDrawable(context?.resources?.getDrawable(R.drawable.green_radius))
                    feedbackPB?.visibility = View.GONE
                    // Handler() binds to the calling thread's Looper. Inside runOnUiThread that is
                    // the main thread, so the delayed hide runs there after 1500 ms.
                    Handler().postDelayed({
                        feedBackIV?.visibility = View.GONE
                    }, 1500)
                }
                BlePassCallback.GATT_STATUS_PASS_FAILED -> {
                    feedBackIV?.visibility = View.VISIBLE
                    feedBackIV?.setImageDrawable(context?.resources?.getDrawable(R.drawable.red_radius))
                    feedbackPB?.visibility = View.GONE
                    Handler().postDelayed({
                        feedBackIV?.visibility = View.GONE
                    }, 1500)
                }
                BlePassCallback.GATT_STATUS_CONNECTION_FAILURE -> {
                    feedBackIV?.visibility = View.VISIBLE
                    feedBackIV?.setImageDrawable(context?.resources?.getDrawable(R.drawable.red_radius))
                    feedbackPB?.visibility = View.GONE
                    Handler().postDelayed({
                        feedBackIV?.visibility = View.GONE
                    }, 1500)
                }

                BlePassCallback.GATT_STATUS_CONNECTION_DISCONNECTED -> {
                    feedBackIV?.visibility = View.VISIBLE
                    feedBackIV?.setImageDrawable(context?.resources?.getDrawable(R.drawable.red_radius))
                    feedbackPB?.visibility = View.GONE
                    Handler().postDelayed({
                        feedBackIV?.visibility = View.GONE
                    }, 1500)
                }
            }
        }
    }
}
