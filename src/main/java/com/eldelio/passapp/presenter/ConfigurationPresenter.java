/*
 * Runs the network calls for issuer and access point configuration through the static
 * IOObservables requests and reports results through one ConfigurationCallback, which
 * setConfigurationCallback must set before any request starts. Creating an issuer account and
 * renewing a certificate share one asynchronous chain: getNewMerchants, then getAccessToken, then
 * getCertificate, then syncIssuerAccount. Each step starts from the previous step's response, and
 * the boolean s chooses which success or failure callback ends the chain. The chain leaves appKey,
 * appSecret and issuerToken in fields, and AddAccessPointContinuation, UpdateAccessPoint and
 * SignCredentials later read them. create must run first because it loads the current user and the
 * userPhone used by the pass and sync requests.
 */
package com.eldelio.passapp.presenter;

import android.content.Context;
import android.util.Log;

import com.belvelor.dagger.ScopeActivity;
import com.eldelio.passapp.adapter.MyReadersAdapter;
import com.eldelio.passapp.data.api.body.AccessPointBody;
import com.eldelio.passapp.data.api.body.CreateIssuerAccount;
import com.eldelio.passapp.data.api.body.CreatePassBody;
import com.eldelio.passapp.data.api.body.Credentials;
import com.eldelio.passapp.data.api.body.CredentialsBody;
import com.eldelio.passapp.data.api.body.SyncNewAccount;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.api.response.AccessTokenResponse;
import com.eldelio.passapp.data.api.response.AdminCertificateResponse;
import com.eldelio.passapp.data.api.response.CredentialsSignedResponse;
import com.eldelio.passapp.data.api.response.GetIssuerCredentials;
import com.eldelio.passapp.data.model.AccessPoint;
import com.eldelio.passapp.data.model.Details;
import com.eldelio.passapp.data.model.Issuer;
import com.eldelio.passapp.data.model.MembershipPassable;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.model.PassCreation;
import com.eldelio.passapp.data.model.User;
import com.eldelio.passapp.presenter.base.BasePresenter;
import com.eldelio.passapp.view.ConfigurationView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@ScopeActivity
public class ConfigurationPresenter extends BasePresenter<ConfigurationView> {


    private static final String LOG_TAG = "ConfigurationPresenter";
    private Context context;
    /**
     * Must be set through setConfigurationCallback before any request starts, because every
     * response path calls it without a null check.
     */
    private ConfigurationCallback configurationCallback;

    /**
     * Set from the new issuer by createIssuerAccount or from the argument of bangNewCertificate,
     * and read by getNewMerchants and syncIssuerAccount.
     */
    private long accountId;
    /**
     * Taken from the last getIssuerCredentials response, and either one may be null;
     * SignCredentials and syncIssuerAccount send whatever is held here.
     */
    private String appKey, appSecret;
    /**
     * Access token from the last getAccessToken response; it stays null until one arrives and is
     * passed as is to createAccessPoint, createNewPass and updateAccessPoint.
     */
    private String issuerToken;
    private String pem;

    /**
     * The issuer returned by createIssuerAccount, handed to CreateIssuerAccountSuccess when the
     * chain finishes.
     */
    Issuer issuer;

    User currentUser;
    /**
     * Country code followed by national number with no separator, set in create; for example,
     * country code 1 and number 5550100 give "15550100".
     */
    String userPhone;
    /**
     * AddAccessPoint copies its arguments here so that AddAccessPointContinuation, which is
     * public, can send them without taking arguments.
     */
    String accessPointName, accessPointCode, address, city, region;
    Double latitude, longitude;

    /**
     * Empty because the base presenter's dependencies are set afterwards by
     * ConfigurationPresenter_Factory or ConfigurationPresenter_MembersInjector.
     */
    @Inject
    public ConfigurationPresenter() {
    }

    /**
     *
     * Fetches the issuers.
     */
    public void getIssuers() {
        // A non-2xx status still reaches onResponse, where response.body() is null, so
        // GetIssuersSuccess can receive null; GetIssuersFailure runs only after a transport
        // failure or an exception thrown by GetIssuersSuccess.
        IOObservables.getIssuers().enqueue(new Callback<List<Issuer>>() {
            @Override
            public void onResponse(Call<List<Issuer>> call, Response<List<Issuer>> response) {
                try {
                    configurationCallback.GetIssuersSuccess(response.body());
                } catch (Exception e) {
                    configurationCallback.GetIssuersFailure();
                }
            }

            @Override
            public void onFailure(Call<List<Issuer>> call, Throwable t) {
                configurationCallback.GetIssuersFailure();
            }
        });
    }


