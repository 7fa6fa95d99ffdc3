/*
 * Implemented by a host of pager pages to report whether a given fragment is the page currently
 * selected.
 */
package com.belvelor.fragment;

import androidx.fragment.app.Fragment;

public interface IViewPagerHolder {
    boolean isFragmentCurrentlySelectedInViewPager(Fragment fragment);
}
