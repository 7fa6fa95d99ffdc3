package com.eldelio.passapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelor.util.MaterialDialogUtil;
import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.adapter.PassesAdapter;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.presenter.ArchivedPassesPresenter;
import com.eldelio.passapp.utils.PassRecyclerViewActions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the archived passes. Tapping one offers to un-archive it, which takes it off the list.
 */
public class ArchivedPassesActivity extends BaseActivity implements ArchivedPassesPresenter.FetchEvents, PassRecyclerViewActions {

    @Inject
    ArchivedPassesPresenter presenter;

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView emptyTextView;
    private PassesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent.inject(this);
        presenter.setView(this);
        setContentView(R.layout.activity_archived_passes);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.archive);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recycler_view);
        progressBar = findViewById(R.id.progressBar);
        emptyTextView = findViewById(R.id.text_view_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        presenter.GetPasses(true);
    }

    @Override
    public void FetchSuccess(List<Pass> passes) {
        hideLoading();
        adapter = new PassesAdapter(this, new ArrayList<>(passes), this);
        recyclerView.setAdapter(adapter);
        emptyTextView.setVisibility(passes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPassClick(View view, int position) {
        Pass pass = adapter.getItemByPosition(position);
        new AlertDialog.Builder(this)
                .setTitle(pass.getPassTitle())
                .setMessage("Move this pass back to your passes?")
                .setPositiveButton("Un-archive", (dialog, which) -> presenter.Unarchive(pass, position))
                .setNegativeButton(R.string.button_cancel, null)
                .show();
    }

    @Override
    public void ShowLoadingDialog(String loadingMessage) {
        showMaterialDialog(MaterialDialogUtil.getDefaultProgressDialog(this, loadingMessage).build());
    }

    @Override
    public void UnArchiveSuccess(int position) {
        dismissMaterialDialog();
        adapter.remove(position);
        emptyTextView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        dismissMaterialDialog();
    }

    /**
     * The presenter passes null when a response could not be read.
     */
    @Override
    public void showError(String message) {
        hideLoading();
        Toast.makeText(this, message != null ? message : getString(R.string.msg_error_unknown_error_occurred), Toast.LENGTH_LONG).show();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
