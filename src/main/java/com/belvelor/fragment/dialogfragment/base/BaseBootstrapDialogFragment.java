/*
 * Provides a DialogFragment base that builds an MVP presenter once its view is ready and forwards
 * start, resume, pause, stop, state saving and destroy to it. It delays the presenter's create
 * call until the fragment is visible and, where a view pager is involved, selected. Setup runs in
 * onCreateView when getLayoutId returns 0 and in onViewCreated otherwise. Both paths destroy any
 * previous presenter, make a new one, call initViews and then try loadItemsIfVisible, and
 * setUserVisibleHint retries that load later with the stored bundle. It also shows one progress
 * MaterialDialog at a time, and error snackbars through a helper taken from the parent fragment or
 * activity when either offers one.
 */
package com.belvelor.fragment.dialogfragment.base;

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
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvelor.R;
import com.belvelor.activity.base.BaseBootstrapActivity;
import com.belvelor.fragment.IViewPagerHolder;
import com.belvelor.fragment.base.BaseBootstrapFragment;
import com.belvelor.mvp.presenter.base.BaseBootstrapPresenter;
import com.belvelor.mvp.view.base.IView;
import com.belvelor.util.MaterialDialogUtil;
import com.belvelor.util.SharedPrefUtil;
import com.belvelor.util.SnackBarHelper;
import com.google.android.material.snackbar.Snackbar;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public abstract class BaseBootstrapDialogFragment<T extends BaseBootstrapPresenter> extends
    DialogFragment
    implements IView {
	/**
	 * Uses the runtime class, so each subclass logs under its own name.
	 */
	public final String LOG_TAG = getClass().getName();
	/**
	 * At most one dialog is held; showMaterialDialog closes the old one before storing the new
	 * one.
	 */
	private MaterialDialog mMaterialDialog;
	private BaseBootstrapFragment.FragmentSnackBar mFragmentSnackBar;
	/**
	 * Fallback used when neither the parent fragment nor the activity supplies a snack bar helper;
	 * set to null in onDestroy.
	 */
	private SnackBarHelper snackBarHelper = new SnackBarHelper();
	private BaseBootstrapFragment.FragmentActionBar mFragmentActionBar;
	private MaterialDialog requestPermissionMaterialDialog;
	/**
	 * Stays false until a presenter exists, so a visibility hint that arrives before the view is
	 * ready never reaches a null presenter.
	 */
	private boolean isViewPrepared = false;
	/**
	 * Kept so a later setUserVisibleHint(true) can pass the same bundle to the presenter's create.
	 */
	private Bundle savedInstanceState = null;
	private T mPresenter;
	/**
	 * Makes create run at most once per presenter; reset whenever a new presenter is built.
	 */
	private boolean itemsLoaded = false;

	Unbinder unbinder;

	/**
	 * True when the activity is not a pager holder, or is one and reports this fragment as
	 * selected.
	 */
	private boolean isContentIViewPagerHolder() {
		return !(getContext() instanceof IViewPagerHolder) ||
				(((IViewPagerHolder) getContext()).isFragmentCurrentlySelectedInViewPager(this));
	}

	/**
	 * True only with a parent fragment that is not a pager holder or that reports this fragment as
	 * selected; false when there is no parent.
	 */
	private boolean isParentFragmentIViewPagerHolder() {
		return getParentFragment() != null
				&& (!(getParentFragment() instanceof IViewPagerHolder) ||
				(((IViewPagerHolder) getParentFragment())
						.isFragmentCurrentlySelectedInViewPager(this)));
	}


	/**
	 * Sets up the views of the Fragment.
	 * This method is called once the view has been created.
	 */
	protected abstract void initViews(Bundle savedInstanceState);

	@LayoutRes
	protected abstract int getLayoutId();

	private void grantPermission(final String permission, final PermissionCallback callback,
	                             MaterialDialog dialog, DialogAction which) {
		Nammu.askForPermission(getActivity(), permission, callback);
	}

	private void refusePermission(PermissionCallback callback, MaterialDialog dialog,
	                              DialogAction which) {
		if (requestPermissionMaterialDialog != null) {
			requestPermissionMaterialDialog.cancel();
			requestPermissionMaterialDialog = null;
		}
		callback.permissionRefused();
	}

	public abstract void goToBeginningScreen();

	/**
	 * Gets the Fragment context, according to the host activity
	 */
	@Override
	public Context getContext() {
		// Null while detached, so calls made outside the attached period get null.
		return getActivity();
	}

	public final T getPresenter() {
		return mPresenter;
	}

	@Override
	public void hideLoading() {
		dismissMaterialDialog();
	}

	public boolean isItemsLoaded() {
		return itemsLoaded;
	}

	protected SnackBarHelper getSnackBarHelper() {
		if (mFragmentSnackBar != null) {
			return mFragmentSnackBar.getSnackBarHelper();
		} else {
			// After onDestroy both sources are null, so this returns null.
			return snackBarHelper;
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The parent fragment wins over the activity when both implement FragmentSnackBar.
		if (getParentFragment() != null && getParentFragment() instanceof
				BaseBootstrapFragment.FragmentSnackBar) {
			mFragmentSnackBar = (BaseBootstrapFragment.FragmentSnackBar) getParentFragment();
		} else if (context instanceof BaseBootstrapFragment.FragmentSnackBar) {
			mFragmentSnackBar = (BaseBootstrapFragment.FragmentSnackBar) context;
		}
		if (context instanceof BaseBootstrapFragment.FragmentActionBar) {
			mFragmentActionBar = (BaseBootstrapFragment.FragmentActionBar) context;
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
	public View onCreateView(final LayoutInflater inflater,
	                         @Nullable final ViewGroup container,
	                         @Nullable final Bundle savedInstanceState) {
		if (getLayoutId() == 0) {
			// Without a layout the view is initialized here, otherwise in onViewCreated()
			this.savedInstanceState = savedInstanceState;
			// The view can be created again for the same fragment instance, so the old presenter
			// is destroyed before it is replaced.
			if (mPresenter != null) {
				mPresenter.destroy();
			}
			setItemsLoaded(false);
			mPresenter = createPresenter();
			isViewPrepared = true;
			initViews(savedInstanceState);
			loadItemsIfVisible(savedInstanceState);
			// Returning null means there is no view, which is why setup has to happen here.
			return null;
		} else {
			return inflater.inflate(getLayoutId(), container, false);
		}
	}


	/**
	 * Destroys Presenter if Fragment is destroyed.
	 * Releases the dialog and the snack bar references.
	 */
	@Override
	@CallSuper
	public void onDestroy() {
		super.onDestroy();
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
		// Null when getLayoutId is 0, because binding happens only in onViewCreated.
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	@Override
	public void onErrorConnecting() {
		// Anchors on the activity content view rather than this fragment's view.
		getSnackBarHelper().alertFailedToLoad(getActivity(),
				getActivity().findViewById(android.R.id.content), null);
	}

	@Override
	public void onForceLogout() {
		if (getActivity() instanceof BaseBootstrapActivity) {
			((BaseBootstrapActivity) getActivity()).onForceLogout();
		} else {
			// Without that activity host, clears the preferences from SharedPrefUtil, opens the
			// beginning screen, then finishes the current activity.
			SharedPrefUtil.getSharedPreferences(getActivity()).edit().clear().apply();
			goToBeginningScreen();
			getActivity().finish();
		}
	}

	@Override
	@CallSuper
	public void onPause() {
		super.onPause();
		// No null check: the presenter is built during view creation, which the lifecycle runs
		// before onStart, and it is cleared only in onDestroy.
		getPresenter().pause();
	}

	@Override
	public void onRequestPermissionsResult(
			final int requestCode,
			@NonNull final String[] permissions,
			@NonNull final int[] grantResults) {
		Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	@CallSuper
	public void onResume() {
		super.onResume();
		getPresenter().resume();
	}

	@Override
	@CallSuper
	public void onSaveInstanceState(Bundle outState) {
		if (getPresenter() != null) {
			// The presenter writes its state into the same bundle before the framework saves it.
			getPresenter().onSaveInstanceState(outState);
		}
		super.onSaveInstanceState(outState);

	}

	@Override
	public void onShowError(String message) {
		if (message == null) {
			message = getString(R.string.msg_error_unknown_error_occurred);
		}
		getSnackBarHelper().alert(getActivity(), message, Snackbar.LENGTH_LONG, getView());
	}

	@Override
	public void onShowUnknownError() {
		getSnackBarHelper().alert(getActivity(),
		                          getString(R.string.msg_error_unknown_error_occurred),
		                          Snackbar.LENGTH_LONG, getView());
	}

	@Override
	@CallSuper
	public void onStart() {
		super.onStart();
		getPresenter().start();
	}

	@Override
	@CallSuper
	public void onStop() {
		super.onStop();
		getPresenter().stop();
	}

	public boolean onBackPressed() {
		// By default the back press is reported as not handled.
		return false;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);

		this.savedInstanceState = savedInstanceState;
		if (mPresenter != null) {
			mPresenter.destroy();
		}
		setItemsLoaded(false);
		mPresenter = createPresenter();
		isViewPrepared = true;
		initViews(savedInstanceState);
		loadItemsIfVisible(savedInstanceState);
	}

	protected abstract T createPresenter();

	/**
	 * Dismisses the MaterialDialog shown by this fragment, if any
	 */
	protected void dismissMaterialDialog() {
		if (mMaterialDialog != null) {
			mMaterialDialog.dismiss();
			mMaterialDialog.cancel();
			mMaterialDialog = null;
		}
	}

	protected void loadItemsIfVisible(Bundle savedInstanceState) {
		// Example: with no parent, and an activity that is a pager holder saying this fragment is
		// not selected, both holder checks are false. Nothing loads until setUserVisibleHint(true)
		// calls back here while the fragment is selected.
		if (isViewPrepared && getUserVisibleHint()
				&& !isItemsLoaded()
				&& (isParentFragmentIViewPagerHolder() || isContentIViewPagerHolder())) {
			// Flagged before create, so a call from setUserVisibleHint during or after create does
			// not run it twice.
			setItemsLoaded(true);
			getPresenter().create(savedInstanceState);
		}
	}

	public void setItemsLoaded(boolean itemsLoaded) {
		this.itemsLoaded = itemsLoaded;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// A false hint does nothing, and loaded items are kept.
		if (isVisibleToUser) {
			loadItemsIfVisible(savedInstanceState);
		}
	}

	public void showIndefiniteError(String message) {
		getSnackBarHelper()
				.alert(getActivity(), message, Snackbar.LENGTH_INDEFINITE, getView());
	}

	@Override
	public void showLoading() {
		showMaterialDialog(MaterialDialogUtil.getDefaultProgressDialog(getContext()).build());
	}

	public void showLongError(String message) {
		getSnackBarHelper().alert(getActivity(), message, Snackbar.LENGTH_LONG, getView());
	}

	public void showShortError(String message) {
		getSnackBarHelper().alert(getActivity(), message, Snackbar.LENGTH_SHORT, getView());
	}

	protected void showMaterialDialog(MaterialDialog newMaterialDialog) {
		// Same teardown as dismissMaterialDialog; the new dialog must be non-null because show is
		// called on it.
		if (mMaterialDialog != null) {
			mMaterialDialog.dismiss();
			mMaterialDialog.cancel();
			mMaterialDialog = null;
		}
		mMaterialDialog = newMaterialDialog;
		mMaterialDialog.show();
	}

	@Override
	public void showLoading(@StringRes int id) {
		// Resolves the string resource and reuses the message variant.
		showLoading(getString(id));
	}

	@Override
	public void showLoading(String message) {
		showMaterialDialog(MaterialDialogUtil.getDefaultProgressDialog(getContext(), message).build());
	}
}