    /**
     *
     * Creates an issuer account, then fetches its credentials.
     *
     * @param createIssuerAccount
     */
    public void createIssuerAccount(CreateIssuerAccount createIssuerAccount) {
        IOObservables.createIssuerAccount(createIssuerAccount).enqueue(new Callback<Issuer>() {
            @Override
            public void onResponse(Call<Issuer> call, Response<Issuer> response) {
                try {
                    // On a non-2xx status the body is null, so issuer.getId() throws and the catch
                    // block reports CreateIssuerAccountFailure.
                    issuer = response.body();
                    accountId = issuer.getId();
                    // Passing true sends every later step's failure and the final success to the
                    // CreateIssuerAccount callbacks.
                    getNewMerchants( true);
                } catch (Exception e) {
                    e.printStackTrace();
                    configurationCallback.CreateIssuerAccountFailure();
                }
            }

            @Override
            public void onFailure(Call<Issuer> call, Throwable t) {
                configurationCallback.CreateIssuerAccountFailure();
            }
        });
    }

    /**
     *
     * Stores the access point data and creates the access point.
     *
     * @param accessPointName
     * @param accessPointCode
     * @param address
     * @param latitude
     * @param longitude
     * @param city
     * @param region
     */
    public void AddAccessPoint(String accessPointName, String accessPointCode, String address, Double latitude, Double longitude, String city, String region) {
        this.accessPointName = accessPointName;
        // Keeps the characters from index 12 onward, so a 16-character code leaves its last 4; a
        // shorter code throws StringIndexOutOfBoundsException and a null code throws
        // NullPointerException, in both cases before any request is sent.
        this.accessPointCode = accessPointCode.substring(12);
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.region = region;
        // Reads the fields assigned just above, so they must be set first.
        AddAccessPointContinuation();
    }

    /**
     *
     * Creates the access point from the stored data, then a master key pass for it.
     */
    public void AddAccessPointContinuation() {
        // Sends issuerToken from an earlier getAccessToken; if none has completed, the token sent
        // is null.
        IOObservables.createAccessPoint(accessPointName, accessPointCode, issuerToken, address, latitude, longitude, city, region).enqueue(new Callback<AccessPoint>() {
            @Override
            public void onResponse(Call<AccessPoint> call, Response<AccessPoint> response) {
                try {
                    Log.i(LOG_TAG, "addAccessPoint onNext");
                    // A null body on an error status makes getId throw, which reports
                    // AddAccessPointFailure.
                    long accessPointId = response.body().getId();
                    // Success is reported before the pass is requested, and the pass result is
                    // only logged, so a failed pass does not change what the callback has already
                    // received.
                    configurationCallback.AddAccessPointSuccess();
                    CreatePass(accessPointName, accessPointId);
                } catch (Exception e) {
                    e.printStackTrace();
                    configurationCallback.AddAccessPointFailure();
                }
            }

            @Override
            public void onFailure(Call<AccessPoint> call, Throwable t) {
                Log.i(LOG_TAG, "addAccessPoint onError");
                t.printStackTrace();
                configurationCallback.AddAccessPointFailure();
            }
        });
    }

