/*
 * Sets HttpInterceptor's protected sharedPrefManager field from a provider. The direct field write
 * works because this class sits in the same package as the interceptor.
 */
package com.belvelor.data.api.interceptor;

import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HttpInterceptor_MembersInjector implements MembersInjector<HttpInterceptor> {
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  public HttpInterceptor_MembersInjector(Provider<SharedPreferencesUtil> sharedPrefManagerProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  public static MembersInjector<HttpInterceptor> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider) {
    return new HttpInterceptor_MembersInjector(sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(HttpInterceptor instance) {
    // A value is requested from the provider on every injection rather than held by this class.
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  public static void injectSharedPrefManager(HttpInterceptor instance,
      SharedPreferencesUtil sharedPrefManager) {
    // Any earlier value in the field is overwritten, and whatever the provider returned is stored
    // unchecked.
    instance.sharedPrefManager = sharedPrefManager;
  }
}
