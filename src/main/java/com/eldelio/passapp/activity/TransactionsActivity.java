/*
 * Lists the user's transactions in a RecyclerView with pull-to-refresh. FetchTransactions runs
 * once on create and again on every swipe. It shows the refresh indicator, requests the records
 * asynchronously and turns the indicator off on any reply. A successful body replaces the adapter
 * with a new one built from the records and the cached current user.
 */
package com.eldelio.passapp.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.adapter.TransactionsAdapter;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.api.response.PagedResponse;
import com.eldelio.passapp.data.model.Transaction;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionsActivity extends BaseActivity {
    final String tag = TransactionsActivity.class.getSimpleName();

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    TransactionsAdapter adapter;

    /**
     * Refreshing is set only when it is off, because a swipe has already turned it on.
     */
    private void FetchTransactions() {
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
        IOObservables.getTransactions().enqueue(new Callback<PagedResponse<Transaction>>() {
            @Override
            public void onResponse(Call<PagedResponse<Transaction>> call, Response<PagedResponse<Transaction>> response) {
                Log.d(tag, "onResponse called");
                swipeRefreshLayout.setRefreshing(false);
                try {

                    // A null body, or any exception while building the adapter, lands in the catch
                    // and leaves the previous adapter on screen.
                    adapter = new TransactionsAdapter(TransactionsActivity.this, response.body().getRecords(), cacheManager.getCurrentUser());
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PagedResponse<Transaction>> call, Throwable t) {
                // A failure only stops the indicator, and the list keeps whatever it showed
                // before.
                Log.d(tag, "onFailure called");
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions);
        // Binding must come after setContentView so the annotated views exist, and before any use
        // of swipeRefreshLayout or recyclerView.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FetchTransactions();
            }
        });

        FetchTransactions();
    }
}
