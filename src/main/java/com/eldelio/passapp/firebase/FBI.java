/*
 * Firebase instance-ID service that injects an FBIPresenter on creation and forwards each
 * refreshed token to it. Injection runs before super.onCreate; if it throws, the exception is only
 * printed and presenter stays null, so the later call in onTokenRefresh fails and is caught there
 * as well.
 */
package com.eldelio.passapp.firebase;

import android.util.Log;

import com.belvelor.dagger.component.ApplicationComponent;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.eldelio.passapp.presenter.FBIPresenter;

import javax.inject.Inject;

public class FBI extends FirebaseInstanceIdService {
    private static String TAG=FBI.class.getSimpleName();
    @Inject
    FBIPresenter presenter;

    @Override
    public void onCreate() {
        try {
            ApplicationComponent.Companion.get().inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate();
        Log.d(TAG, "fire, onTokenRefresh called");


    }

    @Override
    public void onTokenRefresh() {
        Log.d(TAG, "fire, onTokenRefresh called");

        // The token can be null before one is available; it is passed to the presenter unchecked.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        try {
            presenter.sendRegistrationToServer(refreshedToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
