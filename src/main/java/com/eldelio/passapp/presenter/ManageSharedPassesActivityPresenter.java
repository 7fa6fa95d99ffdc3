/*
 * Loads a pass's sharing history into one combined list for a screen: first its cloned copies,
 * then its invitations, each fetched with an asynchronous Retrofit call. FetchHistory shows the
 * loading indicator and starts the clone request. On success that callback fills customPasses and
 * chains into the invitation request, which appends to the same list and reports it through
 * FetchSuccess. A network failure, or an exception while reading either response, ends the chain
 * with FetchFailure.
 */
package com.eldelio.passapp.presenter;

import android.util.Log;

import com.belvelor.data.api.response.ListResponse;
import com.eldelio.passapp.adapter.ManagePassAdapter;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.model.Pass;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageSharedPassesActivityPresenter {

    /**
     * HideLoading is not called anywhere in this class, so an implementation has to hide its own
     * indicator when it receives FetchSuccess or FetchFailure.
     */
    public interface APICallback {
        void ShowLoading();

        void HideLoading();

        void FetchSuccess(List<ManagePassAdapter.CustomPass> customPasses);

        void FetchFailure();
    }

    APICallback apiCallback;
    Pass pass;
    /**
     * Shared by both callbacks. Clone entries are tagged 0 and invitation entries 1, and this same
     * list object is what FetchSuccess receives.
     */
    final List<ManagePassAdapter.CustomPass> customPasses = new ArrayList<>();

    public ManageSharedPassesActivityPresenter(APICallback apiCallback, Pass pass) {
        this.apiCallback = apiCallback;
        this.pass = pass;
    }

    public void FetchHistory() {
        apiCallback.ShowLoading();
        FetchClones();
    }

    private void FetchClones() {

        Log.e("getIsNewCloud", pass.getIsNewCloud() + "");
        // The flag picks which clone-history endpoint is called. Both branches handle the response
        // in the same way.
        if (pass.getIsNewCloud()) {
            IOObservables.showClonedPassesHistoryNewCloud(pass.getId(), null).enqueue(new Callback<ListResponse<Pass>>() {
                @Override
                public void onFailure(Call<ListResponse<Pass>> call, Throwable t) {
                    apiCallback.FetchFailure();
                }

                @Override
                public void onResponse(Call<ListResponse<Pass>> call, Response<ListResponse<Pass>> response) {
                    try {
                        // Clearing at the start of the chain drops the results of an earlier
                        // FetchHistory, so entries do not build up across refreshes.
                        customPasses.clear();


                        for (Pass pass : response.body().getRecords()) {
                            customPasses.add(new ManagePassAdapter.CustomPass(pass, 0));
                        }
                        // Invitations are requested only after the clones succeed, so a failed
                        // clone request means no invitation request is made.
                        FetchInvitations();

                    } catch (Exception e) {
                        e.printStackTrace();
                        apiCallback.FetchFailure();
                    }
                }
            });

        } else {
            IOObservables.showClonedPassesHistory(pass.getId(), null).enqueue(new Callback<ListResponse<Pass>>() {
                @Override
                public void onFailure(Call<ListResponse<Pass>> call, Throwable t) {
                    apiCallback.FetchFailure();
                }

                @Override
                public void onResponse(Call<ListResponse<Pass>> call, Response<ListResponse<Pass>> response) {
                    try {
                        customPasses.clear();


                        for (Pass pass : response.body().getRecords()) {
                            customPasses.add(new ManagePassAdapter.CustomPass(pass, 0));
                        }
                        FetchInvitations();

                    } catch (Exception e) {
                        e.printStackTrace();
                        apiCallback.FetchFailure();
                    }
                }
            });

        }
    }

    private void FetchInvitations() {
        IOObservables.showInvitedPassesHistory(pass.getId(), null).enqueue(new Callback<ListResponse<Pass>>() {
            @Override
            public void onFailure(Call<ListResponse<Pass>> call, Throwable t) {
                apiCallback.FetchFailure();
            }

            @Override
            public void onResponse(Call<ListResponse<Pass>> call, Response<ListResponse<Pass>> response) {
                try {
                    ListResponse<Pass> responses = response.body();
                    // Appended without clearing, so clones come first. For example, 2 clones and 3
                    // invitations give 5 entries tagged 0, 0, 1, 1, 1.
                    for (Pass pass : responses.getRecords()) {
                        customPasses.add(new ManagePassAdapter.CustomPass(pass, 1));
                    }
                    apiCallback.FetchSuccess(customPasses);
                } catch (Exception e) {
                    // A missing body or record list throws here, and the catch turns that into
                    // FetchFailure.
                    e.printStackTrace();
                    apiCallback.FetchFailure();
                }
            }
        });
    }
}
