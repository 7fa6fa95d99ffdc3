/*
 * Implements Dagger's MembersInjector for DrawerMenuAdapter, filling its three @Inject fields.
 * injectMembers calls get() on each provider at injection time and assigns the results in the
 * order security helper, preferences, cache manager. The static inject methods each write one
 * field directly, and create builds an injector from the three providers.
 */
package com.eldelio.passapp.adapter.navigationDrawer;

import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerMenuAdapter_MembersInjector implements MembersInjector<DrawerMenuAdapter> {

    /**
     * Providers are kept rather than values, so every injectMembers call asks each provider anew;
     * whether the same instance comes back depends on the binding's scope.
     */
    private final Provider<SecurityHelper> securityHelperProvider;
    private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;
    private final Provider<DBCacheManager> cacheManagerProvider;

    public DrawerMenuAdapter_MembersInjector(Provider<SecurityHelper> provider, Provider<SharedPreferencesUtil> provider2, Provider<DBCacheManager> provider3) {
        securityHelperProvider = provider;
        sharedPrefManagerProvider = provider2;
        cacheManagerProvider = provider3;
    }

    public static MembersInjector<DrawerMenuAdapter> create(Provider<SecurityHelper> provider, Provider<SharedPreferencesUtil> provider2, Provider<DBCacheManager> provider3) {
        return new DrawerMenuAdapter_MembersInjector(provider, provider2, provider3);
    }

    public static void injectCacheManager(DrawerMenuAdapter drawerMenuAdapter, DBCacheManager dBCacheManager) {
        drawerMenuAdapter.cacheManager = dBCacheManager;
    }

    public static void injectSecurityHelper(DrawerMenuAdapter drawerMenuAdapter, SecurityHelper securityHelper) {
        drawerMenuAdapter.securityHelper = securityHelper;
    }

    public static void injectSharedPrefManager(DrawerMenuAdapter drawerMenuAdapter, SharedPreferencesUtil sharedPreferencesUtil) {
        drawerMenuAdapter.sharedPrefManager = sharedPreferencesUtil;
    }

    @Override
    public void injectMembers(DrawerMenuAdapter instance) {
        injectSecurityHelper(instance, securityHelperProvider.get());
        injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
        injectCacheManager(instance, cacheManagerProvider.get());
    }

}