    /**
     *
     * Creates a master key pass for the access point, valid for one year.
     *
     * @param accessPointName
     * @param accessPointId
     */
    private void CreatePass(String accessPointName, long accessPointId) {
        // Any exception while the body is built, for example a null currentUser because create has
        // not run, is only printed, and no pass request is sent.
        try {
            CreatePassBody createPassBody = new CreatePassBody();
            createPassBody.setPass(new PassCreation());
            // Same digits-only format as userPhone; the current user is both the pass user and the
            // owner.
            String tel = "" + currentUser.getPhone().getCountryCode() + currentUser.getPhone().getNationalNumber();
            createPassBody.getPass().setUserPhone(tel);
            createPassBody.getPass().setOwnerPhone(tel);
            createPassBody.getPass().setExpirationType("date");

            Date now = new Date();
            Calendar c = Calendar.getInstance();
            c.setTime(now);
            // The validity period ends at the same instant one year later; Calendar.add moves a
            // February 29 start to February 28 when the next year is not a leap year.
            c.add(Calendar.YEAR, 1);
            Date nextYear = c.getTime();

            // Both times are sent as Date.toString text in the default time zone, in the pattern
            // "EEE MMM dd HH:mm:ss zzz yyyy", not in ISO form.
            createPassBody.getPass().setStartsAt(now.toString());
            createPassBody.getPass().setEndsAt(nextYear.toString());
            createPassBody.getPass().setCheckinMaximum(0);
            createPassBody.getPass().setCheckinCount(0);

            createPassBody.getPass().setDetails(new ArrayList<Details>());
            Details details = new Details();
            details.setReference("001");
            details.setSeatingInfo(new ArrayList<>());
            createPassBody.getPass().getDetails().add(details);

            // Used as both message and description; for an access point named "Lobby" it reads
            // "Master Key for accessing Lobby", and the membership name becomes "Lobby Master
            // Key".
            String passDescription = "Master Key for accessing " + accessPointName;
            createPassBody.getPass().setSerialType("dynamic_qr_code");
            createPassBody.getPass().setMessage(passDescription);

            createPassBody.getPass().setUnlockMode("widget");

            // The pass covers only the new access point, whose id is sent as a decimal string.
            createPassBody.getPass().setAccessPointIds(new ArrayList<String>());
            createPassBody.getPass().getAccessPointIds().add(String.valueOf(accessPointId));

            createPassBody.getPass().setInvitationType("unlimited");
            createPassBody.getPass().setCloneType("unlimited");
            createPassBody.getPass().setDescription(passDescription);

            createPassBody.getPass().setPassableType("Membership");
            createPassBody.getPass().setPassableAttributes(new MembershipPassable());
            createPassBody.getPass().getPassableAttributes().setName(accessPointName + " Master Key");

            // getIssuerToken returns the same field that was used to create the access point.
            IOObservables.createNewPass(getIssuerToken(), createPassBody).enqueue(new Callback<Pass>() {
                @Override
                public void onResponse(Call<Pass> call, Response<Pass> response) {
                    Log.d("Config", "createPazz success : " + response);
                }

                @Override
                public void onFailure(Call<Pass> call, Throwable t) {
                    Log.d("Config", "createPazz failure : ");
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * Requests signing of the given credentials.
     *
     * @param certificateId
     * @param certificateRequestPem
     */
    public void SignCredentials(String certificateId, String certificateRequestPem) {
        // appKey and appSecret come from the last getNewMerchants response, so unless an issuer
        // chain has completed, nulls are sent.
        CredentialsBody credentialsBody = new CredentialsBody(new Credentials(certificateId, certificateRequestPem, appKey, appSecret));
        IOObservables.signCredentials(credentialsBody).enqueue(new Callback<CredentialsSignedResponse>() {
            @Override
            public void onResponse(Call<CredentialsSignedResponse> call, Response<CredentialsSignedResponse> response) {
                try {
                    // A non-2xx status reaches this call with a null body, not
                    // SignCredentialsFailure.
                    configurationCallback.SignCredentialsSuccess(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                    configurationCallback.SignCredentialsFailure();
                }
            }

            @Override
            public void onFailure(Call<CredentialsSignedResponse> call, Throwable t) {
                configurationCallback.SignCredentialsFailure();
            }
        });
    }

    /**
     *
     * Fetches new credentials for the given account.
     *
     * @param accountId
     */
    public void bangNewCertificate(long accountId) {
        // Replaces the account used by the later credentials and sync requests; passing false
        // sends the chain's results to the BangNewCertificate callbacks.
        this.accountId = accountId;
        getNewMerchants( false);
    }

    /**
     *
     * Fetches the issuer credentials, then an access token.
     *
     * @param s true when creating an issuer account, false for a new certificate
     */
    private void getNewMerchants( boolean s) {
        IOObservables.getIssuerCredentials(accountId).enqueue(new Callback<GetIssuerCredentials>() {
            @Override
            public void onResponse(Call<GetIssuerCredentials> call, Response<GetIssuerCredentials> response) {
                // flag becomes true only when the next step has been started; otherwise the
                // failure callback chosen by s runs once, below.
                boolean flag = false;
                try {
                    GetIssuerCredentials getIssuerCredentials = response.body();
                    Log.i(LOG_TAG, "getMerchants OnNEXT: " + getIssuerCredentials.getApplicationKey());
                    appKey = getIssuerCredentials.getApplicationKey();
                    appSecret = getIssuerCredentials.getApplicationSecret();

                    // A sticky post keeps this event in EventBus, so subscribers that register
                    // later still receive it; it is posted even when the key or secret is null.
                    EventBus.getDefault().postSticky(getIssuerCredentials);

                    if (appKey != null && appSecret != null)
                        flag = true;

                    if (flag) {
                        getAccessToken(appKey, appSecret, s);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    flag = false;
                }

                if (!flag) {
                    if (s)
                        configurationCallback.CreateIssuerAccountFailure();
                    else
                        configurationCallback.BangNewCertificateFailure();
                }
            }

            @Override
            public void onFailure(Call<GetIssuerCredentials> call, Throwable t) {
                if (s)
                    configurationCallback.CreateIssuerAccountFailure();
                else
                    configurationCallback.BangNewCertificateFailure();
            }
        });
    }

    /**
     *
     * Continues getNewMerchants: fetches an access token, then the certificate.
     *
     * @param appKey
     * @param appSecret
     * @param s
     */
    private void getAccessToken(String appKey, String appSecret, boolean s) {
        // "client_credentials" is the OAuth 2.0 grant type in which an application authenticates
        // with its own key and secret.
        IOObservables.getAccessToken("client_credentials", appKey, appSecret).enqueue(new Callback<AccessTokenResponse>() {
            @Override
            public void onResponse(Call<AccessTokenResponse> call, Response<AccessTokenResponse> response) {
                boolean flag = false;
                try {
                    AccessTokenResponse accessTokenModel = response.body();
                    // The token is stored before the null check, so a null token also replaces any
                    // earlier one.
                    issuerToken = accessTokenModel.getAccessToken();
                    Log.i(LOG_TAG, "getAccessToken onNext");

                    if (issuerToken != null)
                        flag = true;

                    if (flag) {
                        getCertificate(issuerToken, s);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    flag = false;
                }

                if (!flag) {
                    if (s)
                        configurationCallback.CreateIssuerAccountFailure();
                    else
                        configurationCallback.BangNewCertificateFailure();
                }
            }

            @Override
            public void onFailure(Call<AccessTokenResponse> call, Throwable t) {
                if (s)
                    configurationCallback.CreateIssuerAccountFailure();
                else
                    configurationCallback.BangNewCertificateFailure();
            }
        });
    }

    /**
     *
     * Continues getAccessToken: fetches the admin certificate, then syncs the account.
     *
     * @param token
     * @param s
     */
    private void getCertificate(String token, boolean s) {
        Log.i(LOG_TAG, "getCertificate");
        IOObservables.getAdminCertificate(token).enqueue(new Callback<AdminCertificateResponse>() {
            @Override
            public void onResponse(Call<AdminCertificateResponse> call, Response<AdminCertificateResponse> response) {
                try {
                    AdminCertificateResponse adminCertificateResponse = response.body();
                    // A null body throws here, so no sync is started and the failure chosen by s
                    // is reported.
                    pem = adminCertificateResponse.getPem();
                    // Unlike the sticky credentials event, this is a plain post and reaches only
                    // subscribers registered at this moment.
                    EventBus.getDefault().post(adminCertificateResponse);
                    syncIssuerAccount(s);
                    Log.i(LOG_TAG, "getCertificate onNext: " + pem);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (s)
                        configurationCallback.CreateIssuerAccountFailure();
                    else
                        configurationCallback.BangNewCertificateFailure();
                }
            }

            @Override
            public void onFailure(Call<AdminCertificateResponse> call, Throwable t) {
                if (s)
                    configurationCallback.CreateIssuerAccountFailure();
                else
                    configurationCallback.BangNewCertificateFailure();
            }
        });
    }

    /**
     *
     * Continues getCertificate: syncs the issuer account and reports the result.
     *
     * @param s
     */
    private void syncIssuerAccount(boolean s) {
        // Sends userPhone from create and the account id, key and secret left by the earlier
        // steps; as the last step, only this one reports the chain's success.
        SyncNewAccount syncNewAccount = new SyncNewAccount(userPhone, appKey, appSecret, accountId);
        IOObservables.syncIssuerAccount(syncNewAccount).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit calls onResponse for error statuses too, so a non-2xx status is
                    // turned into a failure here.
                    if (!response.isSuccessful())
                        throw new IllegalStateException("sync status " + response.code());
                    if (s)
                        configurationCallback.CreateIssuerAccountSuccess(issuer);
                    else
                        configurationCallback.BangNewCertificateSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (s)
                        configurationCallback.CreateIssuerAccountFailure();
                    else
                        configurationCallback.BangNewCertificateFailure();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (s)
                    configurationCallback.CreateIssuerAccountFailure();
                else
                    configurationCallback.BangNewCertificateFailure();
            }
        });
    }

    public void getMyAccessPoints() {
        // Uses the blocking execute, so the work runs on its own thread, and both callbacks are
        // invoked on that thread rather than the caller's.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                List<Issuer> issuers = new ArrayList<>();
                List<MyReadersAdapter.CustomAccessPoint> customAccessPoints = new ArrayList<>();

                boolean flag = false;
                try {
                    Response<List<Issuer>> response = IOObservables.getIssuers().execute();
                    // A non-2xx status leaves flag false and reports failure; a successful
                    // response with a null body throws at size() and also ends in failure.
                    if (response.isSuccessful()) {
                        flag = true;
                        issuers = response.body();
                        for (int i = 0; i < issuers.size(); i++) {
                            Issuer issuer = issuers.get(i);
                            List<AccessPoint> accessPoints = issuer.getAccessPoints();

                            // Issuers without access points get no entries; for example, issuer A
                            // with 2 points and issuer B with none give 3 entries: A's header,
                            // then its 2 points.
                            if (accessPoints != null && !accessPoints.isEmpty()) {
                                String issuerName = issuer.getName();
                                // header entry for the issuer, followed by its access points
                                customAccessPoints.add(new MyReadersAdapter.CustomAccessPoint(issuerName, issuer.getId(), null));

                                for (int j = 0; j < accessPoints.size(); j++)
                                    customAccessPoints.add(new MyReadersAdapter.CustomAccessPoint(issuerName, issuer.getId(), accessPoints.get(j)));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    flag = false;
                }

                // The full issuer list, including issuers without access points, is passed
                // alongside the flattened entries.
                if (flag)
                    configurationCallback.GetMyAccessPointsSuccess(customAccessPoints, issuers);
                else
                    configurationCallback.GetMyAccessPointsFailure();
            }
        });
        // MAX_PRIORITY is only a scheduling hint for this thread.
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
    }

    /**
     * Sends issuerToken from the last completed getAccessToken, so a token exists only after one
     * issuer chain has reached that step.
     */
    public void UpdateAccessPoint(long accessPointId, AccessPointBody.AccessPoint accessPoint) {
        // onResponse runs for error statuses too, so only a 2xx status counts as success.
        IOObservables.updateAccessPoint(issuerToken, accessPointId, accessPoint).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful())
                    configurationCallback.UpdateAccessPointSuccess();
                else
                    configurationCallback.UpdateAccessPointFailure();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                configurationCallback.UpdateAccessPointFailure();
            }
        });
    }

    /**
     * Must run before CreatePass or syncIssuerAccount, which read currentUser and userPhone; a
     * null current user or phone throws here.
     */
    @Override
    public void create() {
        super.create();
        // cacheManager must already have been injected by ConfigurationPresenter_Factory or
        // ConfigurationPresenter_MembersInjector.
        currentUser = cacheManager.getCurrentUser();
        userPhone = "" + currentUser.getPhone().getCountryCode() + currentUser.getPhone().getNationalNumber();
    }

    public void setConfigurationCallback(ConfigurationCallback configurationCallback) {
        this.configurationCallback = configurationCallback;
    }

    public String getIssuerToken() {
        return issuerToken;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    /**
     * Each operation reports through a Success and Failure pair; in the createIssuerAccount and
     * bangNewCertificate chain, every step's failure goes to the pair chosen by s.
     */
    public interface ConfigurationCallback {
        /**
         * Despite the parameter name, the list holds issuers and can be null when the response
         * status is not 2xx.
         */
        void GetIssuersSuccess(List<Issuer> passes);

        void GetIssuersFailure();

        void CreateIssuerAccountSuccess(Issuer issuer);

        void CreateIssuerAccountFailure();

        void AddAccessPointSuccess();

        void AddAccessPointFailure();

        void SignCredentialsSuccess(CredentialsSignedResponse credentialsSignedResponse);

        void SignCredentialsFailure();

        void BangNewCertificateSuccess();

        void BangNewCertificateFailure();

        void GetMyAccessPointsSuccess(List<MyReadersAdapter.CustomAccessPoint> accessPoints, List<Issuer> issuers);

        void GetMyAccessPointsFailure();

        void UpdateAccessPointSuccess();

        void UpdateAccessPointFailure();
    }
}
