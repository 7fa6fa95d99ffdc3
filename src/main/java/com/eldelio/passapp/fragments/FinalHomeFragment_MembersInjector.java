/*
 * Dagger members injector for FinalHomeFragment. create() stores eight providers. injectMembers()
 * first fills the three base-fragment fields through BaseFragment_MembersInjector and then sets
 * the fragment's own five dependencies through this class's static setters. The static setters
 * also let other injectors assign a single field without the providers.
 */
package com.eldelio.passapp.fragments;

import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.fragments.base.BaseFragment_MembersInjector;
import com.eldelio.passapp.handler.BlePreRequestHandler;
import com.eldelio.passapp.presenter.IdentitiesPresenter;
import com.eldelio.passapp.presenter.PassesPresenter;
import com.eldelio.passapp.presenter.PaymentPresenter;
import com.eldelio.passapp.utils.BleValidator;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinalHomeFragment_MembersInjector implements MembersInjector<FinalHomeFragment> {
  /**
   * The first three providers feed the inherited base-fragment fields; the other five feed fields
   * declared on FinalHomeFragment.
   */
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<IdentitiesPresenter> identitiesPresenterProvider;

  private final Provider<BleValidator> bleValidatorProvider;

  private final Provider<BlePreRequestHandler> blePreRequestHandlerProvider;

  private final Provider<PaymentPresenter> paymentPresenterProvider;

  private final Provider<PassesPresenter> passesPresenterProvider;

  public FinalHomeFragment_MembersInjector(Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<IdentitiesPresenter> identitiesPresenterProvider,
      Provider<BleValidator> bleValidatorProvider,
      Provider<BlePreRequestHandler> blePreRequestHandlerProvider,
      Provider<PaymentPresenter> paymentPresenterProvider,
      Provider<PassesPresenter> passesPresenterProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.identitiesPresenterProvider = identitiesPresenterProvider;
    this.bleValidatorProvider = bleValidatorProvider;
    this.blePreRequestHandlerProvider = blePreRequestHandlerProvider;
    this.paymentPresenterProvider = paymentPresenterProvider;
    this.passesPresenterProvider = passesPresenterProvider;
  }

  /**
   * Factory that stores the providers as given; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<FinalHomeFragment> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<IdentitiesPresenter> identitiesPresenterProvider,
      Provider<BleValidator> bleValidatorProvider,
      Provider<BlePreRequestHandler> blePreRequestHandlerProvider,
      Provider<PaymentPresenter> paymentPresenterProvider,
      Provider<PassesPresenter> passesPresenterProvider) {
    return new FinalHomeFragment_MembersInjector(
        baseActivityProvider,
        sharedPrefManagerProvider,
        cacheManagerProvider,
        identitiesPresenterProvider,
        bleValidatorProvider,
        blePreRequestHandlerProvider,
        paymentPresenterProvider,
        passesPresenterProvider);
  }

  /**
   * Assigns the fragment field directly, which works because the field is visible within this
   * package; the next four setters do the same for their own fields.
   */
  public static void injectBlePreRequestHandler(FinalHomeFragment instance,
      BlePreRequestHandler blePreRequestHandler) {
    instance.blePreRequestHandler = blePreRequestHandler;
  }

  public static void injectBleValidator(FinalHomeFragment instance, BleValidator bleValidator) {
    instance.bleValidator = bleValidator;
  }

  public static void injectIdentitiesPresenter(FinalHomeFragment instance,
      IdentitiesPresenter identitiesPresenter) {
    instance.identitiesPresenter = identitiesPresenter;
  }

  public static void injectPassesPresenter(FinalHomeFragment instance,
      PassesPresenter passesPresenter) {
    instance.passesPresenter = passesPresenter;
  }

  public static void injectPaymentPresenter(FinalHomeFragment instance,
      PaymentPresenter paymentPresenter) {
    instance.paymentPresenter = paymentPresenter;
  }

  /**
   * Base fields are set before the subclass fields, and every provider's get() is called once for
   * each injection. The fragment therefore gets whatever instance each provider's scope returns.
   */
  @Override
  public void injectMembers(FinalHomeFragment instance) {
    BaseFragment_MembersInjector.injectBaseActivity(instance, baseActivityProvider.get());
    BaseFragment_MembersInjector.injectSharedPrefManager(
        instance, sharedPrefManagerProvider.get());
    BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    // Presenters and BLE helpers are set in this order: identities, validator, pre-request
    // handler, payment, passes.
    injectIdentitiesPresenter(instance, identitiesPresenterProvider.get());
    injectBleValidator(instance, bleValidatorProvider.get());
    injectBlePreRequestHandler(instance, blePreRequestHandlerProvider.get());
    injectPaymentPresenter(instance, paymentPresenterProvider.get());
    injectPassesPresenter(instance, passesPresenterProvider.get());
  }
}
