/*
 * Builds the SecurityHelper through SecurityModule.securityHelper, passing a Context and a
 * Connectivity pulled from their providers. SecurityHelper is the input to the passphrase, RSA and
 * shared-preference cipher factories in this package. Whether those factories share one instance
 * depends on the provider they are given, not on this class.
 */
package com.belvelor.dagger.module;

import android.content.Context;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.security.SecurityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityModule_SecurityHelperFactory implements Factory<SecurityHelper> {
  private final SecurityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Connectivity> connectivityProvider;

  public SecurityModule_SecurityHelperFactory(SecurityModule module,
      Provider<Context> contextProvider, Provider<Connectivity> connectivityProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public SecurityHelper get() {
    // Context is resolved before Connectivity, and both are requested anew on each get.
    return securityHelper(module, contextProvider.get(), connectivityProvider.get());
  }

  public static SecurityHelper securityHelper(SecurityModule instance, Context context,
      Connectivity connectivity) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    // Code that depends on a SecurityHelper therefore never receives null through this path.
    return Preconditions.checkNotNull(instance.securityHelper(context, connectivity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SecurityModule_SecurityHelperFactory create(SecurityModule module,
      Provider<Context> contextProvider, Provider<Connectivity> connectivityProvider) {
    return new SecurityModule_SecurityHelperFactory(module, contextProvider, connectivityProvider);
  }
}
