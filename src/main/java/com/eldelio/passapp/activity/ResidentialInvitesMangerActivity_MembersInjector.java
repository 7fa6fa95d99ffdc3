/*
 * Fills the injectable fields of ResidentialInvitesMangerActivity from three providers. The
 * shared-preferences and cache fields declared by BaseActivity are set first, then the presenter
 * field declared by the activity itself. Each injectMembers call asks every provider for one value
 * and writes the results straight into the instance.
 */
package com.eldelio.passapp.activity;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.ResidentialInviteManagePresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResidentialInvitesMangerActivity_MembersInjector implements MembersInjector<ResidentialInvitesMangerActivity> {
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<ResidentialInviteManagePresenter> residentialInviteManagePresenterProvider;

  public ResidentialInvitesMangerActivity_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<ResidentialInviteManagePresenter> residentialInviteManagePresenterProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.residentialInviteManagePresenterProvider = residentialInviteManagePresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor. It stores the providers and resolves nothing
   * until injectMembers runs.
   */
  public static MembersInjector<ResidentialInvitesMangerActivity> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<ResidentialInviteManagePresenter> residentialInviteManagePresenterProvider) {
    return new ResidentialInvitesMangerActivity_MembersInjector(sharedPrefManagerProvider, cacheManagerProvider, residentialInviteManagePresenterProvider);
  }

  @Override
  public void injectMembers(ResidentialInvitesMangerActivity instance) {
    // Base-class fields are set through BaseActivity_MembersInjector before the subclass's own
    // field.
    BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    injectResidentialInviteManagePresenter(instance, residentialInviteManagePresenterProvider.get());
  }

  /**
   * Assigns the package-private invitePresenter field directly, so this class must stay in the
   * activity's package and the field cannot become private.
   */
  public static void injectResidentialInviteManagePresenter(
      ResidentialInvitesMangerActivity instance,
      ResidentialInviteManagePresenter residentialInviteManagePresenter) {
    instance.invitePresenter = residentialInviteManagePresenter;
  }
}
