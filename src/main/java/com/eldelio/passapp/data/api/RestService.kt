/*
 * Declares, for Retrofit to implement, the HTTP calls the app makes: sign-in, passes and their
 * invitations and clones, identities, access points, installer setup, wallet and store,
 * residential and reservation data, scanner check-ins and static pages. No method holds state.
 * Each call builds one request from its arguments: @Path fills a URL segment, @Query adds a
 * parameter and is dropped when null, @Header sets a header, and @Body goes through the converter.
 * Nothing is sent until the caller acts: an Observable sends on subscribe, a Call on execute or
 * enqueue, and a suspend function when awaited.
 */
package com.eldelio.passapp.data.api

import com.belvelor.data.api.response.ListResponse
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.responses.GetEmployee
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.responses.GetReservationDates
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.responses.GetServicesAndVenues
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.responses.QuotaRoutes
import com.eldelio.passapp.data.api.body.AcceptPassBody
import com.eldelio.passapp.data.api.body.AccessLogsBody
import com.eldelio.passapp.data.api.body.AccessLogsNewCloudBody
import com.eldelio.passapp.data.api.body.AccessPointBody
import com.eldelio.passapp.data.api.body.AccessTokenBody
import com.eldelio.passapp.data.api.body.AddPassQrBody
import com.eldelio.passapp.data.api.body.AddPaymentCardBody
import com.eldelio.passapp.data.api.body.AmountBody
import com.eldelio.passapp.data.api.body.AppMerchantBody
import com.eldelio.passapp.data.api.body.BalanceBody
import com.eldelio.passapp.data.api.body.BillBody
import com.eldelio.passapp.data.api.body.CardBody
import com.eldelio.passapp.data.api.body.CheckInSerialBody
import com.eldelio.passapp.data.api.body.CreateCloneRequestBody
import com.eldelio.passapp.data.api.body.CreateInvitationsFamilyRequestBody
import com.eldelio.passapp.data.api.body.CreateInvitationsRequestBody
import com.eldelio.passapp.data.api.body.CreateInvitationsResidentialRequestBody
import com.eldelio.passapp.data.api.body.CreateIssuerAccount
import com.eldelio.passapp.data.api.body.CreateIssuerByPhoneNumberBody
import com.eldelio.passapp.data.api.body.CreatePassBody
import com.eldelio.passapp.data.api.body.CredentialsBody
import com.eldelio.passapp.data.api.body.EmptyBody
import com.eldelio.passapp.data.api.body.IdentityScanBody
import com.eldelio.passapp.data.api.body.LoginEngineQrBody
import com.eldelio.passapp.data.api.body.NameFile
import com.eldelio.passapp.data.api.body.PassBody
import com.eldelio.passapp.data.api.body.PublicKeyBody
import com.eldelio.passapp.data.api.body.RegisterDeviceBody
import com.eldelio.passapp.data.api.body.RentBody
import com.eldelio.passapp.data.api.body.ReservationFormBody
import com.eldelio.passapp.data.api.body.ResidentialFormRegistration
import com.eldelio.passapp.data.api.body.ScannedCheckInBody
import com.eldelio.passapp.data.api.body.SyncNewAccount
import com.eldelio.passapp.data.api.body.TransferBody
import com.eldelio.passapp.data.api.body.TransferPassBody
import com.eldelio.passapp.data.api.body.VerificationBody
import com.eldelio.passapp.data.api.response.AccessPointResponse
import com.eldelio.passapp.data.api.response.AccessPointsResponse
import com.eldelio.passapp.data.api.response.AccessTokenResponse
import com.eldelio.passapp.data.api.response.AdminCertificateResponse
import com.eldelio.passapp.data.api.response.AppMerchantResponse
import com.eldelio.passapp.data.api.response.BuyStoreItemResponse
import com.eldelio.passapp.data.api.response.CredentialsSignedResponse
import com.eldelio.passapp.data.api.response.GenericStatusMessageResponse
import com.eldelio.passapp.data.api.response.GetIssuerCredentials
import com.eldelio.passapp.data.api.response.IdentityScanResponse
import com.eldelio.passapp.data.api.response.InvoiceDetailResponse
import com.eldelio.passapp.data.api.response.InvoiceHistoryResponse
import com.eldelio.passapp.data.api.response.InvoiceResponse
import com.eldelio.passapp.data.api.response.LoginEngineQrResponse
import com.eldelio.passapp.data.api.response.PagedResponse
import com.eldelio.passapp.data.api.response.PassInvitationResponse
import com.eldelio.passapp.data.api.response.PaymentCardResponse
import com.eldelio.passapp.data.api.response.PurchasedCoinsResponse
import com.eldelio.passapp.data.api.response.RequestTokenResponse
import com.eldelio.passapp.data.api.response.ReservationResponse
import com.eldelio.passapp.data.api.response.UserHashIdResponse
import com.eldelio.passapp.data.model.AccessPoint
import com.eldelio.passapp.data.model.AppReleaseConfiguration
import com.eldelio.passapp.data.model.HistoryPass
import com.eldelio.passapp.data.model.Identity
import com.eldelio.passapp.data.model.Issuer
import com.eldelio.passapp.data.model.Notification
import com.eldelio.passapp.data.model.ParentUnitInfo
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.data.model.PassScanResult
import com.eldelio.passapp.data.model.PaymentCard
import com.eldelio.passapp.data.model.ProjectModel
import com.eldelio.passapp.data.model.ReservationDetails
import com.eldelio.passapp.data.model.Store
import com.eldelio.passapp.data.model.Terms
import com.eldelio.passapp.data.model.Transaction
import com.eldelio.passapp.data.model.User
import com.eldelio.passscan.data.api.body.ScannedByGeneralQrBody
import com.eldelio.passscan.data.api.response.Projects
import com.eldelio.passscan.data.api.response.Templates
import com.eldelio.passscan.model.Permission
import com.eldelio.passscan.model.ScanHistory
import com.eldelio.passscan.model.ScanResult
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

