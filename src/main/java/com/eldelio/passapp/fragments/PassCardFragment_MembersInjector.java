/*
 * Fills the six dependency fields of a PassCardFragment from providers that the constructor
 * stores. When injectMembers runs, it first sets the three base-fragment fields (activity, shared
 * preferences, cache manager) through BaseFragment_MembersInjector. It then sets the passes
 * presenter, the pass-id presenter and the pass validator through this class's own static setters.
 * Each provider's get() is called exactly once per injectMembers call.
 */
package com.eldelio.passapp.fragments;

import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.fragments.base.BaseFragment_MembersInjector;
import com.eldelio.passapp.presenter.PassIdPresenter;
import com.eldelio.passapp.presenter.PassesPresenter;
import com.eldelio.passapp.utils.PassValidator;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassCardFragment_MembersInjector implements MembersInjector<PassCardFragment> {

  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<PassesPresenter> passesPresenterProvider;

  private final Provider<PassIdPresenter> passIdPresenterProvider;

  private final Provider<PassValidator> passValidatorProvider;

  public PassCardFragment_MembersInjector(Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<PassesPresenter> passesPresenterProvider,
      Provider<PassIdPresenter> passIdPresenterProvider,
      Provider<PassValidator> passValidatorProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.passesPresenterProvider = passesPresenterProvider;
    this.passIdPresenterProvider = passIdPresenterProvider;
    this.passValidatorProvider = passValidatorProvider;
  }

  /**
   * Same result as calling the constructor, but typed as MembersInjector so callers don't depend
   * on this concrete class.
   */
  public static MembersInjector<PassCardFragment> create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<PassesPresenter> passesPresenterProvider,
      Provider<PassIdPresenter> passIdPresenterProvider,
      Provider<PassValidator> passValidatorProvider) {
    return new PassCardFragment_MembersInjector(baseActivityProvider, sharedPrefManagerProvider, cacheManagerProvider, passesPresenterProvider, passIdPresenterProvider, passValidatorProvider);
  }

  /**
   * Base-class fields are filled before the subclass fields, matching the order used by the
   * notification injector.
   */
  @Override
  public void injectMembers(PassCardFragment instance) {
    BaseFragment_MembersInjector.injectBaseActivity(instance, baseActivityProvider.get());
    BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    // The two presenters and the validator are independent assignments. Their order here does not
    // affect the result because each setter touches only one field.
    injectPassesPresenter(instance, passesPresenterProvider.get());
    injectPassIdPresenter(instance, passIdPresenterProvider.get());
    injectPassValidator(instance, passValidatorProvider.get());
  }

  /**
   * Assigns the field directly, so it relies on passesPresenter being visible from this package.
   */
  public static void injectPassesPresenter(PassCardFragment instance,
      PassesPresenter passesPresenter) {
    instance.passesPresenter = passesPresenter;
  }

  /**
   * Same pattern as the passes presenter: a single direct field write with no checks, so a null
   * argument leaves the field null.
   */
  public static void injectPassIdPresenter(PassCardFragment instance,
      PassIdPresenter passIdPresenter) {
    instance.passIdPresenter = passIdPresenter;
  }

  /**
   * The validator is set last. Any code in the fragment that needs it must run after injectMembers
   * has returned.
   */
  public static void injectPassValidator(PassCardFragment instance, PassValidator passValidator) {
    instance.passValidator = passValidator;
  }
}
