/*
 * Builds ConfigurationPresenter instances for dependency injection. Each get call creates a new
 * presenter through its no-argument constructor and then fills its four base-presenter fields from
 * the stored providers. The providers are read again on every get, so whether the injected objects
 * are shared depends on how those providers are scoped.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider for each base-presenter dependency; the presenter's own fields receive
 * nothing from here.
 */
public final class ConfigurationPresenter_Factory implements Factory<ConfigurationPresenter> {

    private final Provider<SecurityHelper> securityHelperProvider;

    private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

    private final Provider<DBCacheManager> cacheManagerProvider;

    private final Provider<Connectivity> connectivityProvider;


    public ConfigurationPresenter_Factory(Provider<SecurityHelper> securityHelperProvider,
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
    public static ConfigurationPresenter_Factory create(
            Provider<SecurityHelper> securityHelperProvider,
            Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
            Provider<DBCacheManager> cacheManagerProvider,
            Provider<Connectivity> connectivityProvider) {
        return new ConfigurationPresenter_Factory(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
    }

    @Override
    public ConfigurationPresenter get() {
        // newInstance leaves the base fields unset; they are injected before the presenter is
        // returned, so create can rely on cacheManager.
        ConfigurationPresenter instance = newInstance();
        // Each get call draws a fresh value from every provider, and the four fields are injected
        // in this fixed order.
        BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
        BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
        BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
        BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
        return instance;
    }

    /**
     * Construction only, with no injection, so a presenter built this way needs its base fields
     * set separately, for example through ConfigurationPresenter_MembersInjector.
     */
    public static ConfigurationPresenter newInstance() {
        return new ConfigurationPresenter();
    }
}
