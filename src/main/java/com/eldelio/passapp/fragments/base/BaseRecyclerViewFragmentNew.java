/*
 * Base fragment for screens that use a plain RecyclerView inside a SwipeRefreshLayout. It
 * implements LoadDataView with the refresh spinner alone, since there is no separate progress
 * view. onViewCreated fills recyclerView and swipeRefreshLayout, which subclasses read directly as
 * protected fields.
 */
package com.eldelio.passapp.fragments.base;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldelio.passapp.R;
import com.eldelio.passapp.view.LoadDataView;

public class BaseRecyclerViewFragmentNew extends BaseFragment implements LoadDataView {

    /**
     * Both fields are null until onViewCreated runs.
     */
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Leaves the spinner unchanged here; BaseRecyclerViewMVPFragmentNew overrides this to stop the
     * spinner.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading(boolean refreshing) {
        // The spinner is turned on either way; refreshing only decides whether the change is
        // posted to the view's queue or made at once.
        if (refreshing) {
            swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(true));
        } else {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //findById child views
        recyclerView = view.findViewById(R.id.recycler_view);
        // Unlike the RecyclerView, this is not null-checked: a layout without
        // R.id.swipe_refresh_layout fails with NullPointerException at the setColorSchemeResources
        // call.
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);

        if (recyclerView == null) {
            throw new IllegalStateException("No RecyclerView with id: R.id.recycler_view found");
        }

        //make links in the empty text clickable
        TextView mEmptyText = view.findViewById(R.id.text_view_empty);
        // R.id.text_view_empty is required as well, since it is used unchecked.
        mEmptyText.setMovementMethod(LinkMovementMethod.getInstance());

        //set up RecyclerView and style the refresh indicator
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        swipeRefreshLayout.setColorSchemeResources(R.color.color_refreshing_1, R.color.color_refreshing_2, R.color.color_refreshing_3);
        // A pull gesture calls the overridable onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

    }

    /**
     * Called when swipe to refresh triggered
     */
    protected void onRefresh() {

    }

    /**
     * Returns the plain RecyclerView. Null before onViewCreated.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

}