/**
 * The back-end API, resolved against the base URL of NewApiModule. Observable results come
 * through the RxJava 1 call adapter; suspend functions through Retrofit's own coroutine support.
 * Paths starting with "cloud2/" are the new-cloud variants of the same operation. The header
 * "Cache-Control" carries "cache" or "no-cache" (IOObservables.getProperCacheHeaderValue).
 * Every verb, path and JSON body is listed in API.md beside the project.
 */
interface RestService {

    // ---- Auth, verification, device

    @POST("verifications")
    fun verifyNumber(@Body body: VerificationBody): Observable<Void>

    /**
     * Takes the same VerificationBody type as verifyNumber, so a body built for the first request
     * can be sent again. A Void result carries no data, only success or an error.
     */
    @POST("verifications/resend")
    fun resendVerification(@Body body: VerificationBody): Observable<Void>

    /**
     * This is the third post with a VerificationBody. As with the two above, success shows only as
     * the absence of an error.
     */
    @POST("verifications/call")
    fun phoneCallVerification(@Body body: VerificationBody): Observable<Void>

    /**
     * Unlike the three calls before it, this one parses a RequestTokenResponse, so it is the step
     * in this group that returns data.
     */
    @POST("verifications/activate")
    fun activateVerificationCode(@Body body: VerificationBody): Observable<RequestTokenResponse>

    /**
     * Returns a Call, so nothing is sent until execute or enqueue. A Call object runs only once,
     * so a retry needs clone(). A non-2xx status comes back as a Response rather than an
     * exception.
     */
    @POST("oauth/access_token")
    fun getAuthToken(@Body body: AccessTokenBody): Call<AccessTokenResponse>

    @POST("devices")
    fun registerDeviceToken(@Body body: RegisterDeviceBody): Observable<Void>

    /**
     * Returns a GenericStatusMessageResponse, so the server's status text reaches the caller,
     * unlike the Void posts above.
     */
    @POST("users/public_key")
    fun registerPublicKey(@Body body: PublicKeyBody): Observable<GenericStatusMessageResponse>

    /**
     * Has no Cache-Control parameter, so the caller cannot choose cache behaviour per request
     * here, as it can for listContacts.
     */
    @GET("profile")
    fun userProfile(): Observable<User>

    @Multipart
    @PUT("profile")
    fun updateProfile(@Part("name") name: RequestBody, @Part avatar: MultipartBody.Part?): Observable<Void>

    /**
     * This overload has no photo argument. Both overloads send a multipart PUT to the same path.
     */
    @Multipart
    @PUT("profile")
    fun updateProfile(@Part("name") name: RequestBody): Observable<Void>

    /**
     * Also a multipart PUT to profile, but it carries only an is_verified part and returns a Call,
     * so the caller must execute or enqueue it.
     */
    @Multipart
    @PUT("profile")
    fun updateProfileIsVerified(@Part("is_verified") isVerified: RequestBody): Call<Void>

    @GET("profile/hash_id")
    fun getUserHashId(): Observable<UserHashIdResponse>

    @GET("app_configuration")
    fun getAppConfiguration(): Observable<AppReleaseConfiguration>

    /**
     * Returns a bare list rather than a PagedResponse, so all contacts arrive in one reply. The
     * cache argument is sent verbatim as the header value.
     */
    @GET("contacts")
    fun listContacts(@Header("Cache-Control") cache: String): Observable<List<User>>

