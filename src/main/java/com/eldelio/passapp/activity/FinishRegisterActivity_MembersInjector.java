/*
 * Fills FinishRegisterActivity's injected fields. The shared-preferences and cache managers
 * inherited from BaseActivity go through BaseActivity_MembersInjector, and the presenter is
 * assigned directly. create only wraps the three providers. injectMembers calls get on each
 * provider once, in constructor order, so each injection receives whatever instance the provider
 * hands out.
 */
package com.eldelio.passapp.activity;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.FinishRegisterPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishRegisterActivity_MembersInjector
        implements MembersInjector<FinishRegisterActivity> {
    private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

    private final Provider<DBCacheManager> cacheManagerProvider;

    private final Provider<FinishRegisterPresenter> presenterProvider;

    public FinishRegisterActivity_MembersInjector(
            Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
            Provider<DBCacheManager> cacheManagerProvider,
            Provider<FinishRegisterPresenter> presenterProvider) {
        this.sharedPrefManagerProvider = sharedPrefManagerProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FinishRegisterActivity> create(
            Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
            Provider<DBCacheManager> cacheManagerProvider,
            Provider<FinishRegisterPresenter> presenterProvider) {
        return new FinishRegisterActivity_MembersInjector(
                sharedPrefManagerProvider, cacheManagerProvider, presenterProvider);
    }

    /**
     * The base-class fields are set before the presenter, so both managers are in place when the
     * presenter field is filled.
     */
    @Override
    public void injectMembers(FinishRegisterActivity instance) {
        BaseActivity_MembersInjector.injectSharedPrefManager(
                instance, sharedPrefManagerProvider.get());
        BaseActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the presenter field directly, so that field must stay visible within this package.
     */
    public static void injectPresenter(
            FinishRegisterActivity instance, FinishRegisterPresenter presenter) {
        instance.presenter = presenter;
    }
}
