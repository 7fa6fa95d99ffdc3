/*
 * Turns a throwable into a user-facing message through one static method, checking in order for a
 * network failure, a missing HttpException, and a 4xx response whose body is parsed with the app's
 * Retrofit error converter. When no branch yields text, including when
 * Connectivity.userIsUnAuthorized reports true and for codes outside 4xx, it falls back to the
 * throwable's localized message.
 */
package com.eldelio.passapp.exception;

import android.content.Context;
import android.text.TextUtils;

import com.belvelor.util.BootstrapLogr;
import com.belvelor.util.BootstrapRetrofitUtils;
import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.R;
import com.eldelio.passapp.data.api.PassAppError;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.utils.Logr;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

/**
 * Factory used to create error messages from an Exception as a condition.
 */
public class ErrorMessageFactory {

    /**
     * Private constructor prevents instances; callers use only the static method.
     */
    private ErrorMessageFactory() {
        //empty
    }

    public static String getErrorMessage(Context context, Throwable throwable) {
        BootstrapLogr.stackTrack(throwable);

        // The network check runs first, so a connectivity-related IOException extracted by the
        // helper wins over any HTTP error.
        if (Connectivity.isConnectivityRelatedException(BootstrapRetrofitUtils.getIOExceptionIfFound(throwable))) {
            return context.getString(R.string.error_network);
        } else if (!Connectivity.userIsUnAuthorized(BootstrapRetrofitUtils.getHttpExceptionIfFound(throwable))) {
            HttpException httpException = BootstrapRetrofitUtils.getHttpExceptionIfFound(throwable);
            // A throwable without an HttpException gets the generic unexpected message.
            if (httpException == null) {
                return context.getString(R.string.error_unexpected);
            } else if (httpException.code() / 100 == 4) {
                /**
                 * Get the error from api via custom retrofit settings
                 */
                Retrofit retrofit = IOObservables.getRetrofit();
                // Taking the converter from the shared Retrofit instance parses the error body
                // with the same converter factories as normal responses.
                Converter<ResponseBody, PassAppError> errorConverter =
                        retrofit.responseBodyConverter(PassAppError.class, new Annotation[0]);

                PassAppError passAppError;
                try {
                    passAppError = errorConverter.convert(httpException.response().errorBody());

                    // A null parse result puts the numeric code into the HTTP message, so code 404
                    // fills the placeholder with "404".
                    if (passAppError == null) {
                        return context.getString(R.string.error_http, String.valueOf(httpException.code()));
                    }
                    // The sentence field is preferred; only a null or empty sentence falls through
                    // to the errors list.
                    if (!TextUtils.isEmpty(passAppError.getErrorMessageSentence())) {
                        return passAppError.getErrorMessageSentence();
                    }
                    // Only the first entry of errors is shown; an empty first entry falls through
                    // to the localized message below.
                    if (passAppError.getErrors() != null && !passAppError.getErrors().isEmpty()
                            && !TextUtils.isEmpty(passAppError.getErrors().get(0))) {
                        return passAppError.getErrors().get(0);
                    }

                } catch (IOException e) {
                    // A read or parse failure is logged and reported as unexpected instead of
                    // returning the raw exception text.
                    Logr.stackTrack(e, true);
                    return context.getString(R.string.error_unexpected);
                }
            }
        }
        // Reached for unauthorized responses, non-4xx codes and 4xx bodies without usable text;
        // the result is null if the throwable has no message.
        return throwable.getLocalizedMessage();
    }


}
