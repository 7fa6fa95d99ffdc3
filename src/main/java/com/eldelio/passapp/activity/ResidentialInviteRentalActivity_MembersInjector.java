/*
 * Dagger members injector for ResidentialInviteRentalActivity. injectMembers fills the base
 * class's shared-preferences and cache fields through BaseActivity_MembersInjector, then assigns
 * the rental presenter. Each value is taken from its provider at injection time, not when the
 * injector is built.
 */
package com.eldelio.passapp.activity;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.ResidentialInviteRentalPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResidentialInviteRentalActivity_MembersInjector
    implements MembersInjector<ResidentialInviteRentalActivity> {
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  /**
   * Supplies the ResidentialInviteRentalPresenter that is written into the activity's presenter
   * field.
   */
  private final Provider<ResidentialInviteRentalPresenter> presenterProvider;

  public ResidentialInviteRentalActivity_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<ResidentialInviteRentalPresenter> presenterProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResidentialInviteRentalActivity> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<ResidentialInviteRentalPresenter> presenterProvider) {
    return new ResidentialInviteRentalActivity_MembersInjector(
        sharedPrefManagerProvider, cacheManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ResidentialInviteRentalActivity instance) {
    BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    // The base fields are injected before the presenter, superclass first.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field write, so the activity's presenter field needs package or wider visibility.
   */
  public static void injectPresenter(
      ResidentialInviteRentalActivity instance, ResidentialInviteRentalPresenter presenter) {
    instance.presenter = presenter;
  }
}
