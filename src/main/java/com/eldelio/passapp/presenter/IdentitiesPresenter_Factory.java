/*
 * Creates IdentitiesPresenter objects for Dagger with seven dependencies. The four BasePresenter
 * fields are set through BasePresenter_MembersInjector. Three of the presenter's own fields, a
 * Picasso image loader, a cache directory and a file provider, are set through the static setters
 * of IdentitiesPresenter_MembersInjector. get constructs the presenter, injects all seven and
 * returns it; newInstance returns it bare.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.MyFileProvider;
import com.eldelio.passapp.utils.SharedPreferencesUtil;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class IdentitiesPresenter_Factory implements Factory<IdentitiesPresenter> {
  private final Provider<SecurityHelper> securityHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Bound only by the type File, so the directory that arrives depends on how the graph declares
   * that binding.
   */
  private final Provider<File> cacheDirProvider;

  private final Provider<MyFileProvider> fileProvider;

  public IdentitiesPresenter_Factory(Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider, Provider<Connectivity> connectivityProvider,
      Provider<Picasso> picassoProvider, Provider<File> cacheDirProvider,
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
   * Base fields come first and the three presenter fields after. Each provider is called once per
   * get, so two presenters share the same Picasso or directory only when the bindings return the
   * same object.
   */
  @Override
  public IdentitiesPresenter get() {
    IdentitiesPresenter instance = new IdentitiesPresenter();
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    // The static setters assign the presenter's fields directly, so the factory reuses them
    // without creating an injector object.
    IdentitiesPresenter_MembersInjector.injectPicasso(instance, picassoProvider.get());
    IdentitiesPresenter_MembersInjector.injectCacheDir(instance, cacheDirProvider.get());
    IdentitiesPresenter_MembersInjector.injectFileProvider(instance, fileProvider.get());
    return instance;
  }

  /**
   * Forwards all seven providers unchanged; none of them is called until get.
   */
  public static IdentitiesPresenter_Factory create(Provider<SecurityHelper> securityHelperProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider, Provider<Connectivity> connectivityProvider,
      Provider<Picasso> picassoProvider, Provider<File> cacheDirProvider,
      Provider<MyFileProvider> fileProvider) {
    return new IdentitiesPresenter_Factory(securityHelperProvider, sharedPrefManagerProvider, cacheManagerProvider, connectivityProvider, picassoProvider, cacheDirProvider, fileProvider);
  }

  /**
   * Without injection, picasso, cacheDir and fileProvider stay unset, as do the base fields.
   */
  public static IdentitiesPresenter newInstance() {
    return new IdentitiesPresenter();
  }
}
