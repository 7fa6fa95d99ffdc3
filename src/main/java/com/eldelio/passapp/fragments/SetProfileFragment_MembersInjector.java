/*
 * Fills the injected fields of a SetProfileFragment from four providers given at construction.
 * injectMembers asks each provider for a value once per call, sets the three fields declared by
 * BaseFragment through that class's static helpers, and then sets settingsPresenter. It holds no
 * other state, so one instance can fill any number of fragments.
 */
package com.eldelio.passapp.fragments;

import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.fragments.base.BaseFragment_MembersInjector;
import com.eldelio.passapp.presenter.SettingsPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetProfileFragment_MembersInjector implements MembersInjector<SetProfileFragment> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<SettingsPresenter> settingsPresenterProvider;

  public SetProfileFragment_MembersInjector(Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<SettingsPresenter> settingsPresenterProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.settingsPresenterProvider = settingsPresenterProvider;
  }

  /**
   * Does the same as the constructor; callers get the result typed as a MembersInjector.
   */
  public static MembersInjector<SetProfileFragment> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<SettingsPresenter> settingsPresenterProvider) {
    return new SetProfileFragment_MembersInjector(
        baseActivityProvider,
        sharedPrefManagerProvider,
        cacheManagerProvider,
        settingsPresenterProvider);
  }

  @Override
  public void injectMembers(SetProfileFragment instance) {
    // Base-class fields are set first, then the fragment's own field.
    BaseFragment_MembersInjector.injectBaseActivity(instance, baseActivityProvider.get());
    BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    injectSettingsPresenter(instance, settingsPresenterProvider.get());
  }

  /**
   * Writes the field directly, which compiles because settingsPresenter has package access and
   * this class is in the same package.
   */
  public static void injectSettingsPresenter(
      SetProfileFragment instance, SettingsPresenter settingsPresenter) {
    instance.settingsPresenter = settingsPresenter;
  }
}
