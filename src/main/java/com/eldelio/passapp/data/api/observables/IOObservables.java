/*
 * Wraps the app's Retrofit-backed RestService in static helpers for passes, invitations, clones,
 * payments, access points, residential projects, identities and scan permissions. Each helper
 * builds a request body or header value, calls one RestService method and returns either a Call
 * for the caller to run or an Observable, often moved to the IO scheduler with results delivered
 * on the Android main thread. The helpers share one lazily built NewApiModule through getAPI.
 * Several list helpers go through useCachingMechanismWith, which asks first with the "cache"
 * header value and then, when online, with "no-cache", so subscribers can receive two results. The
 * pass fetchers also subscribe internally, replace the passes in DBCacheManager and post
 * ReloadPasses on RxBus.
 */
package com.eldelio.passapp.data.api.observables;

import android.util.Log;

import androidx.annotation.NonNull;

import com.belvelor.data.api.response.ListResponse;
import com.belvelor.util.connectivity.Connectivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.i18n.phonenumbers.Phonenumber;
import com.eldelio.passapp.data.api.RestService;
import com.eldelio.passapp.data.api.body.AcceptPassBody;
import com.eldelio.passapp.data.api.body.AccessLogsBody;
import com.eldelio.passapp.data.api.body.AccessLogsNewCloudBody;
import com.eldelio.passapp.data.api.body.AccessPointBody;
import com.eldelio.passapp.data.api.body.AccessTokenBody;
import com.eldelio.passapp.data.api.body.AddPassQrBody;
import com.eldelio.passapp.data.api.body.AddPaymentCardBody;
import com.eldelio.passapp.data.api.body.AmountBody;
import com.eldelio.passapp.data.api.body.AppMerchantBody;
import com.eldelio.passapp.data.api.body.BalanceBody;
import com.eldelio.passapp.data.api.body.BillBody;
import com.eldelio.passapp.data.api.body.CardBody;
import com.eldelio.passapp.data.api.body.CreateInvitationsFamilyRequestBody;
import com.eldelio.passapp.data.api.body.CreateInvitationsRequestBody;
import com.eldelio.passapp.data.api.body.CreateInvitationsResidentialRequestBody;
import com.eldelio.passapp.data.api.body.CreateIssuerAccount;
import com.eldelio.passapp.data.api.body.CreateIssuerByPhoneNumberBody;
import com.eldelio.passapp.data.api.body.CreatePassBody;
import com.eldelio.passapp.data.api.body.CredentialsBody;
import com.eldelio.passapp.data.api.body.EmptyBody;
import com.eldelio.passapp.data.api.body.IdentityScanBody;
import com.eldelio.passapp.data.api.body.LoginEngineQrBody;
import com.eldelio.passapp.data.api.body.PassBody;
import com.eldelio.passapp.data.api.body.PublicKeyBody;
import com.eldelio.passapp.data.api.body.RentBody;
import com.eldelio.passapp.data.api.body.ResidentialFormRegistration;
import com.eldelio.passapp.data.api.body.SyncNewAccount;
import com.eldelio.passapp.data.api.body.TransferBody;
import com.eldelio.passapp.data.api.body.VerificationBody;
import com.eldelio.passapp.data.api.interceptor.HttpInterceptor;
import com.eldelio.passapp.data.api.response.AccessPointResponse;
import com.eldelio.passapp.data.api.response.AccessPointsResponse;
import com.eldelio.passapp.data.api.response.AccessTokenResponse;
import com.eldelio.passapp.data.api.response.AdminCertificateResponse;
import com.eldelio.passapp.data.api.response.AppMerchantResponse;
import com.eldelio.passapp.data.api.response.BuyStoreItemResponse;
import com.eldelio.passapp.data.api.response.CredentialsSignedResponse;
import com.eldelio.passapp.data.api.response.GenericStatusMessageResponse;
import com.eldelio.passapp.data.api.response.GetIssuerCredentials;
import com.eldelio.passapp.data.api.response.IdentityScanResponse;
import com.eldelio.passapp.data.api.response.LoginEngineQrResponse;
import com.eldelio.passapp.data.api.response.PagedResponse;
import com.eldelio.passapp.data.api.response.PassInvitationResponse;
import com.eldelio.passapp.data.api.response.PaymentCardResponse;
import com.eldelio.passapp.data.api.response.PurchasedCoinsResponse;
import com.eldelio.passapp.data.api.response.RequestTokenResponse;
import com.eldelio.passapp.data.api.response.UserHashIdResponse;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.data.model.AccessPoint;
import com.eldelio.passapp.data.model.AppReleaseConfiguration;
import com.eldelio.passapp.data.model.HistoryPass;
import com.eldelio.passapp.data.model.Identity;
import com.eldelio.passapp.data.model.Issuer;
import com.eldelio.passapp.data.model.Notification;
import com.eldelio.passapp.data.model.ParentUnitInfo;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.model.PaymentCard;
import com.eldelio.passapp.data.model.ProjectModel;
import com.eldelio.passapp.data.model.ReservationDetails;
import com.eldelio.passapp.data.model.Store;
import com.eldelio.passapp.data.model.Terms;
import com.eldelio.passapp.data.model.Transaction;
import com.eldelio.passapp.data.model.TransactionTo;
import com.eldelio.passapp.data.model.User;
import com.eldelio.passapp.di.NewApiModule;
import com.eldelio.passapp.event.ReloadPasses;
import com.eldelio.passapp.utils.Logr;
import com.eldelio.passapp.utils.RxBus;
import com.eldelio.passscan.data.api.response.Projects;
import com.eldelio.passscan.data.api.response.Templates;
import com.eldelio.passscan.model.Permission;
import com.eldelio.passscan.model.Project;
import com.eldelio.passscan.model.ScanHistory;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds only static members, so callers never need an instance. Helpers that return a Call leave
 * execution to the caller, and a Retrofit Call runs once, so a retry needs clone() or a fresh
 * helper call. Helpers that return the RestService Observable without subscribeOn or observeOn
 * keep whatever threading that observable has, so the caller picks the schedulers.
 */
