/*
 * Injects IdentityVerificationActivity's fields for Dagger. The three providers are kept until
 * injectMembers, which asks each one for a value and stores it: first the two BaseActivity fields
 * through BaseActivity_MembersInjector, then presenter through injectPresenter. The activity must
 * therefore be injected before it first uses presenter.
 */
package com.eldelio.passapp.activity;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.IdentityVerificationPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two BaseActivity fields and then presenter.
 */
public final class IdentityVerificationActivity_MembersInjector implements MembersInjector<IdentityVerificationActivity> {
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  /**
   * Supplies the one field that IdentityVerificationActivity declares itself.
   */
  private final Provider<IdentityVerificationPresenter> presenterProvider;

  /**
   * Stores the providers only. No object is built until injectMembers calls get().
   */
  public IdentityVerificationActivity_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<IdentityVerificationPresenter> presenterProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that passes its arguments straight to the constructor, in the same order.
   */
  public static MembersInjector<IdentityVerificationActivity> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<IdentityVerificationPresenter> presenterProvider) {
    return new IdentityVerificationActivity_MembersInjector(sharedPrefManagerProvider, cacheManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(IdentityVerificationActivity instance) {
    BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    // Runs after the superclass values are set. The value is stored without a null check.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay non-private and in this package.
   */
  public static void injectPresenter(IdentityVerificationActivity instance, IdentityVerificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