    // ---- Passes: lists and details

    @GET("passes")
    fun listActivePasses(@Query("page") start: Long, @Query("count") count: Int,
                         @Header("Cache-Control") cache: String): Observable<PagedResponse<Pass>>

    /**
     * Takes the same arguments as listActivePasses. The start argument is sent as the page
     * parameter: start = 2 and count = 20 request cloud2/passes?page=2&count=20.
     */
    @GET("cloud2/passes")
    fun listActivePassesFromCloud2(@Query("page") start: Long, @Query("count") count: Int,
                                   @Header("Cache-Control") cache: String): Observable<PagedResponse<Pass>>

    /**
     * Sends the same GET passes request as listActivePasses, but with Int paging, no Cache-Control
     * header, and a Call for callers that block or enqueue instead of subscribing.
     */
    @GET("passes")
    fun fetchActivePasses(@Query("page") page: Int, @Query("count") count: Int): Call<PagedResponse<Pass>>

    /**
     * Paged by page and count like the active list, but returned as a Call, so it runs only on
     * execute or enqueue.
     */
    @GET("passes/archived")
    fun listArchived(@Query("page") page: Int, @Query("count") count: Int,
                     @Header("Cache-Control") cache: String): Call<PagedResponse<Pass>>

    /**
     * The pending, expired, ticket, membership, boarding and invitation lists send only a page
     * number and no count, which leaves the page size to the server.
     */
    @GET("passes/pending")
    fun listPendingPasses(@Query("page") page: Long,
                          @Header("Cache-Control") cache: String): Observable<PagedResponse<Pass>>

    @GET("passes/expired")
    fun listExpiredPasses(@Query("page") page: Long,
                          @Header("Cache-Control") cache: String): Observable<PagedResponse<Pass>>

    @GET("passes/tickets")
    fun listActiveTickets(@Query("page") page: Long,
                          @Header("Cache-Control") cache: String): Observable<PagedResponse<Pass>>

    @GET("passes/memberships")
    fun listActiveMemberships(@Query("page") page: Long,
                              @Header("Cache-Control") cache: String): Observable<PagedResponse<Pass>>

    @GET("passes/boardings")
    fun listActiveBoarding(@Query("page") page: Long,
                           @Header("Cache-Control") cache: String): Observable<PagedResponse<Pass>>

    @GET("passes/invitations")
    fun listActiveInvitation(@Query("page") page: Long,
                             @Header("Cache-Control") cache: String): Observable<PagedResponse<Pass>>

    /**
     * Sends no page parameter, so one request yields one PagedResponse and this method cannot ask
     * for a later page. The pass id fills the path.
     */
    @GET("cloud2/passes/{id}/invitations")
    fun fetchPassesInvitationsFromServer(@Path("id") passId: Long,
                                         @Header("Cache-Control") cache: String): Observable<PagedResponse<Pass>>

    /**
     * Takes the same pass id and header as the call above; the path adds a family segment.
     */
    @GET("cloud2/passes/{id}/invitations/family")
    fun fetchPassesInvitationsFamilyFromServer(@Path("id") passId: Long,
                                               @Header("Cache-Control") cache: String): Observable<PagedResponse<Pass>>

    /**
     * Received and sent history return HistoryPass items rather than Pass, paged by page number
     * alone.
     */
    @GET("history/received")
    fun listReceivedHistory(@Query("page") page: Long,
                            @Header("Cache-Control") cache: String): Observable<PagedResponse<HistoryPass>>

    @GET("history/sent")
    fun listSentHistory(@Query("page") page: Long,
                        @Header("Cache-Control") cache: String): Observable<PagedResponse<HistoryPass>>

    /**
     * Both this method and getPassNewCloud parse into the same Pass model; the caller chooses the
     * path.
     */
    @GET("passes/{id}")
    fun getPass(@Path("id") passId: Long, @Header("Cache-Control") cache: String): Observable<Pass>

    @GET("cloud2/passes/{id}")
    fun getPassNewCloud(@Path("id") passId: Long, @Header("Cache-Control") cache: String): Observable<Pass>

    @GET("passes/{id}/terms")
    fun getPassTerms(@Path("id") passId: Long, @Header("Cache-Control") cache: String): Observable<Terms>

    @GET("passes/{id}/clones")
    fun showClonedPasses(@Path("id") passId: Long, @Query("page") page: Int?): Call<ListResponse<Pass>>

    /**
     * Follows the same nullable page rule and ListResponse result as showClonedPasses.
     */
    @GET("cloud2/passes/{id}/clones")
    fun showClonedPassesNewCloud(@Path("id") passId: Long, @Query("page") page: Int?): Call<ListResponse<Pass>>