public class IOObservables {
    /**
     * Passes 1 as the start value, the same first value that getArchivedPasses and
     * listActivePasses() use, and otherwise behaves like the two-argument overload, including its
     * replacement of the cached passes.
     */
    public static Observable<PagedResponse<Pass>> FetchPassesFromServer(DBCacheManager dbCacheManager) throws IOException {
        return FetchPassesFromServer(1, dbCacheManager);
    }



    /**
     * Creates the NewApiModule with a new HttpInterceptor on first use and reuses it afterwards.
     * getRetrofit fills the same field, so whichever of the two runs first builds the module, and
     * both then hand out parts of that one instance.
     */
    public static RestService getAPI() {
        if (apiModule == null) {
            apiModule = new NewApiModule(new HttpInterceptor());
        }
        return apiModule.getRestAPI();
    }


    /**
     * Subscribes here so the cache is refreshed even if the caller never subscribes. On success
     * the order matters: cached passes are deleted before the response is saved, so passes missing
     * from the response disappear, and ReloadPasses(true) is posted only after saving, so
     * listeners read the new rows. A failure is only printed and leaves the cache unchanged. The
     * chain observes on the main thread, so these cache writes run there. The returned observable
     * is this same chain, and a caller's subscription to it is a separate one.
     */
    public static Observable<PagedResponse<Pass>> FetchOldPassesFromServer(long start, DBCacheManager dbCacheManager, List<Pass> passList) throws IOException {
        Observable<PagedResponse<Pass>> pagedResponseObservable = listActivePasses(start);

        pagedResponseObservable.subscribe(activePassesResponse -> {
            dbCacheManager.deleteAllPasses();
            dbCacheManager.savePasses(activePassesResponse);
            RxBus.send(new ReloadPasses(true));

        }, t -> {
            t.printStackTrace();

        });


        return pagedResponseObservable;
    }

    /**
     * Same cache-replacement flow as FetchOldPassesFromServer, but the data comes from
     * listActivePassesFromCloud2. For example, with 5 passes cached and 3 returned, the 5 are
     * deleted, the 3 are saved and then ReloadPasses(true) goes out. On an error the 5 stay and
     * only a stack trace is printed.
     */
    public static Observable<PagedResponse<Pass>> FetchPassesFromServer(long start, DBCacheManager dbCacheManager) throws IOException {

        Observable<PagedResponse<Pass>> cloud2PassesObservable = listActivePassesFromCloud2(start);

        cloud2PassesObservable.subscribe(activePassesResponse -> {
            dbCacheManager.deleteAllPasses();
            dbCacheManager.savePasses(activePassesResponse);
            RxBus.send(new ReloadPasses(true));

        }, t -> {
            t.printStackTrace();

        });


        return cloud2PassesObservable;
    }


