/*
 * Dagger members injector for EmptyIdentityFragment, which sets only the three fields inherited
 * from the base fragment. create() builds the injector from three providers. injectMembers() then
 * asks each provider for a value on every call and hands it to the base fragment's static setters.
 */
package com.eldelio.passapp.fragments;

import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.fragments.base.BaseFragment_MembersInjector;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmptyIdentityFragment_MembersInjector implements MembersInjector<EmptyIdentityFragment> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  public EmptyIdentityFragment_MembersInjector(Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<EmptyIdentityFragment> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider) {
    return new EmptyIdentityFragment_MembersInjector(
        baseActivityProvider, sharedPrefManagerProvider, cacheManagerProvider);
  }

  /**
   * Calls get() on each provider for every injection, so whether instances are shared is decided
   * by the providers, not here.
   */
  @Override
  public void injectMembers(EmptyIdentityFragment instance) {
    BaseFragment_MembersInjector.injectBaseActivity(instance, baseActivityProvider.get());
    BaseFragment_MembersInjector.injectSharedPrefManager(
        instance, sharedPrefManagerProvider.get());
    BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
  }
}
