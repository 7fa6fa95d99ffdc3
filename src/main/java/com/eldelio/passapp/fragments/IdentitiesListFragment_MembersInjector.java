/*
 * Injects dependencies into an IdentitiesListFragment through Dagger's MembersInjector. Each of
 * the four Providers captured at construction is asked for a value on every injectMembers call.
 * The first three values go to fields declared on the base fragment type through
 * BaseFragment_MembersInjector. The last is written straight to the fragment's identitiesPresenter
 * field. create is a static factory equal to the constructor.
 */
package com.eldelio.passapp.fragments;

import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.fragments.base.BaseFragment_MembersInjector;
import com.eldelio.passapp.presenter.IdentitiesPresenter;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentitiesListFragment_MembersInjector implements MembersInjector<IdentitiesListFragment> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<IdentitiesPresenter> identitiesPresenterProvider;

  public IdentitiesListFragment_MembersInjector(Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<IdentitiesPresenter> identitiesPresenterProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.identitiesPresenterProvider = identitiesPresenterProvider;
  }

  public static MembersInjector<IdentitiesListFragment> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<IdentitiesPresenter> identitiesPresenterProvider) {
    return new IdentitiesListFragment_MembersInjector(baseActivityProvider, sharedPrefManagerProvider, cacheManagerProvider, identitiesPresenterProvider);
  }

  /**
   * Base-type fields are set before the fragment's own field; a Provider whose get() throws leaves
   * the instance partly injected, because earlier assignments are not undone.
   */
  @Override
  public void injectMembers(IdentitiesListFragment instance) {
    BaseFragment_MembersInjector.injectBaseActivity(instance, baseActivityProvider.get());
    BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    injectIdentitiesPresenter(instance, identitiesPresenterProvider.get());
  }

  /**
   * Static, so a single field can be set without an injector; it only assigns, so a null argument
   * leaves the field null.
   */
  public static void injectIdentitiesPresenter(IdentitiesListFragment instance,
      IdentitiesPresenter identitiesPresenter) {
    instance.identitiesPresenter = identitiesPresenter;
  }
}
