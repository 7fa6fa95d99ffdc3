/*
 * Fragment-scoped presenter that loads one access point by serial number and forwards Bluetooth
 * connection status events for it to the view. Loading shows the cached copy first. If nothing is
 * cached, it shows a placeholder marked public_access. Then, for public_access points and only
 * with network, it fetches the server copy and updates or saves it in the cache. onCreate and
 * onDestroy must be called as a pair so that the presenter receives EventBus events only while it
 * is registered.
 */
package com.eldelio.passapp.presenter

import com.belvelor.dagger.ScopeFragment
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.data.model.AccessPoint
import com.eldelio.passapp.event.BleDeviceStatusChanged
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.view.AccessPointView
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@ScopeFragment
class AccessPointPresenter @Inject constructor() : BasePresenter<AccessPointView>() {

    lateinit var accessPoint: AccessPoint

    val isAccessPointInitialized: Boolean
        get() = ::accessPoint.isInitialized

    fun loadAccessPoint(serialNumber: String) {
        val localAccessPoint: AccessPoint? = loadAccessPointFromCache(serialNumber)
        // The view can receive onAccessPointLoaded twice: once with the cached or placeholder
        // value, and again when the server answers.
        localAccessPoint?.run {
            accessPoint = this
            view?.onAccessPointLoaded(accessPoint)
        }
        // True only when the cache had no match and no earlier call has set the field; a
        // placeholder with just the serial number stands in until the server replies.
        if (!::accessPoint.isInitialized) {
            accessPoint = AccessPoint().apply {
                this.serialNumber = serialNumber
                this.privacyType = "public_access"
            }
            view?.onAccessPointLoaded(accessPoint)
        }
        // Only public access points are refreshed; a cached point with any other privacy type
        // stays as it was cached.
        if (accessPoint.privacyType == "public_access") {
            if (connectivity.haveNetworkConnection()) {
                view?.showLoading(false)
                bindLifecycleIo(IOObservables.getAccessPointInfoBySerial(serialNumber))
                    .subscribe({ response ->
                        view?.hideLoading()
                        // The cache lookup decides update versus insert: a cache hit is updated in
                        // place and a miss is saved as a new entry. A response without an access
                        // point changes nothing.
                        if (localAccessPoint != null) {
                            response.accessPoint?.let {
                                cacheManager.updateAccessPoint(it)
                                accessPoint = it
                                view?.onAccessPointLoaded(accessPoint)
                            }
                        } else {
                            response.accessPoint?.let {
                                cacheManager.saveAccessPoint(it)
                                accessPoint = it
                                view?.onAccessPointLoaded(accessPoint)
                            }
                        }
                    }, { error ->
                        handleError(error)
                    })
            }
        }
    }

    fun loadAccessPointFromCache(serialNumber: String): AccessPoint? {
        return cacheManager.findAccessPointBySerial(serialNumber)
    }


    fun onCreate() {
        EventBus.getDefault().register(this)
    }

    fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onDeviceConnectionStatusChanged(bleDeviceStatusEvent: BleDeviceStatusChanged) {
        val accessPoint = bleDeviceStatusEvent.accessPoint
        // Events for other access points, and events that arrive before any load, are ignored;
        // matching is by id.
        if (accessPoint != null && this::accessPoint.isInitialized &&
            accessPoint.id == this.accessPoint.id) {
            view?.onAccessPointBleConnectionStatusChanged(bleDeviceStatusEvent.status)
        }
    }

}