    /**
     * Sends the start value, Integer.MAX_VALUE as the size argument and the "no-cache" header
     * value. The request runs on the IO scheduler and the result is delivered on the main thread.
     */
    private static Observable<PagedResponse<Pass>> listActivePasses(long start) {
        return getAPI().listActivePasses(start, Integer.MAX_VALUE,getProperCacheHeaderValue(false)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Forwards unchanged to fetchDataFromCacheThenNetwork, so the cached page comes first and the
     * network page second.
     */
    private static Observable<PagedResponse<Pass>> listPasses(Observable<PagedResponse<Pass>> cacheObservable, Observable<PagedResponse<Pass>> networkObservable) {
        return fetchDataFromCacheThenNetwork(cacheObservable, networkObservable);
    }


    /**
     * concatDelayError subscribes to the network observable only after the cache one finishes, and
     * it holds back an error from either until both are done, so a cache miss does not stop the
     * network request. A subscriber can therefore get a network value followed by onError from the
     * earlier cache failure. Only observeOn is applied: results arrive on the main thread, while
     * subscription stays on whatever thread the sources use.
     */
    private static Observable fetchDataFromCacheThenNetwork(Observable cache, Observable network) {
        return Observable.concatDelayError(cache, network).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Wraps the card id in a CardBody; the amount goes as a separate argument. The request runs on
     * IO and the result arrives on the main thread.
     */
    public static Observable<PurchasedCoinsResponse> purchaseCoins(double amount, long cardId) {
        return getAPI().purchaseCoins(amount, new CardBody(cardId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the key wrapped in a PublicKeyBody, with the request on IO and the result on the main
     * thread.
     */
    public static Observable<GenericStatusMessageResponse> registerPublicKey(String publicKey) {
        return getAPI().registerPublicKey(new PublicKeyBody(publicKey))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fills grant type "password", platform "android" and the current Firebase instance token,
     * alongside phone and code. getToken() can return null before Firebase has issued a token, and
     * that null then goes into the body. No schedulers are set, so the caller chooses them.
     */
    public static Observable<RequestTokenResponse> _getActivateVerificationObservable(Phonenumber.PhoneNumber phoneNumber, String code) {
        VerificationBody body = new VerificationBody();
        body.setPhone(phoneNumber);
        body.setCode(code);
        body.setGrantType("password");
        body.setPlatform("android");
        body.setToken(FirebaseInstanceId.getInstance().getToken());

        return getAPI().activateVerificationCode(body);
    }

    /**
     * Builds a body that carries only the phone inside a VerificationUser, with grant type
     * "password", and returns the RestService observable without scheduler changes.
     */
    public static Observable<Void> _getResendObservable(Phonenumber.PhoneNumber phoneNumber) {
        VerificationBody.VerificationUser user = new VerificationBody.VerificationUser();
        user.setPhone(phoneNumber);
        VerificationBody body = VerificationBody.newUserBody(user);
        body.setGrantType("password");

        return getAPI().resendVerification(body);
    }

    /**
     * Builds the same body as _getResendObservable but sends it to phoneCallVerification.
     */
    public static Observable<Void> _getPhoneCallRequest(Phonenumber.PhoneNumber phoneNumber) {
        VerificationBody.VerificationUser user = new VerificationBody.VerificationUser();
        user.setPhone(phoneNumber);
        VerificationBody body = VerificationBody.newUserBody(user);
        body.setGrantType("password");

        return getAPI().phoneCallVerification(body);
    }

    /**
     * Uses the same user body as the resend and phone-call helpers, but sets no grant type.
     */
    public static Observable<Void> _getVerifyObservable(Phonenumber.PhoneNumber phoneNumber) {
        VerificationBody.VerificationUser user = new VerificationBody.VerificationUser();
        user.setPhone(phoneNumber);
        VerificationBody body = VerificationBody.newUserBody(user);

        return getAPI().verifyNumber(body);
    }

    /**
     * Returns the RestService observable unchanged, like the other one-line helpers that follow,
     * so threading is the caller's choice.
     */
    public static Observable<Void> acceptInvitationPassFromNewCloud2(long passId) {
        return getAPI().acceptInvitationPassFromNewCloud2(passId);
    }

    public static Observable<Void> acceptInvitationPass(long passId) {
        return getAPI().acceptInvitationPass(passId);
    }

    public static Observable<Void> rejectInvitationPass(long passId) {
        return getAPI().rejectInvitationPass(passId);
    }

    /**
     * Sends the caller's form object as given, with the request on IO and the result on the main
     * thread.
     */
    public static Observable<Void> residentialRegisterationForm(ResidentialFormRegistration residentialFormRegistration) {
        return getAPI().residentialRegisterationForm(residentialFormRegistration)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Void> rejectInvitationPassFromNewCloud2(long passId) {
        return getAPI().rejectInvitationPassFromNewCloud2(passId);
    }

    /**
     * Unlike the bulk and family variants below, this one runs on IO and delivers on the main
     * thread.
     */
    public static Observable<PassInvitationResponse> inviteToPassNewServerCloud2(long passId, CreateInvitationsRequestBody body) {
        return getAPI().inviteToPassNewServerCloud2(passId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returned without schedulers, like the family variant below, whose observable carries no
     * invitation response.
     */
    public static Observable<PassInvitationResponse> inviteToPassBulkNewServerCloud2(long passId, CreateInvitationsResidentialRequestBody body) {
        return getAPI().inviteToPassBulkNewServerCloud2(passId, body);
    }

    public static Observable<Void> inviteToPassFamilyNewServerCloud2(long passId, CreateInvitationsFamilyRequestBody body) {
        return getAPI().inviteToPassFamilyNewServerCloud2(passId, body);
    }

    /**
     * Same shape as inviteToPassNewServerCloud2, but calls RestService.inviteToPass with the same
     * request body type.
     */
    public static Observable<PassInvitationResponse> inviteToPass(long passId, CreateInvitationsRequestBody body) {
        return getAPI().inviteToPass(passId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends a freshly built AcceptPassBody, with the request on IO and the result on the main
     * thread.
     */
    public static Observable<Void> acceptNonInvitationPass(long passId) {

        return getAPI().acceptNonInvitationPass(passId, new AcceptPassBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends an EmptyBody rather than an AcceptPassBody, with the same IO and main-thread
     * scheduling as the accept helper.
     */
    public static Observable<Void> rejectNonInvitationPass(long passId) {
        return getAPI().rejectNonInvitationPass(passId, new EmptyBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Void> cancelInvitationFromNewCloud2(long passId) {
        return getAPI().cancelInvitationFromNewCloud2(passId);
    }

    /**
     * The enable, disable and revoke clone helpers come in pairs. Each member of a pair calls its
     * own RestService method with the same pass id and no schedulers.
     */
    public static Observable<Void> enableClone(long passId) {
        return getAPI().enableClone(passId);
    }

    public static Observable<Void> enableCloneNewCloud(long passId) {
        return getAPI().enableCloneNewCloud(passId);
    }

    public static Observable<Void> disableClone(long passId) {
        return getAPI().disableClone(passId);
    }

    public static Observable<Void> disableCloneNewCloud(long passId) {
        return getAPI().disableCloneNewCloud(passId);
    }

    public static Observable<Void> revokeClone(long passId) {
        return getAPI().revokeClone(passId);
    }

    public static Observable<Void> revokeCloneNewCloud(long passId) {
        return getAPI().revokeCloneNewCloud(passId);
    }

    public static Observable<Void> cancelCloneFromNewCloud2(long passId) {
        return getAPI().cancelCloneFromNewCloud2(passId);
    }

    public static Observable<Void> enableInvite(long passId) {
        return getAPI().enableInvite(passId);
    }

    /**
     * disableInvite and cancelInvite forward to RestService methods named disableInvitation and
     * cancelInvitation.
     */
    public static Observable<Void> disableInvite(long passId) {
        return getAPI().disableInvitation(passId);
    }

    public static Observable<Void> cancelInvite(long passId) {
        return getAPI().cancelInvitation(passId);
    }

    /**
     * Sends an EmptyBody and uses IO and main-thread scheduling.
     */
    public static Observable<Void> revokePass(long passId) {
        return getAPI().revokePass(passId, new EmptyBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns an unexecuted Call; the caller runs it with execute or enqueue.
     */
    public static Call<Void> addPass(AddPassQrBody body) {
        return getAPI().addPass(body);
    }

    /**
     * Passes the body first and the access point id second, matching RestService.postAccessLog.
     * The cloud variant below takes only the body.
     */
    public static Observable<Void> postAccessLog(AccessLogsBody body, long accessPointId) {
        return getAPI().postAccessLog(body, accessPointId);
    }

    public static Observable<Void> postAccessLogNewCloud(AccessLogsNewCloudBody body) {
        return getAPI().postAccessLogNewCloud(body);
    }

    /**
     * Like archivePass and archivePassNewCloud2, returns an unexecuted Call that the caller must
     * run.
     */
    public static Call<Void> unarchivePass(long passId) {
        return getAPI().unarchivePass(passId);
    }

    public static Call<Void> archivePass(long passId) {
        return getAPI().archivePass(passId);
    }

    public static Call<Void> archivePassNewCloud2(long passId) {
        return getAPI().archivePassNewCloud2(passId);
    }

    public static Call<Void> deleteIdentity(long id) {
        return getAPI().deleteIdentity(id);
    }

    /**
     * Runs the request on IO and delivers the result on the main thread.
     */
    public static Observable<Void> setIdentityShareAccepted(long id) {
        return getAPI().setIdentityShareAccepted(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the raw ResponseBody, so the caller reads it and closes it.
     */
    public static Call<ResponseBody> syncIssuerAccount(SyncNewAccount account) {
        return getAPI().syncIssuerAccount(account);
    }

    /**
     * Passes the issuer id before the gate id, with the request on IO and the result on the main
     * thread.
     */
    public static Observable<Void> chargeUserForGate(long issuerID, long gateID) {
        return getAPI().chargeUserForGate(issuerID, gateID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Prefixes the token with "Bearer " for the header argument and wraps the access point in an
     * AccessPointBody. String concatenation turns a null token into "Bearer null".
     */
    public static Call<Void> updateAccessPoint(String authToken, long id, AccessPointBody.AccessPoint accessPoint) {
        return getAPI().updateAccessPoint("Bearer " + authToken, id, new AccessPointBody(accessPoint));
    }

    public static Call<PassBody> addPassData(PassBody passBody) {
        return getAPI().addPassData(passBody);
    }

    /**
     * Packs email, password and grant type into an AccessTokenBody; no bearer header is involved.
     */
    public static Call<AccessTokenResponse> getAccessToken(String email, String password, String grantType) {
        return getAPI().getAuthToken(new AccessTokenBody(email, password, grantType));
    }

    public static Call<GetIssuerCredentials> getIssuerCredentials(long issuerId) {
        return getAPI().getIssuerCredentials(issuerId);
    }

    public static Call<CredentialsSignedResponse> signCredentials(CredentialsBody body) {
        return getAPI().signCredentials(body);
    }

    /**
     * The page is a boxed Integer and is passed through as given, null included, as in the two
     * history helpers after it.
     */
    public static Call<ListResponse<Pass>> showClonedPassesHistory(long passId, Integer page) {
        return getAPI().showClonedPasses(passId, page);
    }

    public static Call<ListResponse<Pass>> showClonedPassesHistoryNewCloud(long passId, Integer page) {
        return getAPI().showClonedPassesNewCloud(passId, page);
    }

    public static Call<ListResponse<Pass>> showInvitedPassesHistory(long passId, Integer page) {
        return getAPI().showInvitedPasses(passId, page);
    }

    /**
     * Builds the bearer header the same way as updateAccessPoint.
     */
    public static Call<Pass> createNewPass(String authToken, CreatePassBody body) {
        return getAPI().createNewPass("Bearer " + authToken, body);
    }

    /**
     * Sends 1, Integer.MAX_VALUE as the size argument and the "no-cache" header value, and returns
     * a Call rather than an Observable.
     */
    public static Call<PagedResponse<Pass>> getArchivedPasses() {
        return getAPI().listArchived(1, Integer.MAX_VALUE,CACHE_CONTROL_INVALIDATE_HEADER_VALUE);
    }

    public static Call<AccessPoint> createAccessPoint(
            String accessPointName,
            String accessPointSerial,
            String authToken,
            String accessPointAddress,
            Double lat,
            Double lng,
            String timeZone,
            String installerNotes) {
        // The body takes the same fields in the same order as the method arguments, minus the
        // token, which goes only into the bearer header. lat and lng are boxed Doubles and reach
        // the body as given, null included.
        final AccessPointBody.AccessPoint accessPoint = new AccessPointBody.AccessPoint(
                accessPointName, accessPointSerial, accessPointAddress, lat, lng, timeZone, installerNotes);
        return getAPI().createAccessPoint(new AccessPointBody(accessPoint), "Bearer " + authToken);
    }

    /**
     * Builds the bearer header the same way as the other token helpers.
     */
    public static Call<AdminCertificateResponse> getAdminCertificate(String authToken) {
        return getAPI().getAdminCertificate("Bearer " + authToken);
    }

    /**
     * Goes through useCachingMechanismWith, so when online the subscriber can get the cached
     * contact list and then the fresh one.
     */
    public static Observable<List<User>> listContacts() {
        return useCachingMechanismWith(true, cacheHeader -> getAPI().listContacts(cacheHeader));
    }

    /**
     * Passes lastNotificationId as the first argument with the "no-cache" header value, and
     * returns the observable without schedulers.
     */
    public static Observable<PagedResponse<Notification>> listNotifications(long lastNotificationId, boolean loadFromServer) {
        return getAPI().listNotifications(lastNotificationId, getProperCacheHeaderValue(false));
    }

    /**
     * Same pattern as listNotifications: the first argument is passed through, the header is
     * "no-cache" and no schedulers are set.
     */
    public static Observable<PagedResponse<Pass>> listActiveBoarding(long lastNotificationId, boolean loadFromServer) {
        return getAPI().listActiveBoarding(lastNotificationId, getProperCacheHeaderValue(false));

    }

    public static Observable<PagedResponse<Pass>> listActiveInvitation(long lastNotificationId, boolean loadFromServer) {
        return getAPI().listActiveInvitation(lastNotificationId, getProperCacheHeaderValue(false));
    }

    /**
     * Logs at error level under the tag "passes/" on every call, then requests from start with
     * Integer.MAX_VALUE as the size and "no-cache", on IO with main-thread delivery.
     * FetchPassesFromServer builds its cache refresh on this observable.
     */
    public static Observable<PagedResponse<Pass>> listActivePassesFromCloud2(long start) {
        Log.e("passes/", "listActivePassesFromCloud2");
        return getAPI().listActivePassesFromCloud2(start, Integer.MAX_VALUE,getProperCacheHeaderValue(false)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes the cursor with "no-cache" and uses IO and main-thread scheduling. The family variant
     * below differs only in the RestService method it calls.
     */
    public static Observable<PagedResponse<Pass>> fetchPassesInvitationsFromServer(long cursor) {
        return getAPI().fetchPassesInvitationsFromServer(cursor,getProperCacheHeaderValue(false)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<PagedResponse<Pass>> fetchPassesInvitationsFamilyFromServer(long cursor) {
        return getAPI().fetchPassesInvitationsFamilyFromServer(cursor,getProperCacheHeaderValue(false)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same pattern as listNotifications, as are the tickets and memberships helpers after it.
     */
    public static Observable<PagedResponse<Pass>> listExpiredPasses(long lastNotificationId, boolean loadFromServer) {
        return getAPI().listExpiredPasses(lastNotificationId, getProperCacheHeaderValue(false));
    }

    public static Observable<PagedResponse<Pass>> listActiveTickets(long lastNotificationId, boolean loadFromServer) {
        return getAPI().listActiveTickets(lastNotificationId, getProperCacheHeaderValue(false));
    }

    public static Observable<PagedResponse<Pass>> listActiveMemberships(long lastNotificationId, boolean loadFromServer) {
        return getAPI().listActiveMemberships(lastNotificationId, getProperCacheHeaderValue(false));
    }

    /**
     * The header value comes first here, followed by 1 and Integer.MAX_VALUE, an order that
     * differs from getArchivedPasses.
     */
    public static Call<PagedResponse<Transaction>> getTransactions() {
        return getAPI().getTransactions(CACHE_CONTROL_INVALIDATE_HEADER_VALUE, 1, Integer.MAX_VALUE);
    }

    /**
     * No cache header is passed, unlike listActivePasses(long), and a Call is returned instead of
     * an Observable.
     */
    public static Call<PagedResponse<Pass>> listActivePasses()
    {
        return getAPI().fetchActivePasses(1, Integer.MAX_VALUE);
    }

    /**
     * This helper and the two history lists below go through useCachingMechanismWith, so when
     * online two results can arrive, the cached one first.
     */
    public static Observable<PagedResponse<Pass>> listPendingPasses(long afterId, boolean useCache) {
        return useCachingMechanismWith(useCache, cacheHeader -> getAPI().listPendingPasses(afterId, cacheHeader));
    }

    public static Observable<PagedResponse<HistoryPass>> listReceivedHistory(long lastId) {
        return useCachingMechanismWith(true, cacheHeader -> getAPI().listReceivedHistory(lastId, cacheHeader));
    }

    public static Observable<PagedResponse<HistoryPass>> listSentHistory(long lastId) {
        return useCachingMechanismWith(true, cacheHeader -> getAPI().listSentHistory(lastId, cacheHeader));
    }

    public static Call<PagedResponse<Identity>> getIdentities() {
        return getAPI().getIdentities();
    }

    /**
     * Runs the request on IO and delivers the card list on the main thread.
     */
    public static Observable<ListResponse<PaymentCard>> getPaymentCards() {
        return getAPI().getPaymentCards()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The result is wrapped in a Response, so the caller can read the HTTP status and headers of
     * the delete.
     */
    public static Observable<Response<Void>> deleteReservationDay(int startDate, int endDate, int reservableUnitId, String description) {
        return getAPI().deleteReservationDay(startDate, endDate, reservableUnitId, description)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Passes the date string and unit id as given, with IO and main-thread scheduling.
     */
    public static Observable<ReservationDetails> getReservationDetails(String date, int reservableUnitId) {
        return getAPI().getReservationDayDetails(date, reservableUnitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<BalanceBody> getPaymentBalance() {
        return getAPI().getPaymentBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<GenericStatusMessageResponse> acceptTransaction(long transactionId) {
        return getAPI().acceptTransaction(transactionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<GenericStatusMessageResponse> rejectTransaction(long transactionId) {
        return getAPI().rejectTransaction(transactionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<GenericStatusMessageResponse> removePaymentCard(long cardId) {
        return getAPI().removePaymentCard(cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the bearer header and sends 1 and Integer.MAX_VALUE as the remaining arguments.
     */
    public static Call<PagedResponse<AccessPoint>> getAccessPoints(String authToken) {
        return getAPI().getAccessPoints("Bearer " + authToken, 1, Integer.MAX_VALUE);
    }

    /**
     * Uses the "no-cache" header value so the pass is requested fresh. getPassNewCloud below does
     * the same against its own RestService method.
     */
    public static Observable<Pass> getPass(long passId) {
        return getAPI().getPass(passId,getProperCacheHeaderValue(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Pass> getPassNewCloud(long passId) {
        return getAPI().getPassNewCloud(passId,getProperCacheHeaderValue(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The argument order changes here: the body takes card number, name on card, expiry date and
     * CVV, while this method receives expiry and CVV before the name.
     */
    public static Observable<PaymentCardResponse> addPaymentCard(String cardNumber, String expiryDate, String cvvCode, String nameOnCard) {
        final AddPaymentCardBody body = new AddPaymentCardBody(cardNumber, nameOnCard, expiryDate, cvvCode);
        return getAPI().addPaymentCard(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * paymentId is a boxed Long and reaches the BillBody as given, null included.
     */
    public static Observable<GenericStatusMessageResponse> billNotify(String paymentReference, int paymentMethod, Long paymentId) {

        final BillBody billBody = new BillBody(paymentReference, paymentMethod, paymentId);

        return getAPI().billNotify(billBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<AppReleaseConfiguration> getAppConfiguration() {
        return getAPI().getAppConfiguration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<UserHashIdResponse> getUserHasId() {
        return getAPI().getUserHashId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards to RestService.getIssuersNew and returns the unexecuted Call.
     */
    public static Call<List<Issuer>> getIssuers() {
        return getAPI().getIssuersNew();
    }

    public static Observable<LoginEngineQrResponse> loginToEngineByQR(LoginEngineQrBody body) {
        return getAPI().loginToEngineByQR(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Void> loginToNewEngineByQR(String code) {
        return getAPI().loginToNewEngineByQR(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends a newly constructed SyncNewAccount as the body, with no schedulers set.
     */
    public static Observable<Void> ownerRent(long unitId) {
        return getAPI().ownerRent(unitId, new SyncNewAccount());
    }

    public static Observable<Void> rent(long unitId, RentBody rentBody) {
        return getAPI().rent(unitId, rentBody);
    }

    /**
     * The phone goes first inside TransactionTo even though this method takes the amount first;
     * the TransactionTo is wrapped in a TransferBody.
     */
    public static Observable<GenericStatusMessageResponse> transferCredit(Double amount, String phoneNumber) {
        final TransferBody transferBody = new TransferBody(new TransactionTo(phoneNumber, amount));

        return getAPI().transferCredit(transferBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes the bill number and the caller's AmountBody as given, with IO and main-thread
     * scheduling.
     */
    public static Observable<GenericStatusMessageResponse> payBill(int billNumber, AmountBody amount) {
        return getAPI().payBill(billNumber, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Call<Issuer> createIssuerAccount(CreateIssuerAccount account) {
        return getAPI().createIssuerAccount(account);
    }

    /**
     * Handed to RestService as the cache-header argument when a cached answer is acceptable;
     * getProperCacheHeaderValue(true) selects it.
     */
    private static String CACHE_CONTROL_USE_CACHE_HEADER_VALUE = "cache";
    /**
     * Handed when a fresh answer is wanted. getArchivedPasses and getTransactions also use it
     * directly.
     */
    private static String CACHE_CONTROL_INVALIDATE_HEADER_VALUE = "no-cache";

    /**
     * Maps true to "cache" and false to "no-cache". For example, useCachingMechanismWith calls it
     * with true for its first request and with false for the second.
     */
    private static String getProperCacheHeaderValue(boolean useCache) {
        return useCache ? CACHE_CONTROL_USE_CACHE_HEADER_VALUE : CACHE_CONTROL_INVALIDATE_HEADER_VALUE;
    }

    /**
     * The residential lookups here and below pass their ids as given and use IO and main-thread
     * scheduling.
     */
    public static Observable<ProjectModel> getResidentialProjects(int countryId) {
        return getAPI().getResidentialProjects(countryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<ParentUnitInfo> getResidentialSubProjects(int projectId, int unitId) {
        return getAPI().getResidentialSubProjects(projectId, unitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<ParentUnitInfo> getResidentialSubProjectsParent(int parentId) {
        return getAPI().getResidentialSubProjectsParent(parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Wraps the raw QR text in an IdentityScanBody before sending it.
     */
    public static Observable<IdentityScanResponse> scanIdentityQR(String qrCode) {
        return getAPI().scanIdentity(new IdentityScanBody(qrCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<List<Permission>> getPermissions(int projectId) {
        // The cast turns the raw Observable from useCachingMechanismWith into a typed one so map
        // can read the records. Each emitted page becomes a new LinkedList, and a page whose
        // records are null becomes an empty list rather than an error. When online, the cached
        // page and the fresh page each map to a list, so two lists can arrive.
        return ((Observable<PagedResponse<Permission>>) useCachingMechanismWith(true, cacheHeader -> getAPI().getPermissions(projectId, cacheHeader)))
                .map(permissionListResponse -> {
                    List<Permission> permissionList = new LinkedList<>();
                    if (permissionListResponse.getRecords() != null) {
                        permissionList.addAll(permissionListResponse.getRecords());
                    }
                    return permissionList;
                });
    }

    public static Observable<BuyStoreItemResponse> buyStoreItem(long itemId) {
        return getAPI().buyStoreItem(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes the permission id, afterId, count and the chosen header value. When online, the
     * cached page is emitted before the fresh one.
     */
    public static Observable<PagedResponse<ScanHistory>> listEventCheckIns(long permissionId, long afterId, int count) {
        return useCachingMechanismWith(true, cacheHeader -> getAPI().listEventCheckIns(permissionId, afterId, count, cacheHeader));
    }

    public static Observable<List<Project>> getPermissions() {
        // Builds the list the same way as getPermissions(int), but from Projects.getProjects().
        // This RestService call takes no arguments, so when online the same request is made twice,
        // once for each position in the concatenation.
        return ((Observable<Projects>) useCachingMechanismWith(true, cacheHeader -> getAPI().getPermissions()))
                .map(projects -> {
                    List<Project> projectList = new LinkedList<>();
                    if (projects.getProjects() != null) {
                        projectList.addAll(projects.getProjects());
                    }
                    return projectList;
                });
    }

    public static Observable<Templates> listEventsUnderPermission(long permissionId, int count) {
        // Calls RestService.listEventsUnderPermission with only the permission id. Because it goes
        // through useCachingMechanismWith, when online the request is made twice and both results
        // are emitted.
        return useCachingMechanismWith(true, cacheHeader -> getAPI().listEventsUnderPermission(permissionId));
    }

    public static Observable<User> getUserProfile() {
        return getAPI().userProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The AppMerchantBody is built inside the lambda, so when online a separate body is created
     * for each of the two requests.
     */
    public static Observable<AppMerchantResponse> getMerchants(String cardNumber, String otpCode) {
        return useCachingMechanismWith(true, cacheHeader -> getAPI().getMerchants(new AppMerchantBody(cardNumber, otpCode)));
    }

    public static Observable<AppMerchantResponse> getMerchantsByUserPhone(String userPhone) {
        // When online, both results of the concatenation reach the subscriber, cached first.
        return useCachingMechanismWith(true, cacheHeader -> getAPI().getMerchantsByUserPhone(userPhone));
    }

    public static Observable<AccessPointResponse> getAccessPointInfoBySerial(String serial) {
        return getAPI().getAccessPointInfoBySerial(serial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes the boxed coordinates and distance as given, null included, with IO and main-thread
     * scheduling.
     */
    public static Observable<AccessPointsResponse> getNearByAccessPointsLocations(Double userLat, Double userLng,
                                                                                  Integer distance) {
        return getAPI().getAccessPointLocations(userLat, userLng, distance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<AccessPointsResponse> getAccessPointsForIssuer(long issuerId, @NonNull String accessPointIds) {
        // Strips square brackets so the toString form of a list fits the argument. For example,
        // "[3, 7]" becomes "3, 7", with the space kept. The parameter is @NonNull because
        // replaceAll is called on it directly.
        String pointIds = accessPointIds.replaceAll("\\[", "").replaceAll("]", "");
        return getAPI().getAccessPointsForIssuer(issuerId, pointIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<PagedResponse<Store>> listStoreItems(int page, Boolean available) {

        // The page size is fixed at 10. The page and the boxed available flag are passed as given,
        // null included.
        return getAPI().listStoreItems(page, 10, available)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<ResponseBody> getPrivacyPolicy() {
        // Returns raw ResponseBody values. When online, the cached body and then the fresh one are
        // emitted, and the subscriber reads each.
        return useCachingMechanismWith(true, cacheHeader -> getAPI().privacyPolicy(cacheHeader));
    }

    public static Observable<ResponseBody> getTermsAndConditions() {
        return useCachingMechanismWith(true, cacheHeader -> getAPI().termsAndConditions(cacheHeader));
    }

    public static Observable<String> getPassTerms(long passId) {
        // The map keeps only the terms text from Terms and logs each time it runs. When online,
        // useCachingMechanismWith has already moved emissions to the main thread, so map runs
        // there and subscribeOn(io) affects only the subscription. The text can therefore arrive
        // twice.
        return ((Observable<Terms>) useCachingMechanismWith(true, cacheHeader -> getAPI().getPassTerms(passId, cacheHeader)))
                .map(passTerms -> {
                    Logr.v("Terms: ", "Call");
                    return passTerms.getTermsAndConditions();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<ResponseBody> createIssuerByPhoneNumber(String phone) {
        // Wraps the phone in an Issuer inside a CreateIssuerByPhoneNumberBody and returns the raw
        // ResponseBody for the caller to read.
        CreateIssuerByPhoneNumberBody.Issuer issuer = new CreateIssuerByPhoneNumberBody.Issuer();
        issuer.setPhoneNumber(phone);
        // The create request is sent once per subscription, with results on the main thread.
        return getAPI().createIssuerByPhoneNumber(CreateIssuerByPhoneNumberBody.newIssuerBody(issuer))
                .observeOn(AndroidSchedulers.mainThread());
    }

    // Offline: cached response only. Online: cached response first, then a fresh network response.
    private static Observable useCachingMechanismWith(boolean isUseCache, Func1<String, Observable> requestCall) {
        // Connectivity is checked once, when this method runs, not at subscription. requestCall is
        // invoked immediately for each header value, so both request observables exist before
        // anyone subscribes. When online, requestCall runs first with "cache" and then with
        // "no-cache".
        if (!Connectivity.haveActiveNetwork()) {
            return requestCall.call(getProperCacheHeaderValue(true));
        } else {
            return fetchDataFromCacheThenNetwork(requestCall.call(getProperCacheHeaderValue(true)),
                    requestCall.call(getProperCacheHeaderValue(false)));
        }
    }

    /**
     * Created on first use by getAPI or getRetrofit and shared by both.
     */
    private static NewApiModule apiModule;
    private static final boolean FORCE_API = true;

    /**
     * Uses the same lazy creation as getAPI and returns the module's Retrofit instance, so callers
     * work from the same module as the helpers above.
     */
    public static Retrofit getRetrofit() {
        if (apiModule == null) {
            apiModule = new NewApiModule(new HttpInterceptor());
        }
        return apiModule.getRetrofit();
    }

}
