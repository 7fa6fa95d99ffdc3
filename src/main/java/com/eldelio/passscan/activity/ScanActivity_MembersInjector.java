/*
 * Dagger MembersInjector for ScanActivity, holding one Provider per injected field. injectMembers
 * asks each provider for a value at call time, so whether an instance is shared is up to the
 * providers. The inherited fields are written through BaseActivity's own injector.
 */
package com.eldelio.passscan.activity;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.utils.SharedPreferencesUtil;
import com.eldelio.passscan.presenter.ScanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two BaseActivity fields and then presenter.
 */
public final class ScanActivity_MembersInjector implements MembersInjector<ScanActivity> {
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<ScanPresenter> presenterProvider;

  public ScanActivity_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<ScanPresenter> presenterProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory, equivalent to the constructor.
   */
  public static MembersInjector<ScanActivity> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<ScanPresenter> presenterProvider) {
    return new ScanActivity_MembersInjector(sharedPrefManagerProvider, cacheManagerProvider, presenterProvider);
  }

  /**
   * Must run before ScanActivity uses presenter; ScanActivity asks for injection at the start of
   * onCreate, before presenter.setView.
   */
  @Override
  public void injectMembers(ScanActivity instance) {
    // Each get() happens here, not in the constructor, so every injection gets the provider's
    // current value.
    BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay non-private and in this package.
   */
  public static void injectPresenter(ScanActivity instance, ScanPresenter presenter) {
    instance.presenter = presenter;
  }
}
