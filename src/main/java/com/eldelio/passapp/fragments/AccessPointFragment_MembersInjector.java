/*
 * Fills the dependency fields of an AccessPointFragment from four stored providers. The
 * constructor or the static create factory keeps the providers, and injectMembers takes one value
 * from each and writes it into the fragment. The three base fragment members (activity, shared
 * preferences helper, cache manager) are set through BaseFragment_MembersInjector's static
 * methods. Only the presenter is assigned by this class itself.
 */
package com.eldelio.passapp.fragments;

import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.fragments.base.BaseFragment_MembersInjector;
import com.eldelio.passapp.presenter.AccessPointPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccessPointFragment_MembersInjector
    implements MembersInjector<AccessPointFragment> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<AccessPointPresenter> presenterProvider;

  public AccessPointFragment_MembersInjector(
      Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<AccessPointPresenter> presenterProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that matches the constructor, with the same four providers in the same order;
   * it returns a new injector on each call.
   */
  public static MembersInjector<AccessPointFragment> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<AccessPointPresenter> presenterProvider) {
    return new AccessPointFragment_MembersInjector(
        baseActivityProvider, sharedPrefManagerProvider, cacheManagerProvider, presenterProvider);
  }

  /**
   * Calls get() on every provider each time it runs, so each injection asks the providers again.
   * Base members are written first and the presenter last. If one get() throws, the fields before
   * it stay set.
   */
  @Override
  public void injectMembers(AccessPointFragment instance) {
    BaseFragment_MembersInjector.injectBaseActivity(instance, baseActivityProvider.get());
    BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so presenter in AccessPointFragment must be visible from this
   * package for this to compile.
   */
  public static void injectPresenter(
      AccessPointFragment instance, AccessPointPresenter presenter) {
    instance.presenter = presenter;
  }
}
