/*
 * Injects BaseRecyclerViewMVPFragment with the three fields it inherits from BaseFragment, since
 * neither it nor BaseRecyclerViewFragment declares more. create stores the providers in a new
 * instance. injectMembers takes one value from each provider and writes it through
 * BaseFragment_MembersInjector's static setters, in the order activity, preferences, cache.
 */
package com.eldelio.passapp.fragments.base;

import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRecyclerViewMVPFragment_MembersInjector implements MembersInjector<BaseRecyclerViewMVPFragment> {
	private final Provider<BaseActivity> baseActivityProvider;
	private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;
	private final Provider<DBCacheManager> cacheManagerProvider;

	public BaseRecyclerViewMVPFragment_MembersInjector(Provider<BaseActivity> baseActivityProvider, Provider<SharedPreferencesUtil> sharedPrefManagerProvider, Provider<DBCacheManager> cacheManagerProvider) {
		this.baseActivityProvider = baseActivityProvider;
		this.sharedPrefManagerProvider = sharedPrefManagerProvider;
		this.cacheManagerProvider = cacheManagerProvider;
	}
	public static MembersInjector<BaseRecyclerViewMVPFragment> create(Provider<BaseActivity> baseActivityProvider, Provider<SharedPreferencesUtil> sharedPrefManagerProvider, Provider<DBCacheManager> cacheManagerProvider) {
		return new BaseRecyclerViewMVPFragment_MembersInjector(baseActivityProvider, sharedPrefManagerProvider, cacheManagerProvider);
	}
	@Override
	public void injectMembers(BaseRecyclerViewMVPFragment instance) {

		// Each call fetches values from the providers again; whether they are shared instances
		// depends on each Provider's binding.
		BaseFragment_MembersInjector.injectBaseActivity(instance, baseActivityProvider.get());
		BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
		BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
	}
}
