/*
 * Dagger members injector that fills the four injected fields of FBM. injectMembers reads one
 * value from each provider, in order, and assigns it through the static inject methods. Those
 * methods write the package-private fields directly, so they work without reflection and can also
 * be called one at a time.
 */
package com.eldelio.passapp.firebase;

import android.content.Context;

import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FBM_MembersInjector implements MembersInjector<FBM> {
    /**
     * One provider per injected field of FBM; get() is called on each one every time an instance
     * is injected.
     */
    private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SecurityHelper> securityHelperProvider;
    private final Provider<DBCacheManager> cacheManagerProvider;

    public FBM_MembersInjector(Provider<SharedPreferencesUtil> sharedPrefManagerProvider, Provider<Context> contextProvider, Provider<SecurityHelper> securityHelperProvider, Provider<DBCacheManager> cacheManagerProvider) {
        this.sharedPrefManagerProvider = sharedPrefManagerProvider;
        this.contextProvider = contextProvider;
        this.securityHelperProvider = securityHelperProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    public static MembersInjector<FBM> create(Provider<SharedPreferencesUtil> sharedPrefManagerProvider, Provider<Context> contextProvider, Provider<SecurityHelper> securityHelperProvider, Provider<DBCacheManager> cacheManagerProvider) {
        return new FBM_MembersInjector(sharedPrefManagerProvider, contextProvider, securityHelperProvider, cacheManagerProvider);
    }

    @Override
    public void injectMembers(FBM instance) {
        injectSharedPrefManager(instance, this.sharedPrefManagerProvider.get());
        injectContext(instance, this.contextProvider.get());
        injectSecurityHelper(instance, this.securityHelperProvider.get());
        injectCacheManager(instance, this.cacheManagerProvider.get());
    }

    /**
     * Writes the field directly; no null check is made.
     */
    public static void injectSharedPrefManager(FBM instance, SharedPreferencesUtil sharedPrefManager) {
        instance.sharedPreferencesUtil = sharedPrefManager;
    }

    public static void injectContext(FBM instance, Context context) {
        instance.context = context;
    }

    public static void injectSecurityHelper(FBM instance, SecurityHelper securityHelper) {
        instance.securityHelper = securityHelper;
    }

    public static void injectCacheManager(FBM instance, DBCacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }
}
