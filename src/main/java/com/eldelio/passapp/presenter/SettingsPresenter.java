/*
 * Handles the settings screen's user profile. loadUser() renders the user held by the cache
 * manager and fetches the profile through IOObservables, and the two updateUser overloads send a
 * new name, with or without an avatar file, and then re-read the profile. Every profile fetched
 * from the server goes through saveUser() into the cache before the view renders it. Each request
 * is wrapped by the inherited bindLifecycleIo. Failures of user-started loads and updates go to
 * handleError, while background refresh failures are only logged.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.dagger.ScopeFragment;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.model.User;
import com.eldelio.passapp.utils.Logr;
import com.eldelio.passapp.utils.StringUtils;
import com.eldelio.passapp.view.SettingsView;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLConnection;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ScopeFragment
public class SettingsPresenter extends SharePresenter<SettingsView> {
    private static final String TAG = "SettingsPresenter";
    public static final int WEBVIEW_TYPE_TERMS_AND_CONDITIONS = 1;
    public static final int WEBVIEW_TYPE_PRIVACY_POLICY = 2;
    public static final int WEBVIEW_TYPE_STORE_LINK = 3;

    /**
     * With SOURCE retention the compiler discards this annotation, so it is absent at run time; as
     * declared, it lists no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewType{}

    /**
     * Fields set by member injection are not yet present while this constructor runs.
     */
    @Inject
    public SettingsPresenter() {
    }

    private void saveUser(User user) {
        cacheManager.saveUser(user);
    }

    public void loadUser() {
        User user = cacheManager.getCurrentUser();
        // With no cached user there is nothing to show, so the screen shows loading and renders
        // only once the network answers.
        if (user == null) {
            view.showLoading(false);
            bindLifecycleIo(IOObservables.getUserProfile())
                    .subscribe(
                            fetchedUser -> {
                                // Caching before rendering means the next loadUser() takes the
                                // cached branch.
                                saveUser(fetchedUser);
                                view.renderUser(fetchedUser);
                                view.hideLoading();
                            },
                            throwable -> handleError(throwable));
        } else {
            // The cached copy is shown at once. The refresh below never shows loading and sends
            // its errors to Logr instead of handleError, so a failed refresh silently leaves the
            // cached user on screen.
            view.renderUser(user);
            // refresh in the background and re-render only when the profile changed
            bindLifecycleIo(IOObservables.getUserProfile())
                    .subscribe(
                            serverUser -> {
                                // Only the avatar (via equalIgnoreCase) and the name are compared,
                                // so a server change in any other field leaves the cache and the
                                // screen unchanged.
                                boolean update = !StringUtils.equalIgnoreCase(user.getAvatar(), serverUser.getAvatar())
                                        || !StringUtils.equal(user.getName(), serverUser.getName());
                                if (update) {
                                    saveUser(serverUser);
                                    view.renderUser(serverUser);
                                }
                            }, Logr::stackTrack);
        }
    }

    /**
     * The name goes as a text/plain body, and the avatar as an optional file part; afterwards the
     * full profile is re-fetched, so what is cached is the server's stored user rather than the
     * update reply.
     */
    public void updateUser(String name, File avatar) {
        view.showLoading(false);
        MultipartBody.Part avatarPart = null;
        if (avatar != null) {
            // The type is guessed from the file name alone: "me.jpg" gives "image/jpeg", while an
            // unrecognised extension gives null and falls back to application/octet-stream.
            String mimeType = URLConnection.guessContentTypeFromName(avatar.getName());
            if (mimeType == null) {
                mimeType = "application/octet-stream";
            }
            avatarPart = MultipartBody.Part.createFormData("avatar", avatar.getName(),
                    RequestBody.create(MediaType.parse(mimeType), avatar));
        }
        // flatMap starts the profile read only after the update succeeds; if either step fails,
        // handleError runs and nothing is saved.
        bindLifecycleIo(IOObservables.getAPI().updateProfile(RequestBody.create(MediaType.parse("text/plain"), name), avatarPart)
                .flatMap(updateProfileResp -> IOObservables.getUserProfile()))
                .subscribe(resp -> {
                    saveUser(resp);
                    view.renderUser(resp);
                    view.hideLoading();
                    view.renderProfileUpdatedSuccessfully();
                }, throwable -> handleError(throwable));
    }

    /**
     * The one-argument updateProfile is used here, so no avatar part is built; the rest of the
     * flow matches the overload above.
     */
    public void updateUser(String name) {
        view.showLoading(false);
        bindLifecycleIo(IOObservables.getAPI().updateProfile(RequestBody.create(MediaType.parse("text/plain"), name)).flatMap(updateProfileResp -> IOObservables.getUserProfile()))
                .subscribe(resp -> {
                    saveUser(resp);
                    view.renderUser(resp);
                    view.hideLoading();
                    view.renderProfileUpdatedSuccessfully();
                }, throwable -> handleError(throwable));
    }
}
