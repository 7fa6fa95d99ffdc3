package com.eldelio.passapp.testing;

import backend.BackendServer;
import com.belvelor.dagger.component.ApplicationComponent;
import com.belvelor.data.api.interceptor.HttpInterceptor;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.api.response.RequestTokenResponse;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.data.model.User;
import com.eldelio.passapp.launcher.Backend;
import com.eldelio.passapp.launcher.Device;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import org.junit.rules.ExternalResource;

/**
 * A Robolectric test against the server stand-in, optionally signed in as a seeded user:
 * <pre>
 *   &#64;Rule public final ServerRule server = new ServerRule();  // fresh seeded server, the app pointed at it
 *   User user = server.signIn("+201001234567");                // the app's own sign-in calls, tokens and user kept
 *   Device device = new Device(null, null);                    // launcher/Device: the app as a device runs it
 *   JobSteps.start(device, HomeActivity.class);                 // Splash, then Home (Verification if not signed in)
 *   BackendServer.balanceOf("+201001234567");                   // what the server now holds
 * </pre>
 * Each test's app starts without the process-wide singletons of an earlier one (launcher/KeyStoreSetup), and ends
 * with its devices closed.
 */
public final class ServerRule extends ExternalResource {
    /** One port per Robolectric sandbox. */
    private static int port;

    @Override
    protected void before() {
        port = Backend.start(port);
    }

    /** Ends the app of the test (Device.close: what the devices ran is destroyed), then the server. */
    @Override
    protected void after() {
        Device.closeAll();
        Backend.stop();
    }

    /**
     * Signs in as VerificationPresenter does: asks the server for a code, reads it from the server's SMS
     * log, activates it, keeps the issued tokens in the app's token storage and the user in its cache.
     * Returns the user.
     */
    public User signIn(String phone) throws NumberParseException {
        Phonenumber.PhoneNumber number = PhoneNumberUtil.getInstance().parse(phone, null);
        IOObservables._getVerifyObservable(number).toBlocking().lastOrDefault(null);
        RequestTokenResponse tokens = IOObservables._getActivateVerificationObservable(number,
                BackendServer.lastCodeFor(phone)).toBlocking().first();
        new TokenStorage().save(tokens.getAccessToken(), tokens.getRefreshToken());
        cache().saveUser(tokens.getUser());
        return tokens.getUser();
    }

    /** The app's cache, as the graph hands it to the presenters. */
    private static DBCacheManager cache() {
        try {
            Object graph = ApplicationComponent.Companion.get();
            java.lang.reflect.Method cache = graph.getClass().getDeclaredMethod("getDBCacheManager");
            cache.setAccessible(true);
            return (DBCacheManager) cache.invoke(graph);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reaches the app's SharedPreferencesUtil the way its HTTP interceptor does: injected from the graph. */
    private static final class TokenStorage extends HttpInterceptor {
        void save(String accessToken, String refreshToken) {
            sharedPrefManager.saveTokens(accessToken, refreshToken);
        }
    }
}
