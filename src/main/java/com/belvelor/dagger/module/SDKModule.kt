/*
 * Supplies the app-wide BLE helper, built with a context and a BleListenerImpl as its pass
 * callback; both are application-scoped, so every consumer shares one helper and one callback.
 */
package com.belvelor.dagger.module

import android.content.Context
import com.belvelor.dagger.ScopeApplication
import com.privilor.sdk.ble.listener.BlePassCallback
import com.privilor.sdk.ble.util.BleHelper
import com.eldelio.passapp.bluetooth.BleListenerImpl
import dagger.Module
import dagger.Provides

@Module
class SDKModule {

    @ScopeApplication
    @Provides
    fun bleHelper(context: Context, blePassCallback: BlePassCallback): BleHelper {
        return BleHelper(context, blePassCallback)
    }

    @ScopeApplication
    @Provides
    fun blePassCallback(): BlePassCallback {
        return BleListenerImpl()
    }
}
