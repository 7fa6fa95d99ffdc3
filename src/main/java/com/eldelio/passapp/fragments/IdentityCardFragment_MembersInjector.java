/*
 * Injects five dependencies into an IdentityCardFragment through Dagger's MembersInjector. The
 * Providers are captured by the constructor, or by the equivalent static create factory, and are
 * queried on each injectMembers call. The activity, shared-preferences and cache values go to
 * base-type fields through BaseFragment_MembersInjector. The two presenters are then assigned
 * through this class's static inject methods.
 */
package com.eldelio.passapp.fragments;

import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.fragments.base.BaseFragment_MembersInjector;
import com.eldelio.passapp.presenter.IdentitiesPresenter;
import com.eldelio.passapp.presenter.PassIdPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentityCardFragment_MembersInjector implements MembersInjector<IdentityCardFragment> {
  /**
   * Provider for the activity; like the next two providers, its value goes to the base fragment
   * injector rather than to a field declared on this fragment type.
   */
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<PassIdPresenter> passIdPresenterProvider;

  private final Provider<IdentitiesPresenter> identitiesPresenterProvider;

  public IdentityCardFragment_MembersInjector(Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<PassIdPresenter> passIdPresenterProvider,
      Provider<IdentitiesPresenter> identitiesPresenterProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.passIdPresenterProvider = passIdPresenterProvider;
    this.identitiesPresenterProvider = identitiesPresenterProvider;
  }

  public static MembersInjector<IdentityCardFragment> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<PassIdPresenter> passIdPresenterProvider,
      Provider<IdentitiesPresenter> identitiesPresenterProvider) {
    return new IdentityCardFragment_MembersInjector(baseActivityProvider, sharedPrefManagerProvider, cacheManagerProvider, passIdPresenterProvider, identitiesPresenterProvider);
  }

  /**
   * Runs the base-type injections first, then passIdPresenter, then identitiesPresenter. Each
   * get() happens here, so a Provider that returns a new object per call gives every injected
   * fragment its own instance.
   */
  @Override
  public void injectMembers(IdentityCardFragment instance) {
    BaseFragment_MembersInjector.injectBaseActivity(instance, baseActivityProvider.get());
    BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    injectPassIdPresenter(instance, passIdPresenterProvider.get());
    injectIdentitiesPresenter(instance, identitiesPresenterProvider.get());
  }

  /**
   * Plain field writes with no checks; the fragment's passIdPresenter and identitiesPresenter
   * fields must not be private for these assignments to compile.
   */
  public static void injectPassIdPresenter(IdentityCardFragment instance,
      PassIdPresenter passIdPresenter) {
    instance.passIdPresenter = passIdPresenter;
  }

  public static void injectIdentitiesPresenter(IdentityCardFragment instance,
      IdentitiesPresenter identitiesPresenter) {
    instance.identitiesPresenter = identitiesPresenter;
  }
}
