/*
 * Fills the injectable fields of the invoice payment fragment after the fragment already exists.
 * create stores four providers, and injectMembers asks each one for a value at call time. It first
 * sets the three fields inherited from the base fragment through that class's injector helpers,
 * then sets the fragment's own presenter. The static injectPayInvoicePresenter lets other code set
 * that one field on its own.
 */
package com.eldelio.passapp.fragments.bills_flow.invoice;

import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.fragments.base.BaseFragment_MembersInjector;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayInvoiceFragment_MembersInjector implements MembersInjector<PayInvoiceFragment> {
  /**
   * Providers are only held here; none is asked for a value until injectMembers runs, so each
   * injection gets a fresh or shared instance as the provider decides.
   */
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<PayInvoicePresenter> payInvoicePresenterProvider;

  public PayInvoiceFragment_MembersInjector(Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<PayInvoicePresenter> payInvoicePresenterProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.payInvoicePresenterProvider = payInvoicePresenterProvider;
  }

  public static MembersInjector<PayInvoiceFragment> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<PayInvoicePresenter> payInvoicePresenterProvider) {
    return new PayInvoiceFragment_MembersInjector(baseActivityProvider, sharedPrefManagerProvider, cacheManagerProvider, payInvoicePresenterProvider);
  }

  @Override
  public void injectMembers(PayInvoiceFragment instance) {
    BaseFragment_MembersInjector.injectBaseActivity(instance, baseActivityProvider.get());
    BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    // The presenter is set last, after the inherited fields, following the order of the class
    // hierarchy.
    injectPayInvoicePresenter(instance, payInvoicePresenterProvider.get());
  }

  public static void injectPayInvoicePresenter(PayInvoiceFragment instance,
      PayInvoicePresenter payInvoicePresenter) {
    // This is a direct field write, so the payInvoicePresenter field must not be private in the
    // fragment.
    instance.payInvoicePresenter = payInvoicePresenter;
  }
}
