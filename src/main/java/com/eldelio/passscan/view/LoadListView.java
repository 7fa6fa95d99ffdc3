package com.eldelio.passscan.view;

import com.eldelio.passapp.view.LoadDataView;

import java.util.Collection;
import java.util.List;

/**
 * A paged list: the first page replaces the items, later pages are appended.
 */
public interface LoadListView<T> extends LoadDataView {
    void renderCollection(List<T> collection);

    void renderMore(Collection<T> collection);

    void showLoadingMore();

    void hideLoadingMore();

    void stopLoadingMore();

    void enableLoadingMore();
}
