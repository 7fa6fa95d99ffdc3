/*
 * Dagger members injector for ResidentialInviteFamilyActivity. injectMembers takes one value from
 * each of its three providers. It gives the shared-preferences helper and the cache manager to
 * BaseActivity_MembersInjector, so the base-class fields are set first, and then assigns the
 * family presenter to the activity.
 */
package com.eldelio.passapp.activity;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.ResidentialInviteFamilyPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResidentialInviteFamilyActivity_MembersInjector
    implements MembersInjector<ResidentialInviteFamilyActivity> {
  /**
   * The providers are stored and queried on every injectMembers call rather than resolved once in
   * the constructor.
   */
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<ResidentialInviteFamilyPresenter> residentialInviteFamilyPresenterProvider;

  public ResidentialInviteFamilyActivity_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<ResidentialInviteFamilyPresenter> residentialInviteFamilyPresenterProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.residentialInviteFamilyPresenterProvider = residentialInviteFamilyPresenterProvider;
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static MembersInjector<ResidentialInviteFamilyActivity> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<ResidentialInviteFamilyPresenter> residentialInviteFamilyPresenterProvider) {
    return new ResidentialInviteFamilyActivity_MembersInjector(
        sharedPrefManagerProvider, cacheManagerProvider, residentialInviteFamilyPresenterProvider);
  }

  @Override
  public void injectMembers(ResidentialInviteFamilyActivity instance) {
    BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    injectResidentialInviteFamilyPresenter(instance, residentialInviteFamilyPresenterProvider.get());
  }

  /**
   * Assigns the presenter field directly, so the activity's presenter must not be private or moved
   * out of this package, or this will not compile.
   */
  public static void injectResidentialInviteFamilyPresenter(
      ResidentialInviteFamilyActivity instance, ResidentialInviteFamilyPresenter presenter) {
    instance.presenter = presenter;
  }
}
