/*
 * Fills BaseFragment's three injected fields from providers. injectMembers asks each provider for
 * a value, in the order activity, preferences, cache, and writes it through the matching static
 * setter. The injectors of BaseRecyclerViewFragment and BaseRecyclerViewMVPFragment call the same
 * static setters, so those types receive the same three fields. create is only a static way to
 * build an instance.
 */
package com.eldelio.passapp.fragments.base;

import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
	private final Provider<BaseActivity> baseActivityProvider;
	private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;
	private final Provider<DBCacheManager> cacheManagerProvider;

	public BaseFragment_MembersInjector(Provider<BaseActivity> baseActivityProvider, Provider<SharedPreferencesUtil> sharedPrefManagerProvider, Provider<DBCacheManager> cacheManagerProvider) {
		this.baseActivityProvider = baseActivityProvider;
		this.sharedPrefManagerProvider = sharedPrefManagerProvider;
		this.cacheManagerProvider = cacheManagerProvider;
	}

	@Override
	public void injectMembers(BaseFragment instance) {
		// get() is called on every injection, so whether a value is shared between fragments
		// depends on how each Provider is bound.
		injectBaseActivity(instance, baseActivityProvider.get());
		injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
		injectCacheManager(instance, cacheManagerProvider.get());
	}

	public static MembersInjector<BaseFragment> create(Provider<BaseActivity> baseActivityProvider, Provider<SharedPreferencesUtil> sharedPrefManagerProvider, Provider<DBCacheManager> cacheManagerProvider) {
		return new BaseFragment_MembersInjector(baseActivityProvider, sharedPrefManagerProvider, cacheManagerProvider);
	}

	public static void injectBaseActivity(BaseFragment instance, BaseActivity baseActivity) {
		instance.baseActivity = baseActivity;
	}

	public static void injectSharedPrefManager(BaseFragment instance, SharedPreferencesUtil sharedPrefManager) {
		instance.sharedPrefManager = sharedPrefManager;
	}

	public static void injectCacheManager(BaseFragment instance, DBCacheManager cacheManager) {
		instance.cacheManager = cacheManager;
	}
}
