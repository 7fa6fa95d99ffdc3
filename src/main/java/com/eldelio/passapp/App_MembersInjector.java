package com.eldelio.passapp;

import android.content.Context;

import com.eldelio.passapp.security.SecurityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<Context> contextProvider;

  private final Provider<SecurityHelper> securityHelperProvider;

  public App_MembersInjector(Provider<Context> contextProvider,
      Provider<SecurityHelper> securityHelperProvider) {
    this.contextProvider = contextProvider;
    this.securityHelperProvider = securityHelperProvider;
  }

  public static MembersInjector<App> create(Provider<Context> contextProvider,
      Provider<SecurityHelper> securityHelperProvider) {
    return new App_MembersInjector(contextProvider, securityHelperProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectContext(instance, contextProvider.get());
    injectSecurityHelper(instance, securityHelperProvider.get());
  }

  public static void injectContext(App instance, Context context) {
    instance.context = context;
  }

  public static void injectSecurityHelper(App instance, SecurityHelper securityHelper) {
    instance.securityHelper = securityHelper;
  }
}
