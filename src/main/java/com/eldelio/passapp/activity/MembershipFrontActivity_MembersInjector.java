/*
 * Sets the injectable fields of a MembershipFrontActivity from four providers. The two fields
 * inherited from BaseActivity are set first, then passValidator and passValidatorHandler. Each
 * provider's get is called once per injectMembers call, so whether instances are shared with other
 * screens depends on how the provided types are scoped.
 */
package com.eldelio.passapp.activity;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.utils.PassValidator;
import com.eldelio.passapp.utils.PassValidatorHandler;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembershipFrontActivity_MembersInjector implements MembersInjector<MembershipFrontActivity> {
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<PassValidator> passValidatorProvider;

  private final Provider<PassValidatorHandler> passValidatorHandlerProvider;

  /**
   * Stores the providers without calling them, so nothing is created until injectMembers runs.
   */
  public MembershipFrontActivity_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<PassValidator> passValidatorProvider,
      Provider<PassValidatorHandler> passValidatorHandlerProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.passValidatorProvider = passValidatorProvider;
    this.passValidatorHandlerProvider = passValidatorHandlerProvider;
  }

  public static MembersInjector<MembershipFrontActivity> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<PassValidator> passValidatorProvider,
      Provider<PassValidatorHandler> passValidatorHandlerProvider) {
    // Static factory with the same argument order as the constructor.
    return new MembershipFrontActivity_MembersInjector(sharedPrefManagerProvider, cacheManagerProvider, passValidatorProvider, passValidatorHandlerProvider);
  }

  @Override
  public void injectMembers(MembershipFrontActivity instance) {
    // Base-class fields go through BaseActivity's injector, so that class stays the one place that
    // knows how they are set.
    BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    injectPassValidator(instance, passValidatorProvider.get());
    injectPassValidatorHandler(instance, passValidatorHandlerProvider.get());
  }

  /**
   * These setters write the activity's fields directly, which is why those fields are
   * package-visible rather than private.
   */
  public static void injectPassValidator(MembershipFrontActivity instance,
      PassValidator passValidator) {
    instance.passValidator = passValidator;
  }

  public static void injectPassValidatorHandler(MembershipFrontActivity instance,
      PassValidatorHandler passValidatorHandler) {
    instance.passValidatorHandler = passValidatorHandler;
  }
}
