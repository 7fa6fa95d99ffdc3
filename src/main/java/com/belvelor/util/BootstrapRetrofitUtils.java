/*
 * Classifies errors from Retrofit's RxJava adapter. The two lookup helpers check a throwable and
 * its direct cause for an HttpException or an IOException. RetrofitError, an Action1 for use as an
 * onError handler, logs the throwable and dispatches it to one of four abstract handlers, checked
 * in the order connectivity, unauthorized, other HTTP, unknown. It then calls the common final
 * handler.
 */
package com.belvelor.util;

import com.belvelor.util.connectivity.Connectivity;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Action1;

public class BootstrapRetrofitUtils {

    /**
     * Looks only one level deep, so an exception wrapped twice yields null; a null throwable
     * throws a NullPointerException on getCause.
     */
    public static HttpException getHttpExceptionIfFound(Throwable throwable) {
        if (throwable instanceof HttpException)
            return (HttpException) throwable;
        else if (throwable.getCause() != null && throwable.getCause() instanceof HttpException)
            return (HttpException) throwable.getCause();
        return null;
    }

    public static IOException getIOExceptionIfFound(Throwable throwable) {
        if (throwable instanceof IOException)
            return (IOException) throwable;
        else if (throwable.getCause() != null && throwable.getCause() instanceof IOException)
            return (IOException) throwable.getCause();
        return null;
    }

    public static abstract class RetrofitError implements Action1<Throwable> {

        @Override
        public void call(Throwable throwable) {
            BootstrapLogr.stackTrack(throwable);
            // The order decides overlaps: an error that Connectivity treats as
            // connectivity-related never reaches the unauthorized or HTTP checks. The helpers may
            // pass null into Connectivity.
            if (Connectivity.isConnectivityRelatedException(getIOExceptionIfFound(throwable)))
                handleIOError(getIOExceptionIfFound(throwable));
            else if (Connectivity.userIsUnAuthorized(getHttpExceptionIfFound(throwable)))
                handleUnAuthorizedError(getHttpExceptionIfFound(throwable));
            else if (getHttpExceptionIfFound(throwable) != null)
                handleHttpError(getHttpExceptionIfFound(throwable));
            else
                handleUnKnownError(throwable);
            // Runs after whichever branch handled the error, so subclasses can put shared cleanup
            // here.
            handleCommonFinalHandling();
        }

        public abstract void handleIOError(IOException exe);

        public abstract void handleUnAuthorizedError(HttpException exe);

        public abstract void handleHttpError(HttpException exe);

        public abstract void handleUnKnownError(Throwable exe);

        public abstract void handleCommonFinalHandling();
    }
}
