/*
 * Builds FBIPresenter instances the same way ConfigurationPresenter_Factory builds its presenter:
 * a new no-argument construction on each get call, followed by injection of the four
 * base-presenter fields from the stored providers.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FBIPresenter_Factory implements Factory<FBIPresenter> {

    private final Provider<SecurityHelper> securityHelperProvider;

    private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

    private final Provider<DBCacheManager> cacheManagerProvider;

    private final Provider<Connectivity> connectivityProvider;


    public FBIPresenter_Factory(Provider<SecurityHelper> securityHelperProvider,
                                Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
                                Provider<DBCacheManager> cacheManagerProvider,
                                Provider<Connectivity> connectivityProvider) {
        this.securityHelperProvider = securityHelperProvider;
        this.sharedPrefManagerProvider = sharedPrefManagerProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.connectivityProvider = connectivityProvider;
    }

    /**
     * Equivalent to the constructor, returning a new factory for the four providers.
     */
    public static FBIPresenter_Factory create(
            Provider<SecurityHelper> securityHelperProvider,
            Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
            Provider<DBCacheManager> cacheManagerProvider,
            Provider<Connectivity> connectivityProvider) {
        return new FBIPresenter_Factory(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
    }

    @Override
    public FBIPresenter get() {
        // A new presenter on every call, with each provider read again for it, so two get calls
        // never return the same instance.
        FBIPresenter instance = newInstance();
        BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
        BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
        BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
        BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
        return instance;
    }

    /**
     * Construction only, with no injection; a presenter built this way has no base fields set
     * until they are injected separately.
     */
    public static FBIPresenter newInstance() {
        return new FBIPresenter();
    }
}
