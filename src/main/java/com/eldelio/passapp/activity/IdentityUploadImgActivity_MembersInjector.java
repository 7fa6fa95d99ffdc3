/*
 * Injects IdentityUploadImgActivity's fields for Dagger. injectMembers calls get() on each of the
 * three stored providers and writes the results onto the activity. The two inherited values are
 * set through BaseActivity_MembersInjector and presenter through injectPresenter, so the activity
 * must be injected before it uses presenter.
 */
package com.eldelio.passapp.activity;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.IdentityUploadImgPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two BaseActivity fields and then presenter.
 */
public final class IdentityUploadImgActivity_MembersInjector implements MembersInjector<IdentityUploadImgActivity> {
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  /**
   * Supplies the one field declared on IdentityUploadImgActivity itself.
   */
  private final Provider<IdentityUploadImgPresenter> presenterProvider;

  /**
   * Keeps the providers without resolving them, so objects are made only when injectMembers runs.
   */
  public IdentityUploadImgActivity_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<IdentityUploadImgPresenter> presenterProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The argument order has to match the constructor.
   */
  public static MembersInjector<IdentityUploadImgActivity> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<IdentityUploadImgPresenter> presenterProvider) {
    return new IdentityUploadImgActivity_MembersInjector(sharedPrefManagerProvider, cacheManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(IdentityUploadImgActivity instance) {
    BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    // This runs after the two superclass values are set, and any exception from get() leaves
    // presenter unset.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay non-private and in this package.
   */
  public static void injectPresenter(IdentityUploadImgActivity instance, IdentityUploadImgPresenter presenter) {
    instance.presenter = presenter;
  }
}
