/*
 * Base fragment for screens whose layout holds a SuperRecyclerView. It implements LoadDataView by
 * switching between that view's full progress, its swipe-to-refresh spinner and the list.
 * onViewCreated looks the view up and configures it, so every other method here relies on it
 * having run.
 */
package com.eldelio.passapp.fragments.base;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.eldelio.passapp.R;
import com.eldelio.passapp.view.LoadDataView;

/**
 * This class provides base functionalities to fragments which contains a SuperRecyclerView
 */
public class BaseRecyclerViewFragment extends BaseFragment implements LoadDataView {

    /**
     * Null until onViewCreated runs; getSuperRecyclerView returns it as is.
     */
    private SuperRecyclerView mRecyclerView;

    @Override
    public void hideLoading() {
        // The spinner change is posted, so it runs on the view's message queue after pending work;
        // the list is shown right away.
        getSuperRecyclerView().getSwipeToRefresh().post(() -> getSuperRecyclerView().getSwipeToRefresh().setRefreshing(false));
        getSuperRecyclerView().showRecycler();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading(boolean refreshing) {
        // true shows the pull-to-refresh spinner over the existing list; false shows the full
        // progress view instead.
        if (refreshing) {
            getSuperRecyclerView().getSwipeToRefresh().post(() -> getSuperRecyclerView().getSwipeToRefresh().setRefreshing(true));
        } else {
            getSuperRecyclerView().showProgress();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //findById child views
        mRecyclerView = view.findViewById(R.id.recycler_view);


        // The layout must have R.id.recycler_view; a wrong layout fails here with a clear message
        // rather than somewhere later.
        if (mRecyclerView == null) {
            throw new IllegalStateException("No RecyclerView with id: R.id.recycler_view found");
        }

        //make links in the empty text clickable
        TextView mEmptyText = view.findViewById(R.id.text_view_empty);
        // The layout must also contain R.id.text_view_empty, because it is used without a null
        // check.
        mEmptyText.setMovementMethod(LinkMovementMethod.getInstance());


        //set up RecyclerView and style the refresh indicator
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_refreshing_1, R.color.color_refreshing_2, R.color.color_refreshing_3);
        // A pull gesture calls the overridable onRefresh below.
        mRecyclerView.setRefreshListener(this::onRefresh);

    }

    /**
     * Called when swipe to refresh triggered
     */
    protected void onRefresh() {

    }

    public SuperRecyclerView getSuperRecyclerView() {
        return mRecyclerView;
    }

}
