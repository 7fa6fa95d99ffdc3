package com.belvelor.util.connectivity;

import android.content.Context;

import com.belvelor.BootstrapApp;
import com.belvelor.dagger.ScopeApplication;
import com.eldelio.passapp.activity.base.reservation_flow.utils.ExtKt;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.HttpException;

/**
 * Network state checks and the classification of network errors (no connection, unauthorized).
 */
@ScopeApplication
public class Connectivity {
    private final Context context;

    @Inject
    public Connectivity(Context context) {
        this.context = context;
    }

    public boolean haveNetworkConnection() {
        return haveActiveNetwork(context);
    }

    /**
     * Uses the application context held by BootstrapApp.
     */
    public static boolean haveActiveNetwork() {
        return haveActiveNetwork(BootstrapApp.applicationContext);
    }

    public static boolean haveActiveNetwork(Context context) {
        return ExtKt.isConnected(context);
    }

    /**
     * True for I/O failures (no route, timeout, refused connection...); false for null.
     */
    public static boolean isConnectivityRelatedException(Throwable exe) {
        return exe instanceof IOException;
    }

    /**
     * True for an HTTP 401 response; false for null.
     */
    public static boolean userIsUnAuthorized(Throwable exe) {
        return exe instanceof HttpException && ((HttpException) exe).code() == 401;
    }
}
