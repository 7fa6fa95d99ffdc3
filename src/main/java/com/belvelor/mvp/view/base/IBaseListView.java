/*
 * The view side of a paged list: replacing versus appending items, turning load-more on and off,
 * and separate progress states for the first and later pages.
 */
package com.belvelor.mvp.view.base;

import java.util.List;

public interface IBaseListView<T> extends IView {

    void disableLoadingMore();

    void enableLoadingMore();

    void loadListFromScratch(List<T> list);

    void loadListMore(List<T> list);

    void onDoneLoadingFromScratch();

    void onDoneLoadingMore();

    void onShowLoadingFromScratch();

    void onShowLoadingMore();
}
