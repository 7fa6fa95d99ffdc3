/*
 * Base activity for the MVP screens: onCreate sets the subclass layout, binds views, installs an
 * optional toolbar, creates the presenter, runs the subclass's initialize and then the presenter's
 * create, and each later lifecycle callback is passed on to that same presenter. Errors, offline
 * state and failed loads are shown through one shared SnackBarHelper anchored to the content view,
 * while loading uses a single tracked dialog that showDialog replaces and onDestroy closes.
 * Runtime permissions go through Nammu, with an optional rationale dialog first, and permission
 * results are handed back to Nammu. onForceLogout wipes stored preferences and hands over to the
 * subclass's starting screen.
 */
package com.belvelor.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.belvelor.R;
import com.belvelor.fragment.base.BaseBootstrapFragment;
import com.belvelor.mvp.presenter.base.BaseBootstrapPresenter;
import com.belvelor.mvp.view.base.IView;
import com.belvelor.util.BootstrapLogr;
import com.belvelor.util.MaterialDialogUtil;
import com.belvelor.util.SharedPrefUtil;
import com.belvelor.util.SnackBarHelper;
import com.google.android.material.snackbar.Snackbar;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public abstract class BaseBootstrapActivity<T extends BaseBootstrapPresenter> extends AppCompatActivity implements IView, BaseBootstrapFragment.FragmentSnackBar, BaseBootstrapFragment.FragmentActionBar {
    /**
     * Taken from the runtime class, so each subclass gets its own name rather than this base
     * class's name.
     */
    public final String LOG_TAG = getClass().getName();
    /**
     * Set by ButterKnife in onCreate and released in onDestroy, where it is null-checked before
     * unbinding.
     */
    Unbinder unbinder;
    /**
     * The one dialog tracked by showDialog; null when none is tracked, and reset by
     * dismissLoadingDialog and onDestroy.
     */
    private MaterialDialog mMaterialDialog;
    /**
     * Created once in onCreate; every lifecycle forward calls it without a null check, so
     * createPresenter must not return null.
     */
    private T mPresenter;
    private SnackBarHelper snackBarHelper = new SnackBarHelper();
    /**
     * Set on the first onForceLogout so that later calls return early instead of clearing and
     * finishing again.
     */
    private boolean isFinishing = false;
    /**
     * Kept so the rationale dialog's Cancel handler can cancel it and drop the reference.
     */
    private MaterialDialog requestPermissionMaterialDialog;

    @Override // com.belvelor.fragment.base.BaseBootstrapFragment.FragmentActionBar
    public ActionBar getActivitySupportActionBar() {
        return getSupportActionBar();
    }

    @Override // com.belvelor.fragment.base.BaseBootstrapFragment.FragmentSnackBar
    public SnackBarHelper getSnackBarHelper() {
        return this.snackBarHelper;
    }

    @Override // com.belvelor.mvp.view.base.IView
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Returns null until onCreate has called createPresenter.
     */
    protected T getPresenter() {
        return this.mPresenter;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initialize(@Nullable Bundle bundle);

    protected abstract T createPresenter();

    /**
     * Called by onForceLogout just before finish, so the subclass can start whatever screen should
     * follow a logout.
     */
    public abstract void goToBeginningScreen();

    /**
     * Does nothing when no dialog is tracked; otherwise it closes the dialog and clears the field
     * so the next showDialog starts fresh.
     */
    protected void dismissLoadingDialog() {
        if (this.mMaterialDialog != null) {
            this.mMaterialDialog.dismiss();
            this.mMaterialDialog.cancel();
            this.mMaterialDialog = null;
        }
    }

    @Override // com.belvelor.mvp.view.base.IView
    public void onChangedToOffline() {
        // The root content view is the anchor for every snackbar this class shows.
        getSnackBarHelper().alertNoConnected(this, findViewById(android.R.id.content));
    }

    @Override // com.belvelor.mvp.view.base.IView
    public void onChangedToOnline() {
        getSnackBarHelper().hide();
    }

    @Override // com.belvelor.mvp.view.base.IView
    public void onErrorConnecting() {
        getSnackBarHelper().alertFailedToLoad(this, findViewById(android.R.id.content), null);
    }

    @Override // com.belvelor.mvp.view.base.IView
    public void onForceLogout() {
        if (this.isFinishing) {
            return;
        }
        this.isFinishing = true;
        // Clears every stored preference, not only login data, before moving to the starting
        // screen and closing this one.
        SharedPrefUtil.getSharedPreferences(this).edit().clear().apply();
        goToBeginningScreen();
        finish();
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's home arrow behaves like the back button and consumes the event.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override // com.belvelor.mvp.view.base.IView
    public void onShowError(String message) {
        // A null message falls back to the generic unknown-error text.
        if (message == null) {
            message = getString(R.string.msg_error_unknown_error_occurred);
        }
        getSnackBarHelper().alert(this, message, Snackbar.LENGTH_LONG, findViewById(android.R.id.content));
    }

    @Override // com.belvelor.mvp.view.base.IView
    public void onShowUnknownError() {
        getSnackBarHelper().alert(this, getString(R.string.msg_error_unknown_error_occurred), Snackbar.LENGTH_LONG, findViewById(android.R.id.content));
    }

    @Override // com.belvelor.mvp.view.base.IView
    public void showLoading() {
        // Goes through showDialog, so any dialog already tracked is closed first.
        showDialog(MaterialDialogUtil.getDefaultProgressDialog(getContext()).build());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before ButterKnife binds and before the toolbar lookup, or both
        // would find no views.
        setContentView(getLayoutId());
        this.unbinder = ButterKnife.bind(this);
        View findViewById = findViewById(R.id.toolbar);
        // The toolbar is optional: layouts without R.id.toolbar simply skip setSupportActionBar.
        if (findViewById != null) {
            setSupportActionBar((Toolbar) findViewById);
        }
        // The presenter is created before initialize runs, so subclasses can use getPresenter
        // there, and the presenter's create runs after the subclass has set up its views.
        this.mPresenter = createPresenter();
        initialize(bundle);
        this.mPresenter.create(bundle);
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the presenter after the platform teardown, then closes any tracked dialog and
        // unbinds views.
        this.mPresenter.destroy();
        if (this.mMaterialDialog != null) {
            this.mMaterialDialog.dismiss();
            this.mMaterialDialog.cancel();
            this.mMaterialDialog = null;
        }
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    @Override
    @CallSuper
    protected void onPause() {
        super.onPause();
        this.mPresenter.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes results to Nammu so the callback given to askForPermission gets the user's
        // answer; super is not called here.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    @CallSuper
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        this.mPresenter.resume();
    }

    @Override
    @CallSuper
    protected void onSaveInstanceState(Bundle bundle) {
        // The presenter writes into the bundle before super saves it, so its entries become part
        // of the saved state.
        this.mPresenter.onSaveInstanceState(bundle);
        super.onSaveInstanceState(bundle);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        this.mPresenter.start();
    }

    @Override
    @CallSuper
    protected void onStop() {
        super.onStop();
        this.mPresenter.stop();
    }

    protected void showDialog(MaterialDialog materialDialog) {
        // At most one dialog is tracked: the previous one is dismissed, cancelled and dropped
        // before the new one is shown.
        if (this.mMaterialDialog != null) {
            this.mMaterialDialog.dismiss();
            this.mMaterialDialog.cancel();
            this.mMaterialDialog = null;
        }
        this.mMaterialDialog = materialDialog;
        this.mMaterialDialog.show();
    }

    /**
     * rationaleTitle and rationaleContent are the title and body of the rationale dialog. If the
     * permission is already granted, the callback fires at once. If a rationale is due, the system
     * prompt only appears after the user presses Ok. Otherwise the prompt is shown directly.
     */
    public void requestPermission(String permission, final PermissionCallback permissionCallback, String rationaleTitle, String rationaleContent) {
        // Only logs the check result; the permission is checked again for the actual branch.
        BootstrapLogr.v("Permission", "" + Nammu.checkPermission(permission));
        if (Nammu.checkPermission(permission)) {
            BootstrapLogr.v("Permission", permission + " found");
            permissionCallback.permissionGranted();
        } else {
            BootstrapLogr.v("Permission", permission + "not found");
            // Besides the flow in the method comment, pressing Cancel reports a refusal without
            // ever showing the system prompt.
            if (Nammu.shouldShowRequestPermissionRationale(this, permission)) {
                BootstrapLogr.v("Permission", permission + " shouldShowRequestPermissionRationale");
                this.requestPermissionMaterialDialog = new MaterialDialog.Builder(this).theme(Theme.LIGHT).title(rationaleTitle).content(rationaleContent).positiveText("Ok").negativeText("Cancel").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // Ok passes the same callback on to Nammu, which answers later by way of
                        // onRequestPermissionsResult.
                        Nammu.askForPermission(BaseBootstrapActivity.this, permission, permissionCallback);
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // The dialog reference is cleared before the refusal is reported.
                        if (BaseBootstrapActivity.this.requestPermissionMaterialDialog != null) {
                            BaseBootstrapActivity.this.requestPermissionMaterialDialog.cancel();
                            BaseBootstrapActivity.this.requestPermissionMaterialDialog = null;
                        }
                        permissionCallback.permissionRefused();
                    }
                }).build();
                this.requestPermissionMaterialDialog.show();
                return;
            }
            BootstrapLogr.v("Permission", permission + "not shouldShowRequestPermissionRationale");
            // No rationale is due, so the system prompt is requested right away.
            Nammu.askForPermission(this, permission, permissionCallback);
        }
    }

    public void showIndefiniteError(String message) {
        // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed or replaced.
        getSnackBarHelper().alert(this, message, Snackbar.LENGTH_INDEFINITE, findViewById(android.R.id.content));
    }

    @Override // com.belvelor.mvp.view.base.IView
    public void showLoading(@StringRes int messageRes) {
        // Resolves the string resource and delegates to the String overload.
        showLoading(getString(messageRes));
    }

    public void showLongError(String message) {
        getSnackBarHelper().alert(this, message, Snackbar.LENGTH_LONG, findViewById(android.R.id.content));
    }

    public void showShortError(String message) {
        getSnackBarHelper().alert(this, message, Snackbar.LENGTH_SHORT, findViewById(android.R.id.content));
    }

    @Override // com.belvelor.mvp.view.base.IView
    public void showLoading(String message) {
        // Like the plain showLoading, this replaces any tracked dialog, now with the given
        // message.
        showDialog(MaterialDialogUtil.getDefaultProgressDialog(getContext(), message).build());
    }

    @Override // com.belvelor.mvp.view.base.IView
    public Context getContext() {
        // The activity itself serves as the Context required by the view contract.
        return this;
    }
}
