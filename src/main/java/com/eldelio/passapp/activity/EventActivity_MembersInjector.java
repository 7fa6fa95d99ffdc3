/*
 * Fills EventActivity's injected fields from four providers. The two fields inherited from
 * BaseActivity are set through BaseActivity_MembersInjector, then the validator and its handler
 * are assigned directly. Each injectMembers call asks every provider once, so the activity gets
 * whatever instance each provider returns.
 */
package com.eldelio.passapp.activity;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.utils.PassValidator;
import com.eldelio.passapp.utils.PassValidatorHandler;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds the providers in constructor order: preferences, cache, validator, handler.
 */
public final class EventActivity_MembersInjector implements MembersInjector<EventActivity> {
    private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

    private final Provider<DBCacheManager> cacheManagerProvider;

    private final Provider<PassValidator> passValidatorProvider;

    private final Provider<PassValidatorHandler> passValidatorHandlerProvider;

    public EventActivity_MembersInjector(
            Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
            Provider<DBCacheManager> cacheManagerProvider,
            Provider<PassValidator> passValidatorProvider,
            Provider<PassValidatorHandler> passValidatorHandlerProvider) {
        this.sharedPrefManagerProvider = sharedPrefManagerProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.passValidatorProvider = passValidatorProvider;
        this.passValidatorHandlerProvider = passValidatorHandlerProvider;
    }

    public static MembersInjector<EventActivity> create(
            Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
            Provider<DBCacheManager> cacheManagerProvider,
            Provider<PassValidator> passValidatorProvider,
            Provider<PassValidatorHandler> passValidatorHandlerProvider) {
        return new EventActivity_MembersInjector(
                sharedPrefManagerProvider,
                cacheManagerProvider,
                passValidatorProvider,
                passValidatorHandlerProvider);
    }

    /**
     * Base-class fields are set first, then the EventActivity fields, in the same order as the
     * constructor's providers.
     */
    @Override
    public void injectMembers(EventActivity instance) {
        BaseActivity_MembersInjector.injectSharedPrefManager(
                instance, sharedPrefManagerProvider.get());
        BaseActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
        injectPassValidator(instance, passValidatorProvider.get());
        injectPassValidatorHandler(instance, passValidatorHandlerProvider.get());
    }

    /**
     * Static so it can be called on its own. It writes the field directly, which is why
     * passValidator is package-visible in EventActivity.
     */
    public static void injectPassValidator(EventActivity instance, PassValidator passValidator) {
        instance.passValidator = passValidator;
    }

    /**
     * Like injectPassValidator, it assigns the package-visible field with no other step.
     */
    public static void injectPassValidatorHandler(
            EventActivity instance, PassValidatorHandler passValidatorHandler) {
        instance.passValidatorHandler = passValidatorHandler;
    }
}
