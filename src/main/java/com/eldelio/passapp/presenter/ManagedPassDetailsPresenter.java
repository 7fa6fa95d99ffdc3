/*
 * Runs enable, disable and revoke requests for a single pass and reports each outcome to a
 * ManagedPassDetailsView. The mode flag chooses the kind of pass: 0 is handled as a clone and 1 as
 * an invite. For clones, and for invite revocation, the pass's new-cloud flag then chooses between
 * two server endpoints. Every request goes through the base presenter's applyIoObservable and is
 * subscribed once. Success calls a view method, and errors go to a DefaultRetrofitError bound to
 * the same view. A mode other than 0 or 1 sends no request and calls no view method.
 */
package com.eldelio.passapp.presenter;

import android.util.Log;

import com.eldelio.passapp.data.api.error.DefaultRetrofitError;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.fragments.ManagedPassDetailsFragment;
import com.eldelio.passapp.presenter.base.BootstrapPresenters.BootsrapPresenter;
import com.eldelio.passapp.view.ManagedPassDetailsView;

import rx.functions.Action1;

public class ManagedPassDetailsPresenter extends BootsrapPresenter<ManagedPassDetailsView>
{
	/**
	 * Set once in the constructor. Its id is sent with every request, and its new-cloud flag picks
	 * the endpoint variant.
	 */
	private Pass pass;
	/**
	 * Read on every action: 0 selects the clone endpoints, 1 selects the invite endpoints, and any
	 * other value does nothing.
	 */
	private int mode;

	public ManagedPassDetailsPresenter(ManagedPassDetailsView view, Pass pass, int flagMode)
	{
		super(view);
		this.pass = pass;
		this.mode = flagMode;
	}

	@Override
	public void loadCurrentUserInfo()
	{

	}

	/**
	 * On success the view is told that the pass was disabled. Failures are passed to
	 * DefaultRetrofitError, and the view gets no disable call.
	 */
	public void disablePass()
	{
		if (this.mode == 0)
		{
			if (this.pass.getIsNewCloud())
			{
				this.applyIoObservable(IOObservables.disableCloneNewCloud(this.pass.getId())).subscribe((response) -> {

					this.getView().showPassDisabledSuccessfully();
					Log.d("Disable", "clone disabled");
				}, new DefaultRetrofitError(this.getView()));
			}
			else
			{
				this.applyIoObservable(IOObservables.disableClone(this.pass.getId())).subscribe((response) -> {

					this.getView().showPassDisabledSuccessfully();
					Log.d("Disable", "clone disabled");
				}, new DefaultRetrofitError(this.getView()));
			}
		}
		else if (this.mode == 1)
		{
			// Invite disabling uses one endpoint whatever the pass's new-cloud flag is.
			this.applyIoObservable(IOObservables.disableInvite(this.pass.getId())).subscribe((response) -> {

				this.getView().showPassDisabledSuccessfully();
				Log.d("Disable", "invite disabled");
			}, new DefaultRetrofitError(this.getView()));
		}
	}

	/**
	 * Mirrors disablePass with the enable endpoints. Success calls showPassEnabledSuccessfully.
	 */
	public void enablePass()
	{
		if (this.mode == 0)
		{
			if (this.pass.getIsNewCloud())
			{
				this.applyIoObservable(IOObservables.enableCloneNewCloud(this.pass.getId())).subscribe((response) -> {

					this.getView().showPassEnabledSuccessfully();
					Log.d("Enable", "clone enabled");
				}, new DefaultRetrofitError(this.getView()));
			}
			else
			{
				this.applyIoObservable(IOObservables.enableClone(this.pass.getId())).subscribe((response) -> {

					this.getView().showPassEnabledSuccessfully();
					Log.d("Enable", "clone enabled");
				}, new DefaultRetrofitError(this.getView()));
			}
		}
		else if (this.mode == 1)
		{
			this.applyIoObservable(IOObservables.enableInvite(this.pass.getId())).
					subscribe((response) -> {this.getView().showPassEnabledSuccessfully();
						Log.d("Enable", "invite enabled");
					}, new DefaultRetrofitError(this.getView()));
		}
	}

	/**
	 * aCallback may be null. When it is present, it gets exactly one of Success or Failure per
	 * request, and always after the view has been updated.
	 */
	public void revokePass(ManagedPassDetailsFragment.APICallback aCallback)
	{
		// One failure handler is shared by all four revoke paths. The view-level error handling
		// runs first, then the caller is told.
		Action1<Throwable> failureAction = new Action1<Throwable>() {
			@Override
			public void call(Throwable throwable) {
				new DefaultRetrofitError(getView()).call(throwable);
				if (aCallback != null)
				{
					aCallback.Failure();
				}
			}
		};
		if (this.mode == 0)
		{
			if (this.pass.getIsNewCloud())
			{
				this.applyIoObservable(IOObservables.revokeCloneNewCloud(this.pass.getId())).subscribe((response) -> {

					this.getView().showPassRevokedSuccessfully();
					if (aCallback != null)
					{
						aCallback.Success();
					}
				}, failureAction);
			}
			else
			{
				this.applyIoObservable(IOObservables.revokeClone(this.pass.getId())).subscribe((response) -> {

					this.getView().showPassRevokedSuccessfully();
					if (aCallback != null)
					{
						aCallback.Success();
					}
				}, failureAction);
			}

		}
		else if (this.mode == 1)
		{
			// Invite cancellations report success to the view and to aCallback, as clone revocations
			// do. Failures reach the shared handler.
			if (this.pass.getIsNewCloud())
			{
				// Invites on the new cloud are cancelled through their own endpoint rather than
				// cancelInvite.
				this.applyIoObservable(IOObservables.cancelInvitationFromNewCloud2(this.pass.getId()))
						.subscribe((response) -> {this.getView().showPassRevokedSuccessfully(); if (aCallback != null) aCallback.Success();}, failureAction);
			}
			else
			{
				this.applyIoObservable(IOObservables.cancelInvite(this.pass.getId()))
						.subscribe((response) -> {this.getView().showPassRevokedSuccessfully(); if (aCallback != null) aCallback.Success();}, failureAction);
			}
		}

	}
}