    /**
     * Uses the same nullable page rule. The cloud2 path for this list is
     * fetchPassesInvitationsFromServer, which has no page argument and returns an Observable of
     * PagedResponse.
     */
    @GET("passes/{id}/invitations")
    fun showInvitedPasses(@Path("id") passId: Long, @Query("page") page: Int?): Call<ListResponse<Pass>>

    // ---- Pass actions

    @PUT("passes/{id}/accept")
    fun acceptNonInvitationPass(@Path("id") passId: Long, @Body body: AcceptPassBody): Observable<Void>

    @PUT("passes/{id}/reject")
    fun rejectNonInvitationPass(@Path("id") passId: Long, @Body body: EmptyBody): Observable<Void>

    @PUT("passes/{id}/revoke")
    fun revokePass(@Path("id") passId: Long, @Body body: EmptyBody): Observable<Void>

    @PUT("passes/{id}/invitation/accept")
    fun acceptInvitationPass(@Path("id") passId: Long): Observable<Void>

    @PUT("passes/{id}/invitation/reject")
    fun rejectInvitationPass(@Path("id") passId: Long): Observable<Void>

    /**
     * Same request as acceptInvitationPass on the cloud2 path; the caller picks which one to call.
     */
    @PUT("cloud2/passes/{id}/invitation/accept")
    fun acceptInvitationPassFromNewCloud2(@Path("id") passId: Long): Observable<Void>

    @PUT("cloud2/passes/{id}/invitation/reject")
    fun rejectInvitationPassFromNewCloud2(@Path("id") passId: Long): Observable<Void>

    @PUT("cloud2/passes/{id}/invitation/cancel")
    fun cancelInvitationFromNewCloud2(@Path("id") passId: Long): Observable<Void>

    @PUT("passes/{id}/invitation/cancel")
    fun cancelInvitation(@Path("id") passId: Long): Observable<Void>

    /**
     * Enable and disable take only the pass id, so the path alone tells the server which way to
     * switch the invitation option.
     */
    @PUT("passes/{id}/invitation/enable")
    fun enableInvite(@Path("id") passId: Long): Observable<Void>

    @PUT("passes/{id}/invitation/disable")
    fun disableInvitation(@Path("id") passId: Long): Observable<Void>

    /**
     * Returns a PassInvitationResponse, so the caller gets data back about the invitation. The
     * family invite and the clone posts return Void instead.
     */
    @POST("passes/{id}/invitations")
    fun inviteToPass(@Path("id") passId: Long, @Body body: CreateInvitationsRequestBody): Observable<PassInvitationResponse>

    @POST("cloud2/passes/{id}/invitations")
    fun inviteToPassNewServerCloud2(@Path("id") passId: Long,
                                    @Body body: CreateInvitationsRequestBody): Observable<PassInvitationResponse>

    /**
     * Takes CreateInvitationsResidentialRequestBody in place of the single-invite body, yet
     * returns the same PassInvitationResponse.
     */
    @POST("cloud2/passes/{id}/invitations/bulk")
    fun inviteToPassBulkNewServerCloud2(@Path("id") passId: Long,
                                        @Body body: CreateInvitationsResidentialRequestBody): Observable<PassInvitationResponse>

    /**
     * Returns Void, so unlike the two invitation posts above, the caller learns only success or
     * failure.
     */
    @POST("cloud2/passes/{id}/invitations/family")
    fun inviteToPassFamilyNewServerCloud2(@Path("id") passId: Long,
                                          @Body body: CreateInvitationsFamilyRequestBody): Observable<Void>

    /**
     * The old-cloud and cloud2 clone posts take the same CreateCloneRequestBody and return
     * nothing.
     */
    @POST("passes/{id}/clones")
    fun clonePass(@Path("id") passId: Long, @Body body: CreateCloneRequestBody): Observable<Void>

    @POST("cloud2/passes/{id}/clones")
    fun clonePassNewCloud(@Path("id") passId: Long, @Body body: CreateCloneRequestBody): Observable<Void>

    /**
     * Enable, disable and revoke each have an old-cloud and a cloud2 path. Each pair differs only
     * in the path prefix and takes the pass id alone.
     */
    @PUT("passes/{id}/clone/enable")
    fun enableClone(@Path("id") passId: Long): Observable<Void>

    @PUT("cloud2/passes/{id}/clone/enable")
    fun enableCloneNewCloud(@Path("id") passId: Long): Observable<Void>

    @PUT("passes/{id}/clone/disable")
    fun disableClone(@Path("id") passId: Long): Observable<Void>

