/*
 * Sets a PaymentMethodsFragment's injected fields through Dagger's MembersInjector interface,
 * keeping one Provider per field. injectMembers pulls a value from each provider. It assigns the
 * base fragment's activity, shared-preferences helper and cache manager via
 * BaseFragment_MembersInjector, then the fragment's PaymentMethodsPresenter. The static
 * injectPresenter can also be called on its own to set only the presenter.
 */
package com.eldelio.passapp.fragments;

import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.fragments.base.BaseFragment_MembersInjector;
import com.eldelio.passapp.presenter.PaymentMethodsPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsFragment_MembersInjector implements MembersInjector<PaymentMethodsFragment> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<PaymentMethodsPresenter> presenterProvider;

  public PaymentMethodsFragment_MembersInjector(
      Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<PaymentMethodsPresenter> presenterProvider) {
    // The providers are only stored here, not called; values are fetched only when injectMembers
    // runs.
    this.baseActivityProvider = baseActivityProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentMethodsFragment> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<PaymentMethodsPresenter> presenterProvider) {
    return new PaymentMethodsFragment_MembersInjector(
        baseActivityProvider, sharedPrefManagerProvider, cacheManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsFragment instance) {
    // Base-class fields are filled first and the presenter after them, in the same order as the
    // other fragment injectors.
    BaseFragment_MembersInjector.injectBaseActivity(instance, baseActivityProvider.get());
    BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaymentMethodsFragment instance,
      PaymentMethodsPresenter presenter) {
    // A plain field write, so presenter must stay non-private for this package-level access to
    // compile.
    instance.presenter = presenter;
  }
}
