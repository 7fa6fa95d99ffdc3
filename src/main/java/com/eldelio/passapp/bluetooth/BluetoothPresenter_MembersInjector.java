/*
 * Dagger MembersInjector that sets the four BasePresenter_MembersInjector-handled dependencies on
 * a BluetoothPresenter that already exists, without touching its constructor arguments. It keeps
 * one provider per dependency. On each injectMembers call it draws a value from every provider and
 * passes it to the matching static setter. The setter order matches
 * BluetoothPresenter_Factory.get, so a presenter made with newInstance and then injected here ends
 * up with the same fields set as one built by the factory.
 */
package com.eldelio.passapp.bluetooth;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothPresenter_MembersInjector implements
        MembersInjector<BluetoothPresenter> {
    private final Provider<SecurityHelper> securityHelperProvider;

    private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

    private final Provider<DBCacheManager> cacheManagerProvider;

    private final Provider<Connectivity> connectivityProvider;

    public BluetoothPresenter_MembersInjector(Provider<SecurityHelper> securityHelperProvider,
                                              Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
                                              Provider<DBCacheManager> cacheManagerProvider,
                                              Provider<Connectivity> connectivityProvider) {
        this.securityHelperProvider = securityHelperProvider;
        this.sharedPrefManagerProvider = sharedPrefManagerProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.connectivityProvider = connectivityProvider;
    }

    /**
     * Only stores the providers; nothing is fetched from them until injectMembers runs.
     */
    public static MembersInjector<BluetoothPresenter> create(Provider<SecurityHelper> securityHelperProvider,
                                                             Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
                                                             Provider<DBCacheManager> cacheManagerProvider,
                                                             Provider<Connectivity> connectivityProvider) {
        return new BluetoothPresenter_MembersInjector(securityHelperProvider,
                sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
    }

    /**
     * Calls get() on each provider once per call, so injecting the same presenter twice replaces
     * all four fields with new provider results.
     */
    @Override
    public void injectMembers(BluetoothPresenter instance) {
        BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
        BasePresenter_MembersInjector.injectSharedPrefManager(instance,
                sharedPrefManagerProvider.get());
        BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
        BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    }
}
