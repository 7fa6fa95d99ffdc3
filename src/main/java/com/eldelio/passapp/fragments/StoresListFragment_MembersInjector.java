/*
 * Fills the stores list fragment's injected fields. The three dependencies it inherits from the
 * base fragment are set through that base fragment's injector helpers, and then its own presenter
 * is set. The constructor and create only store the four providers. Nothing is resolved until
 * injectMembers runs. That method calls get once on each provider, in this order: base activity,
 * shared preferences, cache manager, presenter.
 */
package com.eldelio.passapp.fragments;

import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.fragments.base.BaseFragment_MembersInjector;
import com.eldelio.passapp.presenter.StoresPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoresListFragment_MembersInjector implements MembersInjector<StoresListFragment> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<StoresPresenter> presenterProvider;

  public StoresListFragment_MembersInjector(Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<StoresPresenter> presenterProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoresListFragment> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<StoresPresenter> presenterProvider) {
    return new StoresListFragment_MembersInjector(baseActivityProvider, sharedPrefManagerProvider, cacheManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StoresListFragment instance) {
    // Base-class fields are not assigned here; they go through the base fragment injector's static
    // helpers, which do the same job for every subclass.
    BaseFragment_MembersInjector.injectBaseActivity(instance, baseActivityProvider.get());
    BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    // The subclass's own field is set last, after all the inherited ones are in place.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter obtained elsewhere can be assigned without building this injector.
   */
  public static void injectPresenter(StoresListFragment instance, StoresPresenter presenter) {
    instance.presenter = presenter;
  }
}
