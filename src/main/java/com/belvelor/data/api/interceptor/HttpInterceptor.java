/*
 * Rewrites each outgoing OkHttp request. It adds a Bearer Authorization header from the stored
 * access token when the request has none, sets User-Agent to Android, and passes the rebuilt
 * request down the chain. The sharedPrefManager field is filled in the constructor through the
 * application component, so that component must be available before any subclass is created.
 */
package com.belvelor.data.api.interceptor;

import com.belvelor.dagger.component.ApplicationComponent;
import com.belvelor.util.BootstrapLogr;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class HttpInterceptor implements Interceptor {

    public static final String TAG = "HTTP_INTERCEPTOR";

    @Inject
    protected SharedPreferencesUtil sharedPrefManager;

    public HttpInterceptor() {

        // Injection happens here, so sharedPrefManager is set before intercept can read the token.
        ApplicationComponent.Companion.get().inject(this);
    }

    /**
     * to append bearer token to the request
     */
    private void setAuthHeader(Request.Builder builder, String token) {

        // A null or empty token leaves the header off, so the request goes out without
        // authorization instead of carrying a bare "Bearer ".
        if(token != null && !token.isEmpty())
            builder.header("Authorization", String.format("Bearer %s", token));
    }

    /**
     * to intercept the request, set the corresponding headers & proceed
     */
    @Override
    public Response intercept(Chain chain) throws IOException {

        BootstrapLogr.d(TAG, "intercept request");
        Request original = chain.request();

        Request.Builder requestBuilder = original.newBuilder();

        // An Authorization header the caller already set is kept as is. Only requests without one
        // receive the stored token.
        if(original.header("Authorization") == null) {
            setAuthHeader(requestBuilder, sharedPrefManager.getAccessToken());
        }

        //general headers
        requestBuilder.header("User-Agent", "Android");

        // Builder.header replaces any earlier value with that name, so a User-Agent set by the
        // caller is overwritten with Android before the request is built.
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