    @PUT("cloud2/passes/{id}/clone/disable")
    fun disableCloneNewCloud(@Path("id") passId: Long): Observable<Void>

    @PUT("passes/{id}/clone/revoke")
    fun revokeClone(@Path("id") passId: Long): Observable<Void>

    @PUT("cloud2/passes/{id}/clone/revoke")
    fun revokeCloneNewCloud(@Path("id") passId: Long): Observable<Void>

    /**
     * Among the clone actions here, cancel appears only on the cloud2 path.
     */
    @PUT("cloud2/passes/{id}/clone/cancel")
    fun cancelCloneFromNewCloud2(@Path("id") passId: Long): Observable<Void>

    /**
     * Posts a TransferPassBody for a pass. transferCredit further down moves wallet credit with a
     * different body, TransferBody.
     */
    @POST("passes/{id}/transfer")
    fun transferPass(@Path("id") passId: Long, @Body body: TransferPassBody): Observable<Void>

    /**
     * Archive and unarchive are Calls, so they run only through execute or enqueue. A non-2xx
     * status returns a Response with isSuccessful false rather than throwing.
     */
    @PUT("passes/{id}/archive")
    fun archivePass(@Path("id") passId: Long): Call<Void>

    @PUT("cloud2/passes/{id}/archive")
    fun archivePassNewCloud2(@Path("id") passId: Long): Call<Void>

    @PUT("passes/{id}/unarchive")
    fun unarchivePass(@Path("id") passId: Long): Call<Void>

    /**
     * Returns no data. The caller must read the status from the Response of execute or from the
     * enqueue callback, because a failed status does not throw for a Call.
     */
    @POST("passes/qr")
    fun addPass(@Body body: AddPassQrBody): Call<Void>

    /**
     * Sends and receives the same PassBody wrapper, so the reply's "pass" object is parsed back
     * into that wrapper's pass field.
     */
    @POST("passes/data")
    fun addPassData(@Body body: PassBody): Call<PassBody>

    // ---- Identities

    @GET("identities")
    fun getIdentities(): Call<PagedResponse<Identity>>

    /**
     * Builds a four-part multipart request: the identity type as a named part, then front, back
     * and avatar files whose field names come from each MultipartBody.Part. backImage may be null
     * and is then left out. The other two files cannot be null in this signature.
     */
    @Multipart
    @POST("identities")
    fun createIdentity(@Part("user_identity.identity_type_id") identityType: RequestBody,
                       @Part frontImage: MultipartBody.Part,
                       @Part backImage: MultipartBody.Part?,
                       @Part profileAvatar: MultipartBody.Part): Call<Identity>

    @DELETE("identities/{id}")
    fun deleteIdentity(@Path("id") id: Long): Call<Void>

    /**
     * A PUT with no body, keyed by the pass id rather than an identity id.
     */
    @PUT("passes/{id}/identity_share")
    fun setIdentityShareAccepted(@Path("id") passId: Long): Observable<Void>

    @POST("identities/scan")
    fun scanIdentity(@Body body: IdentityScanBody): Observable<IdentityScanResponse>

    // ---- Access points, access logs, gates

    @POST("access_points/{id}/access_logs")
    fun postAccessLog(@Body body: AccessLogsBody, @Path("id") accessPointId: Long): Observable<Void>

    /**
     * The path names no access point, unlike postAccessLog above, so that id cannot come from the
     * URL here.
     */
    @POST("cloud2/access_logs")
    fun postAccessLogNewCloud(@Body body: AccessLogsNewCloudBody): Observable<Void>

    /**
     * The path takes the pass id first and the access point id second. The request has no body.
     */
    @POST("passes/{pass_id}/access_points/{access_point_id}/charge")
    fun chargeUserForGate(@Path("pass_id") issuerID: Long, @Path("access_point_id") gateID: Long): Observable<Void>

    /**
     * The serial is a String path segment, which Retrofit URL-encodes, so a serial with spaces or
     * '/' still stays one segment.
     */
    @GET("access_points/serial/{serial}")
    fun getAccessPointInfoBySerial(@Path("serial") serial: String): Observable<AccessPointResponse>

    /**
     * lat, lng and distance are each nullable and are omitted when null. For example, (30.0, 31.2,
     * null) sends only lat and lng.
     */
    @GET("access_points/nearby")
    fun getAccessPointLocations(@Query("lat") lat: Double?, @Query("lng") lng: Double?,
                                @Query("distance") distance: Int?): Observable<AccessPointsResponse>

    /**
     * ids travels as one query string, so a caller holding several ids must join them into that
     * string before the call.
     */
    @GET("issuers/{id}/access_points")
    fun getAccessPointsForIssuer(@Path("id") issuerId: Long, @Query("ids") ids: String): Observable<AccessPointsResponse>

