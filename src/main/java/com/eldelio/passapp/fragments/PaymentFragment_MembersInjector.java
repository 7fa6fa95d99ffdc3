/*
 * Sets a PaymentFragment's injected fields through Dagger's MembersInjector interface, with one
 * Provider per field. injectMembers first fills the three fields declared on the base fragment
 * through BaseFragment_MembersInjector. It then sets the fragment's presenter to a
 * PaymentPresenter. create and the constructor are two ways to build the same injector.
 */
package com.eldelio.passapp.fragments;

import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.fragments.base.BaseFragment_MembersInjector;
import com.eldelio.passapp.presenter.PaymentPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<PaymentPresenter> presenterProvider;

  public PaymentFragment_MembersInjector(
      Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<PaymentPresenter> presenterProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentFragment> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<PaymentPresenter> presenterProvider) {
    return new PaymentFragment_MembersInjector(
        baseActivityProvider, sharedPrefManagerProvider, cacheManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // get() is called once per provider on each injection. Injecting the same fragment again
    // therefore reassigns every field with whatever the providers return at that time.
    BaseFragment_MembersInjector.injectBaseActivity(instance, baseActivityProvider.get());
    BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    // Runs last, after all the base fields are set.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaymentFragment instance, PaymentPresenter presenter) {
    // Assigned directly, which requires presenter to be visible from this package.
    instance.presenter = presenter;
  }
}
