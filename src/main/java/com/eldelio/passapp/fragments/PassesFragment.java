/*
 * Lists the user's passes in a recycler view, with an empty-state layout and a progress bar. A
 * presenter is injected in onCreate and loads passes both when the view is created and on every
 * resume. It pushes the results back through renderCollection and the loading callbacks, and the
 * adapter is reused across renders. An event-bus subscription also re-renders from the first
 * cached page when a ReloadPasses event marked as from cache arrives. Tapping a pass opens it
 * through the presenter, unless the pass carries a suspension value, in which case only a dialog
 * is shown.
 */
package com.eldelio.passapp.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldelio.passapp.R;
import com.eldelio.passapp.adapter.PassesAdapter;
import com.eldelio.passapp.data.api.response.PagedResponse;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.event.ReloadPasses;
import com.eldelio.passapp.fragments.base.BaseFragment;
import com.eldelio.passapp.presenter.PassesPresenter;
import com.eldelio.passapp.utils.PassRecyclerViewActions;
import com.eldelio.passapp.utils.RxBus;
import com.eldelio.passscan.view.LoadListView;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class PassesFragment extends BaseFragment implements PassRecyclerViewActions, LoadListView<Pass> {

    public static Fragment newInstance() {
        return new PassesFragment();
    }

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.text_view_empty) TextView emptyTextView;
    @BindView(com.privilor.R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.empty_passes_layout) LinearLayout emptyPassesLayout;
    @BindView(R.id.empty_view_passes_type_icon) ImageView emptyIcon;
    @Inject PassesPresenter presenter;

    private Subscription subscription;
    private PassesAdapter passesAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills presenter and the base fields, including cacheManager, so it must come before
        // setView and before any cache read.
        fragmentComponent.inject(this);
        presenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.layout_passes, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription if it is still open. It is also ended at DESTROY_VIEW by the
        // bindUntilEvent composition in onViewCreated.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void stopLoadingMore() {

    }

    @Override
    public void showLoadingMore() {

    }

    @Override
    public void hideLoadingMore() {

    }

    @Override
    public void enableLoadingMore() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onPassClick(View v, int i) {
        Log.d("getSuspendAt",""+passesAdapter.getItemByPosition(i).getSuspendAt());
        // Any non-null suspension value blocks opening, whatever its content. The item is looked
        // up again by adapter position i for each use.
        if (passesAdapter.getItemByPosition(i).getSuspendAt() != null) {
            new AlertDialog.Builder(getContext())
                    .setTitle("Suspended Pass")
                    .setMessage("This Pass is suspended please contact your community manger for more details.")
                    .setNegativeButton("Dismiss",null).show();
        } else {
            presenter.openPass(getActivity(), v, passesAdapter.getItemByPosition(i));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return to the foreground. On first display this comes after the load
        // already requested in onViewCreated, so two loads are requested.
        presenter.loadPasses();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) getActivity().setTitle(R.string.passes);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        emptyTextView.setText(Html.fromHtml(getString(R.string.not_active_passes)));
        Picasso.with(getContext()).load(R.drawable.ic_launcher_white_48dp).into(emptyIcon);

        // Only ReloadPasses events with isFromCache true do anything. Other events on the bus are
        // ignored, and errors are only printed.
        subscription = RxBus.toObservable()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> {
                    if (o instanceof ReloadPasses && ((ReloadPasses) o).isFromCache()) {
                        // Only page 1 is read from the local cache, so a cached reload shows just
                        // that first page. A null response or null record list leaves the screen
                        // unchanged.
                        PagedResponse<Pass> response = cacheManager.getPasses(1);
                        if (response != null && response.getRecords() != null)
                            renderCollection(response.getRecords());
                    }
                }, Throwable::printStackTrace);



        presenter.loadPasses();

    }

    @Override
    public void renderCollection(List<Pass> passes) {
        // For a null list nothing happens beyond this invalidate: the empty layout and the adapter
        // stay as they were.
        recyclerView.invalidate();
        if (passes != null) {
            if (passes.isEmpty()) {
                emptyPassesLayout.setVisibility(View.VISIBLE);
            } else {
                emptyPassesLayout.setVisibility(View.GONE);
            }

            // The adapter is made once, on the first render; later renders swap its items, and a
            // recreated recycler view is given the same adapter.
            if (passesAdapter == null) {
                passesAdapter = new PassesAdapter(getContext(), passes, this);
                recyclerView.setAdapter(passesAdapter);
            } else {
                passesAdapter.swapItems(passes);
                if (recyclerView.getAdapter() != passesAdapter) recyclerView.setAdapter(passesAdapter);
            }

        }
    }

    @Override
    public void renderMore(Collection<Pass> passes) {

    }

    /**
     * pullToRefresh is ignored, and the same progress bar is shown either way.
     */
    @Override
    public void showLoading(boolean pullToRefresh) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }
}
