/*
 * Presenter for a pass's settings screen. It toggles a pass between archived and active through an
 * asynchronous Retrofit call, and it checks whether a pass may be accessed. ArchiveTogglePass
 * picks one of three endpoints from the pass's flags and shows loading. On a successful response
 * it flips the local flag, then either updates the cache or refetches, and finally reports the new
 * state to the view. The view, cacheManager and handleError come from BasePresenter. passValidator
 * is set after construction by the injector, so validatePass must not run before injection.
 */
package com.eldelio.passapp.presenter;

import android.util.Log;

import com.belvelor.dagger.ScopeActivity;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.event.ReloadPasses;
import com.eldelio.passapp.presenter.base.BasePresenter;
import com.eldelio.passapp.utils.PassValidator;
import com.eldelio.passapp.utils.RxBus;
import com.eldelio.passapp.view.LoadDataView;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@ScopeActivity
public class PassSettingsPresenter extends BasePresenter<PassSettingsPresenter.APICallback> {

    /**
     * Package-visible so the members injector can write it directly; it stays null until
     * injection.
     */
    @Inject
    PassValidator passValidator;

    @Inject
    public PassSettingsPresenter() {
        // Empty constructor
    }

    public interface APICallback extends LoadDataView{

        /**
         * Receives the pass's archived state as it is after the server accepted the toggle.
         */
        void ArchiveToggleSuccessful(boolean isArchived);

    }

    public void ArchiveTogglePass(final Pass pass) {

        Call<Void> archivePassCall;
        // Every unarchive uses the same endpoint; only archiving depends on getIsNewCloud.
        if (pass.isArchived()) {
            archivePassCall = IOObservables.unarchivePass(pass.getId());
        } else {
            if (pass.getIsNewCloud()) {
                archivePassCall = IOObservables.archivePassNewCloud2(pass.getId());
            } else {
                archivePassCall = IOObservables.archivePass(pass.getId());
            }
        }

        // Gets the archived flag as it was before the toggle.
        view.showLoading(pass.isArchived());

        archivePassCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                // Stays false unless the response reports success. An exception thrown after that
                // point leaves it true, so the view then gets no error.
                boolean isSuccessful = false;

                try {
                    isSuccessful = response.isSuccessful();

                    if (isSuccessful) {

                        // The flag is flipped only after the server confirms, so the branch below
                        // reads the new state.
                        pass.setArchived(!pass.isArchived());

                        if (pass.isArchived()) {
                            // Newly archived: the pass leaves the cache, and a ReloadPasses(true)
                            // event goes on the bus for the other lists.
                            cacheManager.removePass(pass);
                            // sending archive state to remove passs fron other list
                            RxBus.send(new ReloadPasses(true));
                        }
                        else {

                            Log.e("passes/","passSettingPresenter");

                            // Newly unarchived: the pass is not re-added locally; the cache
                            // manager is handed to FetchPassesFromServer instead.
                            IOObservables.FetchPassesFromServer(cacheManager);

                        }

                        view.ArchiveToggleSuccessful(pass.isArchived());

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reached for non-success responses and for exceptions thrown before success was
                // recorded; showError receives null, not a message.
                if (!isSuccessful) {
                    view.showError(null);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // Calls that got no response at all go to the base handleError, not to showError.
                handleError(t);
            }
        });

    }

    /**
     * Validate whether the pass is eligible to access
     */
    public boolean validatePass(Pass pass) {
        // Examples: a non-template pass with state 2000 returns true. A template pass returns true
        // only if the state is 1011. A non-template pass with any state other than 2000 also
        // returns true only for 1011.
        final int state = passValidator.validatePassForAccess(pass, cacheManager.getAllIdentities());
        if (pass.isTemplate() || state != 2000) {
            return state == 1011;
        }
        return true;
    }
}
