/*
 * Shows whom one pass was cloned to or shared with. onCreate builds the list with an empty adapter
 * and asks ManageSharedPassesActivityPresenter to fetch the history. The presenter reports back
 * through ShowLoading, HideLoading, FetchSuccess and FetchFailure. A RESULT_OK for request code
 * 100 triggers FetchHistory again.
 */
package com.eldelio.passapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.adapter.ManagePassAdapter;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.presenter.ManageSharedPassesActivityPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists whom a pass ("extras.pass") was cloned to or shared with by invitation. A row opens that
 * clone or invitation; the list is fetched again when one comes back changed.
 */
public class ManageSharedPassesActivity extends BaseActivity implements ManageSharedPassesActivityPresenter.APICallback {

    /**
     * Built once in onCreate with this callback and the pass. It is reused for every later fetch.
     */
    private ManageSharedPassesActivityPresenter presenter;
    private ManagePassAdapter adapter;
    private ProgressBar progressBar;
    private TextView emptyTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_shared_passes);
        // May be null if the extra is missing. It goes unchecked to both the adapter and the
        // presenter.
        Pass pass = getIntent().getParcelableExtra("extras.pass");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Manage Invitation");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        progressBar = findViewById(R.id.progressBar);
        emptyTextView = findViewById(R.id.text_view_empty);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list, so rows appear only after the first FetchSuccess.
        adapter = new ManagePassAdapter(this, pass, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        presenter = new ManageSharedPassesActivityPresenter(this, pass);
        presenter.FetchHistory();
    }

    /**
     * ManagePassActivity answers RESULT_OK after enabling, disabling or revoking.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK fetches again. A cancelled or other result leaves
        // the list as it is.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            presenter.FetchHistory();
        }
    }

    @Override
    public void ShowLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void HideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void FetchSuccess(List<ManagePassAdapter.CustomPass> customPasses) {
        // The progress bar is hidden on both outcomes, so a finished fetch never leaves it
        // spinning.
        HideLoading();
        adapter.AddAll(customPasses);
        // notifyDataSetChanged redraws every row, whatever AddAll changed.
        adapter.notifyDataSetChanged();
        // The empty text depends on the list just received, not on how many rows the adapter holds
        // in total.
        emptyTextView.setVisibility(customPasses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void FetchFailure() {
        // A failure only shows a toast, so rows already on screen stay where they are.
        HideLoading();
        Toast.makeText(this, R.string.msg_error_unknown_error_occurred, Toast.LENGTH_LONG).show();
    }
}
