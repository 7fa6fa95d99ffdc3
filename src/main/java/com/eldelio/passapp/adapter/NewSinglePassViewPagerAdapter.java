/*
 * Builds the tabs of a single pass's detail pager, choosing pages from what the pass contains.
 * fillViewsList rebuilds the page list in a fixed order, and getCount and getItem read directly
 * from it. updatePass swaps in a new pass, rebuilds the list and notifies. Together with
 * getItemPosition, this replaces every shown page.
 */
package com.eldelio.passapp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.eldelio.passapp.data.model.CustomField;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.fragments.PassAccessPointsFragment;
import com.eldelio.passapp.fragments.PassCheckInsFragment;
import com.eldelio.passapp.fragments.PassCustomFieldsFragment;
import com.eldelio.passapp.fragments.PassDateTimeFragment;
import com.eldelio.passapp.fragments.PassDescriptionFragment;
import com.eldelio.passapp.fragments.PassLocationFragment;
import com.eldelio.passapp.fragments.PassTermsConditionsFragment;
import com.eldelio.passapp.fragments.base.BaseFragment;

import java.util.LinkedList;
import java.util.List;

public class NewSinglePassViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Ordered page list, where index i is pager page i.
     */
    private List<BaseFragment> fragmentsList = new LinkedList<>();
    private Pass mPass;

    public NewSinglePassViewPagerAdapter(FragmentManager fragmentManager, Pass mPass) {
        super(fragmentManager);
        this.mPass = mPass;
        fillViewsList();
    }

    private void fillViewsList() {
        fragmentsList.clear();


        // The check-ins page needs metadata with an item check-in and a non-zero check-in maximum.
        if (mPass.getMetaData() != null
                && mPass.getMetaData().getItemCheckin() != null
                && mPass.getCheckInMaximum() != 0)
            fragmentsList.add(PassCheckInsFragment.Companion.newInstance(mPass));

        if (mPass.getMetaData() != null) {
            List<CustomField> customFields = mPass.getMetaData().getFilteredCustomFields();
            if (customFields != null && customFields.size() > 0)
                fragmentsList.add(PassCustomFieldsFragment.Companion.newInstance(mPass));
        }

        // Added when the access point id string is longer than two characters or the access point
        // list has any entries.
        if ((mPass.getAccessPointIds() != null && mPass.getAccessPointIds().length() > 2 ||
                mPass.getAccessPoints() != null && mPass.getAccessPoints().size() > 0))
            fragmentsList.add(PassAccessPointsFragment.Companion.newInstance(mPass));

        // The date/time and description pages are always added, so the pager has at least two
        // pages and at most seven.
        fragmentsList.add(PassDateTimeFragment.newInstance(mPass));
        fragmentsList.add(PassDescriptionFragment.newInstance(mPass));

        // A pass at exactly 0,0 counts as having no place and gets no location page.
        if (mPass.getPlaceLatitude() != 0 || mPass.getPlaceLongitude() != 0)
            fragmentsList.add(PassLocationFragment.newInstance(mPass));

        // Terms come from the pass itself or else from its event, and a positive value from either
        // adds the page.
        if (mPass.getTerms() > 0 ||
                mPass.getEvent() != null && mPass.getEvent().getTerms() > 0)
            fragmentsList.add(PassTermsConditionsFragment.newInstance(mPass));

    }

    @Override
    public int getCount() {
        return fragmentsList.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentsList.get(i);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt for each pass, so shown pages are always replaced.
        return POSITION_NONE;
    }

    public void updatePass(Pass pass) {
        this.mPass = pass;
        fillViewsList();
        notifyDataSetChanged();
    }
}
