/*
 * Loads archived passes from the server and un-archives single passes, reporting each result to a
 * FetchEvents view. Both operations enqueue a Retrofit call and react in its callback. A transport
 * failure goes to handleError from BasePresenter, while an unusable response goes to
 * view.showError(null). After a successful un-archive, the cached pass list is refreshed on a new
 * thread through IOObservables, using the injected cacheManager. The view field and cacheManager
 * must therefore be set before either public method runs.
 */
package com.eldelio.passapp.presenter;

import com.belvelor.dagger.ScopeActivity;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.api.response.PagedResponse;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.presenter.base.BasePresenter;
import com.eldelio.passapp.view.LoadDataView;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@ScopeActivity
public class ArchivedPassesPresenter extends BasePresenter<ArchivedPassesPresenter.FetchEvents> {

    @Inject
    public ArchivedPassesPresenter() {
    }

    /**
     * Shows the loading state, then sends a new archived-passes request every time it is called.
     */
    private void ForceGetPasses()
    {
        view.showLoading(true);
        Call<PagedResponse<Pass>> currentCall = IOObservables.getArchivedPasses();
        currentCall.enqueue(new Callback<PagedResponse<Pass>>() {
            @Override
            public void onFailure(Call<PagedResponse<Pass>> call, Throwable e) {
                handleError(e);
            }

            @Override
            public void onResponse(Call<PagedResponse<Pass>> call, Response<PagedResponse<Pass>> response) {
                try
                {
                    // Retrofit returns a null body for non-2xx responses. In that case
                    // getRecords() throws, and the catch below shows a generic error instead of
                    // letting the exception escape the callback.
                    view.FetchSuccess(response.body().getRecords());

                }catch(Exception e)
                {
                    e.printStackTrace();
                    view.showError(null);
                }

            }
        });
    }

    /**
     * Delegates straight to ForceGetPasses, so each call sends a request.
     */
    public void GetPasses(boolean force) {
        ForceGetPasses();
    }

    public void Unarchive(final Pass pass, final int position){
        view.ShowLoadingDialog("Un-Archiving pass");
        Call<Void> currentCall = IOObservables.unarchivePass(pass.getId());
        currentCall.enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable e) {
                handleError(e);
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Starts false, so a non-2xx response, or an exception thrown before isSuccessful
                // is read, ends in showError. For example, a 404 gives isSuccessful false and the
                // view receives showError(null). Once success is true, later exceptions are only
                // printed.
                boolean success = false;
                try
                {
                    success = response.isSuccessful();
                    if (success)
                    {
                        view.UnArchiveSuccess(position);
                        // Refresh the cached passes in the background
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // FetchPassesFromServer declares IOException, so it runs on
                                    // its own thread and its failures are printed without reaching
                                    // the view.
                                    IOObservables.FetchPassesFromServer(cacheManager);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }

                }catch(Exception e)
                {
                    e.printStackTrace();
                }
                if(!success)
                    view.showError(null);
            }
        });
    }

    /**
     * The view contract for this presenter. showLoading and showError, called above, come through
     * LoadDataView rather than these three methods.
     */
    public interface FetchEvents extends LoadDataView {
        void ShowLoadingDialog(String loadingMessage);

        void FetchSuccess(List<Pass> passes);

        void UnArchiveSuccess(int position);
    }

}
