/*
 * Dagger members injector that fills MyBluetoothService's two @Inject fields from their providers,
 * which is why those fields are package-private rather than private.
 */
package com.eldelio.passapp.bluetooth;

import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBluetoothService_MembersInjector implements MembersInjector<MyBluetoothService> {
    private final Provider<DBCacheManager> cacheManagerProvider;
    private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

    public MyBluetoothService_MembersInjector(Provider<DBCacheManager> cacheManagerProvider, Provider<SharedPreferencesUtil> sharedPrefManagerProvider) {
        this.cacheManagerProvider = cacheManagerProvider;
        this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    }

    public static MembersInjector<MyBluetoothService> create(Provider<DBCacheManager> cacheManagerProvider, Provider<SharedPreferencesUtil> sharedPrefManagerProvider) {
        return new MyBluetoothService_MembersInjector(cacheManagerProvider, sharedPrefManagerProvider);
    }

    @Override
    public void injectMembers(MyBluetoothService instance) {
        // Each call asks the providers again, so whether instances are shared depends on their
        // binding scope.
        injectCacheManager(instance, cacheManagerProvider.get());
        injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    }

    /**
     * Static setters let component code inject a single field without building an injector.
     */
    public static void injectCacheManager(MyBluetoothService instance, DBCacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }

    public static void injectSharedPrefManager(MyBluetoothService instance, SharedPreferencesUtil sharedPrefManager) {
        instance.sharedPrefManager = sharedPrefManager;
    }
}
