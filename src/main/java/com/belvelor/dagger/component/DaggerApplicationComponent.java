/*
 * Wires the application's object graph with Dagger. A Builder collects module instances, the
 * constructor turns them into lazy providers, and the inject methods push the resulting objects
 * into activities, fragments, services and presenters that are created elsewhere. State lives on
 * three nested levels. This outer class holds application-wide objects. ActivityComponentImpl,
 * made by plus(ActivityModule), holds objects scoped to one activity child. FragmentComponentImpl,
 * made by that child's plus(FragmentModule), holds objects scoped to one fragment child and reads
 * the providers of both enclosing levels. Callers must build the component and call inject on an
 * instance before that instance reads its injected fields.
 */
package com.belvelor.dagger.component;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.belvelor.dagger.module.ActivityModule;
import com.belvelor.dagger.module.ActivityModule_ActivityFactory;
import com.belvelor.dagger.module.ActivityModule_BaseActivityFactory;
import com.belvelor.dagger.module.ApplicationModule;
import com.belvelor.dagger.module.ApplicationModule_ApplicationContextFactory;
import com.belvelor.dagger.module.ApplicationModule_CacheDirectoryFactory;
import com.belvelor.dagger.module.DatabaseModule;
import com.belvelor.dagger.module.DatabaseModule_CacheDatabaseFactory;
import com.belvelor.dagger.module.FragmentModule;
import com.belvelor.dagger.module.FragmentModule_ActivityFactory;
import com.belvelor.dagger.module.NetworkModule;
import com.belvelor.dagger.module.NetworkModule_CacheFactory;
import com.belvelor.dagger.module.NetworkModule_CallFactoryFactory;
import com.belvelor.dagger.module.NetworkModule_ConverterFactoryFactory;
import com.belvelor.dagger.module.NetworkModule_GsonFactory;
import com.belvelor.dagger.module.NetworkModule_OkHttpClientFactory;
import com.belvelor.dagger.module.NetworkModule_PicassoFactory;
import com.belvelor.dagger.module.NetworkModule_RetrofitFactory;
import com.belvelor.dagger.module.SDKModule;
import com.belvelor.dagger.module.SDKModule_BleHelperFactory;
import com.belvelor.dagger.module.SDKModule_BlePassCallbackFactory;
import com.belvelor.dagger.module.SecurityModule;
import com.belvelor.dagger.module.SecurityModule_DatabasePassPhraseFactory;
import com.belvelor.dagger.module.SecurityModule_GetSharedPrefDecryptorFactory;
import com.belvelor.dagger.module.SecurityModule_GetSharedPrefEncryptorFactory;
import com.belvelor.dagger.module.SecurityModule_RsaCipherFactory;
import com.belvelor.dagger.module.SecurityModule_SecurityHelperFactory;
import com.belvelor.dagger.module.SharedPreferenceModule;
import com.belvelor.dagger.module.SharedPreferenceModule_SharedPreferenceFactory;
import com.belvelor.data.api.interceptor.HttpInterceptor;
import com.belvelor.data.api.interceptor.HttpInterceptor_MembersInjector;
import com.belvelor.util.connectivity.Connectivity;
import com.belvelor.util.connectivity.Connectivity_Factory;
import com.google.gson.Gson;
import com.privilor.sdk.ble.listener.BlePassCallback;
import com.privilor.sdk.ble.util.BleHelper;
import com.eldelio.passapp.App;
import com.eldelio.passapp.App_MembersInjector;
import com.eldelio.passapp.activity.AddFamilyMembersActivity;
import com.eldelio.passapp.activity.AddFamilyMembersActivity_MembersInjector;
import com.eldelio.passapp.activity.AddIdentity;
import com.eldelio.passapp.activity.ArchivedPassesActivity;
import com.eldelio.passapp.activity.ArchivedPassesActivity_MembersInjector;
import com.eldelio.passapp.activity.CardCollapsingActivity;
import com.eldelio.passapp.activity.CardCollapsingActivity_MembersInjector;
import com.eldelio.passapp.activity.ConfigurationActivity;
import com.eldelio.passapp.activity.ConfigurationActivity_MembersInjector;
import com.eldelio.passapp.activity.EventActivity;
import com.eldelio.passapp.activity.EventActivity_MembersInjector;
import com.eldelio.passapp.activity.FinishRegisterActivity;
import com.eldelio.passapp.activity.FinishRegisterActivity_MembersInjector;
import com.eldelio.passapp.activity.HomeActivity;
import com.eldelio.passapp.activity.HomeActivity_MembersInjector;
import com.eldelio.passapp.activity.IdentityUploadImgActivity;
import com.eldelio.passapp.activity.IdentityUploadImgActivity_MembersInjector;
import com.eldelio.passapp.activity.IdentityVerificationActivity;
import com.eldelio.passapp.activity.IdentityVerificationActivity_MembersInjector;
import com.eldelio.passapp.activity.MembershipFrontActivity;
import com.eldelio.passapp.activity.MembershipFrontActivity_MembersInjector;
import com.eldelio.passapp.activity.MyIdentities;
import com.eldelio.passapp.activity.MyIdentities_MembersInjector;
import com.eldelio.passapp.activity.NotificationsActivity;
import com.eldelio.passapp.activity.PassDetailsActivity;
import com.eldelio.passapp.activity.PassDetailsActivity_MembersInjector;
import com.eldelio.passapp.activity.PassSettingsActivity;
import com.eldelio.passapp.activity.PassSettingsActivity_MembersInjector;
import com.eldelio.passapp.activity.PersonalInfoActivity;
import com.eldelio.passapp.activity.PersonalInfoActivity_MembersInjector;
import com.eldelio.passapp.activity.ResidentialInviteActivity;
import com.eldelio.passapp.activity.ResidentialInviteActivity_MembersInjector;
import com.eldelio.passapp.activity.ResidentialInviteFamilyActivity;
import com.eldelio.passapp.activity.ResidentialInviteFamilyActivity_MembersInjector;
import com.eldelio.passapp.activity.ResidentialInviteRentalActivity;
import com.eldelio.passapp.activity.ResidentialInviteRentalActivity_MembersInjector;
import com.eldelio.passapp.activity.ResidentialInvitesMangerActivity;
import com.eldelio.passapp.activity.ResidentialInvitesMangerActivity_MembersInjector;
import com.eldelio.passapp.activity.ShowIDsActivity;
import com.eldelio.passapp.activity.SignUpFormActivity;
import com.eldelio.passapp.activity.SignUpFormActivity_MembersInjector;
import com.eldelio.passapp.activity.SplashActivity;
import com.eldelio.passapp.activity.SplashActivity_MembersInjector;
import com.eldelio.passapp.activity.TransactionsActivity;
import com.eldelio.passapp.activity.UnitInfoActivity;
import com.eldelio.passapp.activity.UnitInfoActivity_MembersInjector;
import com.eldelio.passapp.activity.VerificationActivity;
import com.eldelio.passapp.activity.VerificationActivity_MembersInjector;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.activity.base.BaseActivity_MembersInjector;
import com.eldelio.passapp.activity.base.reservation_flow.di.ReservationDependanciesModule;
import com.eldelio.passapp.activity.base.reservation_flow.di.ReservationDependanciesModule_ProvideReservationServiceFactory;
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.ReservationRestService;
import com.eldelio.passapp.activity.base.reservation_flow.ui.ReservationFlowActivity;
import com.eldelio.passapp.activity.base.reservation_flow.ui.ReservationFlowActivity_MembersInjector;
import com.eldelio.passapp.activity.base.reservation_flow.utils.ReservationRestViewModelFactory;
import com.eldelio.passapp.activity.bill_flow.BillsFlowActivity;
import com.eldelio.passapp.activity.bill_flow.BillsFlowActivity_MembersInjector;
import com.eldelio.passapp.activity.bill_flow.presenter.BillFlowPresenter;
import com.eldelio.passapp.activity.bill_flow.presenter.BillFlowPresenter_Factory;
import com.eldelio.passapp.adapter.navigationDrawer.DrawerMenuAdapter;
import com.eldelio.passapp.adapter.navigationDrawer.DrawerMenuAdapter_MembersInjector;
import com.eldelio.passapp.bluetooth.BLEService;
import com.eldelio.passapp.bluetooth.BLEService_MembersInjector;
import com.eldelio.passapp.bluetooth.BluetoothPresenter;
import com.eldelio.passapp.bluetooth.BluetoothPresenter_Factory;
import com.eldelio.passapp.bluetooth.MyBluetoothService;
import com.eldelio.passapp.bluetooth.MyBluetoothService_MembersInjector;
import com.eldelio.passapp.bluetooth.MyWidgetManager;
import com.eldelio.passapp.bluetooth.MyWidgetManager_MembersInjector;
import com.eldelio.passapp.bluetooth.OpenGateEvent;
import com.eldelio.passapp.bluetooth.OpenGateEvent_MembersInjector;
import com.eldelio.passapp.data.cache.CacheDatabase;
import com.eldelio.passapp.data.cache.CacheManager;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.data.cache.DBCacheManager_Factory;
import com.eldelio.passapp.firebase.FBI;
import com.eldelio.passapp.firebase.FBI_MembersInjector;
import com.eldelio.passapp.firebase.FBM;
import com.eldelio.passapp.firebase.FBM_MembersInjector;
import com.eldelio.passapp.fragments.AccessPointFragment;
import com.eldelio.passapp.fragments.AccessPointFragment_MembersInjector;
import com.eldelio.passapp.fragments.AddIdentityDialogFragment;
import com.eldelio.passapp.fragments.AddIdentityDialogFragment_MembersInjector;
import com.eldelio.passapp.fragments.BalanceCardFragment;
import com.eldelio.passapp.fragments.BalanceCardFragment_MembersInjector;
import com.eldelio.passapp.fragments.BluetoothCardFragment;
import com.eldelio.passapp.fragments.BluetoothCardFragment_MembersInjector;
import com.eldelio.passapp.fragments.ChargeDialogFragment;
import com.eldelio.passapp.fragments.ChargeDialogFragment_MembersInjector;
import com.eldelio.passapp.fragments.CloneInviteFragment;
import com.eldelio.passapp.fragments.CloneInviteFragment_MembersInjector;
import com.eldelio.passapp.fragments.EmptyIdentityFragment;
import com.eldelio.passapp.fragments.FinalHomeFragment;
import com.eldelio.passapp.fragments.FinalHomeFragment_MembersInjector;
import com.eldelio.passapp.fragments.HomeFragment;
import com.eldelio.passapp.fragments.HomeFragment_MembersInjector;
import com.eldelio.passapp.fragments.IdentitiesListFragment;
import com.eldelio.passapp.fragments.IdentitiesListFragment_MembersInjector;
import com.eldelio.passapp.fragments.IdentityCardFragment;
import com.eldelio.passapp.fragments.IdentityCardFragment_MembersInjector;
import com.eldelio.passapp.fragments.IdentityDetailsDialogFragment;
import com.eldelio.passapp.fragments.IdentityDetailsDialogFragment_MembersInjector;
import com.eldelio.passapp.fragments.ManagedPassDetailsFragment;
import com.eldelio.passapp.fragments.ManagedPassDetailsFragment_MembersInjector;
import com.eldelio.passapp.fragments.MapFragment;
import com.eldelio.passapp.fragments.MapFragment_MembersInjector;
import com.eldelio.passapp.fragments.NotificationFragment;
import com.eldelio.passapp.fragments.NotificationFragment_MembersInjector;
import com.eldelio.passapp.fragments.PassCardFragment;
import com.eldelio.passapp.fragments.PassCardFragment_MembersInjector;
import com.eldelio.passapp.fragments.PassesFragment;
import com.eldelio.passapp.fragments.PassesFragment_MembersInjector;
import com.eldelio.passapp.fragments.PaymentFragment;
import com.eldelio.passapp.fragments.PaymentFragment_MembersInjector;
import com.eldelio.passapp.fragments.PaymentMethodsFragment;
import com.eldelio.passapp.fragments.PaymentMethodsFragment_MembersInjector;
import com.eldelio.passapp.fragments.SetProfileFragment;
import com.eldelio.passapp.fragments.SetProfileFragment_MembersInjector;
import com.eldelio.passapp.fragments.StoreConfirmationBottomSheetDialog;
import com.eldelio.passapp.fragments.StoreConfirmationBottomSheetDialog_MembersInjector;
import com.eldelio.passapp.fragments.StoresListFragment;
import com.eldelio.passapp.fragments.StoresListFragment_MembersInjector;
import com.eldelio.passapp.fragments.TransactionIdentityScanFragment;
import com.eldelio.passapp.fragments.TransactionIdentityScanFragment_MembersInjector;
import com.eldelio.passapp.fragments.TransferDialogFragment;
import com.eldelio.passapp.fragments.TransferDialogFragment_MembersInjector;
import com.eldelio.passapp.fragments.base.BaseFragment;
import com.eldelio.passapp.fragments.base.BaseFragment_MembersInjector;
import com.eldelio.passapp.fragments.bills_flow.invoice.PayInvoiceFragment;
import com.eldelio.passapp.fragments.bills_flow.invoice.PayInvoiceFragment_MembersInjector;
import com.eldelio.passapp.fragments.bills_flow.invoice.PayInvoicePresenter;
import com.eldelio.passapp.fragments.bills_flow.invoice.PayInvoicePresenter_Factory;
import com.eldelio.passapp.fragments.reservation_flow.day_reservation.ui.DayReservationFragment;
import com.eldelio.passapp.fragments.reservation_flow.day_reservation.ui.DayReservationFragment_MembersInjector;
import com.eldelio.passapp.fragments.reservation_flow.employee_info.ui.EmployeeInfoFragment;
import com.eldelio.passapp.fragments.reservation_flow.employee_info.ui.EmployeeInfoFragment_MembersInjector;
import com.eldelio.passapp.fragments.reservation_flow.location_bus_routes.ui.BusRoutesFragment;
import com.eldelio.passapp.fragments.reservation_flow.location_bus_routes.ui.BusRoutesFragment_MembersInjector;
import com.eldelio.passapp.fragments.reservation_flow.reservation_ticket.ui.TicketReservationFragment;
import com.eldelio.passapp.fragments.reservation_flow.reservation_ticket.ui.TicketReservationFragment_MembersInjector;
import com.eldelio.passapp.fragments.reservation_flow.services_locations.ui.ServiceLocationFragment;
import com.eldelio.passapp.fragments.reservation_flow.services_locations.ui.ServiceLocationFragment_MembersInjector;
import com.eldelio.passapp.handler.BlePreRequestHandler;
import com.eldelio.passapp.handler.BlePreRequestHandler_Factory;
import com.eldelio.passapp.notification.NotificationHelper;
import com.eldelio.passapp.notification.NotificationHelper_Factory;
import com.eldelio.passapp.presenter.AccessPointPresenter;
import com.eldelio.passapp.presenter.AccessPointPresenter_Factory;
import com.eldelio.passapp.presenter.ArchivedPassesPresenter;
import com.eldelio.passapp.presenter.ArchivedPassesPresenter_Factory;
import com.eldelio.passapp.presenter.CardCollapsingPresenter;
import com.eldelio.passapp.presenter.CardCollapsingPresenter_Factory;
import com.eldelio.passapp.presenter.ChargePresenter;
import com.eldelio.passapp.presenter.ChargePresenter_Factory;
import com.eldelio.passapp.presenter.ConfigurationPresenter;
import com.eldelio.passapp.presenter.ConfigurationPresenter_Factory;
import com.eldelio.passapp.presenter.FBIPresenter;
import com.eldelio.passapp.presenter.FBIPresenter_Factory;
import com.eldelio.passapp.presenter.FinishRegisterPresenter;
import com.eldelio.passapp.presenter.FinishRegisterPresenter_Factory;
import com.eldelio.passapp.presenter.HomePresenter;
import com.eldelio.passapp.presenter.HomePresenter_Factory;
import com.eldelio.passapp.presenter.IdentitiesPresenter;
import com.eldelio.passapp.presenter.IdentitiesPresenter_Factory;
import com.eldelio.passapp.presenter.IdentitiesPresenter_MembersInjector;
import com.eldelio.passapp.presenter.IdentityUploadImgPresenter;
import com.eldelio.passapp.presenter.IdentityUploadImgPresenter_Factory;
import com.eldelio.passapp.presenter.IdentityVerificationPresenter;
import com.eldelio.passapp.presenter.IdentityVerificationPresenter_Factory;
import com.eldelio.passapp.presenter.InvitationFamilyMemberPresenter;
import com.eldelio.passapp.presenter.InvitationFamilyMemberPresenter_Factory;
import com.eldelio.passapp.presenter.MapPresenter;
import com.eldelio.passapp.presenter.MapPresenter_Factory;
import com.eldelio.passapp.presenter.NotificationPresenter;
import com.eldelio.passapp.presenter.NotificationPresenter_Factory;
import com.eldelio.passapp.presenter.PassIdPresenter;
import com.eldelio.passapp.presenter.PassIdPresenter_Factory;
import com.eldelio.passapp.presenter.PassSettingsPresenter;
import com.eldelio.passapp.presenter.PassSettingsPresenter_Factory;
import com.eldelio.passapp.presenter.PassValidatorPresenter;
import com.eldelio.passapp.presenter.PassValidatorPresenter_Factory;
import com.eldelio.passapp.presenter.PassesPresenter;
import com.eldelio.passapp.presenter.PassesPresenter_Factory;
import com.eldelio.passapp.presenter.PaymentMethodsPresenter;
import com.eldelio.passapp.presenter.PaymentMethodsPresenter_Factory;
import com.eldelio.passapp.presenter.PaymentPresenter;
import com.eldelio.passapp.presenter.PaymentPresenter_Factory;
import com.eldelio.passapp.presenter.PersonalInfoPresenter;
import com.eldelio.passapp.presenter.PersonalInfoPresenter_Factory;
import com.eldelio.passapp.presenter.ResidentialInviteFamilyPresenter;
import com.eldelio.passapp.presenter.ResidentialInviteFamilyPresenter_Factory;
import com.eldelio.passapp.presenter.ResidentialInviteManagePresenter;
import com.eldelio.passapp.presenter.ResidentialInviteManagePresenter_Factory;
import com.eldelio.passapp.presenter.ResidentialInvitePresenter;
import com.eldelio.passapp.presenter.ResidentialInvitePresenter_Factory;
import com.eldelio.passapp.presenter.ResidentialInviteRentalPresenter;
import com.eldelio.passapp.presenter.ResidentialInviteRentalPresenter_Factory;
import com.eldelio.passapp.presenter.SettingsPresenter;
import com.eldelio.passapp.presenter.SettingsPresenter_Factory;
import com.eldelio.passapp.presenter.SignUpFormPresenter;
import com.eldelio.passapp.presenter.SignUpFormPresenter_Factory;
import com.eldelio.passapp.presenter.SplashPresenter;
import com.eldelio.passapp.presenter.SplashPresenter_Factory;
import com.eldelio.passapp.presenter.StoreConfirmationPresenter;
import com.eldelio.passapp.presenter.StoreConfirmationPresenter_Factory;
import com.eldelio.passapp.presenter.StoresPresenter;
import com.eldelio.passapp.presenter.StoresPresenter_Factory;
import com.eldelio.passapp.presenter.TransactionIdentityScanPresenter;
import com.eldelio.passapp.presenter.TransactionIdentityScanPresenter_Factory;
import com.eldelio.passapp.presenter.TransferPresenter;
import com.eldelio.passapp.presenter.TransferPresenter_Factory;
import com.eldelio.passapp.presenter.UnitInfoPresenter;
import com.eldelio.passapp.presenter.UnitInfoPresenter_Factory;
import com.eldelio.passapp.presenter.VerificationPresenter;
import com.eldelio.passapp.presenter.VerificationPresenter_Factory;
import com.eldelio.passapp.presenter.base.BasePresenter_MembersInjector;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.security.SecurityHelper_MembersInjector;
import com.eldelio.passapp.utils.BleValidator;
import com.eldelio.passapp.utils.BleValidator_Factory;
import com.eldelio.passapp.utils.MyFileProvider;
import com.eldelio.passapp.utils.MyFileProvider_Factory;
import com.eldelio.passapp.utils.PassValidator;
import com.eldelio.passapp.utils.PassValidatorHandler;
import com.eldelio.passapp.utils.PassValidatorHandler_Factory;
import com.eldelio.passapp.utils.PassValidator_Factory;
import com.eldelio.passapp.utils.SharedPreferencesUtil;
import com.eldelio.passapp.utils.SharedPreferencesUtil_Factory;
import com.eldelio.passscan.fragment.dialog.base.BasePassScanFragmentDialog;
import com.eldelio.passscan.fragment.dialog.base.BasePassScanFragmentDialog_MembersInjector;
import com.eldelio.passscan.activity.ScanActivity;
import com.eldelio.passscan.activity.ScanActivity_MembersInjector;
import com.eldelio.passscan.presenter.ScanPresenter;
import com.eldelio.passscan.presenter.ScanPresenter_Factory;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.crypto.Cipher;
import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Implements ApplicationComponent. Every provider wrapped in DoubleCheck yields one object per
 * component instance. Building a second component therefore yields a second, separate set of
 * objects, including a second preferences wrapper and a second cache database object.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Network cache from NetworkModule. Only the OkHttpClient provider reads it, so the cache is
   * created the first time the client is requested, not when the component is built.
   */
  private Provider<Cache> cacheProvider;

  /**
   * Gson instance, memoized. Only the converter factory provider reads it.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Application Context from ApplicationModule. Most later factories take this provider, and
   * DoubleCheck makes every consumer receive the same Context object.
   */
  private Provider<Context> applicationContextProvider;

  /**
   * Memoized Connectivity. The SecurityHelper factory reads it, and so does every presenter's base
   * injection, so all of them see one instance.
   */
  private Provider<Connectivity> connectivityProvider;

  /**
   * Memoized passphrase bytes built by SecurityModule from SecurityHelper. Only the cache database
   * factory reads them, and only when the database is first requested.
   */
  private Provider<byte[]> databasePassPhraseProvider;

  /**
   * Callback object from SDKModule, memoized. Only the BleHelper factory reads it.
   */
  private Provider<BlePassCallback> blePassCallbackProvider;

  /**
   * Directory from ApplicationModule. It is injected only into IdentitiesPresenter, as its cache
   * directory.
   */
  private Provider<File> cacheDirectoryProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() asks SecurityModule for a Cipher again. The memoized
   * encryptor provider and the memoized decryptor provider each resolve their own Cipher from it
   * when they are first built; they do not share one object through this provider.
   */
  private Provider<Cipher> rsaCipherProvider;

  /**
   * Picasso built from the application Context. It is shared by every IdentitiesPresenter and
   * every BasePassScanFragmentDialog injected through this component tree.
   */
  private Provider<Picasso> picassoProvider;

  /**
   * The single CacheDatabase object for this component. Every DBCacheManager made here, whether
   * through dBCacheManagerProvider or getDBCacheManager(), wraps this same database.
   */
  private Provider<CacheDatabase> cacheDatabaseProvider;

  /**
   * Memoized decrypting Cipher. It is passed only to SharedPreferencesUtil and is distinct from
   * the encryptor held in getSharedPrefEncryptorProvider.
   */
  private Provider<Cipher> getSharedPrefDecryptorProvider;

  /**
   * Memoized NotificationHelper. BLEService injections read it, so every injected service shares
   * one helper.
   */
  private Provider<NotificationHelper> notificationHelperProvider;

  /**
   * PassValidator has a factory with no arguments. It is memoized, so activities, fragments,
   * BluetoothPresenter and PassSettingsPresenter all hold the same validator object.
   */
  private Provider<PassValidator> passValidatorProvider;

  /**
   * Memoized BleValidator built from the Context. The HomeFragment, BluetoothCardFragment and
   * FinalHomeFragment injectors read it.
   */
  private Provider<BleValidator> bleValidatorProvider;

  /**
   * Preferences wrapper built from SecurityHelper, both ciphers and the raw SharedPreferences. It
   * is the most widely injected object here: activities, fragments, presenters, services and the
   * interceptor all receive this one instance.
   */
  private Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  /**
   * Memoized Retrofit. Only getReservationRestService reads it in this class.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * Call adapter factory from NetworkModule, memoized and passed only to the Retrofit factory.
   */
  private Provider<CallAdapter.Factory> callFactoryProvider;

  /**
   * Memoized SecurityHelper. It is the first dependency of most presenters and of
   * SharedPreferencesUtil, so resolving almost anything else triggers its creation.
   */
  private Provider<SecurityHelper> securityHelperProvider;

  /**
   * Unscoped factory: each get() constructs a new DBCacheManager around the memoized database.
   * Presenter factories receive this provider. The inject methods below call getDBCacheManager()
   * instead, which does the same thing directly.
   */
  private Provider<DBCacheManager> dBCacheManagerProvider;

  /**
   * Memoized encrypting Cipher, passed only to SharedPreferencesUtil.
   */
  private Provider<Cipher> getSharedPrefEncryptorProvider;

  /**
   * Memoized BleHelper. It is handed to each new BluetoothPresenter.
   */
  private Provider<BleHelper> bleHelperProvider;

  /**
   * Gson-backed converter factory, memoized and passed only to Retrofit.
   */
  private Provider<Converter.Factory> converterFactoryProvider;

  /**
   * Raw SharedPreferences from SharedPreferenceModule. Only SharedPreferencesUtil reads it; the
   * rest of the code gets preferences through that wrapper.
   */
  private Provider<SharedPreferences> sharedPreferenceProvider;

  /**
   * Held at application level even though only the activity-level PassValidatorHandler reads it.
   * As a result, every activity child's handler receives the same presenter.
   */
  private Provider<PassValidatorPresenter> passValidatorPresenterProvider;

  /**
   * Memoized OkHttpClient built with the cache above. Only the Retrofit provider reads it.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The only module kept after construction, because getReservationRestService calls it on each
   * reservation injection. The other modules are used only inside initialize.
   */
  private final ReservationDependanciesModule reservationDependanciesModule;

  /**
   * Private: it is reached only through Builder.build, which supplies a non-null instance for
   * every module parameter.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      NetworkModule networkModuleParam, SecurityModule securityModuleParam,
      DatabaseModule databaseModuleParam, SharedPreferenceModule sharedPreferenceModuleParam,
      SDKModule sDKModuleParam, ReservationDependanciesModule reservationDependanciesModuleParam) {
    this.reservationDependanciesModule = reservationDependanciesModuleParam;

    // All providers are created here, but DoubleCheck defers each underlying object to its first
    // get(). Building the component therefore opens no database and creates no network client.
    initialize(applicationModuleParam, networkModuleParam, securityModuleParam, databaseModuleParam, sharedPreferenceModuleParam, sDKModuleParam, reservationDependanciesModuleParam);

  }

  /**
   * Entry point. Callers must set applicationModule before build(); every other module has a
   * default.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the provider graph in dependency order. Each factory captures the Provider objects
   * passed to it at that moment, so a field must be assigned before any line that passes it on. If
   * connectivityProvider were assigned after securityHelperProvider, the SecurityHelper factory
   * would hold a null and fail on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final NetworkModule networkModuleParam, final SecurityModule securityModuleParam,
      final DatabaseModule databaseModuleParam, final SharedPreferenceModule sharedPreferenceModuleParam,
      final SDKModule sDKModuleParam, final ReservationDependanciesModule reservationDependanciesModuleParam) {
    // Assigned first because most of the later factories take it.
    this.applicationContextProvider =
        DoubleCheck.provider(ApplicationModule_ApplicationContextFactory.create(applicationModuleParam));
    // Needs only the Context and must exist before SecurityHelper, which takes it.
    this.connectivityProvider =
        DoubleCheck.provider(Connectivity_Factory.create(applicationContextProvider));
    // Depends on both providers above. It is in turn the input of the cipher, passphrase,
    // preferences and presenter providers below.
    this.securityHelperProvider =
        DoubleCheck.provider(SecurityModule_SecurityHelperFactory.create(securityModuleParam, applicationContextProvider, connectivityProvider));
    // Must precede the two cipher providers that capture it. Each of them pulls a Cipher from it
    // once, when the memoized provider is first resolved.
    this.rsaCipherProvider =
        SecurityModule_RsaCipherFactory.create(securityModuleParam, securityHelperProvider);
    // Encryptor and decryptor are separate memoized providers built from the same two inputs, so
    // each ends up with its own Cipher object.
    this.getSharedPrefEncryptorProvider =
        DoubleCheck.provider(SecurityModule_GetSharedPrefEncryptorFactory.create(securityModuleParam, securityHelperProvider, rsaCipherProvider));
    this.getSharedPrefDecryptorProvider =
        DoubleCheck.provider(SecurityModule_GetSharedPrefDecryptorFactory.create(securityModuleParam, securityHelperProvider, rsaCipherProvider));
    // Raw preferences must exist before the wrapper on the next line captures this provider.
    this.sharedPreferenceProvider =
        DoubleCheck.provider(SharedPreferenceModule_SharedPreferenceFactory.create(sharedPreferenceModuleParam, applicationContextProvider));
    // Takes four providers, all of them assigned above. Because SharedPreferencesUtil depends on
    // SecurityHelper here, SecurityHelper receives the util only later, through
    // inject(SecurityHelper), and not at construction.
    this.sharedPreferencesUtilProvider =
        DoubleCheck.provider(SharedPreferencesUtil_Factory.create(securityHelperProvider, getSharedPrefEncryptorProvider, getSharedPrefDecryptorProvider, sharedPreferenceProvider));
    // Passphrase is derived through SecurityHelper and must be assigned before the database
    // factory captures it.
    this.databasePassPhraseProvider =
        DoubleCheck.provider(SecurityModule_DatabasePassPhraseFactory.create(securityModuleParam, securityHelperProvider));
    // Database object is created on its first get(). That first get() happens on the first
    // getDBCacheManager() call or when a presenter factory first builds a manager.
    this.cacheDatabaseProvider =
        DoubleCheck.provider(DatabaseModule_CacheDatabaseFactory.create(databaseModuleParam, databasePassPhraseProvider, applicationContextProvider));
    // The callback must exist before BleHelper, which takes it together with the Context.
    this.blePassCallbackProvider =
        DoubleCheck.provider(SDKModule_BlePassCallbackFactory.create(sDKModuleParam));
    this.bleHelperProvider =
        DoubleCheck.provider(SDKModule_BleHelperFactory.create(sDKModuleParam, applicationContextProvider, blePassCallbackProvider));
    // No dependencies. DoubleCheck alone makes the validator application-wide.
    this.passValidatorProvider =
        DoubleCheck.provider(PassValidator_Factory.create());
    this.notificationHelperProvider =
        DoubleCheck.provider(NotificationHelper_Factory.create(applicationContextProvider));
    // Network chain: cache, then OkHttpClient, then Retrofit with the call adapter and converter.
    // Each link is assigned before the link that captures it.
    this.cacheProvider =
        DoubleCheck.provider(NetworkModule_CacheFactory.create(networkModuleParam, applicationContextProvider));
    this.okHttpClientProvider =
        DoubleCheck.provider(NetworkModule_OkHttpClientFactory.create(networkModuleParam, cacheProvider));
    this.callFactoryProvider =
        DoubleCheck.provider(NetworkModule_CallFactoryFactory.create(networkModuleParam));
    this.gsonProvider =
        DoubleCheck.provider(NetworkModule_GsonFactory.create(networkModuleParam));
    // The converter needs gsonProvider, assigned just above.
    this.converterFactoryProvider =
        DoubleCheck.provider(NetworkModule_ConverterFactoryFactory.create(networkModuleParam, gsonProvider));
    // Retrofit's factory captures three providers, so all three must already be set. The client,
    // and with it the cache, is built when Retrofit is first requested.
    this.retrofitProvider =
        DoubleCheck.provider(NetworkModule_RetrofitFactory.create(networkModuleParam, okHttpClientProvider, callFactoryProvider, converterFactoryProvider));
    // Left without DoubleCheck, so each presenter built from a factory below gets its own
    // DBCacheManager over the shared database.
    this.dBCacheManagerProvider =
        DBCacheManager_Factory.create(cacheDatabaseProvider);
    this.picassoProvider =
        DoubleCheck.provider(NetworkModule_PicassoFactory.create(networkModuleParam, applicationContextProvider));
    // Cache directory from ApplicationModule, memoized and later injected into
    // IdentitiesPresenter.
    this.cacheDirectoryProvider =
        DoubleCheck.provider(ApplicationModule_CacheDirectoryFactory.create(applicationModuleParam, applicationContextProvider));
    // Built from the same four dependencies as the other presenters. It is the only presenter
    // memoized at application level.
    this.passValidatorPresenterProvider =
        DoubleCheck.provider(PassValidatorPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
    // Needs only the Context, so its position in the order does not matter.
    this.bleValidatorProvider =
        DoubleCheck.provider(BleValidator_Factory.create(applicationContextProvider));
  }

  /**
   * Sets the Context and SecurityHelper on the App. The first call may create SecurityHelper, and
   * with it Connectivity, because both providers are lazy.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectContext(instance, applicationContextProvider.get());
    App_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    return instance;
  }

  /**
   * Completes the SecurityHelper side of the pair noted in initialize. The util's own factory
   * calls securityHelperProvider.get(), so on a fresh component this one call can create both
   * objects.
   */
  private SecurityHelper injectSecurityHelper(SecurityHelper instance) {
    SecurityHelper_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
    return instance;
  }

  /**
   * Unscoped: every call creates a new FBIPresenter through a constructor with no arguments, then
   * fills its base fields.
   */
  private FBIPresenter getFBIPresenter() {
    return injectFBIPresenter(FBIPresenter_Factory.newInstance());
  }

  /**
   * Same as dBCacheManagerProvider.get(): a new manager on each call over the one shared database.
   * For example, injecting a HomeActivity calls this for the activity's own field, again inside
   * getFBIPresenter and again inside getIdentitiesPresenter, so those three fields hold three
   * different managers over one database.
   */
  private DBCacheManager getDBCacheManager() {
    return new DBCacheManager(cacheDatabaseProvider.get());
  }

  /**
   * Fills the four BasePresenter fields: SecurityHelper, the preferences util, a fresh cache
   * manager and Connectivity. The same four calls repeat for every presenter built with
   * newInstance() instead of a memoized provider.
   */
  private FBIPresenter injectFBIPresenter(FBIPresenter instance) {
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, getDBCacheManager());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * Each BLEService injection gets a new BluetoothPresenter, while the notification helper is the
   * shared one.
   */
  private BLEService injectBLEService(BLEService instance) {
    BLEService_MembersInjector.injectPresenter(instance, getBluetoothPresenter());
    BLEService_MembersInjector.injectNotificationHelper(instance, notificationHelperProvider.get());
    return instance;
  }

  /**
   * The constructor takes the shared BleHelper and PassValidator. The base fields are set
   * afterwards by injectBluetoothPresenter, so the presenter must not read them in its
   * constructor.
   */
  private BluetoothPresenter getBluetoothPresenter() {
    return injectBluetoothPresenter(BluetoothPresenter_Factory.newInstance(bleHelperProvider.get(), passValidatorProvider.get()));
  }

  private BluetoothPresenter injectBluetoothPresenter(BluetoothPresenter instance) {
    BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
    BasePresenter_MembersInjector.injectCacheManager(instance, getDBCacheManager());
    BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * Sets three fields and no Connectivity. The cache manager is new for each adapter injection.
   */
  private DrawerMenuAdapter injectDrawerMenuAdapter(DrawerMenuAdapter instance) {
    DrawerMenuAdapter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    DrawerMenuAdapter_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
    DrawerMenuAdapter_MembersInjector.injectCacheManager(instance, getDBCacheManager());
    return instance;
  }

  /**
   * Each FBI injection receives a fresh FBIPresenter, so two injected instances do not share
   * presenter state.
   */
  private FBI injectFBI(FBI instance) {
    FBI_MembersInjector.injectPresenter(instance, getFBIPresenter());
    return instance;
  }

  /**
   * Fills the FBM instance's preferences util, Context, SecurityHelper and a fresh cache manager.
   * Only the cache manager is new per call.
   */
  private FBM injectFBM(FBM instance) {
    FBM_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
    FBM_MembersInjector.injectContext(instance, applicationContextProvider.get());
    FBM_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
    FBM_MembersInjector.injectCacheManager(instance, getDBCacheManager());
    return instance;
  }

  /**
   * Only the preferences util is injected. No network provider in this class references
   * HttpInterceptor, so code that creates an interceptor must call inject(HttpInterceptor) on it.
   */
  private HttpInterceptor injectHttpInterceptor(HttpInterceptor instance) {
    HttpInterceptor_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
    return instance;
  }

  /**
   * Calls the module's static provision method with the memoized Retrofit on every call, with no
   * caching at this level. That is why the module object stays in a field.
   */
  private ReservationRestService getReservationRestService() {
    return ReservationDependanciesModule_ProvideReservationServiceFactory.provideReservationService(reservationDependanciesModule, retrofitProvider.get());
  }

  /**
   * New factory on each call. For example, injecting ReservationFlowActivity and then
   * EmployeeInfoFragment yields two factories, each wrapping whatever service the module returned
   * for that call.
   */
  private ReservationRestViewModelFactory getReservationRestViewModelFactory() {
    return new ReservationRestViewModelFactory(getReservationRestService());
  }

  /**
   * A fresh cache manager per service injection, plus the shared preferences util.
   */
  private MyBluetoothService injectMyBluetoothService(MyBluetoothService instance) {
    MyBluetoothService_MembersInjector.injectCacheManager(instance, getDBCacheManager());
    MyBluetoothService_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
    return instance;
  }

  /**
   * Only a fresh cache manager is injected.
   */
  private MyWidgetManager injectMyWidgetManager(MyWidgetManager instance) {
    MyWidgetManager_MembersInjector.injectCacheManager(instance, getDBCacheManager());
    return instance;
  }

  /**
   * Same as above: one new cache manager per injected instance.
   */
  private OpenGateEvent injectOpenGateEvent(OpenGateEvent instance) {
    OpenGateEvent_MembersInjector.injectCacheManager(instance, getDBCacheManager());
    return instance;
  }

  /**
   * Injected at application level, not through ActivityComponentImpl. It therefore needs no
   * ActivityModule and receives only the view-model factory, without the preferences or cache
   * fields that activity injectors set.
   */
  private ReservationFlowActivity injectReservationFlowActivity(ReservationFlowActivity instance) {
    ReservationFlowActivity_MembersInjector.injectViewModelFactory(instance, getReservationRestViewModelFactory());
    return instance;
  }

  /**
   * Like the activity above, each injected fragment gets its own ReservationRestViewModelFactory,
   * so the reservation screens do not share a factory object through this class.
   */
  private EmployeeInfoFragment injectEmployeeInfoFragment(EmployeeInfoFragment instance) {
    EmployeeInfoFragment_MembersInjector.injectViewModelFactory(instance, getReservationRestViewModelFactory());
    return instance;
  }

  /**
   * Same pattern: one new view-model factory, backed by a new module call, per injection.
   */
  private ServiceLocationFragment injectServiceLocationFragment(
      ServiceLocationFragment instance) {
    ServiceLocationFragment_MembersInjector.injectViewModelFactory(instance, getReservationRestViewModelFactory());
    return instance;
  }

  /**
   * Same pattern as the other reservation fragments.
   */
  private BusRoutesFragment injectBusRoutesFragment(BusRoutesFragment instance) {
    BusRoutesFragment_MembersInjector.injectViewModelFactory(instance, getReservationRestViewModelFactory());
    return instance;
  }

  /**
   * Same pattern; the only field set is the view-model factory.
   */
  private DayReservationFragment injectDayReservationFragment(DayReservationFragment instance) {
    DayReservationFragment_MembersInjector.injectViewModelFactory(instance, getReservationRestViewModelFactory());
    return instance;
  }

  /**
   * Same pattern; Retrofit itself remains the shared memoized instance.
   */
  private TicketReservationFragment injectTicketReservationFragment(
      TicketReservationFragment instance) {
    TicketReservationFragment_MembersInjector.injectViewModelFactory(instance, getReservationRestViewModelFactory());
    return instance;
  }

  /**
   * Creates a new activity-level child on each call. Calling it once per activity gives each
   * activity its own memoized presenters. A null module throws NullPointerException from
   * Preconditions before any child state is created.
   */
  @Override
  public ActivityComponent plus(ActivityModule activityModuleParam) {
    Preconditions.checkNotNull(activityModuleParam);
    return new ActivityComponentImpl(activityModuleParam);
  }

  /**
   * Inner class, so it reads the outer providers directly. Its own DoubleCheck providers live as
   * long as this child object. For example, two plus calls give two activities two distinct
   * HomePresenter instances, while both still share the application's SecurityHelper.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * BaseActivity from ActivityModule. Only PassValidatorHandler reads it.
     */
    private Provider<BaseActivity> baseActivityProvider;

    /**
     * Each presenter provider below is memoized for the life of this child, so repeated inject
     * calls on the same child reuse one presenter.
     */
    private Provider<CardCollapsingPresenter> cardCollapsingPresenterProvider;

    private Provider<VerificationPresenter> verificationPresenterProvider;

    private Provider<IdentityVerificationPresenter> identityVerificationPresenterProvider;

    private Provider<HomePresenter> homePresenterProvider;

    /**
     * Built from this child's Activity. Only fragments read it, through FragmentComponentImpl, so
     * all fragment children of one activity child share a single handler.
     */
    private Provider<BlePreRequestHandler> blePreRequestHandlerProvider;

    /**
     * Shared within one activity child by HomeActivity, PassesFragment, PassCardFragment and
     * FinalHomeFragment.
     */
    private Provider<PassesPresenter> passesPresenterProvider;

    private Provider<FinishRegisterPresenter> finishRegisterPresenterProvider;

    private Provider<ArchivedPassesPresenter> archivedPassesPresenterProvider;

    private Provider<SignUpFormPresenter> signUpFormPresenterProvider;

    private Provider<ResidentialInviteFamilyPresenter> residentialInviteFamilyPresenterProvider;

    private Provider<PassSettingsPresenter> passSettingsPresenterProvider;

    /**
     * Only fragments read it: BalanceCardFragment and PaymentMethodsFragment.
     */
    private Provider<PaymentMethodsPresenter> paymentMethodsPresenterProvider;

    private Provider<ScanPresenter> scanPresenterProvider;

    /**
     * Plain Activity from ActivityModule. MyFileProvider and BlePreRequestHandler read it.
     * Fragment code never reaches it, because FragmentComponentImpl declares its own field with
     * the same name.
     */
    private Provider<Activity> activityProvider;

    private Provider<PersonalInfoPresenter> personalInfoPresenterProvider;

    /**
     * One handler per activity child. HomeActivity, PassDetailsActivity, MembershipFrontActivity
     * and EventActivity share it when injected through the same child.
     */
    private Provider<PassValidatorHandler> passValidatorHandlerProvider;

    private Provider<IdentityUploadImgPresenter> identityUploadImgPresenterProvider;

    private Provider<UnitInfoPresenter> unitInfoPresenterProvider;

    private Provider<ConfigurationPresenter> configurationPresenterProvider;

    private Provider<SplashPresenter> splashPresenterProvider;

    private Provider<ResidentialInviteRentalPresenter> residentialInviteRentalPresenterProvider;

    private Provider<InvitationFamilyMemberPresenter> invitationFamilyMemberPresenterProvider;

    /**
     * Shared within one activity child by HomeActivity, PaymentFragment and FinalHomeFragment.
     */
    private Provider<PaymentPresenter> paymentPresenterProvider;

    private Provider<ResidentialInvitePresenter> residentialInvitePresenterProvider;

    /**
     * Injected only into IdentitiesPresenter. Because getIdentitiesPresenter is unscoped, each new
     * IdentitiesPresenter from this child receives this same file provider.
     */
    private Provider<MyFileProvider> myFileProvider;

    /**
     * Sets up every provider. No presenter is created until its first get().
     */
    private ActivityComponentImpl(ActivityModule activityModuleParam) {
      initialize(activityModuleParam);

    }

    /**
     * Unscoped: each BillsFlowActivity injection gets a new presenter with fresh base fields.
     */
    private BillFlowPresenter getBillFlowPresenter() {
      return injectBillFlowPresenter(BillFlowPresenter_Factory.newInstance());
    }

    /**
     * Unscoped: HomeActivity, MyIdentities and several fragments each receive a different
     * IdentitiesPresenter. All of them share the Picasso, cache directory and file provider
     * injected into it.
     */
    private IdentitiesPresenter getIdentitiesPresenter() {
      return injectIdentitiesPresenter(IdentitiesPresenter_Factory.newInstance());
    }

    /**
     * Unscoped: each injection of the manager activity gets its own presenter.
     */
    private ResidentialInviteManagePresenter getResidentialInviteManagePresenter() {
      return injectResidentialInviteManagePresenter(ResidentialInviteManagePresenter_Factory.newInstance());
    }

    /**
     * Follows the same ordering rule as the outer initialize. activityProvider comes first because
     * myFileProvider and blePreRequestHandlerProvider capture it, and baseActivityProvider is
     * assigned before passValidatorHandlerProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam) {
      this.activityProvider =
          DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      // Most presenters here take the same four outer providers. Since dBCacheManagerProvider is
      // unscoped, each presenter gets its own cache manager when it is first created.
      this.splashPresenterProvider =
          DoubleCheck.provider(SplashPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
      this.verificationPresenterProvider =
          DoubleCheck.provider(VerificationPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
      this.homePresenterProvider =
          DoubleCheck.provider(HomePresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
      this.paymentPresenterProvider =
          DoubleCheck.provider(PaymentPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
      // Needs activityProvider, which is assigned at the top of this method.
      this.myFileProvider =
          DoubleCheck.provider(MyFileProvider_Factory.create(activityProvider));
      this.passesPresenterProvider =
          DoubleCheck.provider(PassesPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
      this.configurationPresenterProvider =
          DoubleCheck.provider(ConfigurationPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
      this.baseActivityProvider =
          DoubleCheck.provider(ActivityModule_BaseActivityFactory.create(activityModuleParam));
      // Mixes both levels: the application Context, the application-level PassValidatorPresenter,
      // the preferences util and SecurityHelper, together with this child's BaseActivity.
      this.passValidatorHandlerProvider =
          DoubleCheck.provider(PassValidatorHandler_Factory.create(applicationContextProvider, baseActivityProvider, passValidatorPresenterProvider, sharedPreferencesUtilProvider, securityHelperProvider));
      this.cardCollapsingPresenterProvider =
          DoubleCheck.provider(CardCollapsingPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
      this.signUpFormPresenterProvider =
          DoubleCheck.provider(SignUpFormPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
      // The only presenter at this level that also takes the shared PassValidator.
      this.passSettingsPresenterProvider =
          DoubleCheck.provider(PassSettingsPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider, passValidatorProvider));
      this.archivedPassesPresenterProvider =
          DoubleCheck.provider(ArchivedPassesPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
      this.unitInfoPresenterProvider =
          DoubleCheck.provider(UnitInfoPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
      this.personalInfoPresenterProvider =
          DoubleCheck.provider(PersonalInfoPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
      this.residentialInviteRentalPresenterProvider =
          DoubleCheck.provider(ResidentialInviteRentalPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
      this.finishRegisterPresenterProvider =
          DoubleCheck.provider(FinishRegisterPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
      this.identityUploadImgPresenterProvider =
          DoubleCheck.provider(IdentityUploadImgPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
      this.identityVerificationPresenterProvider =
          DoubleCheck.provider(IdentityVerificationPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
      this.residentialInvitePresenterProvider =
          DoubleCheck.provider(ResidentialInvitePresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
      this.invitationFamilyMemberPresenterProvider =
          DoubleCheck.provider(InvitationFamilyMemberPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
      this.residentialInviteFamilyPresenterProvider =
          DoubleCheck.provider(ResidentialInviteFamilyPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
      // Captures activityProvider, assigned first, so the handler is tied to this child's
      // Activity.
      this.blePreRequestHandlerProvider =
          DoubleCheck.provider(BlePreRequestHandler_Factory.create(activityProvider));
      this.paymentMethodsPresenterProvider =
          DoubleCheck.provider(PaymentMethodsPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
      this.scanPresenterProvider =
          DoubleCheck.provider(ScanPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
    }

    /**
     * Every activity injector in this class first sets the two BaseActivity fields, then its own
     * members. The util is the application singleton; the cache manager is new per injection.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      SplashActivity_MembersInjector.injectPresenter(instance, splashPresenterProvider.get());
      return instance;
    }

    /**
     * The presenter comes from this child's memoized provider, so reinjecting through the same
     * child reuses it.
     */
    private VerificationActivity injectVerificationActivity(VerificationActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      VerificationActivity_MembersInjector.injectPresenter(instance, verificationPresenterProvider.get());
      return instance;
    }

    /**
     * Sets six fields beyond the base ones. Home, payment and passes presenters are shared within
     * this child. The FBI and identities presenters are new objects. The handler is shared with
     * the pass detail screens.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      HomeActivity_MembersInjector.injectHomePresenter(instance, homePresenterProvider.get());
      HomeActivity_MembersInjector.injectFbiPresenter(instance, getFBIPresenter());
      HomeActivity_MembersInjector.injectPaymentPresenter(instance, paymentPresenterProvider.get());
      HomeActivity_MembersInjector.injectIdentitiesPresenter(instance, getIdentitiesPresenter());
      HomeActivity_MembersInjector.injectPassesPresenter(instance, passesPresenterProvider.get());
      HomeActivity_MembersInjector.injectPassValidatorHandler(instance, passValidatorHandlerProvider.get());
      return instance;
    }

    /**
     * Base fields plus the child-scoped configuration presenter.
     */
    private ConfigurationActivity injectConfigurationActivity(ConfigurationActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      ConfigurationActivity_MembersInjector.injectPresenter(instance, configurationPresenterProvider.get());
      return instance;
    }

    /**
     * The validator is application-wide. The handler is shared with the other pass screens of this
     * child.
     */
    private PassDetailsActivity injectPassDetailsActivity(PassDetailsActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      PassDetailsActivity_MembersInjector.injectPassValidator(instance, passValidatorProvider.get());
      PassDetailsActivity_MembersInjector.injectPassValidatorHandler(instance, passValidatorHandlerProvider.get());
      return instance;
    }

    /**
     * Only the two base fields. Nothing screen-specific is injected.
     */
    private TransactionsActivity injectTransactionsActivity(TransactionsActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      return instance;
    }

    /**
     * Base fields plus the child-scoped card presenter.
     */
    private CardCollapsingActivity injectCardCollapsingActivity(CardCollapsingActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      CardCollapsingActivity_MembersInjector.injectPresenter(instance, cardCollapsingPresenterProvider.get());
      return instance;
    }

    /**
     * Base fields plus the child-scoped sign-up presenter.
     */
    private SignUpFormActivity injectSignUpFormActivity(SignUpFormActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      SignUpFormActivity_MembersInjector.injectPresenter(instance, signUpFormPresenterProvider.get());
      return instance;
    }

    /**
     * Only the two base fields.
     */
    private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      return instance;
    }

    /**
     * Base fields plus the settings presenter, which also holds the shared PassValidator.
     */
    private PassSettingsActivity injectPassSettingsActivity(PassSettingsActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      PassSettingsActivity_MembersInjector.injectPresenter(instance, passSettingsPresenterProvider.get());
      return instance;
    }

    /**
     * Base fields plus the child-scoped archived passes presenter.
     */
    private ArchivedPassesActivity injectArchivedPassesActivity(ArchivedPassesActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      ArchivedPassesActivity_MembersInjector.injectPresenter(instance, archivedPassesPresenterProvider.get());
      return instance;
    }

    /**
     * Used when the static type is BaseActivity. It sets only the two base fields.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      return instance;
    }

    /**
     * Gets a new IdentitiesPresenter, plus Connectivity set directly on the activity. That
     * Connectivity object is the same one the presenter receives.
     */
    private MyIdentities injectMyIdentities(MyIdentities instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      MyIdentities_MembersInjector.injectPresenter(instance, getIdentitiesPresenter());
      MyIdentities_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
      return instance;
    }

    /**
     * Only the two base fields.
     */
    private AddIdentity injectAddIdentity(AddIdentity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      return instance;
    }

    /**
     * Same validator pair as PassDetailsActivity and EventActivity.
     */
    private MembershipFrontActivity injectMembershipFrontActivity(
        MembershipFrontActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      MembershipFrontActivity_MembersInjector.injectPassValidator(instance, passValidatorProvider.get());
      MembershipFrontActivity_MembersInjector.injectPassValidatorHandler(instance, passValidatorHandlerProvider.get());
      return instance;
    }

    /**
     * Same validator pair as the other pass screens.
     */
    private EventActivity injectEventActivity(EventActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      EventActivity_MembersInjector.injectPassValidator(instance, passValidatorProvider.get());
      EventActivity_MembersInjector.injectPassValidatorHandler(instance, passValidatorHandlerProvider.get());
      return instance;
    }

    /**
     * Base fields plus the child-scoped unit presenter.
     */
    private UnitInfoActivity injectUnitInfoActivity(UnitInfoActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      UnitInfoActivity_MembersInjector.injectPresenter(instance, unitInfoPresenterProvider.get());
      return instance;
    }

    /**
     * Base fields plus the child-scoped personal info presenter.
     */
    private PersonalInfoActivity injectPersonalInfoActivity(PersonalInfoActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      PersonalInfoActivity_MembersInjector.injectPresenter(instance, personalInfoPresenterProvider.get());
      return instance;
    }

    /**
     * Base fields plus the child-scoped rental invite presenter.
     */
    private ResidentialInviteRentalActivity injectResidentialInviteRentalActivity(
        ResidentialInviteRentalActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      ResidentialInviteRentalActivity_MembersInjector.injectPresenter(instance, residentialInviteRentalPresenterProvider.get());
      return instance;
    }

    /**
     * Base fields plus the child-scoped finish presenter.
     */
    private FinishRegisterActivity injectFinishRegisterActivity(FinishRegisterActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      FinishRegisterActivity_MembersInjector.injectPresenter(instance, finishRegisterPresenterProvider.get());
      return instance;
    }

    /**
     * Base fields plus the child-scoped upload presenter.
     */
    private IdentityUploadImgActivity injectIdentityUploadImgActivity(
        IdentityUploadImgActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      IdentityUploadImgActivity_MembersInjector.injectPresenter(instance, identityUploadImgPresenterProvider.get());
      return instance;
    }

    /**
     * Base fields plus the child-scoped verification presenter.
     */
    private IdentityVerificationActivity injectIdentityVerificationActivity(
        IdentityVerificationActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      IdentityVerificationActivity_MembersInjector.injectPresenter(instance, identityVerificationPresenterProvider.get());
      return instance;
    }

    /**
     * Sets the four base presenter fields, then Picasso, the cache directory and this child's file
     * provider. The first get() on myFileProvider builds it from the Activity.
     */
    private IdentitiesPresenter injectIdentitiesPresenter(IdentitiesPresenter instance) {
      BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
      BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BasePresenter_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
      IdentitiesPresenter_MembersInjector.injectPicasso(instance, picassoProvider.get());
      IdentitiesPresenter_MembersInjector.injectCacheDir(instance, cacheDirectoryProvider.get());
      IdentitiesPresenter_MembersInjector.injectFileProvider(instance, myFileProvider.get());
      return instance;
    }

    /**
     * Base fields plus the child-scoped invite presenter.
     */
    private ResidentialInviteActivity injectResidentialInviteActivity(
        ResidentialInviteActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      ResidentialInviteActivity_MembersInjector.injectResidentialInvitePresenter(instance, residentialInvitePresenterProvider.get());
      return instance;
    }

    /**
     * Same four base fields as every presenter built with newInstance().
     */
    private ResidentialInviteManagePresenter injectResidentialInviteManagePresenter(
        ResidentialInviteManagePresenter instance) {
      BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
      BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BasePresenter_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
      return instance;
    }

    /**
     * A new manage presenter on each injection, unlike the memoized invite presenters above.
     */
    private ResidentialInvitesMangerActivity injectResidentialInvitesMangerActivity(
        ResidentialInvitesMangerActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      ResidentialInvitesMangerActivity_MembersInjector.injectResidentialInviteManagePresenter(instance, getResidentialInviteManagePresenter());
      return instance;
    }

    /**
     * Base fields plus the child-scoped family invitation presenter.
     */
    private AddFamilyMembersActivity injectAddFamilyMembersActivity(
        AddFamilyMembersActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      AddFamilyMembersActivity_MembersInjector.injectPresenter(instance, invitationFamilyMemberPresenterProvider.get());
      return instance;
    }

    /**
     * Base fields plus the child-scoped family invite presenter.
     */
    private ResidentialInviteFamilyActivity injectResidentialInviteFamilyActivity(
        ResidentialInviteFamilyActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      ResidentialInviteFamilyActivity_MembersInjector.injectResidentialInviteFamilyPresenter(instance, residentialInviteFamilyPresenterProvider.get());
      return instance;
    }

    /**
     * Only the two base fields.
     */
    private ShowIDsActivity injectShowIDsActivity(ShowIDsActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      return instance;
    }

    /**
     * Same four base fields, set on a fresh instance.
     */
    private BillFlowPresenter injectBillFlowPresenter(BillFlowPresenter instance) {
      BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
      BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BasePresenter_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
      return instance;
    }

    /**
     * A new BillFlowPresenter on each injection.
     */
    private BillsFlowActivity injectBillsFlowActivity(BillsFlowActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      BillsFlowActivity_MembersInjector.injectBillFlowPresenter(instance, getBillFlowPresenter());
      return instance;
    }

    /**
     * Base fields plus the child-scoped scan presenter.
     */
    private ScanActivity injectScanActivity(ScanActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
      BaseActivity_MembersInjector.injectCacheManager(instance, getDBCacheManager());
      ScanActivity_MembersInjector.injectPresenter(instance, scanPresenterProvider.get());
      return instance;
    }

    /**
     * Public entry points. Each one discards the returned instance, because injection mutates the
     * argument in place.
     */
    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    @Override
    public void inject(VerificationActivity activity) {
      injectVerificationActivity(activity);
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    @Override
    public void inject(ConfigurationActivity activity) {
      injectConfigurationActivity(activity);
    }

    @Override
    public void inject(PassDetailsActivity activity) {
      injectPassDetailsActivity(activity);
    }

    @Override
    public void inject(TransactionsActivity activity) {
      injectTransactionsActivity(activity);
    }

    @Override
    public void inject(CardCollapsingActivity activity) {
      injectCardCollapsingActivity(activity);
    }

    @Override
    public void inject(SignUpFormActivity activity) {
      injectSignUpFormActivity(activity);
    }

    @Override
    public void inject(NotificationsActivity activity) {
      injectNotificationsActivity(activity);
    }

    @Override
    public void inject(PassSettingsActivity activity) {
      injectPassSettingsActivity(activity);
    }

    @Override
    public void inject(ArchivedPassesActivity activity) {
      injectArchivedPassesActivity(activity);
    }

    /**
     * Java chooses the overload by static type. An activity passed as BaseActivity gets only the
     * two base fields, not its own presenter.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(MyIdentities activity) {
      injectMyIdentities(activity);
    }

    @Override
    public void inject(AddIdentity addIdentity) {
      injectAddIdentity(addIdentity);
    }

    @Override
    public void inject(MembershipFrontActivity activity) {
      injectMembershipFrontActivity(activity);
    }

    @Override
    public void inject(EventActivity activity) {
      injectEventActivity(activity);
    }

    @Override
    public void inject(UnitInfoActivity activity) {
      injectUnitInfoActivity(activity);
    }

    @Override
    public void inject(PersonalInfoActivity activity) {
      injectPersonalInfoActivity(activity);
    }

    @Override
    public void inject(ResidentialInviteRentalActivity activity) {
      injectResidentialInviteRentalActivity(activity);
    }

    @Override
    public void inject(FinishRegisterActivity activity) {
      injectFinishRegisterActivity(activity);
    }

    @Override
    public void inject(IdentityUploadImgActivity activity) {
      injectIdentityUploadImgActivity(activity);
    }

    @Override
    public void inject(IdentityVerificationActivity activity) {
      injectIdentityVerificationActivity(activity);
    }

    @Override
    public void inject(ResidentialInviteActivity activity) {
      injectResidentialInviteActivity(activity);
    }

    @Override
    public void inject(ResidentialInvitesMangerActivity activity) {
      injectResidentialInvitesMangerActivity(activity);
    }

    @Override
    public void inject(AddFamilyMembersActivity activity) {
      injectAddFamilyMembersActivity(activity);
    }

    @Override
    public void inject(ResidentialInviteFamilyActivity activity) {
      injectResidentialInviteFamilyActivity(activity);
    }

    @Override
    public void inject(ShowIDsActivity activity) {
      injectShowIDsActivity(activity);
    }

    @Override
    public void inject(BillsFlowActivity activity) {
      injectBillsFlowActivity(activity);
    }

    @Override
    public void inject(ScanActivity activity) {
      injectScanActivity(activity);
    }

    /**
     * Creates a new fragment-level child bound to this activity child. Its fragments therefore
     * share this child's activity-scoped presenters and handler.
     */
    @Override
    public FragmentComponent plus(FragmentModule fragmentModuleParam) {
      Preconditions.checkNotNull(fragmentModuleParam);
      return new FragmentComponentImpl(fragmentModuleParam);
    }

    /**
     * Inner class of ActivityComponentImpl, so it reads providers from both enclosing levels. Its
     * own memoized presenters last as long as this child object.
     */
    private final class FragmentComponentImpl implements FragmentComponent {
      /**
       * BaseActivity from FragmentModule. It shadows ActivityComponentImpl's activityProvider, so
       * every use inside this class means the fragment module's activity.
       */
      private Provider<BaseActivity> activityProvider;

      private Provider<MapPresenter> mapPresenterProvider;

      private Provider<NotificationPresenter> notificationPresenterProvider;

      private Provider<SettingsPresenter> settingsPresenterProvider;

      private Provider<StoreConfirmationPresenter> storeConfirmationPresenterProvider;

      private Provider<TransferPresenter> transferPresenterProvider;

      private Provider<ChargePresenter> chargePresenterProvider;

      private Provider<StoresPresenter> storesPresenterProvider;

      /**
       * Shared within one fragment child by BluetoothCardFragment and AccessPointFragment.
       */
      private Provider<AccessPointPresenter> accessPointPresenterProvider;

      private Provider<TransactionIdentityScanPresenter> transactionIdentityScanPresenterProvider;

      private FragmentComponentImpl(FragmentModule fragmentModuleParam) {
        initialize(fragmentModuleParam);

      }

      /**
       * Unscoped: BalanceCardFragment, PassCardFragment and IdentityCardFragment each get a new
       * PassIdPresenter.
       */
      private PassIdPresenter getPassIdPresenter() {
        return injectPassIdPresenter(PassIdPresenter_Factory.newInstance());
      }

      /**
       * Unscoped: each PayInvoiceFragment gets its own presenter.
       */
      private PayInvoicePresenter getPayInvoicePresenter() {
        return injectPayInvoicePresenter(PayInvoicePresenter_Factory.newInstance());
      }

      /**
       * activityProvider is assigned first. The presenter factories after it capture only outer
       * providers, which exist because both enclosing initialize methods ran earlier.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final FragmentModule fragmentModuleParam) {
        this.activityProvider =
            DoubleCheck.provider(FragmentModule_ActivityFactory.create(fragmentModuleParam));
        this.settingsPresenterProvider =
            DoubleCheck.provider(SettingsPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
        this.storeConfirmationPresenterProvider =
            DoubleCheck.provider(StoreConfirmationPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
        this.transferPresenterProvider =
            DoubleCheck.provider(TransferPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
        this.chargePresenterProvider =
            DoubleCheck.provider(ChargePresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
        this.storesPresenterProvider =
            DoubleCheck.provider(StoresPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
        this.notificationPresenterProvider =
            DoubleCheck.provider(NotificationPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
        this.accessPointPresenterProvider =
            DoubleCheck.provider(AccessPointPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
        this.mapPresenterProvider =
            DoubleCheck.provider(MapPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
        this.transactionIdentityScanPresenterProvider =
            DoubleCheck.provider(TransactionIdentityScanPresenter_Factory.create(securityHelperProvider, sharedPreferencesUtilProvider, dBCacheManagerProvider, connectivityProvider));
      }

      /**
       * Three base fields: this child's BaseActivity, the util and a fresh cache manager. The
       * fragment injectors below that set base fields repeat these three calls first.
       */
      private BaseFragment injectBaseFragment(BaseFragment instance) {
        BaseFragment_MembersInjector.injectBaseActivity(instance, activityProvider.get());
        BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
        BaseFragment_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        return instance;
      }

      /**
       * Mixes levels. The handler comes from the activity child; BleValidator, Connectivity and
       * PassValidator are application-wide; the identities presenter is new.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        BaseFragment_MembersInjector.injectBaseActivity(instance, activityProvider.get());
        BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
        BaseFragment_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        HomeFragment_MembersInjector.injectBlePreRequestHandler(instance, blePreRequestHandlerProvider.get());
        HomeFragment_MembersInjector.injectBleValidator(instance, bleValidatorProvider.get());
        HomeFragment_MembersInjector.injectIdentitiesPresenter(instance, getIdentitiesPresenter());
        HomeFragment_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
        HomeFragment_MembersInjector.injectPassValidator(instance, passValidatorProvider.get());
        return instance;
      }

      /**
       * Base fields plus the fragment-scoped settings presenter.
       */
      private SetProfileFragment injectSetProfileFragment(SetProfileFragment instance) {
        BaseFragment_MembersInjector.injectBaseActivity(instance, activityProvider.get());
        BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
        BaseFragment_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        SetProfileFragment_MembersInjector.injectSettingsPresenter(instance, settingsPresenterProvider.get());
        return instance;
      }

      /**
       * The presenter comes from the activity child, so this fragment shares it with HomeActivity.
       */
      private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
        BaseFragment_MembersInjector.injectBaseActivity(instance, activityProvider.get());
        BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
        BaseFragment_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        PaymentFragment_MembersInjector.injectPresenter(instance, paymentPresenterProvider.get());
        return instance;
      }

      /**
       * No base fields, only the fragment-scoped presenter. This dialog receives no BaseActivity,
       * util or cache manager from this class.
       */
      private StoreConfirmationBottomSheetDialog injectStoreConfirmationBottomSheetDialog(
          StoreConfirmationBottomSheetDialog instance) {
        StoreConfirmationBottomSheetDialog_MembersInjector.injectPresenter(instance, storeConfirmationPresenterProvider.get());
        return instance;
      }

      /**
       * Only the presenter, as with the other dialogs.
       */
      private TransferDialogFragment injectTransferDialogFragment(TransferDialogFragment instance) {
        TransferDialogFragment_MembersInjector.injectPresenter(instance, transferPresenterProvider.get());
        return instance;
      }

      /**
       * Only the fragment-scoped charge presenter.
       */
      private ChargeDialogFragment injectChargeDialogFragment(ChargeDialogFragment instance) {
        ChargeDialogFragment_MembersInjector.injectPresenter(instance, chargePresenterProvider.get());
        return instance;
      }

      /**
       * Base fields plus the fragment-scoped stores presenter.
       */
      private StoresListFragment injectStoresListFragment(StoresListFragment instance) {
        BaseFragment_MembersInjector.injectBaseActivity(instance, activityProvider.get());
        BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
        BaseFragment_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        StoresListFragment_MembersInjector.injectPresenter(instance, storesPresenterProvider.get());
        return instance;
      }

      /**
       * Base fields plus the fragment-scoped notification presenter.
       */
      private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
        BaseFragment_MembersInjector.injectBaseActivity(instance, activityProvider.get());
        BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
        BaseFragment_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        NotificationFragment_MembersInjector.injectNotificationPresenter(instance, notificationPresenterProvider.get());
        return instance;
      }

      /**
       * Only a fresh cache manager.
       */
      private CloneInviteFragment injectCloneInviteFragment(CloneInviteFragment instance) {
        CloneInviteFragment_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        return instance;
      }

      /**
       * Only the shared Picasso.
       */
      private BasePassScanFragmentDialog injectBasePassScanFragmentDialog(
          BasePassScanFragmentDialog instance) {
        BasePassScanFragmentDialog_MembersInjector.injectPicasso(instance, picassoProvider.get());
        return instance;
      }

      /**
       * Only a fresh cache manager.
       */
      private ManagedPassDetailsFragment injectManagedPassDetailsFragment(
          ManagedPassDetailsFragment instance) {
        ManagedPassDetailsFragment_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        return instance;
      }

      /**
       * Passes presenter from the activity child, shared with the other pass fragments.
       */
      private PassesFragment injectPassesFragment(PassesFragment instance) {
        BaseFragment_MembersInjector.injectBaseActivity(instance, activityProvider.get());
        BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
        BaseFragment_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        PassesFragment_MembersInjector.injectPassesPresenter(instance, passesPresenterProvider.get());
        return instance;
      }

      /**
       * No base fields. It gets a fresh cache manager, a new identities presenter and the shared
       * SecurityHelper.
       */
      private IdentityDetailsDialogFragment injectIdentityDetailsDialogFragment(
          IdentityDetailsDialogFragment instance) {
        IdentityDetailsDialogFragment_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        IdentityDetailsDialogFragment_MembersInjector.injectPresenter(instance, getIdentitiesPresenter());
        IdentityDetailsDialogFragment_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
        return instance;
      }

      /**
       * The payment slot is filled from the activity child's paymentMethodsPresenterProvider, and
       * the PassIdPresenter is new.
       */
      private BalanceCardFragment injectBalanceCardFragment(BalanceCardFragment instance) {
        BaseFragment_MembersInjector.injectBaseActivity(instance, activityProvider.get());
        BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
        BaseFragment_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        BalanceCardFragment_MembersInjector.injectPassIdPresenter(instance, getPassIdPresenter());
        BalanceCardFragment_MembersInjector.injectPaymentPresenter(instance, paymentMethodsPresenterProvider.get());
        return instance;
      }

      /**
       * The access point presenter is shared with AccessPointFragment in the same fragment child.
       * The handler comes from the activity child.
       */
      private BluetoothCardFragment injectBluetoothCardFragment(BluetoothCardFragment instance) {
        BaseFragment_MembersInjector.injectBaseActivity(instance, activityProvider.get());
        BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
        BaseFragment_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        BluetoothCardFragment_MembersInjector.injectAccessPointPresenter(instance, accessPointPresenterProvider.get());
        BluetoothCardFragment_MembersInjector.injectBleValidator(instance, bleValidatorProvider.get());
        BluetoothCardFragment_MembersInjector.injectBlePreRequestHandler(instance, blePreRequestHandlerProvider.get());
        return instance;
      }

      /**
       * Base fields plus the fragment-scoped access point presenter.
       */
      private AccessPointFragment injectAccessPointFragment(AccessPointFragment instance) {
        BaseFragment_MembersInjector.injectBaseActivity(instance, activityProvider.get());
        BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
        BaseFragment_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        AccessPointFragment_MembersInjector.injectPresenter(instance, accessPointPresenterProvider.get());
        return instance;
      }

      /**
       * No base fields. It gets a fresh cache manager and a new identities presenter.
       */
      private AddIdentityDialogFragment injectAddIdentityDialogFragment(
          AddIdentityDialogFragment instance) {
        AddIdentityDialogFragment_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        AddIdentityDialogFragment_MembersInjector.injectIdentitiesPresenter(instance, getIdentitiesPresenter());
        return instance;
      }

      /**
       * Same four base fields, set on a fresh instance.
       */
      private PayInvoicePresenter injectPayInvoicePresenter(PayInvoicePresenter instance) {
        BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
        BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
        BasePresenter_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
        return instance;
      }

      /**
       * Base fields plus a new PayInvoicePresenter.
       */
      private PayInvoiceFragment injectPayInvoiceFragment(PayInvoiceFragment instance) {
        BaseFragment_MembersInjector.injectBaseActivity(instance, activityProvider.get());
        BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
        BaseFragment_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        PayInvoiceFragment_MembersInjector.injectPayInvoicePresenter(instance, getPayInvoicePresenter());
        return instance;
      }

      /**
       * The passes presenter is activity-scoped, the PassIdPresenter is new and the validator is
       * application-wide.
       */
      private PassCardFragment injectPassCardFragment(PassCardFragment instance) {
        BaseFragment_MembersInjector.injectBaseActivity(instance, activityProvider.get());
        BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
        BaseFragment_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        PassCardFragment_MembersInjector.injectPassesPresenter(instance, passesPresenterProvider.get());
        PassCardFragment_MembersInjector.injectPassIdPresenter(instance, getPassIdPresenter());
        PassCardFragment_MembersInjector.injectPassValidator(instance, passValidatorProvider.get());
        return instance;
      }

      /**
       * Both payment and passes presenters come from the activity child. The identities presenter
       * is new.
       */
      private FinalHomeFragment injectFinalHomeFragment(FinalHomeFragment instance) {
        BaseFragment_MembersInjector.injectBaseActivity(instance, activityProvider.get());
        BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
        BaseFragment_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        FinalHomeFragment_MembersInjector.injectIdentitiesPresenter(instance, getIdentitiesPresenter());
        FinalHomeFragment_MembersInjector.injectBleValidator(instance, bleValidatorProvider.get());
        FinalHomeFragment_MembersInjector.injectBlePreRequestHandler(instance, blePreRequestHandlerProvider.get());
        FinalHomeFragment_MembersInjector.injectPaymentPresenter(instance, paymentPresenterProvider.get());
        FinalHomeFragment_MembersInjector.injectPassesPresenter(instance, passesPresenterProvider.get());
        return instance;
      }

      /**
       * Base fields plus the fragment-scoped map presenter.
       */
      private MapFragment injectMapFragment(MapFragment instance) {
        BaseFragment_MembersInjector.injectBaseActivity(instance, activityProvider.get());
        BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
        BaseFragment_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        MapFragment_MembersInjector.injectPresenter(instance, mapPresenterProvider.get());
        return instance;
      }

      /**
       * Base fields plus the fragment-scoped scan presenter.
       */
      private TransactionIdentityScanFragment injectTransactionIdentityScanFragment(
          TransactionIdentityScanFragment instance) {
        BaseFragment_MembersInjector.injectBaseActivity(instance, activityProvider.get());
        BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
        BaseFragment_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        TransactionIdentityScanFragment_MembersInjector.injectPresenter(instance, transactionIdentityScanPresenterProvider.get());
        return instance;
      }

      /**
       * Base fields plus a new identities presenter.
       */
      private IdentitiesListFragment injectIdentitiesListFragment(IdentitiesListFragment instance) {
        BaseFragment_MembersInjector.injectBaseActivity(instance, activityProvider.get());
        BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
        BaseFragment_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        IdentitiesListFragment_MembersInjector.injectIdentitiesPresenter(instance, getIdentitiesPresenter());
        return instance;
      }

      /**
       * Two new presenters, so this fragment shares neither of them with sibling fragments.
       */
      private IdentityCardFragment injectIdentityCardFragment(IdentityCardFragment instance) {
        BaseFragment_MembersInjector.injectBaseActivity(instance, activityProvider.get());
        BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
        BaseFragment_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        IdentityCardFragment_MembersInjector.injectPassIdPresenter(instance, getPassIdPresenter());
        IdentityCardFragment_MembersInjector.injectIdentitiesPresenter(instance, getIdentitiesPresenter());
        return instance;
      }

      /**
       * Only the base fields.
       */
      private EmptyIdentityFragment injectEmptyIdentityFragment(EmptyIdentityFragment instance) {
        BaseFragment_MembersInjector.injectBaseActivity(instance, activityProvider.get());
        BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
        BaseFragment_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        return instance;
      }

      /**
       * Same four base fields, set on a fresh instance.
       */
      private PassIdPresenter injectPassIdPresenter(PassIdPresenter instance) {
        BasePresenter_MembersInjector.injectSecurityHelper(instance, securityHelperProvider.get());
        BasePresenter_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
        BasePresenter_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        BasePresenter_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
        return instance;
      }

      /**
       * The presenter is from the activity child, shared with BalanceCardFragment.
       */
      private PaymentMethodsFragment injectPaymentMethodsFragment(
          PaymentMethodsFragment instance) {
        BaseFragment_MembersInjector.injectBaseActivity(instance, activityProvider.get());
        BaseFragment_MembersInjector.injectSharedPrefManager(instance, sharedPreferencesUtilProvider.get());
        BaseFragment_MembersInjector.injectCacheManager(instance, getDBCacheManager());
        PaymentMethodsFragment_MembersInjector.injectPresenter(instance, paymentMethodsPresenterProvider.get());
        return instance;
      }

      /**
       * As with activities, a fragment passed as BaseFragment gets only the three base fields.
       */
      @Override
      public void inject(BaseFragment fragment) {
        injectBaseFragment(fragment);
      }

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }

      @Override
      public void inject(SetProfileFragment fragment) {
        injectSetProfileFragment(fragment);
      }

      @Override
      public void inject(PaymentFragment fragment) {
        injectPaymentFragment(fragment);
      }

      @Override
      public void inject(StoreConfirmationBottomSheetDialog dialog) {
        injectStoreConfirmationBottomSheetDialog(dialog);
      }

      @Override
      public void inject(TransferDialogFragment dialog) {
        injectTransferDialogFragment(dialog);
      }

      @Override
      public void inject(ChargeDialogFragment dialog) {
        injectChargeDialogFragment(dialog);
      }

      @Override
      public void inject(StoresListFragment fragment) {
        injectStoresListFragment(fragment);
      }

      @Override
      public void inject(NotificationFragment fragment) {
        injectNotificationFragment(fragment);
      }

      @Override
      public void inject(CloneInviteFragment fragment) {
        injectCloneInviteFragment(fragment);
      }

      @Override
      public void inject(BasePassScanFragmentDialog dialog) {
        injectBasePassScanFragmentDialog(dialog);
      }

      @Override
      public void inject(ManagedPassDetailsFragment fragment) {
        injectManagedPassDetailsFragment(fragment);
      }

      @Override
      public void inject(PassesFragment fragment) {
        injectPassesFragment(fragment);
      }

      @Override
      public void inject(IdentityDetailsDialogFragment fragment) {
        injectIdentityDetailsDialogFragment(fragment);
      }

      @Override
      public void inject(BalanceCardFragment fragment) {
        injectBalanceCardFragment(fragment);
      }

      @Override
      public void inject(BluetoothCardFragment fragment) {
        injectBluetoothCardFragment(fragment);
      }

      @Override
      public void inject(AddIdentityDialogFragment fragment) {
        injectAddIdentityDialogFragment(fragment);
      }

      @Override
      public void inject(AccessPointFragment fragment) {
        injectAccessPointFragment(fragment);
      }

      @Override
      public void inject(PayInvoiceFragment fragment) {
        injectPayInvoiceFragment(fragment);
      }

      @Override
      public void inject(PassCardFragment fragment) {
        injectPassCardFragment(fragment);
      }

      @Override
      public void inject(FinalHomeFragment fragment) {
        injectFinalHomeFragment(fragment);
      }

      @Override
      public void inject(MapFragment fragment) {
        injectMapFragment(fragment);
      }

      @Override
      public void inject(TransactionIdentityScanFragment fragment) {
        injectTransactionIdentityScanFragment(fragment);
      }

      @Override
      public void inject(IdentitiesListFragment fragment) {
        injectIdentitiesListFragment(fragment);
      }

      @Override
      public void inject(IdentityCardFragment fragment) {
        injectIdentityCardFragment(fragment);
      }

      @Override
      public void inject(EmptyIdentityFragment fragment) {
        injectEmptyIdentityFragment(fragment);
      }

      @Override
      public void inject(PaymentMethodsFragment fragment) {
        injectPaymentMethodsFragment(fragment);
      }
    }
  }

  /**
   * Application-level entry point. It needs no activity or fragment child.
   */
  @Override
  public void inject(App application) {
    injectApp(application);
  }

  @Override
  public void inject(DrawerMenuAdapter drawerMenuAdapter) {
    injectDrawerMenuAdapter(drawerMenuAdapter);
  }

  @Override
  public void inject(FBM firebaseMessagingService) {
    injectFBM(firebaseMessagingService);
  }

  @Override
  public void inject(HttpInterceptor httpInterceptor) {
    injectHttpInterceptor(httpInterceptor);
  }

  @Override
  public void inject(CacheManager cacheManager) {
  }

  /**
   * Gives the passed SecurityHelper the util. See injectSecurityHelper for why this is not done in
   * the constructor.
   */
  @Override
  public void inject(SecurityHelper securityHelper) {
    injectSecurityHelper(securityHelper);
  }

  /**
   * Each call builds a new BluetoothPresenter for the service.
   */
  @Override
  public void inject(BLEService bleService) {
    injectBLEService(bleService);
  }

  @Override
  public void inject(FBI fbi) {
    injectFBI(fbi);
  }

  @Override
  public void inject(OpenGateEvent openGateEvent) {
    injectOpenGateEvent(openGateEvent);
  }

  /**
   * The reservation screens are injected from this level, outside the activity and fragment
   * children.
   */
  @Override
  public void inject(ReservationFlowActivity reservationFlowActivity) {
    injectReservationFlowActivity(reservationFlowActivity);
  }

  @Override
  public void inject(EmployeeInfoFragment employeeInfoFragment) {
    injectEmployeeInfoFragment(employeeInfoFragment);
  }

  @Override
  public void inject(ServiceLocationFragment serviceLocationFragment) {
    injectServiceLocationFragment(serviceLocationFragment);
  }

  @Override
  public void inject(BusRoutesFragment busRoutesFragment) {
    injectBusRoutesFragment(busRoutesFragment);
  }

  @Override
  public void inject(DayReservationFragment dayReservationFragment) {
    injectDayReservationFragment(dayReservationFragment);
  }

  @Override
  public void inject(TicketReservationFragment ticketReservationFragment) {
    injectTicketReservationFragment(ticketReservationFragment);
  }

  @Override
  public void inject(MyWidgetManager myWidgetManager) {
    injectMyWidgetManager(myWidgetManager);
  }

  @Override
  public void inject(MyBluetoothService myBluetoothService) {
    injectMyBluetoothService(myBluetoothService);
  }

  /**
   * Collects module instances. Each setter rejects null with NullPointerException, and calling a
   * setter again replaces the earlier module.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private SecurityModule securityModule;

    private DatabaseModule databaseModule;

    private SharedPreferenceModule sharedPreferenceModule;

    private SDKModule sDKModule;

    private ReservationDependanciesModule reservationDependanciesModule;

    private Builder() {
    }

    /**
     * The only required module, since build() has no default for it.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder securityModule(SecurityModule securityModule) {
      this.securityModule = Preconditions.checkNotNull(securityModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder sharedPreferenceModule(SharedPreferenceModule sharedPreferenceModule) {
      this.sharedPreferenceModule = Preconditions.checkNotNull(sharedPreferenceModule);
      return this;
    }

    public Builder sDKModule(SDKModule sDKModule) {
      this.sDKModule = Preconditions.checkNotNull(sDKModule);
      return this;
    }

    public Builder reservationDependanciesModule(
        ReservationDependanciesModule reservationDependanciesModule) {
      this.reservationDependanciesModule = Preconditions.checkNotNull(reservationDependanciesModule);
      return this;
    }

    /**
     * Throws IllegalStateException when applicationModule was never set. Any other missing module
     * is replaced by a new instance made with its constructor that takes no arguments. For
     * example, builder().applicationModule(m).build() gives a component with default network,
     * security, database, preference, SDK and reservation modules.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (this.networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (this.securityModule == null) {
        this.securityModule = new SecurityModule();
      }
      if (this.databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (this.sharedPreferenceModule == null) {
        this.sharedPreferenceModule = new SharedPreferenceModule();
      }
      if (this.sDKModule == null) {
        this.sDKModule = new SDKModule();
      }
      if (this.reservationDependanciesModule == null) {
        this.reservationDependanciesModule = new ReservationDependanciesModule();
      }
      // Each build() call creates a new component with its own set of memoized objects, even when
      // the same module objects are reused.
      return new DaggerApplicationComponent(applicationModule, networkModule, securityModule, databaseModule, sharedPreferenceModule, sDKModule, reservationDependanciesModule);
    }
  }
}
