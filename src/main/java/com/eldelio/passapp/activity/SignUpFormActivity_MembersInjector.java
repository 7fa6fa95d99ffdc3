/*
 * Fills the injectable fields of SignUpFormActivity: first the shared-preferences helper and cache
 * manager declared on BaseActivity, then the activity's own SignUpFormPresenter. Each
 * injectMembers call asks every provider for a value once and assigns it straight into the
 * instance.
 */
package com.eldelio.passapp.activity;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.SignUpFormPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFormActivity_MembersInjector implements MembersInjector<SignUpFormActivity> {
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<SignUpFormPresenter> presenterProvider;

  public SignUpFormActivity_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<SignUpFormPresenter> presenterProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor. Nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<SignUpFormActivity> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<SignUpFormPresenter> presenterProvider) {
    return new SignUpFormActivity_MembersInjector(sharedPrefManagerProvider, cacheManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SignUpFormActivity instance) {
    // Inherited fields are written first through BaseActivity's injector, and the presenter is
    // written last.
    BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static, so it can set the presenter on an instance without touching the other two
   * fields. It writes the field directly, which needs the field to stay visible to this package.
   */
  public static void injectPresenter(SignUpFormActivity instance, SignUpFormPresenter presenter) {
    instance.presenter = presenter;
  }
}
