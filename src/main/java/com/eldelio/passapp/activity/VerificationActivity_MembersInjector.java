/*
 * Fills the injected fields of a VerificationActivity from three providers: the shared-preferences
 * helper and cache manager go through the base activity's injector, and the verification presenter
 * is set directly. create only wraps the providers, and injectMembers pulls one value from each
 * provider every time it runs, setting the base-class fields before the presenter.
 */
package com.eldelio.passapp.activity;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.VerificationPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationActivity_MembersInjector implements MembersInjector<VerificationActivity> {
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<VerificationPresenter> presenterProvider;

  public VerificationActivity_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<VerificationPresenter> presenterProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VerificationActivity> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<VerificationPresenter> presenterProvider) {
    return new VerificationActivity_MembersInjector(
        sharedPrefManagerProvider, cacheManagerProvider, presenterProvider);
  }

  /**
   * Each get() runs on every injection, so whether two activities share an instance depends on how
   * each provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(VerificationActivity instance) {
    BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly from another class, which works only because the activity's field
   * is not private.
   */
  public static void injectPresenter(
      VerificationActivity instance, VerificationPresenter presenter) {
    instance.verificationPresenter = presenter;
  }
}
