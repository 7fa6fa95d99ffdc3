/*
 * Dagger members injector for PersonalInfoActivity. It stores one provider per member, and
 * injectMembers first fills the inherited BaseActivity fields (the shared preferences helper and
 * the cache manager) and then the activity's presenter. Providers are only stored by create() and
 * the constructor, and are resolved when injectMembers is called.
 */
package com.eldelio.passapp.activity;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.PersonalInfoPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoActivity_MembersInjector implements MembersInjector<PersonalInfoActivity> {
  /**
   * Each provider's get() runs on every injectMembers call, so whether instances are shared
   * depends on the provider.
   */
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<PersonalInfoPresenter> presenterProvider;

  public PersonalInfoActivity_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<PersonalInfoPresenter> presenterProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalInfoActivity> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<PersonalInfoPresenter> presenterProvider) {
    return new PersonalInfoActivity_MembersInjector(
        sharedPrefManagerProvider, cacheManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PersonalInfoActivity instance) {
    // The inherited fields are filled through BaseActivity's injector before the subclass field.
    BaseActivity_MembersInjector.injectSharedPrefManager(
        instance, sharedPrefManagerProvider.get());
    BaseActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A static helper that other generated code can call directly. It assigns the package-private
   * presenter field.
   */
  public static void injectPresenter(
      PersonalInfoActivity instance, PersonalInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
