/*
 * Gets a new token pair by posting the stored refresh token to the verification endpoint, with the
 * current access token as bearer. It then saves the returned tokens through the inherited
 * sharedPrefManager. The call runs synchronously on a new OkHttpClient, so it blocks its caller
 * and does not pass through the app's own client setup. It returns the HTTP status of the refresh
 * response, or 4 when building the body or making the call throws.
 */
package com.eldelio.passapp.data.api.interceptor;

import com.belvelor.data.api.response.RequestAccessTokenResponse;
import com.belvelor.util.BootstrapLogr;
import com.eldelio.passapp.data.api.body.VerificationBody;
import com.eldelio.passapp.data.gson.GsonFactory;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpInterceptor extends com.belvelor.data.api.interceptor.HttpInterceptor {
    private static final String TAG= "HTTP_INTERCEPTOR";

    public int refreshToken() {

        String refreshToken =sharedPrefManager.getRefreshToken();
        String accessToken = sharedPrefManager.getAccessToken();


        String jsonBody = null;
        try {
            VerificationBody verificationBody= VerificationBody.newRefreshTokenBody(refreshToken);
            jsonBody = GsonFactory.getGsonInstance().toJson(verificationBody);
        } catch (Exception e) {
            BootstrapLogr.stackTrack(e);
            // 4 lies outside the range of HTTP status codes, so a caller can tell a local failure
            // apart from a server reply.
            return 4;
        }



        Request verifyRequest = new Request.Builder()
                .url("https://api.example/verifications/activate")
                .post(RequestBody.create(MediaType.parse("application/json"), jsonBody))
                .header("Content-Type", "application/json")
                .header("Authorization", "Bearer " + accessToken)
                .build();

        try {
            OkHttpClient verificationClient = new OkHttpClient();
            Response verifyResponse = verificationClient.newCall(verifyRequest).execute();

            // Integer division covers every 2xx code, for example 204 / 100 == 2. Tokens are saved
            // only when the parsed body is non-null. A 401 is only logged, and any other status is
            // returned without further action.
            if (verifyResponse.code() / 100 == 2) {
                RequestAccessTokenResponse response = GsonFactory.getGsonInstance().fromJson(verifyResponse.body().string(), RequestAccessTokenResponse.class);
                if(response!=null) {
                    BootstrapLogr.d(TAG, "New Access Token received");
                    // Save the refresh and Access Token
                    sharedPrefManager.saveTokens(response.getAccessToken(), response.getRefreshToken());
                }
            }
            else if (verifyResponse.code() == 401) {
                BootstrapLogr.d(TAG, "Access Token Refreshing Failed: " + verifyResponse);
            }
            // Closing releases the connection. The status code can still be read afterwards,
            // because it is held on the Response object.
            verifyResponse.close();
            return  verifyResponse.code();

        } catch (Exception e) {
            BootstrapLogr.stackTrack(e);
            return 4;
        }
    }
}
