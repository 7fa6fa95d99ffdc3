/*
 * Fills the four base-presenter dependencies of a ConfigurationPresenter that already exists,
 * drawing one value from each provider on every injectMembers call. It sets the same fields in the
 * same order as ConfigurationPresenter_Factory.get, which serves presenters built without that
 * factory.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigurationPresenter_MembersInjector implements MembersInjector<ConfigurationPresenter> {

    private final Provider<SecurityHelper> securityHelperProvider;
    private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;
    private final Provider<DBCacheManager> cacheManagerProvider;
    private final Provider<Connectivity> connectivityProvider;

    public ConfigurationPresenter_MembersInjector(Provider<SecurityHelper> securityHelperProvider,
                                                  Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
                                                  Provider<DBCacheManager> cacheManagerProvider,
                                                  Provider<Connectivity> connectivityProvider) {
        this.securityHelperProvider = securityHelperProvider;
        this.sharedPrefManagerProvider = sharedPrefManagerProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.connectivityProvider = connectivityProvider;
    }

    /**
     * Returns a new injector over the four providers, typed as the MembersInjector interface.
     */
    public static MembersInjector<ConfigurationPresenter> create(
            Provider<SecurityHelper> securityHelperProvider,
            Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
            Provider<DBCacheManager> cacheManagerProvider,
            Provider<Connectivity> connectivityProvider) {
        return new ConfigurationPresenter_MembersInjector(
                securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider);
    }

    /**
     * Sets only the base presenter's fields, since none of ConfigurationPresenter's own fields is
     * marked for injection; it must run before the presenter's create, which reads cacheManager.
     */
    @Override
    public void injectMembers(ConfigurationPresenter instance) {
        BasePresenter_MembersInjector.injectSecurityHelper(instance, this.securityHelperProvider.get());
        BasePresenter_MembersInjector.injectSharedPrefManager(instance, this.sharedPrefManagerProvider.get());
        BasePresenter_MembersInjector.injectCacheManager(instance, this.cacheManagerProvider.get());
        BasePresenter_MembersInjector.injectConnectivity(instance, this.connectivityProvider.get());
    }
}
