/*
 * Drives the home screen's user display. When a user is cached, loadUser shows it at once, then
 * asks the server for the profile and saves and re-renders only when the avatar or name differ.
 * With no cached user, it shows loading, fetches the profile, saves it and renders it. getHashId
 * fetches the user's hash id into shared preferences, and loadUser calls it when the cached user
 * lacks one. The cache manager and preferences are BasePresenter fields that HomePresenter_Factory
 * or HomePresenter_MembersInjector set.
 */
package com.eldelio.passapp.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belvelor.dagger.ScopeActivity;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.model.User;
import com.eldelio.passapp.presenter.base.BasePresenter;
import com.eldelio.passapp.utils.StringUtils;
import com.eldelio.passapp.view.HomeView;

import javax.inject.Inject;

@ScopeActivity
public class HomePresenter extends BasePresenter<HomeView> {
  /**
   * Last user passed to setUser; both branches of loadUser update it, and onSaveInstanceState does
   * not store it.
   */
  private User user;

  @Inject
  public HomePresenter() {
  }

  /**
   * Salva o usuario no cache
   */
  private void saveUser(User user) {
    cacheManager.saveUser(user);
  }

  /**
   * The result goes only to shared preferences through saveUserHashId; the cached User is not
   * changed here. Failures go to handleError.
   */
  public void getHashId() {
    bindLifecycleIo(IOObservables.getUserHasId())
        .subscribe(hasId -> {
          sharedPrefManager.saveUserHashId(hasId.getUser().getHashId());
        }, throwable -> handleError(throwable));
  }

  /**
   * Carrega o usuario do cache e atualiza com o perfil do servidor
   */
  public void loadUser() {
    User currentUser = cacheManager.getCurrentUser();
    // With no cached user, the server profile is the only source. hideLoading runs only on
    // success; on error, handleError decides what the view shows.
    if (currentUser == null) {
      view.showLoading(false);
      bindLifecycleIo(IOObservables.getUserProfile())
          .subscribe(user -> {
            // Saved before the hash id check below, which reads the user back from the cache
            // rather than using the response object.
            saveUser(user);
            setUser(user);

            // Busca o hashId quando o usuario em cache ainda nao tem
            if (cacheManager.getCurrentUser() != null && cacheManager.getCurrentUser().getHashId() == null)
              getHashId();

            view.renderUser(user);
            view.hideLoading();
          }, throwable -> handleError(throwable));
    } else {
      // The cached user is rendered immediately; the server call below only refreshes it.
      setUser(currentUser);

      view.renderUser(currentUser);

      bindLifecycleIo(IOObservables.getUserProfile())
          .subscribe(user -> {
            // The avatar is compared ignoring case and the name exactly. For example, a cached
            // avatar "Me.PNG" against a server "me.png" with an unchanged name gives hasChanged
            // false, so nothing is saved or redrawn. A name going from "Name" to "name" gives
            // true.
            boolean hasChanged = !StringUtils.equalIgnoreCase(currentUser.getAvatar(), user.getAvatar())
                || !StringUtils.equal(currentUser.getName(), user.getName());
            if (hasChanged) {
              saveUser(user);
              setUser(user);

              if (cacheManager.getCurrentUser() != null && cacheManager.getCurrentUser().getHashId() == null)
                getHashId();

              view.renderUser(user);

              if (cacheManager.getCurrentUser() != null && cacheManager.getCurrentUser().getHashId() == null)
                getHashId();
            }
          }, throwable -> handleError(throwable));
    }

    // Checks the hash id of the user read at the start of loadUser, not of any refreshed copy, and
    // is reached right after subscribe returns.
    if (cacheManager.getCurrentUser() != null && currentUser.getHashId() == null)
      getHashId();
  }

  /**
   * Only delegates to BasePresenter; neither override puts the user field into the bundle.
   */
  @Override
  public void onRestoreInstanceState(@NonNull Bundle state) {
    super.onRestoreInstanceState(state);
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle state) {
    super.onSaveInstanceState(state);
  }

  public void setUser(User user) {
    this.user = user;
  }
}
