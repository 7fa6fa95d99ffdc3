/*
 * Dagger members injector that fills a ResidentialInviteActivity's injected fields from three
 * providers. injectMembers first sets the two fields declared on BaseActivity through
 * BaseActivity_MembersInjector, then sets the activity's own presenter.
 */
package com.eldelio.passapp.activity;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.ResidentialInvitePresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResidentialInviteActivity_MembersInjector
    implements MembersInjector<ResidentialInviteActivity> {
  /**
   * The providers are stored and asked for a value on every injectMembers call. Whether that value
   * is a new instance depends on how each one is bound.
   */
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<ResidentialInvitePresenter> residentialInvitePresenterProvider;

  public ResidentialInviteActivity_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<ResidentialInvitePresenter> residentialInvitePresenterProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.residentialInvitePresenterProvider = residentialInvitePresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<ResidentialInviteActivity> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<ResidentialInvitePresenter> residentialInvitePresenterProvider) {
    return new ResidentialInviteActivity_MembersInjector(
        sharedPrefManagerProvider, cacheManagerProvider, residentialInvitePresenterProvider);
  }

  @Override
  public void injectMembers(ResidentialInviteActivity instance) {
    BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    // The base-class fields are set before the subclass presenter.
    injectResidentialInvitePresenter(instance, residentialInvitePresenterProvider.get());
  }

  /**
   * Writes the field directly, so ResidentialInviteActivity.presenter must stay non-private and in
   * this package.
   */
  public static void injectResidentialInvitePresenter(
      ResidentialInviteActivity instance, ResidentialInvitePresenter presenter) {
    instance.presenter = presenter;
  }
}
