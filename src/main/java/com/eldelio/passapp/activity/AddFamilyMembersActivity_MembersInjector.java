/*
 * Fills an AddFamilyMembersActivity with its dependencies from three Providers stored at
 * construction. injectMembers asks each Provider for a value, hands the shared-preferences and
 * cache values to the base-activity injector, then assigns the presenter.
 */
package com.eldelio.passapp.activity;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.InvitationFamilyMemberPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFamilyMembersActivity_MembersInjector
    implements MembersInjector<AddFamilyMembersActivity> {
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<InvitationFamilyMemberPresenter> presenterProvider;

  public AddFamilyMembersActivity_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<InvitationFamilyMemberPresenter> presenterProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddFamilyMembersActivity> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<InvitationFamilyMemberPresenter> presenterProvider) {
    return new AddFamilyMembersActivity_MembersInjector(
        sharedPrefManagerProvider, cacheManagerProvider, presenterProvider);
  }

  /**
   * Base-class fields are set before the activity's own presenter, and each call reads all three
   * Providers again, overwriting any values injected earlier.
   */
  @Override
  public void injectMembers(AddFamilyMembersActivity instance) {
    BaseActivity_MembersInjector.injectSharedPrefManager(
        instance, sharedPrefManagerProvider.get());
    BaseActivity_MembersInjector.injectCacheManager(
        instance, cacheManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes straight to the activity's presenter field, so that field must stay visible to this
   * package for the assignment to compile.
   */
  public static void injectPresenter(
      AddFamilyMembersActivity instance, InvitationFamilyMemberPresenter presenter) {
    instance.presenter = presenter;
  }
}
