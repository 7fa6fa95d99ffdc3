package com.eldelio.passapp.view;

/**
 * A view that loads data and shows the loading state and errors.
 */
public interface LoadDataView extends IView {
    void showLoading(boolean pullToRefresh);

    void hideLoading();

    void showError(String message);
}
