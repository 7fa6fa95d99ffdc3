/*
 * Dagger members injector for PassSettingsActivity. It holds one provider per injected member, and
 * injectMembers fills the BaseActivity fields (the shared preferences helper and the cache
 * manager) and then the presenter. create() and the constructor only store the providers; nothing
 * is resolved until injectMembers runs.
 */
package com.eldelio.passapp.activity;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.PassSettingsPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassSettingsActivity_MembersInjector implements MembersInjector<PassSettingsActivity> {
  /**
   * Each provider is queried on every injectMembers call, so the instance scoping depends on the
   * provider, not on this class.
   */
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<PassSettingsPresenter> presenterProvider;

  public PassSettingsActivity_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<PassSettingsPresenter> presenterProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PassSettingsActivity> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<PassSettingsPresenter> presenterProvider) {
    return new PassSettingsActivity_MembersInjector(
        sharedPrefManagerProvider, cacheManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PassSettingsActivity instance) {
    // BaseActivity's injector sets the inherited fields before this class's own field.
    BaseActivity_MembersInjector.injectSharedPrefManager(
        instance, sharedPrefManagerProvider.get());
    BaseActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so that other generated code can set the field directly. It writes the package-private
   * presenter field.
   */
  public static void injectPresenter(
      PassSettingsActivity instance, PassSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
