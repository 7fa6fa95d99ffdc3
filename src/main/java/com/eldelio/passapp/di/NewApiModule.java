package com.eldelio.passapp.di;

import com.eldelio.passapp.data.api.RestService;
import com.eldelio.passapp.data.api.base.BaseApiModule;
import com.eldelio.passapp.data.api.interceptor.HttpInterceptor;

import retrofit2.Retrofit;

/**
 * Every RestService call resolves relative paths against this URL, the system property
 * "passapp.service.url" when set; Retrofit requires the trailing slash.
 */
public class NewApiModule extends BaseApiModule<HttpInterceptor, RestService> {


    public NewApiModule(HttpInterceptor interceptor) {
        super(interceptor);
    }

    @Override
    protected RestService createRestAPI(Retrofit retrofit) {
        return retrofit.create(RestService.class);
    }

    @Override
    public String getBaseUrl() {
        return System.getProperty("passapp.service.url", "https://cloud2.api.example/");
    }

}
