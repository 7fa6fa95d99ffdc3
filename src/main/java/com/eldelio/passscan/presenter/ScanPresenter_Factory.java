/*
 * Dagger factory for ScanPresenter. It builds each instance with the no-argument constructor, then
 * fills the four members declared on BasePresenter from their providers. Each get call creates a
 * new presenter and asks every provider for a fresh value.
 */
package com.eldelio.passscan.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanPresenter_Factory implements Factory<ScanPresenter> {
    private final Provider<SecurityHelper> securityHelperProvider;
    private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;
    private final Provider<DBCacheManager> cacheManagerProvider;
    private final Provider<Connectivity> connectivityProvider;

    public ScanPresenter_Factory(Provider<SecurityHelper> securityHelperProvider, Provider<SharedPreferencesUtil> sharedPrefManagerProvider, Provider<DBCacheManager> cacheManagerProvider, Provider<Connectivity> connectivityProvider) {
        this.securityHelperProvider = securityHelperProvider;
        this.sharedPrefManagerProvider = sharedPrefManagerProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.connectivityProvider = connectivityProvider;
    }

    @Override
    public ScanPresenter get() {
        // Members are injected after construction, in the order security helper, shared
        // preferences, cache manager, connectivity. The constructor itself only creates the
        // ScannedCheckInBody.
        ScanPresenter instance = newInstance();
        BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
        BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
        BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
        BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
        return instance;
    }

    /**
     * Static entry point that only stores the four providers; nothing is requested from them until
     * get runs.
     */
    public static ScanPresenter_Factory create(Provider<SecurityHelper> securityHelperProvider, Provider<SharedPreferencesUtil> sharedPrefManagerProvider, Provider<DBCacheManager> cacheManagerProvider, Provider<Connectivity> connectivityProvider) {
        return new ScanPresenter_Factory(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
    }

    /**
     * Creates a presenter without the BasePresenter members; get injects them afterwards.
     */
    public static ScanPresenter newInstance() {
        return new ScanPresenter();
    }
}
