/*
 * Launch screen that waits one second and then hands control to the injected SplashPresenter. The
 * presenter calls back to show or hide the progress bar, to show a mandatory or optional update
 * dialog, or to move on to the home or verification screen. Injection happens inside the delayed
 * task, so splashPresenter is null until that second has passed, and onDestroy cancels the task
 * and allows for the null. The back button is ignored, and both navigation paths finish this
 * activity so it cannot be returned to.
 */
package com.eldelio.passapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.model.AppReleaseConfiguration;
import com.eldelio.passapp.navigation.Navigator;
import com.eldelio.passapp.presenter.SplashPresenter;
import com.eldelio.passapp.view.SplashView;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashView {

    private ProgressBar progressBar;
    private AlertDialog updateDialog;
    /**
     * Created during field initialisation on the thread that builds the activity, so posted tasks
     * run on that thread's looper.
     */
    private final Handler handler = new Handler();

    @Inject
    SplashPresenter splashPresenter;

    @Override
    public void hideProgressView() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void navigateToHome() {
            Navigator.navigateToHomeScreen(this);
            finish();
    }

    @Override
    public void navigateToVerification() {
        Navigator.navigateToVerificationScreen(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressBar = findViewById(R.id.progressBar2);

        // splashPresenter is null until this task runs. For example, if the activity is destroyed
        // at 500 ms, the task is removed and destroy() is skipped.
        handler.postDelayed(() -> {
            activityComponent.inject(this);
            splashPresenter.setView(this);
            splashPresenter.start();
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if(splashPresenter != null){
            splashPresenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Suppress back button on this activity
    }

    /**
     * Tries the store app's market: link first. If no activity handles it, the
     * ActivityNotFoundException branch opens the Play Store web page for the same package name.
     */
    public void openUpdateUrl() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    public void showMandatoryUpdateDialog(AppReleaseConfiguration configuration) {
        // Only one update dialog is shown at a time, so a call while one is visible does nothing.
        if(updateDialog == null || !updateDialog.isShowing()){

            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name);

            String msg = null;
            // A user message from the configuration replaces the formatted text, which otherwise
            // includes the latest version name.
            if(configuration.getUserMessage() != null){
                msg = configuration.getUserMessage();
            }else {
                msg = getString(R.string.msg_mandatory_update, configuration.getLatestVersionName());
            }
            updateDialog = builder.setMessage(msg)
                    .setPositiveButton(R.string.update, (dialog, which) -> openUpdateUrl())
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setCancelable(false)
                    .create();
            updateDialog.show();
        }

    }

    @Override
    public void showOptionalUpdateDialog(AppReleaseConfiguration configuration) {
        if(updateDialog == null || !updateDialog.isShowing()){

            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name);

            String msg;
            if(configuration.getUserMessage() != null){
                msg = configuration.getUserMessage();
            }else {
                // Without a user message, the text combines the latest version name and its
                // release notes.
                msg = getString(R.string.msg_optional_update, configuration.getLatestVersionName(), configuration.getReleaseNotes());
            }

            updateDialog = builder.setMessage(msg)
                    .setPositiveButton(R.string.update, (dialog, which) -> openUpdateUrl())
                    .setNegativeButton(R.string.later, (dialog, which) -> {
                        dialog.dismiss();
                        splashPresenter.checkUserToken();
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setCancelable(false)
                    .create();
            updateDialog.show();
        }
    }

    @Override
    public void showProgressView() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
