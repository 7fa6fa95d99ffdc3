/*
 * Fills a BillsFlowActivity's injected fields from three providers. The two fields that belong to
 * the base activity are set through BaseActivity_MembersInjector's static setters, and the
 * presenter field is set directly. create wraps the providers in an injector, and injectMembers
 * then asks each provider for a value on every call, so whether instances are shared depends on
 * how the providers are scoped.
 */
package com.eldelio.passapp.activity.bill_flow;

import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.activity.bill_flow.presenter.BillFlowPresenter;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillsFlowActivity_MembersInjector implements MembersInjector<BillsFlowActivity> {
  private final Provider<SharedPreferencesUtil> sharedPrefManagerProvider;

  private final Provider<DBCacheManager> cacheManagerProvider;

  private final Provider<BillFlowPresenter> billFlowPresenterProvider;

  public BillsFlowActivity_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<BillFlowPresenter> billFlowPresenterProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.billFlowPresenterProvider = billFlowPresenterProvider;
  }

  public static MembersInjector<BillsFlowActivity> create(
      Provider<SharedPreferencesUtil> sharedPrefManagerProvider,
      Provider<DBCacheManager> cacheManagerProvider,
      Provider<BillFlowPresenter> billFlowPresenterProvider) {
    return new BillsFlowActivity_MembersInjector(
        sharedPrefManagerProvider, cacheManagerProvider, billFlowPresenterProvider);
  }

  /**
   * The base-class fields are set before the activity's own presenter field, and each provider's
   * get runs again on every injection.
   */
  @Override
  public void injectMembers(BillsFlowActivity instance) {
    BaseActivity_MembersInjector.injectSharedPrefManager(
        instance, sharedPrefManagerProvider.get());
    BaseActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    injectBillFlowPresenter(instance, billFlowPresenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set it without providers; the direct
   * field write works because this class is in the activity's package.
   */
  public static void injectBillFlowPresenter(
      BillsFlowActivity instance, BillFlowPresenter billFlowPresenter) {
    instance.billFlowPresenter = billFlowPresenter;
  }
}