    // ---- Issuer / installer configuration

    @GET("issuers")
    fun getIssuersNew(): Call<List<Issuer>>

    @POST("issuers")
    fun createIssuerAccount(@Body body: CreateIssuerAccount): Call<Issuer>

    /**
     * Returns the raw ResponseBody unparsed. The caller reads it and must close it to release the
     * connection.
     */
    @POST("issuers/by_phone")
    fun createIssuerByPhoneNumber(@Body body: CreateIssuerByPhoneNumberBody): Observable<ResponseBody>

    /**
     * Uses the SyncNewAccount body type, which ownerRent also posts further down.
     */
    @POST("issuers/sync")
    fun syncIssuerAccount(@Body body: SyncNewAccount): Call<ResponseBody>

    @GET("issuers/{id}/credentials")
    fun getIssuerCredentials(@Path("id") issuerId: Long): Call<GetIssuerCredentials>

    /**
     * Takes the whole Authorization header value as an argument, as do the access point and pass
     * creation calls below, so these requests carry whatever credential the caller passes.
     */
    @GET("admin/certificate")
    fun getAdminCertificate(@Header("Authorization") authorization: String): Call<AdminCertificateResponse>

    @POST("access_points")
    fun createAccessPoint(@Body body: AccessPointBody,
                          @Header("Authorization") authorization: String): Call<AccessPoint>

    @PUT("access_points/{id}")
    fun updateAccessPoint(@Header("Authorization") authorization: String, @Path("id") id: Long,
                          @Body body: AccessPointBody): Call<Void>

    /**
     * page and count are both required Ints here, so neither can be left out as the nullable pages
     * above can.
     */
    @GET("access_points")
    fun getAccessPoints(@Header("Authorization") authorization: String, @Query("page") page: Int,
                        @Query("count") count: Int): Call<PagedResponse<AccessPoint>>

    /**
     * Posts to the same passes path that listActivePasses reads with GET; the verb and the
     * Authorization argument tell the two apart.
     */
    @POST("passes")
    fun createNewPass(@Header("Authorization") authorization: String, @Body body: CreatePassBody): Call<Pass>

    @POST("credentials/sign")
    fun signCredentials(@Body body: CredentialsBody): Call<CredentialsSignedResponse>

    /**
     * Posts an AppMerchantBody to merchants/login. The phone-number GET below returns the same
     * AppMerchantResponse type.
     */
    @POST("merchants/login")
    fun getMerchants(@Body body: AppMerchantBody): Observable<AppMerchantResponse>

    @GET("merchants")
    fun getMerchantsByUserPhone(@Query("phone_number") userPhone: String): Observable<AppMerchantResponse>

    @POST("engine/qr_login")
    fun loginToEngineByQR(@Body body: LoginEngineQrBody): Observable<LoginEngineQrResponse>

    /**
     * Sends the code as a path segment with no body and returns nothing. The old-engine login
     * above posts a LoginEngineQrBody and parses a LoginEngineQrResponse.
     */
    @POST("cloud2/engine/qr_login/{code}")
    fun loginToNewEngineByQR(@Path("code") code: String): Observable<Void>

    // ---- Wallet, payments, store, transactions

    @GET("wallet/balance")
    fun getPaymentBalance(): Observable<BalanceBody>

    @GET("cards")
    fun getPaymentCards(): Observable<ListResponse<PaymentCard>>

    @POST("cards")
    fun addPaymentCard(@Body body: AddPaymentCardBody): Observable<PaymentCardResponse>

    /**
     * A DELETE by card id that still parses a status message from the reply.
     */
    @DELETE("cards/{id}")
    fun removePaymentCard(@Path("id") cardId: Long): Observable<GenericStatusMessageResponse>

    /**
     * amount goes in the query while the card goes in the body. A Double is written with toString,
     * so 25.0 is sent as amount=25.0.
     */
    @POST("wallet/charge")
    fun purchaseCoins(@Query("amount") amount: Double, @Body body: CardBody): Observable<PurchasedCoinsResponse>

    @POST("transactions")
    fun transferCredit(@Body body: TransferBody): Observable<GenericStatusMessageResponse>

    /**
     * The Cache-Control argument comes before page and count here. Retrofit binds by annotation,
     * so the order matters only to callers.
     */
    @GET("transactions")
    fun getTransactions(@Header("Cache-Control") cache: String, @Query("page") page: Int,
                        @Query("count") count: Int): Call<PagedResponse<Transaction>>

    @PUT("transactions/{id}/accept")
    fun acceptTransaction(@Path("id") transactionId: Long): Observable<GenericStatusMessageResponse>

