/*
 * Fills a NotificationFragment's dependency fields from four providers: the base-fragment
 * activity, the shared-preferences helper, the database cache manager and the notification
 * presenter. The constructor only stores the providers. Nothing is fetched until injectMembers
 * runs, which calls get() on each provider once per call. The three base-fragment fields are set
 * through BaseFragment_MembersInjector's static helpers so that code is shared by every fragment
 * injector. The fragment's own presenter field is set last.
 */
package com.eldelio.passapp.fragments;

import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.fragments.base.BaseFragment_MembersInjector;
import com.eldelio.passapp.presenter.NotificationPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {

  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<NotificationPresenter> notificationPresenterProvider;

  public NotificationFragment_MembersInjector(Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<NotificationPresenter> notificationPresenterProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.notificationPresenterProvider = notificationPresenterProvider;
  }

  /**
   * Builds the same injector as the constructor but returns it as the MembersInjector interface,
   * so callers depend only on that type.
   */
  public static MembersInjector<NotificationFragment> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<NotificationPresenter> notificationPresenterProvider) {
    return new NotificationFragment_MembersInjector(baseActivityProvider, sharedPrefManagerProvider, cacheManagerProvider, notificationPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // The base-class fields are filled first and the fragment-specific presenter afterwards. Each
    // value comes from a fresh get() call, so what the fragment receives depends on the provider's
    // state at injection time.
    BaseFragment_MembersInjector.injectBaseActivity(instance, baseActivityProvider.get());
    BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    injectNotificationPresenter(instance, notificationPresenterProvider.get());
  }

  /**
   * Writes the fragment's presenter field directly, so it only compiles while that field is
   * visible from this package. Being public and static, it also lets a caller set a ready
   * presenter without going through a Provider.
   */
  public static void injectNotificationPresenter(NotificationFragment instance,
      NotificationPresenter notificationPresenter) {
    instance.presenter = notificationPresenter;
  }
}
