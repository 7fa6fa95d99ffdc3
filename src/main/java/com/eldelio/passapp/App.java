package com.eldelio.passapp;

import android.content.Context;

import com.belvelor.BootstrapApp;
import com.belvelor.dagger.component.ApplicationComponent;
import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.AppUtils;
import com.google.firebase.FirebaseApp;

import javax.inject.Inject;

import pl.tajchert.nammu.Nammu;

/**
 * The application: builds the Dagger graph that every activity, fragment and service injects from.
 */
public class App extends BootstrapApp {

    @Inject
    Context context;
    @Inject
    SecurityHelper securityHelper;

    public static boolean haveNetworkConnection(Context context) {
        return Connectivity.haveActiveNetwork(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // FirebaseInstanceId (the database passphrase, the push token) needs the default FirebaseApp; a
        // device's FirebaseInitProvider may have made it already, in which case this returns it.
        FirebaseApp.initializeApp(this);
        Nammu.init(this);
        AppUtils.initFabric(this);
        ApplicationComponent.Companion.init(this).inject(this);
        // SharedPreferencesUtil's ciphers and the database passphrase read the RSA key
        // "pass_id_alias", so it is created here, before any screen or service injects them.
        securityHelper.createAndRegisterPassIDKeys();
    }
}
