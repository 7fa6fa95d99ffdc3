/*
 * Fills a MyIdentities screen's fields from four providers: the shared preferences and cache
 * manager it inherits from BaseActivity, then its presenter and connectivity helper. A call to
 * injectMembers asks each provider for one instance, in that order. The static setters let the
 * same fields be set one at a time.
 */
package com.eldelio.passapp.activity;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.IdentitiesPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyIdentities_MembersInjector implements MembersInjector<MyIdentities> {
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<IdentitiesPresenter> presenterProvider;

  private final Provider<Connectivity> connectivityProvider;

  /**
   * Providers are kept unresolved, so presenter and connectivity objects are created only when
   * injectMembers is called.
   */
  public MyIdentities_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<IdentitiesPresenter> presenterProvider,
      Provider<Connectivity> connectivityProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.presenterProvider = presenterProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<MyIdentities> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<IdentitiesPresenter> presenterProvider,
      Provider<Connectivity> connectivityProvider) {
    return new MyIdentities_MembersInjector(sharedPrefManagerProvider, cacheManagerProvider, presenterProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(MyIdentities instance) {
    // The inherited fields are handed to BaseActivity's injector and the screen's own fields to
    // the setters below.
    BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay visible within this package.
   */
  public static void injectPresenter(MyIdentities instance,
      IdentitiesPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes the field directly, so connectivity must stay visible within this package.
   */
  public static void injectConnectivity(MyIdentities instance,
      Connectivity connectivity) {
    instance.connectivity = connectivity;
  }
}
