/*
 * Dagger factory that builds BluetoothPresenter instances: the BLE helper and the pass validator
 * go through the constructor, and four more dependencies are set afterwards as fields. create and
 * the constructor only store the six providers. Every get() asks the providers again, so each call
 * gives a new presenter whose dependencies follow the providers' scoping. newInstance builds a
 * presenter without the field step.
 */
package com.eldelio.passapp.bluetooth;

import com.belvelor.util.connectivity.Connectivity;
import com.privilor.sdk.ble.util.BleHelper;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.PassValidator;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothPresenter_Factory implements Factory<BluetoothPresenter> {
    private final Provider<BleHelper> bleHelperProvider;

    private final Provider<PassValidator> passValidatorProvider;

    private final Provider<SecurityHelper> securityHelperProvider;

    private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

    private final Provider<DBCacheManager> cacheManagerProvider;

    private final Provider<Connectivity> connectivityProvider;

    public BluetoothPresenter_Factory(Provider<BleHelper> bleHelperProvider,
                                      Provider<PassValidator> passValidatorProvider,
                                      Provider<SecurityHelper> securityHelperProvider,
                                      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
                                      Provider<DBCacheManager> cacheManagerProvider,
                                      Provider<Connectivity> connectivityProvider) {
        this.bleHelperProvider = bleHelperProvider;
        this.passValidatorProvider = passValidatorProvider;
        this.securityHelperProvider = securityHelperProvider;
        this.sharedPrefManagerProvider = sharedPrefManagerProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.connectivityProvider = connectivityProvider;
    }

    public static BluetoothPresenter_Factory create(Provider<BleHelper> bleHelperProvider,
                                                    Provider<PassValidator> passValidatorProvider,
                                                    Provider<SecurityHelper> securityHelperProvider,
                                                    Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
                                                    Provider<DBCacheManager> cacheManagerProvider,
                                                    Provider<Connectivity> connectivityProvider) {
        return new BluetoothPresenter_Factory(bleHelperProvider, passValidatorProvider,
                securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider,
                connectivityProvider);
    }

    /**
     * Leaves securityHelper, sharedPrefManager, cacheManager and connectivity unset, so a caller
     * that uses this must inject them itself, for example through
     * BluetoothPresenter_MembersInjector.
     */
    public static BluetoothPresenter newInstance(BleHelper bleHelper,
                                                 PassValidator passValidator) {
        return new BluetoothPresenter(bleHelper, passValidator);
    }

    /**
     * The constructor arguments are resolved first, so a failing provider among them stops the
     * build before any field is touched. The four field injections then run in a fixed order
     * ending with connectivity, and the presenter is returned only after all of them.
     */
    @Override
    public BluetoothPresenter get() {
        BluetoothPresenter instance =
                newInstance(bleHelperProvider.get(), passValidatorProvider.get());
        // Field injection goes through the static setters of BasePresenter_MembersInjector, the
        // same ones BluetoothPresenter_MembersInjector calls, so both paths set the same fields.
        BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
        BasePresenter_MembersInjector.injectSharedPrefManager(instance,
                sharedPrefManagerProvider.get());
        BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
        BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
        return instance;
    }
}
