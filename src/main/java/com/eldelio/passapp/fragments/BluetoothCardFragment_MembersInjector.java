/*
 * Supplies a BluetoothCardFragment with six dependencies. The shared base fragment members go
 * through BaseFragment_MembersInjector. An access point presenter, a BleValidator and a
 * BlePreRequestHandler are set through this class's static setters. The constructor or create
 * capture the providers in the same six-parameter order, and injectMembers draws one value from
 * each provider.
 */
package com.eldelio.passapp.fragments;

import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.fragments.base.BaseFragment_MembersInjector;
import com.eldelio.passapp.handler.BlePreRequestHandler;
import com.eldelio.passapp.presenter.AccessPointPresenter;
import com.eldelio.passapp.utils.BleValidator;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothCardFragment_MembersInjector
    implements MembersInjector<BluetoothCardFragment> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<AccessPointPresenter> accessPointPresenterProvider;

  private final Provider<BleValidator> bleValidatorProvider;

  private final Provider<BlePreRequestHandler> blePreRequestHandlerProvider;

  public BluetoothCardFragment_MembersInjector(
      Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<AccessPointPresenter> accessPointPresenterProvider,
      Provider<BleValidator> bleValidatorProvider,
      Provider<BlePreRequestHandler> blePreRequestHandlerProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.accessPointPresenterProvider = accessPointPresenterProvider;
    this.bleValidatorProvider = bleValidatorProvider;
    this.blePreRequestHandlerProvider = blePreRequestHandlerProvider;
  }

  /**
   * Takes the same six providers as the constructor and builds a new injector each time; no
   * instance is cached.
   */
  public static MembersInjector<BluetoothCardFragment> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<AccessPointPresenter> accessPointPresenterProvider,
      Provider<BleValidator> bleValidatorProvider,
      Provider<BlePreRequestHandler> blePreRequestHandlerProvider) {
    return new BluetoothCardFragment_MembersInjector(
        baseActivityProvider,
        sharedPrefManagerProvider,
        cacheManagerProvider,
        accessPointPresenterProvider,
        bleValidatorProvider,
        blePreRequestHandlerProvider);
  }

  /**
   * Sets, in order, the base activity, shared preferences, cache manager, access point presenter,
   * validator and pre-request handler. If one get() throws, earlier fields stay set and later ones
   * keep their previous values.
   */
  @Override
  public void injectMembers(BluetoothCardFragment instance) {
    BaseFragment_MembersInjector.injectBaseActivity(instance, baseActivityProvider.get());
    BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    injectAccessPointPresenter(instance, accessPointPresenterProvider.get());
    injectBleValidator(instance, bleValidatorProvider.get());
    injectBlePreRequestHandler(instance, blePreRequestHandlerProvider.get());
  }

  /**
   * Each of the three static setters is a plain field assignment with no null check, so passing
   * null clears the field.
   */
  public static void injectAccessPointPresenter(
      BluetoothCardFragment instance, AccessPointPresenter accessPointPresenter) {
    instance.accessPointPresenter = accessPointPresenter;
  }

  public static void injectBleValidator(BluetoothCardFragment instance, BleValidator bleValidator) {
    instance.bleValidator = bleValidator;
  }

  public static void injectBlePreRequestHandler(
      BluetoothCardFragment instance, BlePreRequestHandler blePreRequestHandler) {
    instance.blePreRequestHandler = blePreRequestHandler;
  }
}
