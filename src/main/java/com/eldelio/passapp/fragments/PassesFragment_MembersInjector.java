/*
 * Sets a PassesFragment's injected fields through Dagger's MembersInjector interface. It holds one
 * Provider per field. injectMembers asks each provider for a value and first assigns the three
 * base-class fields through BaseFragment_MembersInjector, then the fragment's own presenter. This
 * order puts the base fields in place before the subclass field. The static create factory and the
 * public constructor build the same object.
 */
package com.eldelio.passapp.fragments;

import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.fragments.base.BaseFragment_MembersInjector;
import com.eldelio.passapp.presenter.PassesPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassesFragment_MembersInjector implements MembersInjector<PassesFragment> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<PassesPresenter> passesPresenterProvider;

  public PassesFragment_MembersInjector(
      Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<PassesPresenter> passesPresenterProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.passesPresenterProvider = passesPresenterProvider;
  }

  public static MembersInjector<PassesFragment> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<PassesPresenter> passesPresenterProvider) {
    return new PassesFragment_MembersInjector(
        baseActivityProvider, sharedPrefManagerProvider, cacheManagerProvider, passesPresenterProvider);
  }

  @Override
  public void injectMembers(PassesFragment instance) {
    // Each injection calls get() once per provider; whether that returns a shared or a fresh
    // object depends on how the provider was bound.
    BaseFragment_MembersInjector.injectBaseActivity(instance, baseActivityProvider.get());
    BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    injectPassesPresenter(instance, passesPresenterProvider.get());
  }

  public static void injectPassesPresenter(PassesFragment instance, PassesPresenter passesPresenter) {
    // A direct field write works here because presenter has package access and this class is in
    // the fragment's package.
    instance.presenter = passesPresenter;
  }
}