    @PUT("transactions/{id}/reject")
    fun rejectTransaction(@Path("id") transactionId: Long): Observable<GenericStatusMessageResponse>

    @POST("bills/notify")
    fun billNotify(@Body body: BillBody): Observable<GenericStatusMessageResponse>

    /**
     * Invoice ids are Int here and in getInvoiceDetails, while pass ids are Long throughout.
     */
    @POST("invoices/{id}/pay")
    fun payBill(@Path("id") invoiceId: Int, @Body body: AmountBody): Observable<GenericStatusMessageResponse>

    /**
     * available is nullable: null leaves the filter out, while true or false sends available=true
     * or available=false.
     */
    @GET("store_items")
    fun listStoreItems(@Query("page") page: Int, @Query("count") count: Int,
                       @Query("available") available: Boolean?): Observable<PagedResponse<Store>>

    /**
     * Sends no body; the item id in the path is the whole request.
     */
    @POST("store_items/{id}/buy")
    fun buyStoreItem(@Path("id") itemId: Long): Observable<BuyStoreItemResponse>

    // ---- Residential projects, rent, uploads

    @GET("residential/projects")
    fun getResidentialProjects(@Query("country_id") countryId: Int): Observable<ProjectModel>

    /**
     * Both the project id and the unit id fill path segments. The parent-only lookup below returns
     * the same ParentUnitInfo.
     */
    @GET("residential/projects/{project_id}/units/{unit_id}")
    fun getResidentialSubProjects(@Path("project_id") projectId: Int,
                                  @Path("unit_id") unitId: Int): Observable<ParentUnitInfo>

    @GET("residential/units/{parent_id}")
    fun getResidentialSubProjectsParent(@Path("parent_id") parentId: Int): Observable<ParentUnitInfo>

    @POST("residential/form_submit")
    fun residentialRegisterationForm(@Body body: ResidentialFormRegistration): Observable<Void>

    /**
     * Sends two parts: category as a named part, and the file, whose field name comes from the
     * MultipartBody.Part. The reply is parsed into a NameFile.
     */
    @Multipart
    @POST("uploads")
    fun uploadImgRent(@Part("category") category: RequestBody, @Part file: MultipartBody.Part): Observable<NameFile>

    /**
     * Reuses the SyncNewAccount body type from syncIssuerAccount, posted against one pass.
     */
    @POST("passes/{id}/owner_rent")
    fun ownerRent(@Path("id") passId: Long, @Body body: SyncNewAccount): Observable<Void>

    @POST("passes/{id}/rent")
    fun rent(@Path("id") passId: Long, @Body body: RentBody): Observable<Void>

    /**
     * Wrapping the result in Response means a non-2xx status arrives through onNext as a Response
     * rather than as an HttpException error. The caller must therefore check isSuccessful, and
     * only network failures reach onError. The date is passed as a plain string.
     */
    @DELETE("projects/{project_id}/reservations/{reservation_id}")
    fun deleteReservationDay(@Path("project_id") projectId: Int, @Path("reservation_id") reservationId: Int,
                             @Query("pass_template_id") passTemplateId: Int,
                             @Query("date") date: String): Observable<Response<Void>>

    /**
     * The second argument is sent as the pass_id query parameter; the date travels as a plain
     * string.
     */
    @GET("reservations/details")
    fun getReservationDayDetails(@Query("date") date: String,
                                 @Query("pass_id") reservableUnitId: Int): Observable<ReservationDetails>

    // ---- Reservations and bills (suspend, called from Kotlin)

    @GET("employees/me")
    suspend fun getEmployee(): Response<GetEmployee>

    /**
     * A suspend function returning a bare model throws HttpException on a non-2xx status.
     * getEmployee and reservationForm return Response instead and leave the status check to the
     * caller.
     */
    @GET("reservations/services_and_venues")
    suspend fun getServicesAndVenues(): GetServicesAndVenues

    /**
     * Routes are fetched in two steps. This call takes only the service id. The next one adds a
     * parent route: service 4 with parent 12 requests reservations/services/4/routes/12.
     */
    @GET("reservations/services/{service_id}/routes")
    suspend fun getQuotaRoutesByParent(@Path("service_id") serviceId: Int): QuotaRoutes

    @GET("reservations/services/{service_id}/routes/{parent_id}")
    suspend fun getRoutesByParentAndServiceId(@Path("service_id") serviceId: Int,
                                              @Path("parent_id") parentRouteId: Int): QuotaRoutes

