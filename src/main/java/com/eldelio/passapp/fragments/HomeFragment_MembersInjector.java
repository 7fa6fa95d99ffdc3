/*
 * Fills the dependency fields of a HomeFragment through Dagger's MembersInjector contract. Eight
 * Providers are captured once, by the constructor or the static create factory, and each is asked
 * for a value anew on every injectMembers call. So whether a fragment receives a shared or a fresh
 * object depends on how each Provider was bound. injectMembers first sets the three fields
 * declared on the base fragment type through BaseFragment_MembersInjector, then the five
 * fragment-specific fields through the static inject methods below. Those static methods can also
 * be called directly to set a single field without building an injector.
 */
package com.eldelio.passapp.fragments;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.fragments.base.BaseFragment_MembersInjector;
import com.eldelio.passapp.handler.BlePreRequestHandler;
import com.eldelio.passapp.presenter.IdentitiesPresenter;
import com.eldelio.passapp.utils.BleValidator;
import com.eldelio.passapp.utils.PassValidator;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Provider for the activity, passed to the base fragment injector; the next two providers play
   * the same base-type role.
   */
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<BlePreRequestHandler> blePreRequestHandlerProvider;

  private final Provider<BleValidator> bleValidatorProvider;

  private final Provider<IdentitiesPresenter> identitiesPresenterProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<PassValidator> passValidatorProvider;

  public HomeFragment_MembersInjector(Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<BlePreRequestHandler> blePreRequestHandlerProvider,
      Provider<BleValidator> bleValidatorProvider,
      Provider<IdentitiesPresenter> identitiesPresenterProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<PassValidator> passValidatorProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.blePreRequestHandlerProvider = blePreRequestHandlerProvider;
    this.bleValidatorProvider = bleValidatorProvider;
    this.identitiesPresenterProvider = identitiesPresenterProvider;
    this.connectivityProvider = connectivityProvider;
    this.passValidatorProvider = passValidatorProvider;
  }

  /**
   * Static factory equal to calling the constructor; it returns the interface type, so callers
   * depend only on MembersInjector<HomeFragment>.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<BlePreRequestHandler> blePreRequestHandlerProvider,
      Provider<BleValidator> bleValidatorProvider,
      Provider<IdentitiesPresenter> identitiesPresenterProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<PassValidator> passValidatorProvider) {
    return new HomeFragment_MembersInjector(baseActivityProvider, sharedPrefManagerProvider, cacheManagerProvider, blePreRequestHandlerProvider, bleValidatorProvider, identitiesPresenterProvider, connectivityProvider, passValidatorProvider);
  }

  /**
   * Each get() runs here at injection time, not at construction, so the providers may exist before
   * their objects do. Base-type fields are assigned before the HomeFragment fields, and if a get()
   * throws, the assignments already made stay in place.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    BaseFragment_MembersInjector.injectBaseActivity(instance, baseActivityProvider.get());
    BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    injectBlePreRequestHandler(instance, blePreRequestHandlerProvider.get());
    injectBleValidator(instance, bleValidatorProvider.get());
    injectIdentitiesPresenter(instance, identitiesPresenterProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectPassValidator(instance, passValidatorProvider.get());
  }

  /**
   * Writes the field directly, so HomeFragment's blePreRequestHandler must not be private; the
   * other static inject methods below follow the same pattern for their own field and do no null
   * check.
   */
  public static void injectBlePreRequestHandler(HomeFragment instance,
      BlePreRequestHandler blePreRequestHandler) {
    instance.blePreRequestHandler = blePreRequestHandler;
  }

  public static void injectBleValidator(HomeFragment instance, BleValidator bleValidator) {
    instance.bleValidator = bleValidator;
  }

  public static void injectIdentitiesPresenter(HomeFragment instance,
      IdentitiesPresenter identitiesPresenter) {
    instance.identitiesPresenter = identitiesPresenter;
  }

  public static void injectConnectivity(HomeFragment instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectPassValidator(HomeFragment instance, PassValidator passValidator) {
    instance.passValidator = passValidator;
  }
}
