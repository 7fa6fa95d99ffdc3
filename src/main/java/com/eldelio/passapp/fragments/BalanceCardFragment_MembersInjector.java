/*
 * Injects a BalanceCardFragment with five dependencies held as providers. The three base fragment
 * members (activity, shared preferences helper, cache manager) go through
 * BaseFragment_MembersInjector. A pass ID presenter and a payment methods presenter are then set
 * by this class's own static setters. The constructor and create take the providers in the same
 * order, and injectMembers reads each provider once per call.
 */
package com.eldelio.passapp.fragments;

import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.fragments.base.BaseFragment_MembersInjector;
import com.eldelio.passapp.presenter.PassIdPresenter;
import com.eldelio.passapp.presenter.PaymentMethodsPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceCardFragment_MembersInjector
    implements MembersInjector<BalanceCardFragment> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<PassIdPresenter> passIdPresenterProvider;

  private final Provider<PaymentMethodsPresenter> paymentPresenterProvider;

  public BalanceCardFragment_MembersInjector(
      Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<PassIdPresenter> passIdPresenterProvider,
      Provider<PaymentMethodsPresenter> paymentPresenterProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.passIdPresenterProvider = passIdPresenterProvider;
    this.paymentPresenterProvider = paymentPresenterProvider;
  }

  /**
   * Returns a new injector on each call and caches nothing; it is the same as calling the
   * constructor.
   */
  public static MembersInjector<BalanceCardFragment> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<PassIdPresenter> passIdPresenterProvider,
      Provider<PaymentMethodsPresenter> paymentPresenterProvider) {
    return new BalanceCardFragment_MembersInjector(
        baseActivityProvider,
        sharedPrefManagerProvider,
        cacheManagerProvider,
        passIdPresenterProvider,
        paymentPresenterProvider);
  }

  /**
   * Makes five get() calls, one per provider, in field order. A provider that throws leaves the
   * fields before it already set and the ones after it unchanged.
   */
  @Override
  public void injectMembers(BalanceCardFragment instance) {
    BaseFragment_MembersInjector.injectBaseActivity(instance, baseActivityProvider.get());
    BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    injectPassIdPresenter(instance, passIdPresenterProvider.get());
    injectPaymentPresenter(instance, paymentPresenterProvider.get());
  }

  /**
   * Writes passIdPresenter directly, so the field must be at least package-visible for this
   * assignment to compile.
   */
  public static void injectPassIdPresenter(
      BalanceCardFragment instance, PassIdPresenter passIdPresenter) {
    instance.passIdPresenter = passIdPresenter;
  }

  /**
   * Same direct assignment for the payment methods presenter, with no null check.
   */
  public static void injectPaymentPresenter(
      BalanceCardFragment instance, PaymentMethodsPresenter paymentPresenter) {
    instance.paymentPresenter = paymentPresenter;
  }
}
