/*
 * Base fragment that owns a presenter, forwards lifecycle calls to it and shows loading dialogs,
 * snackbar errors and permission prompts for subclasses. A presenter is created each time the view
 * is created, in onViewCreated or in onCreateView when the layout id is 0; any previous presenter
 * is destroyed first, and then setupViews runs. loadItemsIfReady holds back presenter.create until
 * the view exists, the fragment is user-visible and, under a pager host, selected. itemsLoaded
 * limits this to once per view, and onDestroyView resets it. Start, resume, pause, stop and save
 * are forwarded to the presenter, and onDestroy destroys it.
 */
package com.belvelor.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvelor.R;
import com.belvelor.activity.base.BaseBootstrapActivity;
import com.belvelor.fragment.IViewPagerHolder;
import com.belvelor.mvp.presenter.base.BaseBootstrapPresenter;
import com.belvelor.mvp.view.base.IView;
import com.belvelor.util.MaterialDialogUtil;
import com.belvelor.util.SharedPrefUtil;
import com.belvelor.util.SnackBarHelper;
import com.google.android.material.snackbar.Snackbar;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

@SuppressWarnings("unused")
public abstract class BaseBootstrapFragment<T extends BaseBootstrapPresenter> extends Fragment implements IView {
    /**
     * Named after the runtime subclass, so each concrete fragment logs under its own tag.
     */
    public final String LOG_TAG = this.getClass().getName();
    /**
     * Fallback helper, used only when neither the parent fragment nor the activity provides one
     * through FragmentSnackBar.
     */
    private SnackBarHelper snackBarHelper = new SnackBarHelper();

    public interface FragmentSnackBar {
        SnackBarHelper getSnackBarHelper();
    }

    public interface FragmentActionBar {
        ActionBar getActivitySupportActionBar();
    }

    private FragmentSnackBar mFragmentSnackBar;
    private FragmentActionBar mFragmentActionBar;
    private MaterialDialog mMaterialDialog;
    private T mPresenter;
    /**
     * True from view creation until onDestroyView; it is one of the gates in loadItemsIfReady.
     */
    private boolean isViewPrepared = false;
    /**
     * Kept from view creation, so a later setUserVisibleHint call passes the same state to the
     * presenter.
     */
    private Bundle savedInstanceState = null;
    /**
     * Guards presenter.create so that it runs at most once per created view.
     */
    private boolean itemsLoaded = false;
    Unbinder unbinder;
    private MaterialDialog requestPermissionMaterialDialog;

    /**
     * True when the activity is not a pager host, or is one and reports this fragment as selected,
     * so a fragment outside any pager passes this check.
     */
    private boolean isContentIViewPagerHolder() {
        return !(getContext() instanceof IViewPagerHolder) || ((IViewPagerHolder) getContext()).isFragmentCurrentlySelectedInViewPager(this);
    }

    /**
     * True only when there is a parent fragment that is either not a pager host or reports this
     * fragment as selected; with no parent it is false, and isContentIViewPagerHolder decides
     * instead.
     */
    private boolean isParentFragmentIViewPagerHolder() {
        return getParentFragment() != null && (!(getParentFragment() instanceof IViewPagerHolder) ||
                (((IViewPagerHolder) getParentFragment()).isFragmentCurrentlySelectedInViewPager(this)));
    }

    private void grantPermission(String permission, PermissionCallback permissionCallback, MaterialDialog dialog, DialogAction which) {
        // The result arrives through Nammu via onRequestPermissionsResult below.
        Nammu.askForPermission(getActivity(), permission, permissionCallback);
   }

    /**
     * Closes the rationale dialog if one is held and clears the field so it is not cancelled
     * twice, then reports the refusal to the callback.
     */
    private void refusePermission(PermissionCallback permissionCallback, MaterialDialog dialog, DialogAction which) {
        if (requestPermissionMaterialDialog != null) {
            requestPermissionMaterialDialog.cancel();
            requestPermissionMaterialDialog = null;
        }
        permissionCallback.permissionRefused();
    }

    public abstract void goToBeginningScreen();

    /**
     * Returns the host activity rather than the attach context, so it is null once the fragment is
     * detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    protected abstract T createPresenter();

    public final T getPresenter() {
        return mPresenter;
    }


    @Override
    public void hideLoading() {
        dismissLoading();
    }

    public boolean isItemsLoaded() {
        return itemsLoaded;
    }

    /**
     * Resolved on each call from the host captured in onAttach; when there is no host it falls
     * back to this fragment's own helper.
     */
    protected SnackBarHelper getSnackBarHelper() {
        if (mFragmentSnackBar != null) {
            return mFragmentSnackBar.getSnackBarHelper();
        } else {
            return snackBarHelper;
        }
    }

    protected void dismissLoading() {
        if (mMaterialDialog != null) {
            mMaterialDialog.dismiss();
            mMaterialDialog.cancel();
            mMaterialDialog = null;

        }


    }

