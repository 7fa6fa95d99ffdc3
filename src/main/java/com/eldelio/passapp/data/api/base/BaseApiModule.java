/*
 * Builds one Retrofit client and its REST interface per subclass, all inside the constructor. The
 * constructor asks the subclass for a base URL and wraps the given interceptor in an OkHttp client
 * with fixed timeouts. It then adds Gson conversion and an RxJava call adapter and hands the
 * finished Retrofit to createRestAPI. Both results are kept and only read afterwards through the
 * getters.
 */
package com.eldelio.passapp.data.api.base;

import android.os.Build;

import com.belvelor.data.api.interceptor.HttpInterceptor;
import com.eldelio.passapp.data.gson.GsonFactory;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Just a basic Retrofit injection module to be extended;
 */
public abstract class BaseApiModule<E extends HttpInterceptor, T> {
    public static final String TAG = "API_MODULE";
    private Retrofit mRetrofit;
    private T        mRestAPI;

    /**
     * getBaseUrl and createRestAPI run here, before the subclass's own field initializers, so they
     * must not depend on subclass instance fields.
     */
    public BaseApiModule(E httpInterceptor) {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(createOkHttpClient(httpInterceptor))
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.getGsonInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mRestAPI = createRestAPI(mRetrofit);
    }

    public abstract String getBaseUrl();

    protected abstract T createRestAPI(Retrofit retrofit);

    private OkHttpClient createOkHttpClient(E httpInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Below Lollipop the client gets a single connection spec: TLS 1.0 with all of the
        // platform's enabled cipher suites.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            builder.connectionSpecs(Collections.singletonList(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_0)
                    .allEnabledCipherSuites()
                    .build()));
        }

        builder.addInterceptor(httpInterceptor);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        // The hook runs after the given interceptor is added, so any interceptors a subclass adds
        // sit later in the chain, and all of them get the 10-second timeouts.
        addMoreInterceptors(builder);
        return builder.build();
    }

    protected void addMoreInterceptors(OkHttpClient.Builder builder) {

    }

    public T getRestAPI() {
        return mRestAPI;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }
}
