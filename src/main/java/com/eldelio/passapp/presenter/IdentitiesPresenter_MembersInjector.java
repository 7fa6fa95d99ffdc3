/*
 * Injects an IdentitiesPresenter built elsewhere. The four BasePresenter fields are set through
 * BasePresenter_MembersInjector, then picasso, cacheDir and fileProvider through this class's own
 * static setters. IdentitiesPresenter_Factory.get calls those same setters, so both routes fill
 * the same fields. The setters assign the presenter's fields directly, which works only because
 * those fields are not private and the classes share a package.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.MyFileProvider;
import com.eldelio.passapp.utils.SharedPreferencesUtil;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import java.io.File;

import javax.inject.Provider;

public final class IdentitiesPresenter_MembersInjector implements MembersInjector<IdentitiesPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * The directory this yields depends on the File binding in the graph.
   */
  private final Provider<File> cacheDirProvider;

  private final Provider<MyFileProvider> fileProvider;

  /**
   * Stores all seven providers without calling any of them.
   */
  public IdentitiesPresenter_MembersInjector(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<Picasso> picassoProvider,
      Provider<File> cacheDirProvider,
      Provider<MyFileProvider> fileProvider) {
    this.securityHelperProvider = securityHelperProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.connectivityProvider = connectivityProvider;
    this.picassoProvider = picassoProvider;
    this.cacheDirProvider = cacheDirProvider;
    this.fileProvider = fileProvider;
  }

  /**
   * Static wrapper that exposes only the MembersInjector interface.
   */
  public static MembersInjector<IdentitiesPresenter> create(
      Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<Picasso> picassoProvider,
      Provider<File> cacheDirProvider,
      Provider<MyFileProvider> fileProvider) {
    return new IdentitiesPresenter_MembersInjector(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider, picassoProvider, cacheDirProvider, fileProvider);
  }

  /**
   * Base fields first, then the three presenter fields, in the same order as the factory. A
   * provider that throws stops the sequence and leaves the later fields as they were.
   */
  @Override
  public void injectMembers(IdentitiesPresenter instance) {
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectCacheDir(instance, cacheDirProvider.get());
    injectFileProvider(instance, fileProvider.get());
  }

  /**
   * There is no null check, so whatever the provider returned, including null, is assigned as is.
   */
  public static void injectPicasso(IdentitiesPresenter instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Overwrites any directory already set, so calling it again changes the directory that later
   * code on the presenter sees.
   */
  public static void injectCacheDir(IdentitiesPresenter instance, File cacheDir) {
    instance.cacheDir = cacheDir;
  }

  /**
   * Same direct assignment; both injectMembers and IdentitiesPresenter_Factory.get use it.
   */
  public static void injectFileProvider(IdentitiesPresenter instance, MyFileProvider fileProvider) {
    instance.fileProvider = fileProvider;
  }
}
