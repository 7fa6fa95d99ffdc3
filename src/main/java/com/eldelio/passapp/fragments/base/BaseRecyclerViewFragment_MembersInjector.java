/*
 * Injects BaseRecyclerViewFragment by writing the same three fields that BaseFragment declares,
 * because BaseRecyclerViewFragment adds none of its own. injectMembers pulls one value from each
 * provider and hands it to BaseFragment_MembersInjector's static setters, which accept the
 * instance because it is a BaseFragment.
 */
package com.eldelio.passapp.fragments.base;

import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRecyclerViewFragment_MembersInjector implements MembersInjector<BaseRecyclerViewFragment> {
	private final Provider<BaseActivity> baseActivityProvider;
	private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;
	private final Provider<DBCacheManager> cacheManagerProvider;

	public BaseRecyclerViewFragment_MembersInjector(Provider<BaseActivity> baseActivityProvider, Provider<SharedPreferencesUtil> sharedPrefManagerProvider, Provider<DBCacheManager> cacheManagerProvider) {
		this.baseActivityProvider = baseActivityProvider;
		this.sharedPrefManagerProvider = sharedPrefManagerProvider;
		this.cacheManagerProvider = cacheManagerProvider;
	}

	@Override
	public void injectMembers(BaseRecyclerViewFragment instance) {

		// The order matches BaseFragment_MembersInjector.injectMembers: activity, preferences,
		// cache.
		BaseFragment_MembersInjector.injectBaseActivity(instance, baseActivityProvider.get());
		BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
		BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
	}

	/**
	 * Static factory; it only keeps the providers, and no injection happens until injectMembers is
	 * called.
	 */
	public static MembersInjector<BaseRecyclerViewFragment> create(Provider<BaseActivity> baseActivityProvider, Provider<SharedPreferencesUtil> sharedPrefManagerProvider, Provider<DBCacheManager> cacheManagerProvider) {
		return new BaseRecyclerViewFragment_MembersInjector(baseActivityProvider, sharedPrefManagerProvider, cacheManagerProvider);
	}
}
