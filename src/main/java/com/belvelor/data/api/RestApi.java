/*
 * Declares the Retrofit calls for the OAuth token exchange. Both send a JSON body by POST to the
 * same oauth/access_token path and differ only in body type and in how the result is delivered.
 */
package com.belvelor.data.api;

import com.belvelor.data.api.requestbody.RefreshAccessToken;
import com.belvelor.data.api.requestbody.RequestAccessToken;
import com.belvelor.data.api.response.RequestAccessTokenResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface RestApi {

    /**
     * Returns an RxJava Observable, so the HTTP request is made when the Observable is subscribed
     * to.
     */
    @Headers({"Content-Type:application/json"})
    @POST("oauth/access_token")
    Observable<RequestAccessTokenResponse> requestAccessToken(@Body RequestAccessToken requsetAccessToken);

    /**
     * Returns a Call instead of an Observable, so the caller runs it synchronously with execute or
     * asynchronously with enqueue.
     */
    @Headers("Content-Type:application/json")
    @POST("oauth/access_token")
    Call<RequestAccessTokenResponse> refreshAccessToken(@Body RefreshAccessToken refreshAccessToken);

}
