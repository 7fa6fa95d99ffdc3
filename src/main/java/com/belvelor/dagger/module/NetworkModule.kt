/*
 * Wires the app-wide HTTP stack. A disk Cache feeds the OkHttpClient, and Retrofit combines that
 * client with an RxJava 2 call adapter and a converter built from the shared Gson. Picasso and a
 * CompositeDisposable are provided here as well.
 */
package com.belvelor.dagger.module

import android.content.Context
import com.belvelor.dagger.ScopeApplication
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    @ScopeApplication
    @Provides
    fun cache(context: Context): Cache {
        // 50 × 1024 × 1024 = 52,428,800 bytes; the Long operands keep the product in Long.
        val cacheSize = 50L * 1024 * 1024L // 50 MB
        // The directory sits under the app's cache dir, which Android may clear when storage runs
        // low.
        val httpCacheDirectory = File(context.cacheDir, "http-cache")

        return Cache(httpCacheDirectory, cacheSize)
    }

    @ScopeApplication
    @Provides
    fun callFactory(): CallAdapter.Factory {
        return RxJava2CallAdapterFactory.create()
    }

    /**
     * Unscoped, so each injection point gets its own CompositeDisposable, and clearing one leaves
     * the others' subscriptions alone.
     */
    @Provides
    fun compositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @ScopeApplication
    @Provides
    fun converterFactory(gson: Gson): Converter.Factory {
        return GsonConverterFactory.create(gson)
    }

    @ScopeApplication
    @Provides
    fun gson(): Gson {
        return Gson()
    }

    @ScopeApplication
    @Provides
    fun okHttpClient(cache: Cache): OkHttpClient {
        // Writes may take up to 120 s, while reads and connects fail after 30 s. Because
        // retryOnConnectionFailure is false, OkHttp won't silently retry a failed connection, and
        // the error reaches the caller.
        return OkHttpClient.Builder()
            .cache(cache)
            .readTimeout(30L, TimeUnit.SECONDS) // Read timeout
            .writeTimeout(120L, TimeUnit.SECONDS) // Write timeout
            .connectTimeout(30L, TimeUnit.SECONDS) // Connect timeout
            .retryOnConnectionFailure(false)
            .build()
    }

    @ScopeApplication
    @Provides
    fun picasso(context: Context): Picasso {
        return Picasso.Builder(context).build()
    }

    @ScopeApplication
    @Provides
    fun retrofit(
        okHttpClient: OkHttpClient,
        callFactory: CallAdapter.Factory,
        converterFactory: Converter.Factory
    ): Retrofit {
        // Retrofit requires the base URL to end with '/'. Relative endpoint paths resolve against
        // it; the system property "passapp.service.url" replaces it when set.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("passapp.service.url", "https://cloud2.service.example/"))
            .client(okHttpClient)
            .addCallAdapterFactory(callFactory)
            .addConverterFactory(converterFactory)
            .build()
    }
}
