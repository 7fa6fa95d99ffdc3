/*
 * Root Dagger component of the graph, combining the application, network, security, database,
 * shared preference, SDK and reservation modules under ScopeApplication. App-level objects such as
 * the application, services, adapters and helpers are injected directly from it. Its plus method
 * derives ActivityComponent, which in turn derives FragmentComponent. The companion holds one
 * instance that init builds from the App and get returns, and init has to run before any other
 * component's init.
 */
package com.belvelor.dagger.component

import com.belvelor.dagger.ScopeApplication
import com.belvelor.dagger.module.ActivityModule
import com.belvelor.dagger.module.ApplicationModule
import com.belvelor.dagger.module.DatabaseModule
import com.belvelor.dagger.module.NetworkModule
import com.belvelor.dagger.module.SDKModule
import com.belvelor.dagger.module.SecurityModule
import com.belvelor.dagger.module.SharedPreferenceModule
import com.belvelor.data.api.interceptor.HttpInterceptor
import com.eldelio.passapp.App
import com.eldelio.passapp.activity.base.reservation_flow.di.ReservationDependanciesModule
import com.eldelio.passapp.activity.base.reservation_flow.ui.ReservationFlowActivity
import com.eldelio.passapp.adapter.navigationDrawer.DrawerMenuAdapter
import com.eldelio.passapp.bluetooth.BLEService
import com.eldelio.passapp.bluetooth.MyBluetoothService
import com.eldelio.passapp.bluetooth.MyWidgetManager
import com.eldelio.passapp.bluetooth.OpenGateEvent
import com.eldelio.passapp.data.cache.CacheManager
import com.eldelio.passapp.firebase.FBI
import com.eldelio.passapp.firebase.FBM
import com.eldelio.passapp.fragments.reservation_flow.day_reservation.ui.DayReservationFragment
import com.eldelio.passapp.fragments.reservation_flow.employee_info.ui.EmployeeInfoFragment
import com.eldelio.passapp.fragments.reservation_flow.location_bus_routes.ui.BusRoutesFragment
import com.eldelio.passapp.fragments.reservation_flow.reservation_ticket.ui.TicketReservationFragment
import com.eldelio.passapp.fragments.reservation_flow.services_locations.ui.ServiceLocationFragment
import com.eldelio.passapp.security.SecurityHelper

import dagger.Component

/**
 * Marking the component with ScopeApplication lets bindings of that scope keep one instance for as
 * long as this component lives.
 */
@ScopeApplication
@Component(
    modules = [ApplicationModule::class,
        NetworkModule::class, SecurityModule::class,
        DatabaseModule::class, SharedPreferenceModule::class,
        SDKModule::class, ReservationDependanciesModule::class]
)
interface ApplicationComponent {

    fun inject(httpInterceptor: HttpInterceptor)
    fun inject(application: App)
    /**
     * This activity and the reservation fragments below are injected from the root, so they see
     * only root bindings and nothing from ActivityModule or FragmentModule.
     */
    fun inject(reservationFlowActivity: ReservationFlowActivity)
    fun inject(drawerMenuAdapter: DrawerMenuAdapter)
    fun inject(bleService: BLEService)
    fun inject(myBluetoothService: MyBluetoothService)
    fun inject(myWidgetManager: MyWidgetManager)
    fun inject(openGateEvent: OpenGateEvent)
    fun inject(cacheManager: CacheManager)
    fun inject(fbi: FBI)
    fun inject(fbm: FBM)

    fun inject(target: DayReservationFragment)
    fun inject(target: EmployeeInfoFragment)
    fun inject(target: BusRoutesFragment)
    fun inject(target: TicketReservationFragment)
    fun inject(target: ServiceLocationFragment)


    fun inject(securityHelper: SecurityHelper)

    /**
     *******************************************************************************************************
     ******************************************** Plus Methods *********************************************
     *******************************************************************************************************
     */
    fun plus(activityModule: ActivityModule): ActivityComponent

    companion object {

        /**
         * lateinit, so get before init throws, and a second init replaces the instance along with
         * any ScopeApplication singletons it held.
         */
        private lateinit var component: ApplicationComponent

        fun get(): ApplicationComponent {
            return component
        }

        fun init(app: App): ApplicationComponent {
            // DaggerApplicationComponent is generated by Dagger from this interface, and only
            // ApplicationModule is passed, so Dagger must be able to create each of the other
            // listed modules itself.
            component = DaggerApplicationComponent.builder()
                .applicationModule(ApplicationModule(app))
                .build()

            return component
        }
    }
}
