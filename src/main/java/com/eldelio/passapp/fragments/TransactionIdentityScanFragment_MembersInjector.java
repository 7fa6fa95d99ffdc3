/*
 * Fills the identity-scan transaction fragment's injected fields. It has the same shape as the
 * other fragment injectors. The four providers are held unresolved until injectMembers. That
 * method sets the inherited base activity, shared preferences and cache manager through the base
 * fragment injector's helpers, then assigns this fragment's scan presenter. Each injection asks
 * every provider for a value once, in that order.
 */
package com.eldelio.passapp.fragments;

import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.fragments.base.BaseFragment_MembersInjector;
import com.eldelio.passapp.presenter.TransactionIdentityScanPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionIdentityScanFragment_MembersInjector implements MembersInjector<TransactionIdentityScanFragment> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<TransactionIdentityScanPresenter> presenterProvider;

  public TransactionIdentityScanFragment_MembersInjector(Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<TransactionIdentityScanPresenter> presenterProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransactionIdentityScanFragment> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<TransactionIdentityScanPresenter> presenterProvider) {
    return new TransactionIdentityScanFragment_MembersInjector(baseActivityProvider, sharedPrefManagerProvider, cacheManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TransactionIdentityScanFragment instance) {
    // Inherited fields are filled first, through the helpers shared by every fragment that extends
    // the base fragment.
    BaseFragment_MembersInjector.injectBaseActivity(instance, baseActivityProvider.get());
    BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    // The scan presenter is the only field this injector assigns itself.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static, so the presenter can also be set by hand, for example with a presenter
   * built outside the provider.
   */
  public static void injectPresenter(TransactionIdentityScanFragment instance,
      TransactionIdentityScanPresenter presenter) {
    instance.presenter = presenter;
  }
}
