/*
 * Injects HomeActivity's fields for Dagger. Each Provider is held until injectMembers, which takes
 * one value from every provider and stores it on the instance. The two inherited fields go through
 * BaseActivity_MembersInjector; the six HomeActivity fields go through the static inject methods.
 * HomeActivity calls activityComponent.inject(this) in onCreate before touching any presenter,
 * which is what makes those fields non-null when they are first used.
 */
package com.eldelio.passapp.activity;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.FBIPresenter;
import com.eldelio.passapp.presenter.HomePresenter;
import com.eldelio.passapp.presenter.IdentitiesPresenter;
import com.eldelio.passapp.presenter.PassesPresenter;
import com.eldelio.passapp.presenter.PaymentPresenter;
import com.eldelio.passapp.utils.PassValidatorHandler;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two BaseActivity fields, then the five presenters and the pass validator handler, in
 * declaration order.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Feeds BaseActivity_MembersInjector.injectSharedPrefManager, the superclass setter, rather than
   * a field of HomeActivity.
   */
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  /**
   * Feeds BaseActivity_MembersInjector.injectCacheManager. HomeActivity reads the result through
   * BaseActivity's cacheManager.
   */
  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<HomePresenter> homePresenterProvider;

  private final Provider<FBIPresenter> fbiPresenterProvider;

  private final Provider<PaymentPresenter> paymentPresenterProvider;

  private final Provider<IdentitiesPresenter> identitiesPresenterProvider;

  private final Provider<PassesPresenter> passesPresenterProvider;

  private final Provider<PassValidatorHandler> passValidatorHandlerProvider;

  /**
   * Only stores the providers. Nothing is created until injectMembers calls get().
   */
  public HomeActivity_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<HomePresenter> homePresenterProvider,
      Provider<FBIPresenter> fbiPresenterProvider,
      Provider<PaymentPresenter> paymentPresenterProvider,
      Provider<IdentitiesPresenter> identitiesPresenterProvider,
      Provider<PassesPresenter> passesPresenterProvider,
      Provider<PassValidatorHandler> passValidatorHandlerProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.homePresenterProvider = homePresenterProvider;
    this.fbiPresenterProvider = fbiPresenterProvider;
    this.paymentPresenterProvider = paymentPresenterProvider;
    this.identitiesPresenterProvider = identitiesPresenterProvider;
    this.passesPresenterProvider = passesPresenterProvider;
    this.passValidatorHandlerProvider = passValidatorHandlerProvider;
  }

  /**
   * Static factory. Its arguments must stay in the constructor's order, because each parameter is
   * matched by position.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<HomePresenter> homePresenterProvider,
      Provider<FBIPresenter> fbiPresenterProvider,
      Provider<PaymentPresenter> paymentPresenterProvider,
      Provider<IdentitiesPresenter> identitiesPresenterProvider,
      Provider<PassesPresenter> passesPresenterProvider,
      Provider<PassValidatorHandler> passValidatorHandlerProvider) {
    return new HomeActivity_MembersInjector(sharedPrefManagerProvider, cacheManagerProvider,
        homePresenterProvider, fbiPresenterProvider, paymentPresenterProvider,
        identitiesPresenterProvider, passesPresenterProvider, passValidatorHandlerProvider);
  }

  /**
   * Each get() may return a new object or a shared one. That depends on how the provider's binding
   * is scoped, not on this class.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    // The superclass fields are filled first, so both are set before any HomeActivity field.
    BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    // An exception from any provider stops injection at that point, and the fields after it stay
    // null.
    injectHomePresenter(instance, homePresenterProvider.get());
    injectFbiPresenter(instance, fbiPresenterProvider.get());
    injectPaymentPresenter(instance, paymentPresenterProvider.get());
    injectIdentitiesPresenter(instance, identitiesPresenterProvider.get());
    injectPassesPresenter(instance, passesPresenterProvider.get());
    injectPassValidatorHandler(instance, passValidatorHandlerProvider.get());
  }

  /**
   * Each of these writes the field directly, so the fields must stay non-private and in this
   * package.
   */
  public static void injectHomePresenter(HomeActivity instance, HomePresenter homePresenter) {
    // This is a plain assignment with no null check, so whatever the provider returns is stored.
    instance.homePresenter = homePresenter;
  }

  public static void injectFbiPresenter(HomeActivity instance, FBIPresenter fbiPresenter) {
    instance.fbiPresenter = fbiPresenter;
  }

  public static void injectPaymentPresenter(HomeActivity instance,
      PaymentPresenter paymentPresenter) {
    instance.paymentPresenter = paymentPresenter;
  }

  public static void injectIdentitiesPresenter(HomeActivity instance,
      IdentitiesPresenter identitiesPresenter) {
    instance.identitiesPresenter = identitiesPresenter;
  }

  public static void injectPassesPresenter(HomeActivity instance, PassesPresenter passesPresenter) {
    instance.passesPresenter = passesPresenter;
  }

  public static void injectPassValidatorHandler(HomeActivity instance,
      PassValidatorHandler passValidatorHandler) {
    instance.passValidatorHandler = passValidatorHandler;
  }
}