    /**
     * Example: in a pager, an off-screen page has its view prepared but getUserVisibleHint is
     * false, so nothing loads. When the pager marks the page visible, setUserVisibleHint calls
     * back here, every gate passes and create runs once. The flag is set before create, so a
     * re-entrant call cannot start a second load.
     */
    protected void loadItemsIfReady(Bundle savedInstanceState) {
        if (isViewPrepared && getUserVisibleHint() && !isItemsLoaded() && (isParentFragmentIViewPagerHolder() || isContentIViewPagerHolder())) {
            setItemsLoaded(true);
            getPresenter().create(savedInstanceState);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment's helper takes precedence over the activity's, so nested fragments
        // share their parent's snackbar.
        if ((getParentFragment() != null) && (getParentFragment() instanceof FragmentSnackBar)) {
            mFragmentSnackBar = (FragmentSnackBar) getParentFragment();
        } else if (context instanceof FragmentSnackBar) {
            mFragmentSnackBar = (FragmentSnackBar) context;
        }
        if (context instanceof FragmentActionBar) {
            mFragmentActionBar = (FragmentActionBar) context;
        }
    }

    @Override
    public void onChangedToOffline() {
        getSnackBarHelper().alertNoConnected(getActivity(), getView());
    }

    @Override
    public void onChangedToOnline() {
        getSnackBarHelper().hide();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A layout id of 0 means no view. Because onViewCreated is not called when onCreateView
        // returns null, the setup it would do runs here instead.
        if (getLayoutResId() == 0) {
            this.savedInstanceState = savedInstanceState;
            // Any presenter from an earlier view is destroyed before its replacement is created,
            // so only one presenter is live.
            if (mPresenter != null) {
                mPresenter.destroy();
            }
            mPresenter = createPresenter();
            isViewPrepared = true;
            setupViews(savedInstanceState);
            loadItemsIfReady(savedInstanceState);
            return null;
        }

        return inflater.inflate(getLayoutResId(), container, false);
    }

    public boolean onBackPressed() {
        return false;
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter and any open dialog; the snackbar references are cleared after
        // them.
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;

        }

        if (mMaterialDialog != null) {
            mMaterialDialog.dismiss();
            mMaterialDialog.cancel();
            mMaterialDialog = null;
        }

        mFragmentSnackBar = null;
        snackBarHelper = null;

    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Resetting both flags makes a recreated view, such as a pager page that is dropped and
        // rebuilt, load its items again.
        isViewPrepared = false;
        setItemsLoaded(false);
    }

    @Override
    public void onErrorConnecting() {
        // Anchored on the activity's content view rather than this fragment's view, so the alert
        // shows even when the fragment has no view.
        getSnackBarHelper().alertFailedToLoad(getActivity(), getActivity().findViewById(android.R.id.content), null);

    }

    @Override
    public void onForceLogout() {
        // An activity of the base type handles the forced logout itself. Otherwise preferences are
        // cleared, the subclass navigates to its start screen and the activity finishes.
        if (getActivity() instanceof BaseBootstrapActivity) {
            ((BaseBootstrapActivity) getActivity()).onForceLogout();
        } else {
            SharedPrefUtil.getSharedPreferences(getActivity()).edit().clear().apply();
            goToBeginningScreen();
            getActivity().finish();
        }
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
        // The presenter is created with the view, and the view is created before onStart, so
        // getPresenter is set in start, resume, pause and stop.
        getPresenter().pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().resume();
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Null-checked, unlike the other forwarders, so saving state when there is no presenter
        // does nothing; the presenter writes its state before the superclass saves.
        if (getPresenter() != null) {
            getPresenter().onSaveInstanceState(bundle);
        }
        super.onSaveInstanceState(bundle);

    }

    @Override
    public void onShowError(String msg) {

        String defaultMsg;
        // A null message falls back to the generic unknown-error text.
        if (msg == null) {
            defaultMsg = getString(R.string.msg_error_unknown_error_occurred);
        } else {
            defaultMsg = msg;
        }
        getSnackBarHelper().alert(getActivity(), defaultMsg, Snackbar.LENGTH_LONG, getView());
    }

    @Override
    public void onShowUnknownError() {
        getSnackBarHelper().alert(getActivity(), getString(R.string.msg_error_unknown_error_occurred), Snackbar.LENGTH_LONG, getView());
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();

        getPresenter().start();
    }

    @CallSuper
    @Override
    public void onStop() {
        super.onStop();
        getPresenter().stop();
    }

    protected abstract void setupViews(Bundle savedInstanceState);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before setupViews so that subclass views are injected when setup runs;
        // onDestroyView releases the unbinder.
        unbinder = ButterKnife.bind(this, view);
        this.savedInstanceState = savedInstanceState;
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        mPresenter = createPresenter();
        isViewPrepared = true;
        setupViews(savedInstanceState);
        loadItemsIfReady(savedInstanceState);
    }

    public void setItemsLoaded(boolean itemsLoaded) {
        this.itemsLoaded = itemsLoaded;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            loadItemsIfReady(savedInstanceState);
        }
    }

    public void showIndefiniteError(String msg) {
        getSnackBarHelper().alert(getActivity(), msg, Snackbar.LENGTH_INDEFINITE, getView());

    }

    @Override
    public void showLoading() {
        showMaterialDialog(MaterialDialogUtil.getDefaultProgressDialog(getContext()).build());
    }

    public void showLongError(String msg) {
        getSnackBarHelper().alert(getActivity(), msg, Snackbar.LENGTH_LONG, getView());

    }

    public void showShortError(String msg) {
        getSnackBarHelper().alert(getActivity(), msg, Snackbar.LENGTH_SHORT, getView());

    }

    /**
     * Only one dialog is kept: a dialog already showing is closed before the new one replaces it,
     * so dismissLoading closes whichever dialog was shown last.
     */
    protected void showMaterialDialog(MaterialDialog materialDialog) {
        if (mMaterialDialog != null) {
            mMaterialDialog.dismiss();
            mMaterialDialog.cancel();
            mMaterialDialog = null;
        }

        mMaterialDialog = materialDialog;
        mMaterialDialog.show();
    }

    /**
     * Show progress indicator watch.
     */

    @Override
    public void showLoading(@StringRes int msg) {
        // Resolves the string resource and delegates, so both overloads show the same progress
        // dialog.
        showLoading(getString(msg));

    }

    @Override
    public void showLoading(String msg) {
        showMaterialDialog(MaterialDialogUtil.getDefaultProgressDialog(getContext(), msg).build());
    }
}