    /**
     * Both ids go in the query: route 12 and service 4 request
     * reservations/days?route_id=12&service_id=4.
     */
    @GET("reservations/days")
    suspend fun getReservationDays(@Query("route_id") routeId: Int,
                                   @Query("service_id") serviceId: Int): GetReservationDates

    /**
     * Returns a Response, so a rejected form arrives as a non-2xx Response with its errorBody
     * rather than as an exception.
     */
    @POST("reservations/form_submit")
    suspend fun reservationForm(@Body body: ReservationFormBody): Response<ReservationResponse>

    @GET("invoices/{id}")
    suspend fun getInvoiceDetails(@Path("id") invoiceId: Int): InvoiceDetailResponse

    /**
     * The current invoices of a pass and its invoice history take the same Long pass id but parse
     * into different response types.
     */
    @GET("passes/{id}/invoices")
    suspend fun getAllBillsByPass(@Path("id") passId: Long): InvoiceResponse

    @GET("passes/{id}/invoices/history")
    suspend fun getAllBillsHistory(@Path("id") passId: Long): InvoiceHistoryResponse

    // ---- PassScan (check-in scanner)

    @GET("projects/{id}/permissions")
    fun getPermissions(@Path("id") projectId: Int,
                       @Header("Cache-Control") cache: String): Observable<PagedResponse<Permission>>

    /**
     * This overload of getPermissions takes no arguments, uses a different path, and returns
     * Projects rather than a page of Permission.
     */
    @GET("permissions/projects")
    fun getPermissions(): Observable<Projects>

    @GET("permissions/{id}/events")
    fun listEventsUnderPermission(@Path("id") permissionId: Long): Observable<Templates>

    /**
     * The permission and event ids are Long path segments, and page is a required Int.
     */
    @GET("permissions/{id}/events/{event_id}/check_ins")
    fun listEventCheckIns(@Path("id") permissionId: Long, @Path("event_id") eventId: Long,
                          @Query("page") page: Int,
                          @Header("Cache-Control") cache: String): Observable<PagedResponse<ScanHistory>>

    /**
     * The body parameter comes first here, but Retrofit binds by annotation, not by position.
     */
    @POST("permissions/{id}/check_ins/phone")
    fun postScannedCheckIn(@Body body: ScannedCheckInBody, @Path("id") permissionId: Long): Observable<ScanResult>

    @POST("permissions/{id}/events/{event_id}/check_ins/phone")
    fun postScannedCheckInWithEventId(@Body body: ScannedCheckInBody, @Path("id") permissionId: Long,
                                      @Path("event_id") eventId: Long): Observable<ScanResult>

    /**
     * There are four check-in paths: with or without an event id, each plain or /dynamic. All four
     * send a CheckInSerialBody and parse a ScanResult, so the caller's choice of method picks the
     * URL.
     */
    @POST("permissions/{id}/check_ins")
    fun checkInPassWithPermissionId(@Path("id") permissionId: Long,
                                    @Body body: CheckInSerialBody): Observable<ScanResult>

    @POST("permissions/{id}/check_ins/dynamic")
    fun checkInDynamicPassWithPermissionId(@Path("id") permissionId: Long,
                                           @Body body: CheckInSerialBody): Observable<ScanResult>

    @POST("permissions/{id}/events/{event_id}/check_ins")
    fun checkInPassWithPermissionIdAndEventId(@Path("id") permissionId: Long, @Path("event_id") eventId: Long,
                                              @Body body: CheckInSerialBody): Observable<ScanResult>

    @POST("permissions/{id}/events/{event_id}/check_ins/dynamic")
    fun checkInDynamicPassWithPermissionIdAndEventId(@Path("id") permissionId: Long,
                                                     @Path("event_id") eventId: Long,
                                                     @Body body: CheckInSerialBody): Observable<ScanResult>

    /**
     * Needs no permission id and returns a PassScanResult rather than the ScanResult of the
     * check-ins above.
     */
    @POST("check_ins/general_qr")
    fun postScannedCheckInByGeneralQr(@Body body: ScannedByGeneralQrBody): Observable<PassScanResult>

    // ---- Static content and notifications

    @GET("pages/privacy_policy")
    fun privacyPolicy(@Header("Cache-Control") cache: String): Observable<ResponseBody>

    /**
     * As with privacyPolicy, the page arrives as a raw ResponseBody, which the caller reads as
     * text and must close.
     */
    @GET("pages/terms_and_conditions")
    fun termsAndConditions(@Header("Cache-Control") cache: String): Observable<ResponseBody>

    /**
     * Paged by a Long page number and sent with the caller's cache header, like the pass lists.
     */
    @GET("notifications")
    fun listNotifications(@Query("page") page: Long,
                          @Header("Cache-Control") cache: String): Observable<PagedResponse<Notification>>
}
