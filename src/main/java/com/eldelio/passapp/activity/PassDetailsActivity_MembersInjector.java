/*
 * Fills a PassDetailsActivity's fields from four providers. First come the shared preferences and
 * cache manager inherited from BaseActivity, then passValidator and passValidatorHandler. Each
 * injectMembers call asks every provider once, so whether validator instances are shared with
 * MembershipFrontActivity depends on how those types are provided.
 */
package com.eldelio.passapp.activity;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.utils.PassValidator;
import com.eldelio.passapp.utils.PassValidatorHandler;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassDetailsActivity_MembersInjector implements MembersInjector<PassDetailsActivity> {
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<PassValidator> passValidatorProvider;

  private final Provider<PassValidatorHandler> passValidatorHandlerProvider;

  /**
   * Stores the providers unresolved, so the validator and handler are created only when
   * injectMembers is called.
   */
  public PassDetailsActivity_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<PassValidator> passValidatorProvider,
      Provider<PassValidatorHandler> passValidatorHandlerProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.passValidatorProvider = passValidatorProvider;
    this.passValidatorHandlerProvider = passValidatorHandlerProvider;
  }

  public static MembersInjector<PassDetailsActivity> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<PassValidator> passValidatorProvider,
      Provider<PassValidatorHandler> passValidatorHandlerProvider) {
    return new PassDetailsActivity_MembersInjector(sharedPrefManagerProvider, cacheManagerProvider, passValidatorProvider, passValidatorHandlerProvider);
  }

  @Override
  public void injectMembers(PassDetailsActivity instance) {
    // Base fields go through BaseActivity's injector and the two validator fields through the
    // setters below.
    BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    injectPassValidator(instance, passValidatorProvider.get());
    injectPassValidatorHandler(instance, passValidatorHandlerProvider.get());
  }

  /**
   * Writes the field directly, so passValidator must be package-visible in the activity.
   */
  public static void injectPassValidator(PassDetailsActivity instance,
      PassValidator passValidator) {
    instance.passValidator = passValidator;
  }

  /**
   * Writes the field directly, so passValidatorHandler must be package-visible in the activity.
   */
  public static void injectPassValidatorHandler(PassDetailsActivity instance,
      PassValidatorHandler passValidatorHandler) {
    instance.passValidatorHandler = passValidatorHandler;
  }
}
