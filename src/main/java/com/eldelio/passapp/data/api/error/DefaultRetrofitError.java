/*
 * Turns the body of a failed HTTP response into text the user can see. A 422 body is read as a map
 * from field names to lists of messages, and the first message of each field is joined with
 * newlines. Any other status is read as a PassAppError, and its sentence is returned. A parse
 * failure is logged and yields null, which makes the base class show its generic error.
 */
package com.eldelio.passapp.data.api.error;

import com.belvelor.mvp.view.base.IView;
import com.belvelor.util.BootstrapLogr;
import com.eldelio.passapp.data.api.PassAppError;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.presenter.base.BootstrapPresenters.BootsrapPresenter;

import java.lang.annotation.Annotation;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.adapter.rxjava.HttpException;

public class DefaultRetrofitError extends BootstrapDefaultRetrofitError {
    public DefaultRetrofitError(IView iView) {
        super(iView);
    }

    public DefaultRetrofitError(IView iView, BootsrapPresenter.RetryLoadCallBack retryLoadCallBack) {
        super(iView, retryLoadCallBack);
    }

    @Override
    protected String getHttpErrorMessage(HttpException e) {
        if (e.code() == 422) {
            // The converter comes from the shared Retrofit instance, so error bodies are decoded
            // with the same converter setup as normal API responses.
            Converter<ResponseBody, Map> converter = IOObservables.getRetrofit().responseBodyConverter(Map.class, new Annotation[0]);
            try {
                Map map = converter.convert(e.response().errorBody());
                StringBuilder msgs = new StringBuilder();
                // For example, {"email":["taken"],"name":["too short","bad"]} gives "taken\ntoo
                // short". The newline goes only between entries, never after the last one. A field
                // with an empty list throws inside the try, so the whole method returns null.
                for (Iterator<String> iterator = map.keySet().iterator(); iterator.hasNext(); ) {
                    List<String> keyMsgs = (List<String>) map.get(iterator.next());
                    msgs.append(keyMsgs.get(0));
                    if (iterator.hasNext()) {
                        msgs.append("\n");
                    }
                }
                return msgs.toString();
            } catch (Exception parseError) {
                BootstrapLogr.stackTrack(parseError);
            }
        } else {
            Converter<ResponseBody, PassAppError> converter = IOObservables.getRetrofit().responseBodyConverter(PassAppError.class, new Annotation[0]);
            try {
                PassAppError error = converter.convert(e.response().errorBody());
                return error.getErrorMessageSentence();
            } catch (Exception parseError) {
                BootstrapLogr.stackTrack(parseError);
            }

        }
        return null;
    }
}
