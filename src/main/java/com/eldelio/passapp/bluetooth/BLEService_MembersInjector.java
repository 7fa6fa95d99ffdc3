/*
 * Dagger MembersInjector that fills the presenter and notificationHelper fields of a BLEService
 * that already exists, using two providers. create and the constructor only store the providers.
 * injectMembers calls get() on each provider once per injection, presenter first, so what the
 * service receives depends on how each provider is scoped. The two static inject methods each
 * assign one field and can be called directly.
 */
package com.eldelio.passapp.bluetooth;

import com.eldelio.passapp.notification.NotificationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BLEService_MembersInjector implements MembersInjector<BLEService> {
  private final Provider<BluetoothPresenter> presenterProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  public BLEService_MembersInjector(Provider<BluetoothPresenter> presenterProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  public static MembersInjector<BLEService> create(
      Provider<BluetoothPresenter> presenterProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    return new BLEService_MembersInjector(presenterProvider, notificationHelperProvider);
  }

  public static void injectNotificationHelper(BLEService instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectPresenter(BLEService instance, BluetoothPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(BLEService instance) {
    injectPresenter(instance, presenterProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
  }
}
