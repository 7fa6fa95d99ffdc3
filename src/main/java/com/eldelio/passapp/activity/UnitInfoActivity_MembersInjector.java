/*
 * Fills the injected fields of a UnitInfoActivity from three providers. The shared-preferences
 * helper and the cache manager go into the base-class fields through BaseActivity_MembersInjector,
 * and the presenter goes into the activity's own field. Every injectMembers call asks each
 * provider again, so whether instances are shared depends on how the providers are scoped.
 */
package com.eldelio.passapp.activity;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.UnitInfoPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnitInfoActivity_MembersInjector implements MembersInjector<UnitInfoActivity> {
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<UnitInfoPresenter> presenterProvider;

  public UnitInfoActivity_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<UnitInfoPresenter> presenterProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnitInfoActivity> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<UnitInfoPresenter> presenterProvider) {
    return new UnitInfoActivity_MembersInjector(
        sharedPrefManagerProvider, cacheManagerProvider, presenterProvider);
  }

  /**
   * Writes the field directly with no check, so a null presenter is stored as null.
   */
  public static void injectPresenter(UnitInfoActivity instance, UnitInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(UnitInfoActivity instance) {
    // Base-class fields are set first and the subclass presenter is set last.
    BaseActivity_MembersInjector.injectSharedPrefManager(
        instance,
        sharedPrefManagerProvider.get()
    );
    BaseActivity_MembersInjector.injectCacheManager(
        instance,
        cacheManagerProvider.get()
    );
    injectPresenter(instance, presenterProvider.get());
  }
}
