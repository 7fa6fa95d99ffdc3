/*
 * List counterpart of the bootstrap presenter, generic over item type T and list view V, that
 * hands the shared IOObservables Retrofit instance to BaseBootstrapListPresenter.
 */
package com.eldelio.passapp.presenter.base.BootstrapPresenters;

import com.belvelor.mvp.presenter.base.BaseBootstrapListPresenter;
import com.belvelor.mvp.view.base.IBaseListView;
import com.eldelio.passapp.data.api.observables.IOObservables;

import retrofit2.Retrofit;

public abstract class BootstrapListPresenter<T, V extends IBaseListView<T>>
        extends BaseBootstrapListPresenter<T, V> {

	@Override
	protected Retrofit getRetrofit() {
		return IOObservables.getRetrofit();
	}

	public BootstrapListPresenter(V view) {
		super(view);
	}


	public interface RetryLoadCallBack {
		void onRetryClicked();
	}
}
